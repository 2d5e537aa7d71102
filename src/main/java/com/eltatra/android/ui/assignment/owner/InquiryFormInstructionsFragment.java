/*
 * Drives the instructions step of an inquiry form, collecting home-access, pet-location,
 * pet-behaviour and note text into the shared form data. onCreateView binds the views, sets the
 * header and info texts, attaches one text watcher and wires the next button, and onResume then
 * copies the stored form data into the fields. Each edit reruns isFormComplete quietly to restyle
 * the button. A click reruns it with error markers shown, then either saves the text and advances
 * or scrolls to the first invalid field. Only the access and location fields are required.
 */
package com.eltatra.android.ui.assignment.owner;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.widgets.ValidationForm;
import com.eltatra.android.utils.RoverTextUtils;

import java.util.ArrayList;
import java.util.List;

public class InquiryFormInstructionsFragment extends InquiryFormBaseFragment implements ValidationForm {

    @Bind(R.id.access_to_home_input)
    EditText accessToHomeText;

    @Bind(R.id.home_access_extra)
    TextView homeAccessExtra;

    @Bind(R.id.access_to_home_validation)
    View accessToHomeValidation;

    @Bind(R.id.pet_location_input)
    EditText petLocationText;

    @Bind(R.id.pet_location_validation)
    View petLocationValidation;

    @Bind(R.id.pet_behavior_input)
    EditText petBehaviorText;

    @Bind(R.id.additional_notes_input)
    EditText additionalNotesText;

    @Bind(R.id.scrolling_content)
    NestedScrollView scrollView;

    @Bind(R.id.next)
    Button next;

    @Override
    protected void updateAnalyticsValues() {
        // Sets the analytics fields inherited from the base fragment for this screen.
        screenName = "inquiry-add-instructions";
        pageCategory = "on-demand";
    }

    public InquiryFormInstructionsFragment() {
    }

    /**
     * Fragment factory method.
     *
     * @return fragment (instance of InquiryFormInstructionsFragment) with arguments
     */
    public static InquiryFormInstructionsFragment newInstance() {
        // The arguments bundle is empty, because all data is read from the form data reached
        // through callbacks.
        Bundle args = new Bundle();
        InquiryFormInstructionsFragment fragment = new InquiryFormInstructionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupDimissibleView() {
        // The info view may be absent, so its content is set only when it exists.
        if (dismissibleInfoView != null) {
            // The service name is a quantity string taken with count 1, so its singular form fills
            // the message.
            String service = getResources().getQuantityString(callbacks.getFormData().getServiceTypeSlug().getDisplayableText().getProviderStringLowercase(), 1);
            String content = getString(R.string.inquiry_messaging_2_message, service);
            dismissibleInfoView.setContent(getString(R.string.inquiry_messaging_2_title), content, "hasDismissedInquiry2");
        }
    }

    private void setupTextFields() {
        // One watcher is shared by all four fields, and only onTextChanged acts, re-checking the
        // button after each edit.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateNextButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        accessToHomeText.addTextChangedListener(watcher);
        petLocationText.addTextChangedListener(watcher);
        petBehaviorText.addTextChangedListener(watcher);
        additionalNotesText.addTextChangedListener(watcher);
    }

    private void updateNextButton() {
        // Passes false so that typing never shows error markers, although the check still hides
        // the marker of a field that is now filled.
        boolean formComplete = isFormComplete(false, null);
        // The button is restyled through its activated state rather than disabled, so clicks still
        // arrive and can reveal errors on an incomplete form.
        next.setActivated(formComplete);
    }

    private void updateTextFields() {
        // Each setText fires the shared watcher, so restored values also refresh the button.
        accessToHomeText.setText(callbacks.getFormData().getHomeAccess());
        petLocationText.setText(callbacks.getFormData().getPetLocation());
        petBehaviorText.setText(callbacks.getFormData().getPetBehavior());
        additionalNotesText.setText(callbacks.getFormData().getAdditionalNotes());
    }

    @Override
    public boolean isFormComplete(boolean updateValidations, @Nullable List<View> invalidViews) {
        // Both required fields are checked even after the first failure, so every marker is
        // updated in one pass. Behaviour and notes are never checked.
        boolean validationPassed = true;

        String accessToHome = accessToHomeText.getText().toString();
        // Example: with empty access text and a filled location, the method returns false, shows
        // only the access marker, and lists only accessToHomeText when updateValidations is true.
        if (accessToHome.isEmpty()) {
            if (updateValidations) {
                accessToHomeValidation.setVisibility(View.VISIBLE);
                invalidViews.add(accessToHomeText);
            }
            validationPassed = false;
        } else {
            accessToHomeValidation.setVisibility(View.GONE);
        }

        String petLocation = petLocationText.getText().toString();
        if (petLocation.isEmpty()) {
            if (updateValidations) {
                petLocationValidation.setVisibility(View.VISIBLE);
                invalidViews.add(petLocationText);
            }
            validationPassed = false;
        } else {
            petLocationValidation.setVisibility(View.GONE);
        }

        return validationPassed;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inquiry_form_instructions, container, false);
        ButterKnife.bind(this, view);

        // The header uses the non-lowercase provider string, while the info message uses the
        // lowercase variant.
        String service = getResources().getQuantityString(callbacks.getFormData().getServiceTypeSlug().getDisplayableText().getProviderString(), 1);
        homeAccessExtra.setText(RoverTextUtils.getHomeAccessExtra(getResources(), callbacks.getFormData().getServiceTypeSlug()));
        setupDimissibleView();
        // The watchers are attached here, before onResume fills the fields, so restoring saved
        // text also updates the button.
        setupTextFields();
        updateHeader(getString(R.string.walker_instructions, service));

        updateNextButton();
        next.setOnClickListener(v -> {
            ArrayList<View> invalidViews = new ArrayList<>();
            // The form is re-checked with markers on. Only a passing form copies all four texts
            // into the form data, persists it and moves on.
            if (isFormComplete(true, invalidViews)) {
                InquiryFormData formData = callbacks.getFormData();
                formData.setHomeAccessText(accessToHomeText.getText().toString());
                formData.setPetLocationText(petLocationText.getText().toString());
                formData.setPetBehaviorText(petBehaviorText.getText().toString());
                formData.setAdditionalNotesText(additionalNotesText.getText().toString());
                // saveState runs before callbacks.next, so the stored data already holds this
                // step's text when the next step starts.
                formData.saveState(getContext());
                callbacks.next();
            } else if (invalidViews.size() > 0) {
                // scroll to the start of the first invalid field
                scrollView.requestChildFocus(scrollView.getChildAt(0), invalidViews.get(0));
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refills the fields on every resume, which replaces any text that was typed but never
        // saved through next.
        updateTextFields();
    }
}
