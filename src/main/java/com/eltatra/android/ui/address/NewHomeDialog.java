/*
 * A dialog for entering or editing the signed-in person's home address around an AddressEditor.
 * The constructor injects dependencies, sets the content view and binds views. It then sets up
 * either a plain toolbar with a check menu item or a two-line toolbar with a Next button, fills
 * the editor and opens the keyboard. Both buttons save only when the form passes its full check. A
 * save compares the form with the stored home address, sends an update only if it changed, and on
 * success dismisses the dialog and tells the success listener.
 */
package com.eltatra.android.ui.address;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import bolts.Task;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.AndroidFWHelper;
import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.api.ClientHelper;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.AsyncTaskWithDialogWrapper;
import com.eltatra.android.ui.FontRover;
import com.eltatra.android.ui.Icons;
import com.eltatra.android.ui.app.RoverDialog;
import com.eltatra.android.ui.serviceselection.AddressRepository;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.models.Address;
import com.eltatra.api.models.PersonAddress;
import com.eltatra.api.models.PersonSummaryWithPrivateData;
import com.eltatra.utils.Task_RXKt;

import java.util.ArrayList;

import javax.inject.Inject;

public class NewHomeDialog extends RoverDialog {
    public interface OnSuccessListener {
        void onSuccess();
    }

    @Inject
    ExperimentClient experimentClient;

    @Inject
    AsyncTaskWithDialogWrapper taskDialogWrapper;

    @Bind(R.id.address_editor)
    AddressEditor addressEditor;

    @Bind(R.id.multiline_toolbar)
    Toolbar multilineToolbar;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    RoverData roverData;

    @Inject
    AddressRepository addressRepository;

    /**
     * Stops onSave from starting a second save while one is running. It is set when a save starts
     * and cleared once that task finishes, whether it succeeded or not.
     */
    private boolean saving = false;
    private OnSuccessListener onSuccessListener;

    public NewHomeDialog(final Context context, final Address address, Boolean useMultilineToolbar){
        super(context, true);

        RoverApplication.component(context).inject(this);

        // The content view must be set before ButterKnife.bind, which needs the toolbars and
        // editor to exist.
        this.setContentView(R.layout.fragment_address_edit);
        ButterKnife.bind(this);
        if (useMultilineToolbar) {
            setupMultilineToolbar();
        } else {
            setupToolbar();
        }

        setupAddressEditor(context, address);
    }

    public void setOnSuccessListener(OnSuccessListener onSuccessListener) {
        this.onSuccessListener = onSuccessListener;
    }

    private Address getExistingAddress() {
        PersonSummaryWithPrivateData selfPerson = roverData.getSelf();
        // Returns null when there is no self person or no home on record, and in that case onSave
        // always sends the update.
        if (selfPerson != null && selfPerson.private_data.hasHome()) {
            return PersonAddress.toAddress(selfPerson.private_data.home);
        } else {
            return null;
        }
    }

    private void onSave() {
        if(saving){
            return;
        }

        saving = true;

        Address updatedAddress = addressEditor.getAddress();
        Address existingAddress = getExistingAddress();

        Task<?> saveTask;
        // An unchanged address skips the request. A task already completed with null runs the same
        // success path, so the dialog still closes.
        if (existingAddress != null && existingAddress.equals(updatedAddress)) {
            saveTask = Task.forResult(null);
        } else {
            // The repository's reactive call is turned into a Bolts task that runs on the
            // background executor.
            saveTask = Task_RXKt.toAsyncTask(addressRepository.updateHomeAddress(updatedAddress.address_line1, updatedAddress.address_line2, updatedAddress.city, updatedAddress.state, updatedAddress.zip),
                RoverExecutors.BACKGROUND_EXECUTOR());
        }

        // The loading dialog and the generic error handling both follow the same task. The success
        // step below runs on the UI thread because it dismisses the dialog.
        taskDialogWrapper.fromTask(getContext(), saveTask, R.string.loading);
        ClientHelper.commonErrorResponse(getContext(), saveTask, getContext().getString(R.string.error_generic));
        saveTask.onSuccess(task -> {
            this.dismiss();
            if(onSuccessListener != null){
                onSuccessListener.onSuccess();
            }
            return null;
        }, RoverExecutors.UI_THREAD_EXECUTOR()).continueWith(task -> {
            saving = false;
            return task;
        });
    }

    private void setupAddressEditor(final Context context, final Address address) {
        addressEditor.setAddress(address);
        addressEditor.postDelayed(() -> AndroidFWHelper.showKeyboard(context), 100);
    }

    private void setupMenu() {
        MenuItem menuItem = toolbar.getMenu().add(0, R.id.menu_item, 0, R.string.edit_address);
        menuItem.setIcon(FontRover.menuIcon(toolbar.getContext(), Icons.CHECK));
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        menuItem.setOnMenuItemClickListener(clickedItem -> {
            // Passing true shows field errors. The list of invalid views is filled but not used
            // here.
            if (addressEditor.isFormComplete(true, new ArrayList<View>())) {
                hideSoftKeyboard();
                onSave();
            }
            return false;
        });
    }

    private void setupMultilineToolbar() {
        multilineToolbar.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.GONE);

        // Inflated without a parent, so its layout params are set by hand before it is added to
        // the toolbar.
        View multilineToolbarContent = getLayoutInflater().inflate(R.layout.two_lines_details_toolbar, null);
        multilineToolbarContent.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT));
        multilineToolbar.addView(multilineToolbarContent);
        ((TextView)multilineToolbarContent.findViewById(R.id.title)).setText(R.string.missing_info);
        ((TextView)multilineToolbarContent.findViewById(R.id.subtitle)).setText(R.string.your_address);
        Button doneButton = multilineToolbarContent.findViewById(R.id.button);
        doneButton.setText(R.string.next);

        doneButton.setOnClickListener(clickedView -> {
            if (addressEditor.isFormComplete(true, new ArrayList<>())) {
                hideSoftKeyboard();
                onSave();
            }
        });

        multilineToolbar.setNavigationOnClickListener(clickedView -> dismiss());
    }

    /**
     * Toolbar setup
     */
    private void setupToolbar() {
        multilineToolbar.setVisibility(View.GONE);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setTitle(R.string.edit_address);
        toolbar.setNavigationIcon(R.drawable.ic_close_24dp);
        toolbar.setNavigationOnClickListener(view -> dismiss());

        setupMenu();
    }

    @Override
    protected void updateAnalyticsValues() {
        this.screenName = "address";
        this.pageCategory = "other";
    }
}
