/*
 * Builds a card that shows visit photos as a grid of three squares per row, with an empty state
 * offering an add-photo action. The builder collects a conversation id, a change observable and an
 * image source, then `populate` inflates a `GalleryFrame` that reads all three at construction.
 * The frame rebuilds its rows from the source whenever the observable fires and the image list
 * differs from the last one drawn. It also runs a selection mode in which tapping squares toggles
 * checkboxes and reports through a `Listener`. Outside that mode, tapping a square opens the full
 * image list at that photo's position.
 */
package com.eltatra.android.ui.today.builders;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.common.collect.Lists;
import com.eltatra.android.R;
import com.eltatra.android.RoverData;
import com.eltatra.android.ui.FrameLayout;
import com.eltatra.android.ui.images.ImageListActivity;
import com.eltatra.android.ui.images.ImageListSource;
import com.eltatra.android.ui.pet.PetHelper;
import com.eltatra.android.ui.profile.builders.CardBuilder;
import com.eltatra.android.ui.views.RoverCheckbox;
import com.eltatra.android.ui.widgets.ViewHelper;
import com.eltatra.android.utils.RoverTextUtils;
import com.eltatra.android.utils.UrlHelper;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.ImageInfo;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.VisitImageListSource;
import com.eltatra.api.models.servicedelivery.PendingVisit;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class PhotoGalleryCardBuilder extends CardBuilder {
    /**
     * The conversation id is resolved through `data` only when the view is built, so it must be
     * set before `populate`.
     */
    private String conversation;
    /**
     * The frame registers an observer on this while attached, so it must be set before the view is
     * built and attached.
     */
    private DataSetObservable observable;

    @Inject
    RoverData data;

    /**
     * Appends a `visit_image` segment to the pet's URL; for example, a URL ending in `/pets/7`
     * becomes `/pets/7/visit_image`.
     */
    public static Uri petToUri(Pet pet) {
        return Uri.withAppendedPath(Uri.parse(pet.url), "visit_image");
    }

    /**
     * The frame reads every image list from this source, so it must be set before `buildView`.
     */
    private VisitImageListSource source;

    @Inject
    public PhotoGalleryCardBuilder() {
    }


    /**
     * Each call inflates a new frame that copies `observable`, `source` and `showHeader` at that
     * moment. Setters called afterwards do not reach an existing frame.
     */
    public GalleryFrame buildView(LayoutInflater inflater) {
        return new GalleryFrame(this, inflater, data.getConversation(conversation));
    }

    public PhotoGalleryCardBuilder conversation(String conversation) {
        this.conversation = conversation;
        return this;
    }

    public PhotoGalleryCardBuilder observe(DataSetObservable observable) {
        this.observable = observable;
        return this;
    }

    public PhotoGalleryCardBuilder photoSource(VisitImageListSource source) {
        this.source = source;
        return this;
    }

    @Override
    public void populate(ViewGroup viewGroup, LayoutInflater layoutInflater) {
        viewGroup.addView(buildView(layoutInflater));
    }

    /**
     * Defaults to true, so the pet-names header shows unless a caller turns it off.
     */
    private boolean showHeader = true;

    public PhotoGalleryCardBuilder showHeader(boolean showHeader) {
        this.showHeader = showHeader;
        return this;
    }

    /**
     * Keeps two views of the same images, the rows inside `photos` and the flat `photoSquares`
     * list. Both are rebuilt together in `updateUI`. `displayedImageList` snapshots what was drawn
     * so redundant rebuilds are skipped.
     */
    public static class GalleryFrame extends FrameLayout {
        @Bind(R.id.no_photo_area)
        View no_photo_area;

        @Bind(R.id.photos)
        LinearLayout photos;


        @Bind(R.id.add_photo_button)
        Button no_photo_button;

        @Bind(R.id.pet_names)
        TextView petNames;

        @BindDimen(R.dimen.photo_gallery_spacing_small)
        int photoSpacing;

        @BindDimen(R.dimen.profile_card_padding_side)
        int sidePadding;

        private final DataSetObservable observable;

        /**
         * Side length of one square in pixels, from the last width passed to `calculateSizes`.
         */
        private float squareSize;
        private final VisitImageListSource visitImageListSource;

        /**
         * Membership relies on `ImageInfo` equality. As a set it ignores a duplicate add, and
         * removing an absent item does nothing.
         */
        private Set<ImageInfo> selectedPhotos = new HashSet<>();

        /**
         * All squares in grid order, used by `onSizeChanged` to resize them without walking the
         * rows.
         */
        ArrayList<FrameLayout> photoSquares;
        private final LayoutInflater inflater;

        /**
         * The layout must be inflated into this frame before `ButterKnife.bind`, and binding must
         * happen before `petNames` is touched. The first `updateUI` runs before the observer is
         * created. Later refreshes come through that observer or through attach.
         */
        public GalleryFrame(PhotoGalleryCardBuilder builder, LayoutInflater inflater,
                @Nullable Conversation conversation) {
            super(inflater.getContext());
            observable = builder.observable;
            Context context = getContext();
            visitImageListSource = builder.source;
            this.inflater = inflater;
            inflater.inflate(R.layout.today_photo_gallery, this,true);
            ButterKnife.bind(this);

            if (!builder.showHeader) {
                petNames.setVisibility(GONE);
            }

            if (conversation != null) {
                String pets = PetHelper.petNames(conversation, true);
                petNames.setText(context.getString(R.string.photos_of_pets, pets));
                // The extra layout-change listener is only added when there is more than one pet,
                // because the joined names string can then grow long.
                if (conversation.pets.size() > 1) {
                    petNames.addOnLayoutChangeListener(new RoverTextUtils.Ellipsizer(pets));
                }
            }
            updateUI();
            observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    updateIfPhotosChanged();
                }
            };
        }

        /**
         * Three squares share the width with two gaps between them. For example, w=1000 and
         * spacing=20 give (1000-40)/3 = 320.
         */
        private void calculateSizes(float w) {
            squareSize = (w - photoSpacing * 2.0f) / 3.0f;
        }

        /**
         * The `ViewHolder` is kept as the view's tag so `updatePhotoChrome` can find it later from
         * the row's child. Inflating with `attachToRoot` false leaves adding the square to the
         * caller.
         */
        private FrameLayout createPhotoSquare(float width, final int i, ImageInfo imageInfo) {
            FrameLayout photoSquare = (FrameLayout) inflater.inflate(R.layout.today_photo_gallery_image, photos, false);

            final ViewHolder holder = new ViewHolder(photoSquare, imageInfo, i);
            photoSquare.setTag(holder);

            int s = (int) width;
            photoSquare.setLayoutParams(new LinearLayout.LayoutParams(s, s));

            // Loading is skipped when the context's activity is already destroyed, because Glide
            // rejects requests for a destroyed activity.
            if (!ViewHelper.isActivityDestroyed(getContext())) {
                    RequestManager glide = Glide.with(getContext());
                    glide.load(UrlHelper.fixUriString(imageInfo.getIcon()))
                            .into(holder.icon);
            }

            return photoSquare;
        }

        /**
         * A row holds one to three squares. Children alternate square, spacer, square, spacer,
         * square, so square k sits at child index 2k. A null second image ends the row after one
         * square, and a null third ends it after two. `idx` starts at the overall index of the
         * row's first image, so each square gets its position in the whole list.
         */
        private ViewGroup createRow(float squareSize, int idx,
                ImageInfo photoInfo1,
                ImageInfo photoInfo2,
                ImageInfo photoInfo3) {
            //noinspection ResourceType
            LinearLayout row = new LinearLayout(getContext());

            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The bottom margin gives the same vertical gap between rows as the spacers give
            // between columns.
            linearParams.setMargins(0, 0, 0, photoSpacing);
            row.setLayoutParams(linearParams);
            row.setOrientation(LinearLayout.HORIZONTAL);

            FrameLayout ps = createPhotoSquare(squareSize, idx++, photoInfo1);
            photoSquares.add(ps);
            row.addView(ps);

            if (photoInfo2 == null) {
                return row;
            }

            row.addView(createSpacer(photoSpacing));
            ps = createPhotoSquare(squareSize, idx++, photoInfo2);
            photoSquares.add(ps);
            row.addView(ps);

            if (photoInfo3 == null) {
                return row;
            }

            row.addView(createSpacer(photoSpacing));
            ps = createPhotoSquare(squareSize, idx++, photoInfo3);
            photoSquares.add(ps);
            row.addView(ps);
            return row;
        }

        private View createSpacer(int spacing) {
            Space space = new Space(getContext());
            space.setLayoutParams(new LinearLayout.LayoutParams(spacing, spacing));
            return space;
        }

        /**
         * Clears every selection and hides the checkboxes. The listener is not told about this
         * change.
         */
        public void endSelectionMode() {
            inSelectionMode = false;
            selectedPhotos.clear();
            updatePhotoChrome();
        }

        /**
         * Returns a new list, so callers cannot change the selection through it. Its order follows
         * the `HashSet` and not the grid.
         */
        public ArrayList<ImageInfo> getSelectedImages() {
            return Lists.newArrayList(selectedPhotos);
        }

        public boolean isInSelectionMode() {
            return inSelectionMode;
        }

        /**
         * `onAddPhoto` fires from the empty-state area or button, and `onSelectionChanged` fires
         * after each checkbox toggle in selection mode.
         */
        public interface Listener {
            public void onAddPhoto();
            public void onSelectionChanged();
        }

        private Listener listener;

        public void setListener(Listener listener) {
            this.listener = listener;
        }

        /**
         * Holds one square's image and child views. It routes checkbox changes to `onImageClicked`
         * and icon taps to either a checkbox click or the image list.
         */
        private class ViewHolder {
            ImageInfo info;
            ImageView icon;
            View progress;
            RoverCheckbox checkbox;

            public ViewHolder(View itemView, final ImageInfo imageInfo, final int index) {
                info = imageInfo;
                icon = (ImageView) itemView.findViewById(android.R.id.icon);
                progress = itemView.findViewById(android.R.id.progress);
                checkbox = (RoverCheckbox) itemView.findViewById(R.id.checkbox);
                checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        onImageClicked(imageInfo, b);
                    }
                });

                icon.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isInSelectionMode()) {
                            // `performClick` toggles the checkbox, which fires its change listener
                            // and so updates the selection as a direct checkbox tap would.
                            checkbox.performClick();
                        } else {
                            launchImageList(index);
                        }
                    }
                });
            }

        }

        /**
         * Rebuilds the list from the source at tap time, so `index` selects from the current
         * images. This matches the grid as long as the grid was last built from the same list.
         */
        private void launchImageList(int index) {
            List<ImageInfo> images = new ArrayList<>();
            for (PendingVisit.VisitImage img : visitImageListSource.images()) {
                images.add(img.getImageInfo());
            }

            ImageListActivity.startFrom(getContext(),
                    null,
                    new ImageListSource(images),
                    index);
        }

        private boolean inSelectionMode;

        /**
         * Changes outside selection mode are ignored. This includes the `setChecked(false)` that
         * `updatePhotoChrome` applies when the mode is off.
         */
        private void onImageClicked(ImageInfo imageInfo, boolean checked) {
            if (inSelectionMode) {
                if (checked) {
                    selectedPhotos.add(imageInfo);
                } else {
                    selectedPhotos.remove(imageInfo);
                }

                updatePhotoChrome();
                if (listener != null) {
                    listener.onSelectionChanged();
                }

            }

        }

        private final DataSetObserver observer;
        private ArrayList<PendingVisit.VisitImage> displayedImageList = new ArrayList<>();

        /**
         * Registers before checking, so no change is missed between the two steps. The check
         * catches any change made while the frame was detached and not observing.
         */
        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            observable.registerObserver(observer);
            updateIfPhotosChanged();
        }

        @Override
        protected void onDetachedFromWindow() {
            // Unregistering on detach keeps the observable from holding and updating a frame that
            // is off screen.
            observable.unregisterObserver(observer);
            super.onDetachedFromWindow();
        }

        /**
         * `List.equals` compares element by element, so a rebuild happens only when the images or
         * their order differ from the snapshot taken in `updateUI`.
         */
        private void updateIfPhotosChanged() {
            if (displayedImageList.equals(visitImageListSource.images())) {
                // no change, skip this
            } else {
                updateUI();
            }
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            if (w != oldw || h != oldh) {
                calculateSizes(w - getPaddingLeft() - getPaddingRight());
                for (View photoSquare : photoSquares) {
                    photoSquare.setLayoutParams(new LinearLayout.LayoutParams((int) squareSize, (int) squareSize));
                }
                requestLayout();
            }
        }

        /**
         * Maps each image index to its place in the grid: index i sits in row i/3 at child
         * (i%3)*2, skipping spacers. For example, i=4 gives row 1, child 2. Missing rows, children
         * or tags are skipped, which covers a source that has grown since the grid was last built.
         */
        private void updatePhotoChrome() {
            int count = visitImageListSource.images().size();
            for (int i = 0; i < count; i++) {
                int row = i / 3;
                int column = (i % 3) * 2;

                LinearLayout rowView = (LinearLayout) photos.getChildAt(row);

                if (rowView == null) {
                    continue;
                }
                View photoSquare = rowView.getChildAt(column);
                if (photoSquare == null) {
                    continue;
                }
                Object holder = photoSquare.getTag();
                if (holder == null || !(holder instanceof ViewHolder)) {
                    continue;
                }
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.icon.setColorFilter(null);
                viewHolder.progress.setVisibility(VISIBLE);

                // In selection mode, unselected squares are tinted with the tertiary text color so
                // selected ones stand out. Outside the mode no square is tinted.
                if (inSelectionMode) {
                    viewHolder.checkbox.setVisibility(VISIBLE);
                    if (selectedPhotos.contains(viewHolder.info)) {
                        viewHolder.checkbox.setChecked(true);
                    } else {
                        viewHolder.checkbox.setChecked(false);
                        viewHolder.icon.setColorFilter(getResources().getColor(R.color.text_tertiary));
                    }
                } else {
                    viewHolder.checkbox.setVisibility(GONE);
                    viewHolder.checkbox.setChecked(false);
                }
            }
        }

        /**
         * Rebuilds the whole grid from the source. With no images the empty area shows, and both
         * it and its button call `onAddPhoto`. Width starts from the display width minus both side
         * paddings until `onSizeChanged` supplies the real one. The loop steps by three. For
         * example, 5 images give rows starting at 0 (images 0,1,2) and 3 (images 3,4 and a null).
         */
        private void updateUI() {
            List<PendingVisit.VisitImage> images = visitImageListSource.images();
            int count = images.size();
            if (count == 0) {
                no_photo_area.setVisibility(VISIBLE);

                View.OnClickListener addClick = new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onAddPhoto();
                        }
                    }
                };

                no_photo_area.setOnClickListener(addClick);
                no_photo_button.setOnClickListener(addClick);
            } else {
                no_photo_area.setVisibility(GONE);
            }

            int width = getResources().getDisplayMetrics().widthPixels;
            width -= sidePadding * 2;
            calculateSizes(width);
            photos.removeAllViews();
            photoSquares = new ArrayList<>();

            for (int i = 0; i < count; i+=3) {
                photos.addView(createRow(squareSize, i,
                        images.get(i).getImageInfo(),
                        ((i + 1 < count) ? images.get(i + 1).getImageInfo() : null),
                        ((i + 2 < count) ? images.get(i + 2).getImageInfo() : null)));
            }
            // Chrome is applied after all rows exist, because it finds squares through `photos`.
            // The snapshot is copied last, so later changes to the source's list show up as a
            // difference.
            updatePhotoChrome();
            displayedImageList = new ArrayList<>(images);
        }

        /**
         * Shows checkboxes and tints all squares, because the selection set is empty unless
         * something was selected before.
         */
        public void startSelectionMode() {
            inSelectionMode = true;
            updatePhotoChrome();
        }

    }

}
