/*
 * Shows a walk map image with overlays for generating, loading and failed states, plus an
 * attribution button. The constructors inflate the layout and bind the fields. An image URL, given
 * directly or through LiveData, is loaded with Glide, and success or failure is reported through
 * setLoading. setLoading makes exactly one of its four views visible. LiveData updates are
 * observed through a private lifecycle that is active only while the view is attached to a window.
 */
package com.eltatra.android.ui.maps;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.eltatra.android.R;
import com.eltatra.android.images.RoverGlideModule;
import com.eltatra.android.ui.images.FixedRatioImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class WalkMapView extends FrameLayout {

    /**
     * These fields are filled by the generated binder during ButterKnife.bind.
     */
    @Bind(R.id.map_image) FixedRatioImageView mapImage;
    @Bind(R.id.map_generating) View generating;
    @Bind(R.id.map_failed) View failed;
    @Bind(R.id.map_loading) View loading;
    @Bind(R.id.map_attribution) ImageView mapAttribution;
    @BindColor(R.color.separator_primary) int loadingColor;

    private ViewLifecycleOwner viewLifecycle;

    public enum LoadState {
        GENERATING,
        LOADING,
        LOADED,
        FAILED
    }

    public WalkMapView(Context context) {
        super(context);
        init();
    }

    public ImageView getImageView() {
        return mapImage;
    }

    /**
     * Inflating must come before binding, because binding looks up the inflated children. In edit
     * mode the fields stay null.
     */
    void init() {
        inflate(getContext(), R.layout.report_walk_map_layout, this);
        viewLifecycle = new ViewLifecycleOwner(this);
        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }
    }

    /**
     * A null URL skips Glide and goes straight to the failed state. The loading state is not set
     * here.
     */
    public void setImageUrl(String s) {
        if (s != null) {
            Glide.with(getContext())
                .load(s)
                .listener(new RoverGlideModule.SimpleGlideListener<Drawable>() {
                    @Override
                    protected void onFinished(boolean success) {
                        // Runs on both outcomes, moving the view to LOADED or FAILED.
                        setLoading(success ? LoadState.LOADED : LoadState.FAILED);
                    }
                })
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(getImageView());;
        } else {
            setLoading(LoadState.FAILED);
        }
    }

    /**
     * Each call registers a new observer. LiveData delivers the latest value each time the
     * lifecycle becomes active again.
     */
    public void setImageUrlData(MutableLiveData<String> urlLiveData) {
        // The observer runs only while the view is attached. On detach the lifecycle returns to
        // CREATED, so the observer stays inactive until the view is attached again.
        urlLiveData.observe(viewLifecycle, s -> {
            if (s != null) {
                Glide.with(getContext())
                    .load(s)
                    .listener(new RoverGlideModule.SimpleGlideListener<Drawable>() {
                        @Override
                        protected void onFinished(boolean success) {
                            setLoading(success ? LoadState.LOADED : LoadState.FAILED);
                        }
                    })
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(getImageView());;
            } else {
                setLoading(LoadState.FAILED);
            }
        });


    }

    /**
     * Each state makes exactly one of the generating, loading, attribution and failed views
     * visible. requestLayout then lets the parent re-measure.
     */
    public void setLoading(LoadState state) {
        switch (state) {
            // The visibility check stops repeated GENERATING calls from restarting the fade. The
            // 1000 ms delay keeps short waits from flashing the overlay.
            case GENERATING:
                // Fade the generating view in after a delay
                if (generating.getVisibility() != View.VISIBLE) {
                    generating.setVisibility(View.VISIBLE);
                    generating.setAlpha(0);
                    generating.animate().alpha(1).setStartDelay(1000).start();
                }
                loading.setVisibility(View.GONE);
                mapAttribution.setVisibility(View.GONE);
                failed.setVisibility(View.GONE);
                break;

            case LOADING:
                generating.setVisibility(View.GONE);
                loading.setVisibility(View.VISIBLE);
                mapAttribution.setVisibility(View.GONE);
                failed.setVisibility(View.GONE);
                break;

            case LOADED:
                generating.setVisibility(View.GONE);
                loading.setVisibility(View.GONE);
                mapAttribution.setVisibility(View.VISIBLE);
                failed.setVisibility(View.GONE);
                break;

            case FAILED:
                generating.setVisibility(View.GONE);
                loading.setVisibility(View.GONE);
                mapAttribution.setVisibility(View.GONE);
                failed.setVisibility(View.VISIBLE);
                break;
        }

        requestLayout();
    }

    @OnClick(R.id.map_attribution)
    public void showMapInfo() {
        new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.Rover_Dialog))
            .setMessage(R.string.mapbox_attribution_text)
            .setPositiveButton(R.string.dismiss, (di, i) -> di.dismiss())
            .create()
            .show();
    }

    public WalkMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WalkMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Lifecycle tied to window attachment. It moves only between CREATED and RESUMED and never
     * reaches DESTROYED, so observers are not removed automatically.
     */
    private static class ViewLifecycleOwner implements LifecycleOwner {
        LifecycleRegistry lifecycleRegistry;

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return lifecycleRegistry;
        }

        private ViewLifecycleOwner(final View view) {
            lifecycleRegistry = new LifecycleRegistry(this);
            // Starting at CREATED keeps observers inactive until the view is attached.
            lifecycleRegistry.markState(Lifecycle.State.CREATED);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    lifecycleRegistry.markState(Lifecycle.State.RESUMED);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    lifecycleRegistry.markState(Lifecycle.State.CREATED);
                }
            });

            // The listener only reports later changes, so a view that is already attached must be
            // resumed here.
            if (ViewCompat.isAttachedToWindow(view)) {
                lifecycleRegistry.markState(Lifecycle.State.RESUMED);
            }
        }
    }
}
