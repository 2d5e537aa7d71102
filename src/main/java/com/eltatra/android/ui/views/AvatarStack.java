/*
 * Shows up to three avatar images overlapping one another, plus an optional placeholder image,
 * inside a layout chosen by the as_orientation attribute. setImageUrls() and setPlaceholder()
 * store their input and call updateViews(), which starts a Glide load for each filled slot and
 * hides the rest; onSizeChanged() repeats that refresh. onMeasure() makes each image a square
 * matching the inner cross-axis size and offsets the slots by marginStep so they stack. The url
 * list and imageViews array are shared by measuring and the asynchronous load callback, which
 * discards a bitmap whose slot no longer holds the same url.
 */
package com.eltatra.android.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.eltatra.android.R;
import com.eltatra.android.ui.FrameLayout;
import com.eltatra.android.ui.RoundedAvatarDrawable;
import com.eltatra.android.utils.UrlHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A FrameLayout subclass to handle displaying a stack of avatar images
 * using specific borders and overlays.  Set the orientation in the constructor
 * attributes to display the stack horizontally or vertically.
 *
 * Use setImageUrls() to set a list of url strings.
 */
public class AvatarStack extends FrameLayout {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    /**
     * Step between stacked avatars in dp; the constructors convert it to pixels in marginStep.
     */
    public static final int MARGIN_SIZE = 8;

    private int orientation;
    private ImageView[] imageViews;
    private ImageView placeholderView;
    private List<String> imageUrls = new ArrayList<>();
    private Drawable placeholder;
    /**
     * Pixel offset between neighbouring avatars, truncated from density times MARGIN_SIZE; at
     * density 2.625 it is (int) 21.0 = 21.
     */
    private final int marginStep;
    /**
     * Per-slot colour applied with LIGHTEN: slot 0 gets colour 0, and slots 1 and 2 get white at
     * alpha 102 and 130. The array must be at least as long as imageViews, since updateViews
     * indexes it by slot.
     */
    @ColorInt
    private int[] overlayColors = {
            0,
            Color.argb(102, 255, 255, 255),
            Color.argb(130, 255, 255, 255)
    };

    public AvatarStack(@NonNull Context context) {
        super(context);
        marginStep = (int)(getResources().getDisplayMetrics().density * MARGIN_SIZE);
        init(null);
    }

    public AvatarStack(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        marginStep = (int)(getResources().getDisplayMetrics().density * MARGIN_SIZE);
        init(attrs);
    }

    public AvatarStack(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        marginStep = (int)(getResources().getDisplayMetrics().density * MARGIN_SIZE);
        init(attrs);
    }

    /**
     * Images are square, with a side equal to the measured size across the stacking direction
     * minus padding: vertical stacks use the inner width, horizontal ones the inner height. It
     * reads measured values, so it is meaningful only after super.onMeasure.
     */
    private int getImageSize() {
        return (orientation == VERTICAL)
                ? getMeasuredWidth() - getPaddingLeft() - getPaddingRight()
                : getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
    }

    /**
     * For a horizontal stack, returns marginStep times the number of shown images, capped at the
     * three slots; e.g. 5 urls with a 21 px step give 63. onMeasure subtracts one step before
     * assigning each margin, so this is one step beyond the first image's margin.
     */
    private int getInitialOffset(int listSize) {
        if (orientation == HORIZONTAL) {
            int offsetCount = (listSize > imageViews.length) ? imageViews.length : listSize;
            return marginStep * offsetCount;
        } else {
            return 0;
        }
    }

    private void init(@Nullable AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Without attributes, orientation keeps its default of 0, HORIZONTAL, which matches the
        // inflated layout.
        if (attrs == null) {
            // start with horizontal layout
            inflater.inflate(R.layout.avatar_stack_horizontal, this, true);
        } else {
            TypedArray styledAttrs = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.AvatarStack, 0, 0);
            try {
                // Any value other than the exact string "vertical", including a missing attribute,
                // selects the horizontal layout.
                orientation = "vertical".equals(styledAttrs.getString(R.styleable.AvatarStack_as_orientation))
                        ? VERTICAL : HORIZONTAL;

                // Inflate the layout, base layout depends on orientation
                if (orientation == VERTICAL) {
                    inflater.inflate(R.layout.avatar_stack_vertical, this, true);
                } else {
                    inflater.inflate(R.layout.avatar_stack_horizontal, this, true);
                }
            } finally {
                // recycle() in finally returns the TypedArray even if inflation throws.
                styledAttrs.recycle();
            }
        }

        // Both layouts must provide image1, image2, image3 and placeholder; the slot order in this
        // array is the stacking order used by measuring, loading and overlay colours.
        imageViews = new ImageView[3];
        imageViews[0] = findViewById(R.id.image1);
        imageViews[1] = findViewById(R.id.image2);
        imageViews[2] = findViewById(R.id.image3);
        placeholderView = findViewById(R.id.placeholder);

