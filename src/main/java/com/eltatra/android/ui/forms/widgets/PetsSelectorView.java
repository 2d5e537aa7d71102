/*
 * Shows the user's pets as rows, each with an avatar, a name, a birthday and weight subtitle, and
 * a switch, and keeps a boolean array parallel to the pet list saying which are selected. setPets
 * copies the pets, seeds the selection from a second list and rebuilds the rows through
 * refreshState and addPet. Each switch change updates the array and notifies the
 * OnPetSelectionChanged listener. updatePets appends a pet already selected and posts the rebuild
 * and both callbacks to a Handler. Every constructor runs init, which injects dependencies and
 * binds views.
 */
package com.eltatra.android.ui.forms.widgets;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.eltatra.android.R;
import com.eltatra.android.ReactNativeActivity;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.config.Config;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.FontRover;
import com.eltatra.android.ui.FrameLayout;
import com.eltatra.android.ui.Icons;
import com.eltatra.android.ui.RoundedAvatarTarget;
import com.eltatra.android.ui.widgets.ViewHelper;
import com.eltatra.android.utils.UrlHelper;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.WeightUnit;
import com.eltatra.func.Callback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * A View which contains a list of pets, each of which can be toggled "on" or "off".  The selection listener is
 * notified each time a pet is toggled.
 */
public class PetsSelectorView extends FrameLayout implements IPetsSelectorView {

    @Inject
    protected Config config;

    @Inject
    CountryConfiguration country;

    @Inject
    ExperimentClient experimentClient;

    @Bind(com.eltatra.android.R.id.title)
    TextView title;

    @Bind(R.id.tap_to_add)
    LinearLayout petList;

    @Bind(R.id.text_tap_to_add)
    TextView tapToAdd;

    private Callback<Pet> newPetCallback;

    private
    @Nullable
    OnPetSelectionChanged onPetSelectionChanged;

    /**
     * Owned copy, null until setPets runs, so refreshState and updatePets need setPets to have
     * been called first.
     */
    private List<Pet> pets;
    /**
     * Indexed like pets; it starts empty, so getSelectedNames and getSelectedPets return nothing
     * before setPets.
     */
    private boolean selected[] = new boolean[0];
    /**
     * Gates tapToAdd and the visibility of the tap-to-add text; init sets it to false.
     */
    private boolean canCreateNewPets;

    public PetsSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PetsSelectorView(Context context) {
        super(context);
        init();
    }

    public PetsSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates one row for the pet at index, ties its switch to selected[index], loads the avatar
     * and texts, and appends the row to petList.
     */
    private void addPet(final int index, final Pet pet) {
        LinearLayout petRoot = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.pet_selector_item, petList, false);

