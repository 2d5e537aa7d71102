/*
 * Builds a card that shows a title above a photo grid. setup clears the previous content, places
 * the first image as a full-width hero and the rest in rows of up to three equal squares, and
 * starts a Glide load for each non-null image. The square size is computed in calculateSizes,
 * first from the display width in setup and again from the card's real width in onSizeChanged,
 * which then resizes every tracked square. Each failed load records its image index in a shared
 * set. That set drives the failure message, and those images are dropped when a tap opens the
 * full-screen image list at the matching position.
 */
package com.eltatra.android.ui.servicedelivery;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.request.target.Target;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.eltatra.android.R;
import com.eltatra.android.ui.FrameLayout;
import com.eltatra.android.ui.images.FixedRatioImageView;
import com.eltatra.android.ui.images.ImageListActivity;
import com.eltatra.android.ui.images.ImageListSource;
import com.eltatra.android.ui.images.ShareAction;
import com.eltatra.android.ui.widgets.ViewHelper;
import com.eltatra.android.utils.UrlHelper;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.ImageInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class PetPhotoCard extends CardView {

    @Bind(R.id.photo_card_photos)
    ViewGroup photos;

    @Bind(R.id.photo_card_failed_text)
    TextView failText;

    @Bind(R.id.title)
    TextView title;

    /**
     * Recreated by each setup call that has images; its load starts only once it reports a size,
     * so Glide can override to that exact width and height.
     */
    FixedRatioImageView heroView;

    @BindColor(R.color.green_600)
    int loadingColor;

    @BindColor(R.color.separator_primary)
    int failBackgroundColor;

    @BindDimen(R.dimen.spacing_small)
    int photoSpacing;

    @BindDimen(R.dimen.image_fail_image_size)
    int failImageSize;

    @BindDimen(R.dimen.report_card_padding)
    int photoPaddingSize;

    /**
     * Side length in pixels of each grid square; see calculateSizes.
     */
    int squareSize;

    /**
     * The list passed to setup; its positions are the indexes used by failedImageIndexes and by
     * the click handlers.
     */
    List<ImageInfo> images;
    /**
     * Holds every grid square frame but not the hero, so onSizeChanged can resize them after
     * layout.
     */
    ArrayList<ViewGroup> photoSquares = new ArrayList<>();

    /**
     * Copy-on-write set that the Glide failure listeners add to and that launchImageList and
     * updateFailText read; cleared at the start of each setup.
     */
    private Set<Integer> failedImageIndexes = new CopyOnWriteArraySet<>();
    /**
     * Its provider's short name goes into the share text when an image is opened.
     */
    private Conversation conversation;

    public PetPhotoCard(Context context) {
        super(context, null);
        init(null);
    }

    public PetPhotoCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * Inflates the card layout into itself. Binding is skipped in the layout editor, so the bound
     * views and resource values stay unset there.
     */
    void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.pet_photo_card, this);
        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }

        setUseCompatPadding(true);
        setCardElevation(2.0f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);

        if (w == oldW && h == oldH) {
            return;
        }
        // Example: with w 1080, zero padding, photoPaddingSize 32 and photoSpacing 16, the
        // available width is 1016 and squareSize is (1016 − 32) / 3 = 328.
        int availableWidth = w - getPaddingLeft() - getPaddingRight() - (2 * photoPaddingSize);
        calculateSizes(availableWidth);

        for(View v : photoSquares) {
            v.setLayoutParams(new LinearLayout.LayoutParams(squareSize, squareSize));
        }

        // Requests a new layout so the replaced square params take effect.
        requestLayout();
    }

    /**
     * Can be called again to reload: it clears the failures, the views and the square list before
     * rebuilding. A null or empty list leaves only the title and an empty grid.
     */
    public void setup(String title, List<ImageInfo> images, Conversation conversation) {
        failedImageIndexes.clear();
        this.conversation = conversation;

        this.title.setText(title);
        this.images = images;

        photos.removeAllViews();
        photoSquares.clear();

        // The full display width is used here; onSizeChanged later applies the card's real width.
        int availableWidth = getResources().getDisplayMetrics().widthPixels - getPaddingLeft() - getPaddingRight() - (2 * photoPaddingSize);
        calculateSizes(availableWidth);

        if (images == null || images.size() < 1) {
            return;
        }

        heroView = new FixedRatioImageView(getContext());
        heroView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The hero frame fills the width and wraps its content. Its spinner and error icon are
        // looked up by id so the listener can toggle them.
        FrameLayout heroFrame = createFrameWithProgressBar(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final View heroLoading = heroFrame.findViewById(R.id.loading_id);
        final View heroError = heroFrame.findViewById(R.id.error_image_id);
        // The image view is added after the spinner and error icon, so it draws above them.
        heroFrame.addView(heroView);

        photos.addView(heroFrame);
        photos.addView(createSpacer(photoSpacing));

        // Index 0 is always the hero; the grid rows start at index 1.
        final ImageInfo heroInfo = images.get(0);

        if (heroInfo != null) {
            heroView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    launchImageList(0);
                }
            });

            // The load waits for the hero's size callback so that override can use its measured
            // size. Each later size change starts a new load into the same view.
            heroView.setSizeChangedListener(new FrameLayout.OnSizeChangedListener() {
                @Override
                public void sizeChanged(int w, int h, int oldw, int oldh) {

                    if (!ViewHelper.isActivityDestroyed(getContext())) {
                        Glide.with(getContext())
                                .load(UrlHelper.fixUriString(heroInfo.getFullSizeWide()))
                                .override(w, h)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        // The index is recorded even after the activity is
                                        // destroyed; only the view changes are guarded. Returning
                                        // true tells Glide the failure is handled, so it does not
                                        // apply an error drawable itself.
                                        failedImageIndexes.add(0);

                                        if (!ViewHelper.isActivityDestroyed(getContext())) {
                                            heroLoading.setVisibility(View.GONE);
                                            // INVISIBLE rather than GONE keeps the hero's space
                                            // inside the wrap-content frame.
                                            heroView.setVisibility(View.INVISIBLE);
                                            heroError.setVisibility(View.VISIBLE);
                                            heroFrame.setBackgroundColor(failBackgroundColor);
    
                                            updateFailText();
                                        }
                                        return true;
                                    }
    
                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        if (!ViewHelper.isActivityDestroyed(getContext())) {
                                            heroLoading.setVisibility(View.GONE);
                                        }
                                        // Returning false lets Glide set the drawable into
                                        // heroView as usual.
                                        return false;
                                    }
                                }).into(heroView);
                    }
                }
            });
        } else {
            // A null first entry leaves the hero empty, with no click handler and no load.
            heroView.setImageDrawable(null);
        }

        int numImages = images.size();
        // Walks groups of three starting at index 1. With 6 images, the rows hold indexes 1–3 and
        // 4–5, and the slot past the end is passed as null.
        for (int i = 1; i < numImages; i += 3) {
            ImageInfo image = images.get(i);
            ImageInfo secondImage = null;
            ImageInfo thirdImage = null;

            if (i+1 < numImages) {
                secondImage = images.get(i+1);
            }

            if (i+2 < numImages) {
                thirdImage = images.get(i+2);
            }

            photos.addView(createRow(squareSize, i, image, secondImage, thirdImage));

        }
    }

    /**
     * Three squares share the width, with two spacers between them, and integer division drops any
     * remainder: (1000 − 2 × 16) / 3 = 322.
     */
    private void calculateSizes(int availableSize) {
        squareSize = (availableSize - (2 * photoSpacing)) / 3;
    }

    /**
     * Builds a horizontal row with a bottom margin of photoSpacing, holding squares for indexes i,
     * i+1 and i+2 with spacers between them. It stops at the first null image, so a null second
     * image also leaves out the third.
     */
    private ViewGroup createRow(int size, final int i, ImageInfo image1, ImageInfo image2, ImageInfo image3) {
        LinearLayout row = new LinearLayout(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, photoSpacing);
        row.setLayoutParams(params);
        row.setOrientation(LinearLayout.HORIZONTAL);

        ViewGroup square;

        square = createPhotoSquare(size, i, image1);
        // Each square is tracked so that onSizeChanged can resize it.
        photoSquares.add(square);
        row.addView(square);

        if (image2 == null) {
            return row;
        }

        row.addView(createSpacer(photoSpacing));

        square = createPhotoSquare(size, i + 1, image2);
        photoSquares.add(square);
        row.addView(square);

        if (image3 == null) {
            return row;
        }

        row.addView(createSpacer(photoSpacing));

        square = createPhotoSquare(size, i + 2, image3);
        photoSquares.add(square);
        row.addView(square);

        return row;
    }

    /**
     * Wraps an ImageView in a size-by-size frame that has a spinner and an error icon. A non-null
     * image gets a click handler that opens the list at photoIdx, plus a Glide load of its icon
     * URL at the square size.
     */
    private ViewGroup createPhotoSquare(int size, final int photoIdx, ImageInfo image) {
        ImageView photoView = new ImageView(getContext());
        FrameLayout frame = createFrameWithProgressBar(size, size);
        final View loading = frame.findViewById(R.id.loading_id);
        final View errorImage = frame.findViewById(R.id.error_image_id);
        frame.addView(photoView);

        if (image != null) {
            photoView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    launchImageList(photoIdx);
                }
            });

            if (!ViewHelper.isActivityDestroyed(getContext())) {
                Glide.with(getContext())
                        .load(UrlHelper.fixUriString(image.getIcon()))
                        .override(size, size)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Failures are keyed by this square's absolute index in images,
                                // matching the index that launchImageList filters on. Unlike the
                                // hero, the photo view keeps its visibility.
                                failedImageIndexes.add(photoIdx);

                                if (!ViewHelper.isActivityDestroyed(getContext())) {
                                    loading.setVisibility(View.GONE);
                                    errorImage.setVisibility(View.VISIBLE);
                                    frame.setBackgroundColor(failBackgroundColor);

                                    updateFailText();
                                }
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                if(!ViewHelper.isActivityDestroyed(getContext())) {
                                    loading.setVisibility(View.GONE);
                                }
                                // Returning false lets Glide place the drawable into photoView.
                                return false;
                            }

                        } ).into(photoView);
            }
        } else {
            photoView.setImageDrawable(null);
        }

        return frame;
    }

    /**
     * Returns a frame holding a centered spinner tinted with loadingColor and a hidden, centered
     * error icon of failImageSize. Callers find both by loading_id and error_image_id and add
     * their image view last.
     */
    private FrameLayout createFrameWithProgressBar(int width, int height) {
        FrameLayout frame = new FrameLayout(getContext());
        frame.setLayoutParams(new android.widget.FrameLayout.LayoutParams(width, height));

        ProgressBar progressBar = new ProgressBar(getContext());
        android.widget.FrameLayout.LayoutParams progressBarParams = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressBarParams.gravity = Gravity.CENTER;
        progressBarParams.setMargins(0, photoPaddingSize, 0, photoPaddingSize);
        progressBar.setLayoutParams(progressBarParams);
        progressBar.setId(R.id.loading_id);

        // Each drawable is tinted only when the bar actually has one.
        if (progressBar.getIndeterminateDrawable() != null) {
            progressBar.getIndeterminateDrawable().setColorFilter(loadingColor, PorterDuff.Mode.SRC_IN);
        }

        if (progressBar.getProgressDrawable() != null) {
            progressBar.getProgressDrawable().setColorFilter(loadingColor, PorterDuff.Mode.SRC_IN);
        }

	    android.widget.FrameLayout.LayoutParams errorParams = new android.widget.FrameLayout.LayoutParams(failImageSize, failImageSize);
        errorParams.gravity = Gravity.CENTER;

        ImageView errorImage = new ImageView(getContext());
        errorImage.setId(R.id.error_image_id);
        errorImage.setLayoutParams(errorParams);
	    errorImage.setImageResource(R.drawable.ic_photo_line);
        errorImage.setVisibility(View.GONE);

        frame.addView(progressBar);
	    frame.addView(errorImage);
        return frame;
    }

    /**
     * A square Space used both as the gap below the hero and as the gap between squares in a row;
     * only the size along the container's orientation adds spacing.
     */
    private View createSpacer(int size) {
        View view = new Space(getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        return view;
    }

    /**
     * Builds the list of images that are not in failedImageIndexes and maps the tapped index into
     * it. Example: with images 0–4 and index 1 failed, tapping 3 opens position 2 of a four-image
     * list. If the tapped image itself failed, adjustedStartIdx stays −1 and nothing opens.
     */
    private void launchImageList(int startIdx) {
        if (this.images == null || this.images.size() <= 0) {
            return;
        }

        List<ImageInfo> imagesWithoutLoadError = new ArrayList<>(this.images.size());

        int adjustedStartIdx = -1;

        // Skip images that failed to load
        for (int i = 0; i < images.size(); i++) {
            if (!failedImageIndexes.contains(i)) {
                if (i == startIdx) {
                    adjustedStartIdx = imagesWithoutLoadError.size();
                }
                imagesWithoutLoadError.add(this.images.get(i));
            }
        }

        if (adjustedStartIdx != -1) {
            // The share text formats the card's current title with the conversation provider's
            // short name.
            String text = String.format(getContext().getString(R.string.petnames_staying_with_sittername), this.title.getText(), conversation.provider.short_name);
            ImageListSource imageListSource = new ImageListSource(imagesWithoutLoadError);
            ImageListActivity.startFrom(getContext(), null, imageListSource, adjustedStartIdx, new ShareAction(getContext(), text));
        }
    }

    /**
     * Shows the message only while at least one index is recorded. The count both selects the
     * plural form and fills its format argument.
     */
    private void updateFailText() {
        int numLoaded = failedImageIndexes.size();
        failText.setVisibility(numLoaded > 0 ? View.VISIBLE : View.GONE);
        failText.setText(getResources().getQuantityString(R.plurals.images_failed_fmt, numLoaded, numLoaded));
    }
}
