/*
 * Shows a pet's profile. A PetActivityModule gets the pet either from a serialized "pet" extra or
 * by fetching it for the intent's data URI; once the pet is known, setContent builds the injection
 * component, inflates the layout, binds views and adds info and details cards, plus description
 * and care cards when there is text for them. The pet moves between screens under the "pet" extra
 * key: startActivity writes it, the module reads it, and onActivityResult overwrites it after an
 * edit before the whole load-and-display path runs again. On finishing, a locally stored default
 * image file is deleted, and up navigation may target a members deeplink built from the owner.
 */
package com.eltatra.android.ui.pet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import bolts.Continuation;
import bolts.Task;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.Constants;
import com.google.common.base.Strings;
import com.eltatra.android.RoverActivity;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.ui.FontRover;
import com.eltatra.android.ui.Icons;
import com.eltatra.android.ui.app.RoverFragmentHelper;
import com.eltatra.android.ui.core.ParallaxHeader;
import com.eltatra.android.ui.pet.builders.CareInstructionsCardBuilder;
import com.eltatra.android.ui.pet.builders.DescriptionCardBuilder;
import com.eltatra.android.ui.pet.builders.DetailsCardBuilder;
import com.eltatra.android.ui.pet.builders.InfoCardBuilder;
import com.eltatra.android.ui.pet.editor.PetEditorActivity;
import com.eltatra.android.ui.profile.ProfileActivity;
import com.eltatra.android.ui.widgets.ViewHelper;
import com.eltatra.android.utils.FileDeleter;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.models.ImageInfo;
import com.eltatra.api.models.Pet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * An activity representing a pet profile
 */
public class PetActivity extends RoverActivity {
    // dependencies injected by dagger framework
    @Inject CareInstructionsCardBuilder care;
    @Inject DescriptionCardBuilder description;
    @Inject DetailsCardBuilder details;
    @Inject InfoCardBuilder info;

    @Bind(R.id.container) ViewGroup container;
    @Bind(R.id.action_bar) Toolbar toolbar;

    @Inject FileDeleter deleter;

    // views
    @Bind(R.id.header) ParallaxHeader header;

    // extras container
    @Inject Pet pet;

