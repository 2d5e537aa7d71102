/*
 * Lets the user edit an inquiry's schedule on a private copy of the host's form data, so nothing
 * reaches the host until Save. onCreate creates or restores the copy, and onCreateView hands it to
 * the schedule view. Every form change, and every resume, revalidates and sets the save button's
 * activated state. Save validates with errors shown, replaces the host's data with the copy and
 * persists it. Back compares the copy with the host's data and asks before discarding changes, and
 * the copy survives recreation through the saved-instance bundle.
 */
package com.eltatra.android.ui.assignment.owner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.ui.tod.ScheduleView;
import com.eltatra.android.ui.widgets.ValidationForm;
import com.eltatra.api.models.Inquiry;

import java.util.ArrayList;
import java.util.List;

public class InquiryFormEditSchedule extends InquiryFormBaseFragment implements ValidationForm, ValidationForm.ValidationFormListener {
    private static final String SAVED_COPY = "savedCopy";

    @Bind(R.id.scroll)
    NestedScrollView scroll;

    @Bind(R.id.btn_save)
    View btnSave;

    @Bind(R.id.schedule_view)
    ScheduleView scheduleView;

    /**
     * The schedule view edits this object; it becomes the host's data only in save.
     */
    private InquiryFormData editingCopy;

    /**
     * Only the fields of the shared time frame are compared: with both frames LATER, only stay
     * dates and times per date count, so a different start date alone is not a change.
     */
    private void cancel() {
        boolean isDirty = false;
        InquiryFormData realData = callbacks.getFormData();
        if(realData.getTimeFrame() == editingCopy.getTimeFrame()) {
            if(realData.getTimeFrame() == Inquiry.TimeFrame.LATER) {
                isDirty |= !realData.getStayDates().equals( editingCopy.getStayDates());
                isDirty |= !realData.getTimesPerDate().equals(editingCopy.getTimesPerDate());
            } else {
                isDirty |= !realData.getStartDate().equals( editingCopy.getStartDate());
                isDirty |= !realData.getDays().equals(editingCopy.getDays());
                isDirty |= !realData.getTimesPerDay().equals(editingCopy.getTimesPerDay());
            }
        } else {
            // A changed time frame always counts as a change
            isDirty = true;
        }
        // With no changes the editor closes at once; otherwise discard closes it, and cancel only
        // dismisses the dialog and keeps the edits.
        if (isDirty) {
            AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
            alert
                    .setMessage(R.string.discard_changes)
                    .setPositiveButton(R.string.discard, (dialog, which) -> {
                        dialog.dismiss();
                        callbacks.closeEditor();
                    })
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                        dialog.dismiss();
                    });
            alert.show();
        } else {
            callbacks.closeEditor();
        }
    }

    public static InquiryFormEditSchedule newInstance() {
        Bundle args = new Bundle();

        InquiryFormEditSchedule fragment = new InquiryFormEditSchedule();
        fragment.setArguments(args);
        return fragment;
    }

    private void save() {
        // Order matters: the copy must become the host's data first, because saveState then runs
        // on whatever getFormData returns.
        callbacks.replaceFormData(editingCopy);
        callbacks.getFormData().saveState(getContext());
        callbacks.closeEditor();
    }

    /**
     * The button is only marked activated, not disabled, so taps still reach the click listener,
     * which calls this with showErrors true before saving; the result comes from the schedule
     * view.
     */
    private boolean validateFormAndUpdateButton(boolean showErrors) {
        List<View> incompleteViews = new ArrayList<>();
        boolean isFormComplete = isFormComplete(showErrors, incompleteViews);

        if (isFormComplete) {
            btnSave.setActivated(true);
        } else {
            // Disable form submission button until valid/complete
            btnSave.setActivated(false);

            // Scroll to first invalid view
            if (showErrors && incompleteViews.size() > 0) {
                // Passing the scroll view's first direct child and the first incomplete view
                // scrolls that view into sight.
                scroll.requestChildFocus(scroll.getChildAt(0), incompleteViews.get(0));
            }
        }
        return isFormComplete;
    }

    @Override
    public boolean isFormComplete(boolean showErrors, List<View> incompleteViews) {
        return scheduleView.isFormComplete(showErrors, incompleteViews);
    }

    @Override
    public boolean onBackPressed() {
        cancel();
        // Returning true consumes back, so the editor closes only through cancel's decision.
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RoverApplication.component(getContext()).inject(this);
        // A restored copy keeps unsaved edits across recreation; otherwise a new copy is built
        // from the host's current data, so callbacks must already be set here.
        if (savedInstanceState != null) {
            editingCopy = (InquiryFormData) savedInstanceState.getSerializable(SAVED_COPY);
        }
        else {
            editingCopy = new InquiryFormData(callbacks.getFormData());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_inquiry_edit_schedule, container, false);
        ButterKnife.bind(this, view);

        scheduleView.setUp(editingCopy, this, false, false);

        btnSave.setOnClickListener(v -> {
            if (validateFormAndUpdateButton(true)) {
                save();
            }
        });

        return view;
    }

    @Override
    public void onFormStateChanged() {
        validateFormAndUpdateButton(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the button state without showing errors when the screen comes back.
        validateFormAndUpdateButton(false);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only the copy is stored, matching the cast to InquiryFormData in onCreate.
        outState.putSerializable(SAVED_COPY, editingCopy);
    }

    @Override
    protected void updateAnalyticsValues() {
        super.updateAnalyticsValues();

        // Set after super so these values replace whatever the base assigns.
        this.screenName = "inquiry-edit-schedule";
        this.pageCategory = "on-demand";
    }

    @Override
    protected void updateToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.schedule));
        toolbar.setNavigationIcon(R.drawable.ic_close_24dp);
    }
}
