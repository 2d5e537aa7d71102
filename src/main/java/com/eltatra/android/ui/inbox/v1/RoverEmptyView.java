/*
 * Placeholder layout for an empty inbox that switches between an empty state (title, message,
 * image) and a loading state (loading title, message, optional inline progress). Its texts and
 * icon come from XML attributes at construction and can be changed later through setters. The
 * state is applied by two paths: updateView for immediate changes, and updateTextAndVizState,
 * which animateLoading runs midway through an alpha fade-out then fade-in. setLoading skips the
 * immediate update while a fade runs, leaving the fade listeners to apply the state.
 */
package com.eltatra.android.ui.inbox.v1;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.eltatra.android.R;
import com.eltatra.android.animation.SimpleAnimatorListener;

/**
 * View to show when Inbox is empty.
 */
public class RoverEmptyView extends RelativeLayout {
    private static final int FADE_DURATION = 200;
    private static final String TAG = RoverEmptyView.class.getSimpleName();
    /**
     * Current state; animateLoading changes it as soon as the fade starts, not when the fade ends.
     */
    private boolean loading;
    /**
     * Whether the progress view is shown in the loading state; animateLoading turns it off when
     * the change comes from pull-to-refresh.
     */
    private boolean showInlineLoading = true;

    //Custom attributes
    private String titleString;
    /**
     * Held as CharSequence so setText(int, CharSequence) can pass styled text.
     */
    private CharSequence messageString;

    /*
       This sets default text for the loading indicator. Text can be customized with
       loadingTitle and loadingMessage.
    */
    private String loadingTitleString;
    private String loadingMessageString;

    /*
        Views
    */
    private TextView message, title;
    private ImageView image;
    private View progress;

    /*
        Animations
    */
    private Animator fadeInAnimation, fadeOutAnimation;

    public RoverEmptyView(Context context) {
        this(context, null);
    }

    public RoverEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoverEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot true makes the layout's views children of this view, which
        // the findViewById calls below need.
        inflater.inflate(R.layout.empty_inbox_view_content, this, true);

        title = (TextView) findViewById(R.id.title);
        message = (TextView) findViewById(R.id.message);
        image = (ImageView) findViewById(R.id.image);
        progress = findViewById(R.id.progress);
        View imageLayout = findViewById(R.id.image_area);