    /**
     * start a pet activity
     *
     * @param context: activity context performing the start
     * @param pet:     the pet to display in the pet activity
     */
    public static void startActivity(final Context context, final Pet pet) {
        final Intent intent = new Intent(context, PetActivity.class);
        // The module checks key "pet" first, and when it is present no network fetch is made.
        intent.putExtra("pet", pet);
        final Activity activity = ViewHelper.getActivity(context);
        // When started from a ProfileActivity, the screen is launched for a result with
        // REQUEST_PROFILE_RELOAD so that profile receives a result callback; any other context
        // starts it plainly.
        if (activity instanceof ProfileActivity) {
            activity.startActivityForResult(intent, ProfileActivity.REQUEST_PROFILE_RELOAD);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected void updateAnalyticsValues() {
        this.screenName = "pet-profile";
        this.pageCategory = "other";
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The layout is not set here: setContent sets it only once a pet is available, and a
        // failed load finishes the activity instead.
        getAndDisplayPet();
    }

    /**
     * Built anew on each setContent call and read by onCreateView, so it stays null until a pet
     * has loaded.
     */
    public PetActivityComponent component;

    private void getAndDisplayPet() {
        final PetActivityModule module = new PetActivityModule(this);
        // continueWith runs whether or not the task failed: success shows the pet and a fault
        // closes the screen. The continuation runs on the executor passed below.
        module.initTask().continueWith(new Continuation<Pet, Void>() {
            @Override
            public Void then(final Task<Pet> task) throws Exception {
                if (!task.isFaulted()) {
                    setContent(module);
                } else {
                    finish();
                }
                return null;
            }
        }, RoverExecutors.UI_THREAD_EXECUTOR());
        // isReady is true when the module already holds a pet, as in the extra path; otherwise
        // display waits for the continuation above.
        if (module.isReady()) {
            setContent(module);
        }
    }

    private void setContent(final PetActivityModule module) {
        // The subcomponent is built only after the module holds a pet, because injecting Pet goes
        // through a provider that rejects null.
        component = RoverApplication.component(this).plus(module);
        final LayoutInflater inflater = LayoutInflater.from(this);
        final View view =
                inflater.inflate(R.layout.activity_pet_details, null);
        final RoverFragmentHelper helper = new RoverFragmentHelper(null);
        // setContentView must come before inject and bind, because ButterKnife finds the header,
        // toolbar and container in the view set as content.
        setContentView(helper.addOverlayActionBar(view));
        // Fills the card builders, the deleter and pet from the module and its parent component.
        component.inject(this);
        ButterKnife.bind(this);

        RoverFragmentHelper.setHomeType(toolbar, RoverFragmentHelper.HomeType.BACK);
        final float elevation = getResources().getDimensionPixelOffset(R.dimen.toolbar_shadow_height);
        // Toolbar and header share one elevation value taken from the toolbar shadow dimension.
        toolbar.setElevation(elevation);
        header.setElevation(elevation);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                navigateUp(null);
            }
        });
        // The edit action appears only when a key is present and the pet's owner equals the key's
        // person, so a logged-out viewer or another user gets no edit menu.
        if (apiKey.get() != null && pet.owner.equals(apiKey.get().person)) {
            final MenuItem editMenu = toolbar.getMenu().add(R.string.edit);
            editMenu.setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
            editMenu.setIcon(FontRover.menuIcon(this, Icons.EDIT));
            editMenu.setTitle(R.string.edit_profile);
            editMenu.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(android.view.MenuItem menuItem) {
                    PetEditorActivity.start(PetActivity.this, pet);
                    return true;
                }
            });
        }
        header.setToolbar(toolbar);
        header.setAlwaysShowToolbarContents(true);

        toolbar.setTitle(pet.name);
        final List<ImageInfo> images = new ArrayList<>();
        // The header receives a one-item list, so start index 0 is the pet's default image.
        images.add(pet.default_image);
        header.setImages(images, 0, apiKey.get(), pet.urls.images);

        // Cards are appended to container in a fixed order: info, then description if any, then
        // details, then care if any.
        info.build(inflater, container, true);
        if (showPetDescription()) {
            description.build(inflater, container, true);
        }
        details.build(inflater, container, true);

        if (showCareInstructionsVetInfo()) {
            care.build(inflater, container, true);
        }
    }

    private boolean showCareInstructionsVetInfo() {
        // True if either text has content. For example, care_instructions "" with
        // veterinary_information "Feed twice" gives true, and both null or empty gives false.
        return !Strings.isNullOrEmpty(pet.care_instructions) ||
                !Strings.isNullOrEmpty(pet.veterinary_information);
    }

    private boolean showPetDescription() {
        return !Strings.isNullOrEmpty(pet.description);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful edit result reloads; cancelled edits and other request codes go no
        // further than the base call.
        if (requestCode == Constants.REQUEST_EDIT_PET && resultCode == Activity.RESULT_OK) {
            PetActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Replacing the extra makes the new module take the Task.forResult path with
                    // the edited pet, so the reload needs no fetch and rebuilds the layout and
                    // cards from scratch.
                    PetActivity.this.getIntent().putExtra("pet", (Serializable) data.getSerializableExtra("pet"));
                    getAndDisplayPet();
                }
            });
        }
    }

    /**
     * Inflates a tab base layout to return, replaces the activity content with a profile layout
     * inflated through the component's injecting inflater, and binds the returned view's children
     * to this activity's fields. It reads component, so it depends on setContent having run first.
     */
    @Nullable
    public final View onCreateView(final LayoutInflater vanillaInflater, final ViewGroup container, final Bundle savedInstanceState) {

        final View view = vanillaInflater.inflate(R.layout.fragment_profile_tab_base, container, false);

        View resultView = component.extend(LayoutInflater.from(this)).inflate(R.layout.activity_profile, null);
        setContentView(resultView);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinishing separates leaving the screen for good from a temporary destroy such as a
        // configuration change, so the file survives a recreate.
        if (isFinishing()) {
            if (pet != null) {
                final Uri uri = Uri.parse(pet.default_image.getFullSize());
                // Only a full-size image with a "file" scheme is deleted; other schemes are left
                // alone, and a URI with no scheme is skipped.
                if (uri.getScheme() != null && uri.getScheme().equals("file")) {
                    FileDeleter.Helper.deleteNow(deleter, uri);
                }
            }
        }
    }

    @Override
    public void navigateUp(@Nullable Uri deeplink) {
        String dl = null;
        if (pet != null) {
            String owner = pet.owner;
            if (owner != null) {
                if (owner.contains("people"))
                    dl = "rover://" + owner.substring(owner.indexOf("people")).replace("people", "members");
            }
        }
        super.navigateUp(dl != null ? Uri.parse(dl) : null);
    }
}