        // Zero-sized params anchored to the end edge; onMeasure fills in the real size and margins
        // before layout, and in a left-to-right layout the END gravity makes larger right margins
        // shift an avatar leftwards.
        for (ImageView imageView : imageViews) {
            android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(0, 0);
            params.gravity = Gravity.END;
            imageView.setLayoutParams(params);
        }
    }

    private void loadImage(final ImageView imageView, final @ColorInt int overlayColor, final String imageSrc) {
        // The placeholder is shown in the slot while the bitmap loads, so a reused slot does not
        // keep showing an older avatar.
        imageView.setImageDrawable(placeholder);
        Glide.with(getContext())
                .asBitmap()
                .load(UrlHelper.fixUriString(imageSrc))
                .dontAnimate()
                .into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Loads can finish after the url list has changed, so the result is applied only
                // if this view's slot is still within the list and still holds the same url. E.g.
                // when [a, b] is replaced by [c], b's late bitmap finds slot 1 beyond size 1 and
                // is dropped.
                int slot = Arrays.asList(imageViews).indexOf(imageView);
                if (slot < 0 || slot >= imageUrls.size() || !TextUtils.equals(imageSrc, imageUrls.get(slot))) {
                    return;
                }
                // The tag records which url the view currently shows.
                imageView.setTag(imageSrc);
                RoundedAvatarDrawable drawable = new RoundedAvatarDrawable(resource);
                drawable.setOutline(Color.WHITE, getResources().getDimension(R.dimen.two_dp));
                drawable.setColorFilter(overlayColor, PorterDuff.Mode.LIGHTEN);
                imageView.setImageDrawable(drawable);
                // Visibility is set only here, so a slot that updateViews hid stays hidden until
                // its bitmap arrives.
                imageView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void updateViews() {
        // The placeholder view is visible exactly when a placeholder drawable is set.
        if (placeholder != null) {
            placeholderView.setVisibility(View.VISIBLE);
        } else {
            placeholderView.setVisibility(View.GONE);
        }

        placeholderView.setImageDrawable(placeholder);

        for (int count = 0; count < imageViews.length; count++) {
            ImageView imageView = imageViews[count];
            // Only the first three urls are shown and extra entries are ignored; slots without a
            // url are cleared and hidden. Every refresh restarts the loads, even for urls already
            // displayed.
            if (count < imageUrls.size()) {
                final int overlayColor = overlayColors[count];
                final String imageSrc = imageUrls.get(count);
                loadImage(imageView, overlayColor, imageSrc);
            } else {
                imageView.setImageDrawable(null);
                imageView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass sets the measured size that getImageSize reads; after the child params
        // change, the second measure at the end makes the children use the new size and margins.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int imageSize = getImageSize();
        final int listSize = imageUrls.size();
        int marginOffset = getInitialOffset(listSize);

        for (ImageView imageView : imageViews) {
            imageView.getLayoutParams().width = imageSize;
            imageView.getLayoutParams().height = imageSize;

            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

            if (layoutParams instanceof android.widget.FrameLayout.LayoutParams) {
                if (orientation == VERTICAL) {
                    ((android.widget.FrameLayout.LayoutParams) layoutParams).setMargins(0, marginOffset, 0, 0);
                    // Vertical: top margins grow by one step per slot, e.g. 0, 21 and 42 for a 21
                    // px step; a single avatar gets 0 in every slot.
                    marginOffset += ((listSize > 1) ? marginStep : 0);
                } else {
                    // Horizontal: the offset drops one step before each assignment, so with three
                    // urls and a 21 px step the right margins are 42, 21 and 0; with one url every
                    // margin is 0.
                    marginOffset = (listSize > 1) ? marginOffset - marginStep : 0;
                    ((android.widget.FrameLayout.LayoutParams) layoutParams).setMargins(0, 0, marginOffset, 0);
                }
                imageView.setLayoutParams(layoutParams);
            }

        }

        // The placeholder gets the same square size but no offset.
        placeholderView.getLayoutParams().width = imageSize;
        placeholderView.getLayoutParams().height = imageSize;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A size change refreshes the images; this also happens on the first layout, when the size
        // changes from zero.
        super.onSizeChanged(w, h, oldw, oldh);

        updateViews();
    }

    /**
     * Compares against the stored copy so an equal list does not restart the loads. A null
     * argument never equals the list and clears it, so null behaves like an empty list. The urls
     * are copied, so later changes to the caller's list have no effect here.
     */
    public void setImageUrls(List<String> imageUrls) {
        if (!this.imageUrls.equals(imageUrls)) {
            this.imageUrls.clear();
            if (imageUrls != null) {
                this.imageUrls.addAll(imageUrls);
            }
            updateViews();
        }
    }

    /**
     * Unlike setImageUrls, this always refreshes, restarting the image loads even when the
     * drawable is unchanged.
     */
    public void setPlaceholder(Drawable placeHolder) {
        this.placeholder = placeHolder;
        updateViews();
    }
}
