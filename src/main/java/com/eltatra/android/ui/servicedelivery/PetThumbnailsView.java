/*
 * Shows a row of overlapping round pet avatars. setupPets inflates one frame per pet, shifts each
 * one right in proportion to its index so the frames overlap, and loads each pet's icon through
 * Glide into a rounded target. A layout-change listener then hides any child whose right edge is
 * not inside the view's width.
 */
package com.eltatra.android.ui.servicedelivery;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.eltatra.android.R;
import com.eltatra.android.ui.RoundedAvatarDrawable;
import com.eltatra.android.ui.RoundedAvatarTarget;
import com.eltatra.android.ui.widgets.ViewHelper;
import com.eltatra.android.utils.UrlHelper;
import com.eltatra.api.models.Pet;

import java.util.List;

public class PetThumbnailsView extends FrameLayout implements View.OnLayoutChangeListener {

    public PetThumbnailsView(Context context) {
        super(context, null);
        init(null);
    }

    public PetThumbnailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    void init(AttributeSet attrs) { }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A child stays visible only if its right edge is less than the view's width, so partly
        // clipped avatars are hidden.
        ViewGroup root = (ViewGroup) v;

        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            child.setVisibility(child.getRight() < v.getWidth() ? VISIBLE : INVISIBLE);
        }
    }

    public void setupPets(List<Pet> pets) {
        removeAllViews();

        int overlapSize = getResources().getDimensionPixelSize(R.dimen.conversation_header_pet_overlap);
        int thumbnailHeight = getResources().getDimensionPixelSize(R.dimen.active_visit_pet_thumbnails_height);

        // Pets are added from last to first, so the first pet is added last and draws on top of
        // the others.
        for (int i = pets.size() - 1; i >= 0; i--) {
            Pet pet = pets.get(i);

            View petView = LayoutInflater.from(getContext()).inflate(R.layout.pet_frame_white, this, false);
            addView(petView);

            ImageView thumbnail = (ImageView) petView.findViewById(R.id.pet_thumbnail);

            // The paw placeholder is set only on Lollipop and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                thumbnail.setImageDrawable(new RoundedAvatarDrawable(getResources().getDrawable(R.drawable.ic_paw_placeholder)));
            }

            // Example: with thumbnailHeight 48 and overlapSize 16, pet 2 gets a left margin of (48
            // − 16) × 2 = 64. Pet 0 keeps the inflated params.
            if (i > 0) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(petView.getLayoutParams());
                layoutParams.setMargins((thumbnailHeight - overlapSize) * i, 0, 0, 0);
                petView.setLayoutParams(layoutParams);
            }

            // No image load is started once the hosting activity is destroyed.
            if (!ViewHelper.isActivityDestroyed(getContext())) {
                Glide.with(getContext())
                        .asBitmap()
                        .load(UrlHelper.fixUriString(pet.default_image.getIcon()))
                        .into(new RoundedAvatarTarget(thumbnail));
            }
        }

        // Child edges are known only after layout, so visibility is settled in onLayoutChange
        // rather than here.
        addOnLayoutChangeListener(this);
        requestLayout();
    }
}
