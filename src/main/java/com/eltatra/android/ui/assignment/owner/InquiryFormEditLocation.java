/*
 * Lets the user edit a home address plus home-access and pet-location notes inside an inquiry
 * form, working as an editor that is opened and closed through the base class's callbacks.
 * onCreateView fills the fields from the signed-in user's stored home and from the shared form
 * data. It then hooks a text watcher and the address editor's listener, so every edit revalidates
 * the form and toggles the save button's activated state. Saving runs only when the address is
 * complete and both notes are non-empty. It sends an address update only when the address changed,
 * and it writes both notes back into the form data.
 */
package com.eltatra.android.ui.assignment.owner;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import bolts.Task;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.api.ClientHelper;
import com.eltatra.android.ui.AsyncTaskWithDialog;
import com.eltatra.android.ui.address.AddressEditor;
import com.eltatra.android.ui.serviceselection.AddressRepository;
import com.eltatra.android.ui.widgets.ValidationForm;
import com.eltatra.android.utils.RoverTextUtils;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.models.Address;
import com.eltatra.api.models.PersonAddress;
import com.eltatra.api.models.PersonSummaryWithPrivateData;
import com.eltatra.utils.Task_RXKt;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InquiryFormEditLocation extends InquiryFormBaseFragment implements ValidationForm, ValidationForm.ValidationFormListener {

    @Bind(R.id.address_editor) AddressEditor addressEditor;
    @Bind(R.id.btn_save) View btnSave;
    @Bind(R.id.edit_home_access) EditText editHomeAccess;
    @Bind(R.id.home_access_info) TextView homeAccessInfo;
    @Bind(R.id.home_access_required) View homeAccessValidation;
    @Bind(R.id.edit_pet_location) EditText editPetLocation;
    @Bind(R.id.pet_location_required) View petLocationValidation;
    @Bind(R.id.scroll) NestedScrollView scroll;

    @Inject AddressRepository addressRepository;

    /**
     * Only onTextChanged does anything. It revalidates quietly on each keystroke in either note
     * field, with no markers and no scrolling.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            validateFormAndUpdateButton(false);
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * Compares the editor's address with the stored home and each note with the form data. Because
     * the single | operator is used, all three comparisons are evaluated. If any part differs, a
     * dialog asks first: Discard closes the editor and Cancel keeps the edits.
     */
    private void cancel() {
        Address address = addressEditor.getAddress();
        boolean isDirty = !Address.isSame(getExistingAddress(), address)
                | !TextUtils.equals(callbacks.getFormData().getHomeAccess(), editHomeAccess.getText().toString())
                | !TextUtils.equals(callbacks.getFormData().getPetLocation(), editPetLocation.getText().toString());
        if (isDirty) {
            AlertDialog.Builder annnoyingWarningBuilder = new AlertDialog.Builder(getActivity());
            annnoyingWarningBuilder.setMessage(R.string.discard_changes)
                    .setPositiveButton(R.string.discard, (dialog1, id1) -> {
                        dialog1.dismiss();
                        callbacks.closeEditor();
                    })
                    .setNegativeButton(R.string.cancel, (dialog1, id1) -> dialog1.dismiss());
            annnoyingWarningBuilder.show();
        } else {
            callbacks.closeEditor();
        }
    }

    /**
     * Returns null when there is no signed-in user or no home on record. setAddress and save then
     * receive that null.
     */
    private Address getExistingAddress() {
        Address address = null;
        PersonSummaryWithPrivateData self = getRoverData().getSelf();
        if (self != null && self.private_data.hasHome()) {
            address = PersonAddress.toAddress(self.private_data.home);
        }
        return address;
    }

    /**
     * Use this factory method to create a new instance
     * of this fragment.
     *
     * @return A new instance of fragment InquiryFormEditLocation.
     */
    public static InquiryFormEditLocation newInstance() {
        // The argument bundle is empty; all data comes from the callbacks and the stored user at
        // view creation time.
        InquiryFormEditLocation fragment = new InquiryFormEditLocation();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void save() {
        Address address = addressEditor.getAddress();
        Address existing = getExistingAddress();
        Task<?> updateAddressTask;
        // An unchanged address skips the network call by using an already completed task, so the
        // success handler below still closes the editor. When there is no stored home (existing is
        // null), the repository update always runs.
        if (existing != null && existing.equals(address)) {
            updateAddressTask = Task.<Void>forResult(null);
        } else {
            updateAddressTask = Task_RXKt.toAsyncTask(addressRepository.updateHomeAddress(address.address_line1, address.address_line2, address.city, address.state, address.zip), RoverExecutors.BACKGROUND_EXECUTOR());
        }
        // The loading dialog, the error handling and the success handler are all attached to the
        // same task.
        AsyncTaskWithDialog.fromTask(getActivity(), updateAddressTask, R.string.loading, false);
        ClientHelper.commonErrorResponse(getContext(), updateAddressTask, getString(R.string.error_generic));
        // The form is told the address changed before the editor closes. This runs on the UI
        // executor because it touches the callbacks.
        updateAddressTask.onSuccess((result) -> {
            callbacks.onAddressChanged();
            callbacks.closeEditor();
            return null;
        }, RoverExecutors.UI_THREAD_EXECUTOR());
        // These notes are written and persisted straight away, before the address task finishes
        // and whatever its outcome.
        callbacks.getFormData().setHomeAccessText(editHomeAccess.getText().toString());
        callbacks.getFormData().setPetLocationText(editPetLocation.getText().toString());
        callbacks.getFormData().saveState(getContext());
    }

    /**
     * Passing true (from the save click) shows the markers and scrolls to the first problem.
     * Passing false (while typing or on resume) only updates the button.
     */
    private boolean validateFormAndUpdateButton(boolean showValidations) {
        List<View> outInvalidViews = new ArrayList<>();
        boolean dataIsValid = isFormComplete(showValidations, outInvalidViews);
        if (dataIsValid) {
            btnSave.setActivated(true);
        } else {
            btnSave.setActivated(false);
            // The list is filled in the order isFormComplete checks: address editor fields first,
            // then home access, then pet location. So for example an empty city is scrolled to
            // ahead of an empty pet note.
            if (showValidations && outInvalidViews.size() > 0) {
                // Scroll to the View
                scroll.requestChildFocus(scroll.getChildAt(0), outInvalidViews.get(0));
            }
        }
        return dataIsValid;
    }

    /**
     * Non-empty text hides the marker. When the text is empty and showValidations is false, it
     * returns false without touching the marker or the list, so a marker shown earlier stays until
     * text is typed.
     */
    private boolean validateNotEmpty(EditText editText, View validation, boolean showValidations, List<View> outInvalidViews) {
        boolean isValid = false;
        int textLength = editText.getText().length();
        if (textLength == 0) {
            if (showValidations) {
                validation.setVisibility(View.VISIBLE);
                outInvalidViews.add(validation);
            }
        } else {
            validation.setVisibility(View.GONE);
            isValid = true;
        }
        return isValid;
    }

    @Override
    public boolean isFormComplete(boolean showValidations, List<View> outInvalidViews) {
        // &= is used instead of &&, so every part is still checked, and every marker updated,
        // after an earlier part has failed.
        boolean isValid = addressEditor.isFormComplete(showValidations, outInvalidViews);
        isValid &= validateNotEmpty(editHomeAccess, homeAccessValidation, showValidations, outInvalidViews);
        isValid &= validateNotEmpty(editPetLocation, petLocationValidation, showValidations, outInvalidViews);
        btnSave.setActivated(isValid);
        return isValid;
    }

    //
    // Fragment methods
    //

    @Override
    public boolean onBackPressed() {
        cancel();
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills addressRepository and the inherited fields here, before onCreateView
        // reads the user data and form data.
        RoverApplication.component(getContext()).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inquiry_edit_location, container, false);
        ButterKnife.bind(this, view);

        addressEditor.setFormValidationListener(this);
        addressEditor.setAddress(getExistingAddress());
        // Each listener is attached after its field is filled, so loading the initial text does
        // not set off validation through the watcher.
        editHomeAccess.setText(callbacks.getFormData().getHomeAccess());
        editHomeAccess.addTextChangedListener(textWatcher);
        editPetLocation.setText(callbacks.getFormData().getPetLocation());
        editPetLocation.addTextChangedListener(textWatcher);

        com.eltatra.android.api.ServiceTypeSlug serviceTypeSlug = callbacks.getFormData().getServiceTypeSlug();
        homeAccessInfo.setText(RoverTextUtils.getHomeAccessExtra(getResources(), serviceTypeSlug));

        // The button stays clickable even when not activated. A click runs full validation with
        // markers, and saves only if it passes.
        btnSave.setOnClickListener(view1 -> {
            if (validateFormAndUpdateButton(true)) {
                save();
            }
        });


        return view;
    }

    /**
     * Called by the address editor when its state changes. It passes null for the list together
     * with showValidations false.
     */
    @Override
    public void onFormStateChanged() {
        isFormComplete(false, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Brings the button state back in line with the field contents each time the screen
        // returns.
        validateFormAndUpdateButton(false); // To disable the button if necessary
    }

    @Override
    protected void updateAnalyticsValues() {
        super.updateAnalyticsValues();
        // Overrides the base analytics values so this screen is reported under its own name and
        // category.
        screenName = "inquiry-edit-location";
        pageCategory = "on-demand";
    }

    @Override
    protected void updateToolbar(Toolbar toolbar) {
        // The navigation icon is a close mark, in keeping with the editor being dismissed rather
        // than navigated back from.
        toolbar.setTitle(R.string.inquiry_form_edit_location_title);
        toolbar.setNavigationIcon(R.drawable.ic_close_24dp);
    }
}
