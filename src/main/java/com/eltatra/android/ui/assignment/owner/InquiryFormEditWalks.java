/*
 * Edits an inquiry's walk details: walk length when offerings apply to the service type, the pets,
 * pet behavior text and additional notes. It works directly on the host's form data: onCreateView
 * fills the views from it, and save writes each value back, persists the data and closes. Pet
 * selection changes, keystrokes and reported form-state changes revalidate and set the save
 * button's activated state. Back compares each field with the host's data and asks before
 * discarding. The walk-length controller exists only when hasMarketOfferings is true, and every
 * use of it is guarded by that flag.
 */
package com.eltatra.android.ui.assignment.owner;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.api.DisplayableText;
import com.eltatra.android.api.ServiceTypeFromSlug;
import com.eltatra.android.ui.forms.widgets.PetsSelectorView;
import com.eltatra.android.ui.widgets.ValidationForm;
import com.eltatra.api.models.PersonSummary;
import com.eltatra.api.models.Pet;

import java.util.ArrayList;
import java.util.List;

public class InquiryFormEditWalks extends InquiryFormBaseFragment implements ValidationForm, ValidationForm.ValidationFormListener {
    private static final String ARG_IS_CONSOLIDATED = "isConsolidated";
    private static final String ARG_SELECTED_TODAY = "selectedToday";

    @Bind(R.id.scroll)
    NestedScrollView scroll;

    @Bind(R.id.pet_selector_view)
    PetsSelectorView petsSelectorView;

    @Bind(R.id.pet_validation)
    View petSelectionValidation;

    @Bind(R.id.btn_save)
    View btnSave;

    @Bind(R.id.edit_pet_behavior)
    EditText editPetBehavior;

    @Bind(R.id.edit_additional_notes)
    EditText editAdditionalNotes;

    @Bind(R.id.walk_length_card)
    CardView walkLengthCard;

    /**
     * Stays null unless hasMarketOfferings is true.
     */
    private WalkLengthViewController walkLengthVc;
    private boolean hasMarketOfferings = false;
    /**
     * Both flags are read from the arguments in onCreateView and passed only to the walk-length
     * controller.
     */
    private boolean isConsolidated = false;
    private boolean selectedToday = false;