        TypedArray styledAttrs =
                context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoverEmptyView, defStyle, 0);
        try {
            //Resize the image area. Useful if we are not using the default sized icon
            ViewGroup.LayoutParams imageParams = imageLayout.getLayoutParams();
            // iconSize sets width and height together; when unset, the current width is the
            // default, so the area becomes square, e.g. width 96px gives 96x96.
            imageParams.width = imageParams.height =
                    styledAttrs.getDimensionPixelSize(R.styleable.RoverEmptyView_iconSize, imageParams.width);
            imageLayout.setLayoutParams(imageParams);

            if (styledAttrs.hasValue(R.styleable.RoverEmptyView_iconImage)) {
                int imageResId = styledAttrs.getResourceId(R.styleable.RoverEmptyView_iconImage, 0);
                // A resource id of 0 is treated as no image, leaving the layout's default
                // drawable.
                if (imageResId != 0) image.setImageResource(imageResId);
            }

            boolean showTitle = styledAttrs.getBoolean(R.styleable.RoverEmptyView_showTitle, true);
            if (!showTitle) title.setVisibility(GONE);

            titleString = styledAttrs.getString(R.styleable.RoverEmptyView_emptyTitle);
            messageString = styledAttrs.getString(R.styleable.RoverEmptyView_emptyMessage);

            //Loading strings
            loadingTitleString = styledAttrs.getString(R.styleable.RoverEmptyView_loadingTitle);
            loadingMessageString = styledAttrs.getString(R.styleable.RoverEmptyView_loadingMessage);
            // Missing loading attributes fall back to the app's default loading strings.
            if (loadingTitleString == null) loadingTitleString = context.getString(R.string.empty_loading_title);
            if (loadingMessageString == null) loadingMessageString =
                    context.getString(R.string.empty_loading_message);

            // This local shadows the field; setLoading(true) sets the field and applies the state,
            // and updateView after the try block applies it again using GONE.
            boolean loading = styledAttrs.getBoolean(R.styleable.RoverEmptyView_startLoading, false);
            if (loading) {
                setLoading(true);
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if a step above throws.
            styledAttrs.recycle();
        }

        updateView();
    }

    /**
     * True while either half of the crossfade is running.
     */
    private boolean isAnimating() {
        return (fadeOutAnimation != null && fadeOutAnimation.isRunning()) ||
                (fadeInAnimation != null && fadeInAnimation.isRunning());
    }

    /**
     * This uses GONE, so hidden views give up their space, except the image while loading without
     * inline progress. It is for immediate state changes outside the crossfade.
     */
    private void updateView() {
        if (loading) {
            title.setText(loadingTitleString);
            message.setText(loadingMessageString);
            if (showInlineLoading) {
                progress.setVisibility(VISIBLE);
                image.setVisibility(GONE);
            } else {
                image.setVisibility(INVISIBLE);
            }
        } else {
            title.setText(titleString);
            message.setText(messageString);
            progress.setVisibility(GONE);
            image.setVisibility(VISIBLE);
        }
    }

    public boolean getLoading() {
        return loading;
    }

    public void setImage(@DrawableRes int resId) {
        image.setImageResource(resId);
    }

    /**
     * While a fade runs only the flag changes; the fade-in's end listener reads it and applies the
     * matching state.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        if (!isAnimating()) updateTextAndVizState();
    }

    /**
     * Both arguments are string resource ids.
     */
    public void setLoadingText(int title, int message) {
        loadingTitleString = getContext().getString(title);
        loadingMessageString = getContext().getString(message);
        updateView();
    }

    public void setText(String title, String message) {
        this.titleString = title;
        this.messageString = message;

        updateView();
    }

    public void setText(@StringRes int title, CharSequence message) {
        this.titleString = getContext().getString(title);
        this.messageString = message;

        updateView();
    }

    public void setText(@StringRes int title, @StringRes int message) {
        this.titleString = getContext().getString(title);
        this.messageString = getContext().getString(message);

        updateView();
    }

    /**
     * Uses INVISIBLE instead of GONE so hidden views keep their space and the layout does not jump
     * during the crossfade; in the loading state the image is hidden even without inline progress.
     */
    private void updateTextAndVizState() {
        if (loading) {
            this.title.setText(loadingTitleString);
            this.message.setText(loadingMessageString);
            if (showInlineLoading) progress.setVisibility(VISIBLE);
            image.setVisibility(INVISIBLE);
        } else {
            this.title.setText(titleString);
            this.message.setText(messageString);
            progress.setVisibility(INVISIBLE);
            image.setVisibility(VISIBLE);
        }
    }

    /**
     * Animate text crossfading between loaded state and "Loading Text"
     */
    public void animateLoading(boolean toLoading, boolean fromPullToRefresh) {
        // A request for the current state does nothing; because loading is set below before the
        // fade ends, a repeated call during a fade is also ignored.
        if (loading != toLoading) {
            showInlineLoading = !fromPullToRefresh;
            // A running fade-in is stopped so the new fade-out starts from the alpha it reached.
            if (fadeInAnimation != null && fadeInAnimation.isRunning()) {
                fadeInAnimation.cancel();
                fadeInAnimation = null;
            }

            // When a fade-out is already running it is reused; its end listener applies whatever
            // state the loading field holds by then.
            if (fadeOutAnimation == null || !fadeOutAnimation.isRunning()) {
                fadeOutAnimation = ObjectAnimator.ofFloat(this, View.ALPHA, getAlpha(), 0f);
                //Adjust duration to account for prior animation
                long aniDuration = (long) (FADE_DURATION * getAlpha());

                // The duration scales with the view's alpha: at alpha 1 it is 200 ms, at alpha
                // 0.5 it is 100 ms.
                fadeOutAnimation.setDuration(aniDuration);
                fadeOutAnimation.addListener(new SimpleAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        // The texts and visibilities swap while alpha is 0, so the change itself
                        // is not seen.
                        updateTextAndVizState();

                        // Fades from the current alpha (0 after a full fade-out) back to 1 over
                        // 200 ms.
                        fadeInAnimation = ObjectAnimator.ofFloat(RoverEmptyView.this, View.ALPHA, getAlpha(), 1f);
                        fadeInAnimation.setDuration(FADE_DURATION);
                        fadeInAnimation.start();
                        fadeInAnimation.addListener(new SimpleAnimatorListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // Reapplies the state when the fade-in ends, picking up a
                                // setLoading call made during the fade, unless a newer fade-out is
                                // running and will do it.
                                if ((fadeOutAnimation == null || !fadeOutAnimation.isRunning()))
                                    updateTextAndVizState();
                            }
                        });
                    }
                });
                fadeOutAnimation.start();
            }

            // Set right away so the fade-out's end listener, which reads the field, applies the
            // new state.
            loading = toLoading;
        }
    }

}
