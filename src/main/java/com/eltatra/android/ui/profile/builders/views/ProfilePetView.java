/*
 * Displays one pet in a profile card. bind(Pet) looks up the views, injects services, opens the
 * pet's profile screen on tap, and fills in the photo, name, breed and a birthday-and-weight line
 * in the country's weight unit. hideInfo can then drop that info line and, when no breed is shown,
 * lay out the text again so the name sits vertically centred. bind must run before hideInfo,
 * because ButterKnife.bind is what assigns the views hideInfo uses.
 */
package com.eltatra.android.ui.profile.builders.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.eltatra.android.R;
import com.eltatra.android.ReactNativeActivity;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.FrameLayout;
import com.eltatra.android.ui.RoundedAvatarTarget;
import com.eltatra.android.ui.pet.PetHelper;
import com.eltatra.android.ui.widgets.ViewHelper;
import com.eltatra.android.utils.UrlHelper;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.models.ModelBase;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.WeightUnit;

import javax.inject.Inject;

public class ProfilePetView extends FrameLayout {
  @Bind(R.id.profile_pet_photo) ImageView profilePic;
  @Bind(R.id.profile_pet_name) TextView name;
  @Bind(R.id.breed) TextView breed;
  @Bind(R.id.info) TextView info;
  @Bind(R.id.text_holder) LinearLayout textHolder;

  @Inject RoverData roverData;
  @Inject ExperimentClient experimentClient;
  @Inject CountryConfiguration country;
  @Inject Config config;

  public ProfilePetView(Context context) {
    super(context);
  }

  public ProfilePetView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ProfilePetView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void bind(final Pet pet) {
    // View lookup and injection come first because every later step reads the bound views,
    // roverData or country.
    ButterKnife.bind(this);
    RoverApplication.component(getContext()).inject(this);

    // getSelf() is read at tap time, not at bind time; when it returns null the profile opens with
    // isProfileOwnedBySelf false.
    this.setOnClickListener(v -> {
      Context context = getContext();
      ModelBase self = roverData.getSelf();
      boolean isProfileOwnedBySelf = (self != null) && pet.owner.equals(self.url);
      Intent intent =
        ReactNativeActivity.newPetProfileIntent(context, pet, isProfileOwnedBySelf);
      ReactNativeActivity.startActivity(context, intent);
    });

    if (pet.default_image != null) {
      // No load is started when the context's activity is reported destroyed, and profilePic keeps
      // whatever drawable it had.
      if (!ViewHelper.isActivityDestroyed(getContext())) {
        Glide.with(getContext())
            .asBitmap().load(UrlHelper.fixUriString(pet.default_image.getIcon()))
            .into(new RoundedAvatarTarget(profilePic));
      }
    } else {
      profilePic.setImageDrawable(null);
    }

    name.setText(pet.name);
    CharSequence breedText = PetHelper.breedNames(pet.breeds_detail);
    // An empty breed string hides the row entirely (GONE), and hideInfo later checks that state.
    if (breedText.length() != 0) {
      breed.setText(breedText);
      breed.setVisibility(View.VISIBLE);
    } else {
      breed.setVisibility(View.GONE);
    }

    int weightStringRes = R.string.pet_info_kg;
    // Any unit other than KILOGRAMS selects the pounds string; the same unit also selects which
    // weight value gets formatted.
    if (country.getWeightUnit() != WeightUnit.KILOGRAMS) {
      weightStringRes = R.string.pet_info_lbs;
    }

    CharSequence infoText = getResources().getString(weightStringRes,
        pet.birthday_display, pet.getWeight().get(country.getWeightUnit()));
    info.setText(infoText);
  }

  public void hideInfo() {
    if (info != null) {
      info.setVisibility(View.GONE);
    }
    // Only when the breed row is hidden: name is stretched to fill textHolder, and textHolder gets
    // new full-width, wrap-height, vertically centred params. The cast requires FrameLayout
    // params, and only the four margins carry over from the old ones.
    if (breed.getVisibility() != View.VISIBLE) {
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.MATCH_PARENT);
      name.setLayoutParams(layoutParams);

      android.widget.FrameLayout.LayoutParams frRld = (android.widget.FrameLayout.LayoutParams)textHolder.getLayoutParams();
      android.widget.FrameLayout.LayoutParams frameLayoutParams = new android.widget.FrameLayout.LayoutParams(
          android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
          android.widget.FrameLayout.LayoutParams.WRAP_CONTENT);

      frameLayoutParams.setMargins(frRld.leftMargin, frRld.topMargin, frRld.rightMargin, frRld.bottomMargin);
      frameLayoutParams.gravity = Gravity.CENTER_VERTICAL;
      textHolder.setLayoutParams(frameLayoutParams);

      requestLayout();
    }
  }
}