        final Switch petSwitch = (Switch) petRoot.findViewById(R.id.pet_switch);
        // Every row's switch shares the id pet_switch, so view state saving is turned off to keep
        // a restore from writing one state over all of them; selected stays the only source of the
        // checked state.
        petSwitch.setSaveEnabled(false);
        petSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The listener is attached before setChecked below, and this comparison skips the
            // notification when the value already matches, so building a row with a preselected
            // pet does not fire selectionChanged.
            if (selected[index] != isChecked) {
                selected[index] = isChecked;
                selectionChanged();
            }
        });
        petSwitch.setChecked(selected[index]);

        // Tapping anywhere on the row flips the switch, which goes through the same listener.
        petRoot.setOnClickListener(v -> petSwitch.setChecked(!petSwitch.isChecked()));

        ImageView img = (ImageView) petRoot.findViewById(R.id.image);

        if (pet.default_image != null) {
            // Glide.with rejects a destroyed activity, so the avatar load is skipped then and the
            // image view keeps its inflated content.
            if (!ViewHelper.isActivityDestroyed(getContext())) {
                String url = UrlHelper.fixUriString(pet.default_image.getIcon());
                Glide.with(getContext())
                        .asBitmap()
                        .load(url)
                        .into(new RoundedAvatarTarget(img));
            }
        } else {
            // Without a default image, a paw icon drawn at the profile_icon size in the tertiary
            // text color is loaded as the avatar.
            if (!ViewHelper.isActivityDestroyed(getContext())) {
                Glide.with(getContext())
                        .asBitmap()
                        .load(FontRover.icon(getContext(),
                                getResources().getDimensionPixelSize(R.dimen.profile_icon),
                                Icons.ROVER_PAW,
                                getResources().getColor(R.color.text_tertiary)))
                        .into(new RoundedAvatarTarget(img));
            }
        }

        TextView name = (TextView) petRoot.findViewById(R.id.name);
        TextView info = (TextView) petRoot.findViewById(com.eltatra.android.R.id.info);
        name.setText(pet.name);
        info.setText(getSubtitle(pet));

        petList.addView(petRoot);
    }

    private CharSequence getSubtitle(Pet pet) {
        // The country's weight unit picks both the format string and which weight is read; with
        // kilograms it is pet_info_kg and the weight in kilograms.
        int resId = (country.getWeightUnit() == WeightUnit.KILOGRAMS) ? R.string.pet_info_kg : R.string.pet_info_lbs;
        // The weight is stored in an int, so the subtitle shows a whole number.
        int weightValue = pet.getWeight().get(country.getWeightUnit());
        return getResources().getString(resId, pet.birthday_display, weightValue);
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.pet_selector_view, this, true);
        // Layout editor previews stop after inflation, so injection and binding are skipped there.
        if (isInEditMode()) {
            return;
        }

        RoverApplication.component(getContext()).inject(this);
        ButterKnife.bind(this);
        // This must run after ButterKnife.bind because it sets the visibility of tapToAdd;
        // creating pets starts disabled.
        setCanCreateNewPets(false);
    }

    private void selectionChanged() {
        if (onPetSelectionChanged != null) {
            onPetSelectionChanged.petSelectionChanged(this);
        }
    }

    public List<Pet> getAllPets() {
        return pets;
    }

    /**
     * Joins the selected pet names with list_separator, then swaps the separator before the last
     * name for list_separator_ampersand.
     */
    public CharSequence getSelectedNames() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // This holds the offset where the last selected name's separator begins. It stays -1 with
        // nothing selected and 0 with one name, and both cases skip the replacement. With Rex then
        // Max selected, it ends at 3, the length of "Rex".
        int startOfLastString = -1;
        String separator = getResources().getString(R.string.list_separator);
        String lastSeparator = getResources().getString(R.string.list_separator_ampersand);
        for (int i = 0; i < selected.length; i++) {
            if (selected[i]) {
                startOfLastString = sb.length();
                if (sb.length() > 0) {
                    sb.append(separator);
                }
                sb.append(pets.get(i).name);
            }
        }

        if (startOfLastString > 0) {
            // Each later name is preceded by exactly one separator appended at startOfLastString,
            // so this range covers only the last separator.
            sb.replace(startOfLastString, startOfLastString + separator.length(), lastSeparator);
        }

        return sb;
    }

    /**
     * Walks selected in index order, so the result follows the order of the list given to setPets,
     * followed by any pets added through updatePets.
     */
    public List<Pet> getSelectedPets() {
        List<Pet> selectedPets = new ArrayList<Pet>();
        for (int i = 0; i < selected.length; i++) {
            if (selected[i]) {
                selectedPets.add(pets.get(i));
            }
        }

        return selectedPets;
    }

    public View getSubtitleView() {
        return tapToAdd;
    }

    /**
     * Drops every row and rebuilds one per pet from pets and selected; setPets and the task posted
     * by updatePets both call it.
     */
    void refreshState() {
        petList.removeAllViews();
        for (int i = 0; i < pets.size(); i++) {
            addPet(i, pets.get(i));
        }
    }

    public void setCanCreateNewPets(boolean canCreateNewPets) {
        this.canCreateNewPets = canCreateNewPets;
        tapToAdd.setVisibility(canCreateNewPets ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setOnNewPet(Callback<Pet> newPetCallback) {
        this.newPetCallback = newPetCallback;
    }

    public void setOnPetSelectionChanged(@Nullable OnPetSelectionChanged changeListener) {
        this.onPetSelectionChanged = changeListener;
    }

    /**
     * Copies pets so later appends in updatePets leave the caller's list alone, and marks each pet
     * as selected if selectedPets contains it by equals.
     */
    public void setPets(List<Pet> selectedPets, List<Pet> pets) {
        this.pets = new ArrayList<Pet>(pets);
        selected = new boolean[this.pets.size()];
        for (int i = 0; i < this.selected.length; i++) {
            // Reading from the argument is index-aligned with this.pets because the copy was just
            // made from it.
            this.selected[i] = selectedPets.contains(pets.get(i));
        }

        refreshState();
    }

    public void setTitle(CharSequence text) {
        this.title.setText(text);
    }

    @OnClick(R.id.pet_title_row)
    @SuppressWarnings("unused")
    void tapToAdd() {
        // The click is reported to analytics on every tap, even when creating pets is disabled and
        // nothing else happens.
        AnalyticEvent.sendClick(R.id.pet_title_row);
        if(!canCreateNewPets) {
            return;
        }

        Intent i = ReactNativeActivity.newEditPetProfileIntent(ViewHelper.getActivity(getContext()), null);
        ReactNativeActivity.startActivity(getContext(), i);
    }

    /**
     * Appends the pet and marks it selected at once, but defers the row rebuild and both callbacks
     * to a posted task.
     */
    public void updatePets(final Pet pet) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one.
        final Handler h = new Handler();

        pets.add(pet);
        // Grows selected by one so it stays the same length as pets; the new last slot is set to
        // true.
        selected = Arrays.copyOf(selected, selected.length + 1);
        selected[selected.length - 1] = true;

        // The posted task rebuilds the rows, hands the pet to newPetCallback, then notifies the
        // selection listener, in that order.
        h.post(() -> {
            refreshState();
            if (newPetCallback != null) {
                newPetCallback.accept(pet);
            }
            selectionChanged();
        });
    }
}