    /**
     * Revalidates without showing errors on each text change; the text never affects completeness,
     * so this only keeps the button state current.
     */
    private TextWatcher textWatcher=  new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            validateFormAndUpdateButton(false);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Dirty when offerings apply and the chosen offering is missing or has a different slug from
     * the host's; slugs are compared, not the offering objects.
     */
    private void cancel() {
        boolean isDirty = hasMarketOfferings &&
                (walkLengthVc.getSelectedMarketOffering() == null ||
                        !walkLengthVc.getSelectedMarketOffering().getSlug().equals(callbacks.getFormData().getMarketOffering().getSlug()));

        List<Pet> originalPets = callbacks.getFormData().getPets();
        // Compared by size, then by membership: original [A, B] against selected [A, C] has equal
        // sizes, but B is missing, so the form is dirty.
        if (originalPets.size() != petsSelectorView.getSelectedPets().size()) {
            isDirty = true;
        } else {
            for (Pet pet : originalPets) {
                if (!petsSelectorView.getSelectedPets().contains(pet)) {
                    isDirty = true;
                }
            }
        }

        // TextUtils.equals counts two nulls as equal and otherwise compares the characters.
        isDirty |= !TextUtils.equals(callbacks.getFormData().getPetBehavior(), editPetBehavior.getText().toString());
        isDirty |= !TextUtils.equals(callbacks.getFormData().getAdditionalNotes(), editAdditionalNotes.getText().toString());

        // Discard closes the editor; cancel only dismisses the dialog.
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

    /**
     * The flags go into the arguments bundle so onCreateView can read them back after recreation.
     */
    public static InquiryFormEditWalks newInstance(boolean isConsolidated, boolean selectedToday) {
        Bundle args = new Bundle();

        InquiryFormEditWalks fragment = new InquiryFormEditWalks();
        args.putBoolean(ARG_IS_CONSOLIDATED, isConsolidated);
        args.putBoolean(ARG_SELECTED_TODAY, selectedToday);
        fragment.setArguments(args);
        return fragment;
    }

    private void save() {
        // Without offerings, the host's market offering is left as it was.
        if (hasMarketOfferings) {
            callbacks.getFormData().setMarketOffering(walkLengthVc.getSelectedMarketOffering());
        }
        callbacks.getFormData().setPets(petsSelectorView.getSelectedPets());
        callbacks.getFormData().setPetBehaviorText(editPetBehavior.getText().toString());
        callbacks.getFormData().setAdditionalNotesText(editAdditionalNotes.getText().toString());

        // Every field is written into the host's data before saveState, so the persisted state
        // includes this edit.
        callbacks.getFormData().saveState(getContext());
        callbacks.closeEditor();
    }

    private void setupPets() {
        // Add user's current pets to the list of options. This ensures that if, for example, they
        // have added a pet to their account, but haven't added it to this inquiry's form, they can
        // still select it in the UI dialog box.
        PersonSummary self = getRoverData().getSelf();
        // Falls back to the inquiry's own pets when no signed-in person summary is available.
        List<Pet> availablePets = self != null ? self.pets : callbacks.getFormData().getPets();
        petsSelectorView.setPets(callbacks.getFormData().getPets(), availablePets);
        petsSelectorView.setCanCreateNewPets(true);
        petsSelectorView.setOnPetSelectionChanged(petsSelectorView -> {
            // Hide the "invalid pet selection" view as soon as the selection has changed and revalidate
            // the form, which makes sure the Save button state is up to date.
            petSelectionValidation.setVisibility(View.GONE);
            validateFormAndUpdateButton(false);
        });
    }

    /**
     * Activation is visual only; the click listener relies on this method's return value, not on
     * the button state.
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
                scroll.requestChildFocus(scroll.getChildAt(0), incompleteViews.get(0));
            }
        }
        return isFormComplete;
    }

    @Override
    public boolean isFormComplete(boolean showErrors, List<View> incompleteViews) {
        // Completeness needs a complete walk length form (only when offerings apply) and at least
        // one selected pet. This method adds to incompleteViews only when showErrors is true.
        boolean walkFormComplete = true;
        if (hasMarketOfferings) {
            walkFormComplete = walkLengthVc.isFormComplete(showErrors, incompleteViews);
        }

        if (petsSelectorView.getSelectedPets().isEmpty()) {
            if (showErrors) {
                petSelectionValidation.setVisibility(View.VISIBLE);
                incompleteViews.add(petsSelectorView);
            }
            walkFormComplete = false;
        } else {
            // The message is hidden whenever a pet is selected, even when showErrors is false.
            petSelectionValidation.setVisibility(View.GONE);
        }

        // Set activated state of save button accordingly.
        btnSave.setActivated(walkFormComplete);
        return walkFormComplete;
    }

    @Override
    public boolean onBackPressed() {
        cancel();
        // Returning true consumes back, so closing goes through cancel.
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RoverApplication.component(getContext()).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_inquiry_edit_walks, container, false);
        ButterKnife.bind(this, view);

        // Must run before the controller is built and before the first validation, since both
        // depend on it.
        hasMarketOfferings = AssignmentOfferingActivity.showOfferings(config, callbacks.getFormData().getServiceType());
        // The flags keep their false defaults when no arguments were supplied.
        if (getArguments() != null) {
            this.isConsolidated = getArguments().getBoolean(ARG_IS_CONSOLIDATED);
            this.selectedToday  = getArguments().getBoolean(ARG_SELECTED_TODAY);
        }
        if (hasMarketOfferings) {
            walkLengthCard.setVisibility(View.VISIBLE);

            walkLengthVc = new WalkLengthViewController(config, view, this,
                    getChildFragmentManager(), callbacks.getFormData().getServiceType(), isConsolidated, selectedToday);

            // Starts from the host's current offering, which cancel later compares against.
            walkLengthVc.setSelectedMarketOffering(callbacks.getFormData().getMarketOffering());
        }

        petsSelectorView.setTitle(getString(R.string.pets_selector_header));
        setupPets();
        editPetBehavior.setText(callbacks.getFormData().getPetBehavior());
        // The watcher is added after setText, so filling the initial text does not trigger it.
        editPetBehavior.addTextChangedListener(textWatcher);

        editAdditionalNotes.setText(callbacks.getFormData().getAdditionalNotes());
        editAdditionalNotes.addTextChangedListener(textWatcher);

        btnSave.setOnClickListener(v -> {
            if (validateFormAndUpdateButton(true)) {
                save();
            }
        });
        // Sets the first button state once every view is filled.
        validateFormAndUpdateButton(false);
        return view;
    }

    @Override
    public void onFormStateChanged() {
        // Calls isFormComplete directly, which sets the button's activation itself but never
        // scrolls; with showErrors false this method adds nothing to the null list.
        isFormComplete(false, null);
    }

    /**
     * Adds a newly created pet to the host's pet list and rebuilds the selector from it.
     * Duplicates are decided by equals, and a pet already present leaves everything unchanged.
     */
    public void onPetAdded(Pet newPet) {
        List<Pet> formDataPets = callbacks.getFormData().getPets();
        if (formDataPets.contains(newPet)) {
            // If the pet is already in the list, don't do anything.
            return;
        }
        formDataPets.add(newPet);
        // Writes the updated list back into the host's form data.
        callbacks.getFormData().setPets(formDataPets);
        // Reruns setPets on the selector and registers the selection listener again.
        setupPets();
        validateFormAndUpdateButton(false);
    }

    @Override
    protected void updateAnalyticsValues() {
        super.updateAnalyticsValues();

        // Set after super so these values replace the base's.
        this.screenName = "inquiry-edit-walks";
        this.pageCategory = "on-demand";
    }

    @Override
    protected void updateToolbar(Toolbar toolbar) {
        DisplayableText serviceTypeText = ServiceTypeFromSlug.serviceTypeFromSlug(callbacks.getFormData().getServiceType()).getDisplayableText();
        // Quantity 2 picks the plural form of the service type's short name for the title.
        toolbar.setTitle(getResources().getQuantityString(serviceTypeText.getShortName(), 2));
        toolbar.setNavigationIcon(R.drawable.ic_close_24dp);
    }
}
