/*
 * A FrameLayout header that shows a swipeable pager of images over a title block, and fades a
 * Toolbar in as a surrounding ScrollViewWithScrollEvents scrolls. The layout is inflated and bound
 * lazily by populate, which onAttachedToWindow and the setters call first, so those may run in any
 * order. Scroll offsets arrive through scroll, onLayout or updateScrollPosition() and end in
 * updateScrollPosition(int). That method pushes the images down at half speed and derives one
 * alpha that icon2, the toolbar background and its title colours share. setImages installs an
 * adapter that can keep appending further pages fetched from the API.
 */
package com.eltatra.android.ui.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.ui.images.FastStartRemoteImageSource;
import com.eltatra.android.ui.images.ImageListActivity;
import com.eltatra.android.ui.widgets.ViewHelper;
import com.eltatra.android.utils.UrlHelper;
import com.eltatra.api.LogManager;
import com.eltatra.api.RoverApiError;
import com.eltatra.api.async.AsyncResult;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.ImageInfo;
import com.eltatra.api.responses.PersonImagesResponse;
import com.eltatra.func.Callback;

import java.util.ArrayList;
import java.util.List;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A ParallaxHeader.
 * <p>
 * Scrolls / fades!
 * <p>
 * Listens to a parent ScrollViewWithScrollEvents.
 */
public class ParallaxHeader extends FrameLayout implements ScrollViewWithScrollEvents.OnScrollHandler {

    @Bind(R.id.image_holder)
    ViewGroup imageHolder;
    @Bind(R.id.body)
    View body;
    private FloatingActionButton fab;
    private float fabPosition;
    private boolean alwaysShowToolbarContents = false;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(android.R.id.icon2)
    ImageView icon2;
    @Bind(android.R.id.text1)
    TextView text1;
    @Bind(android.R.id.text2)
    TextView text2;
    @Bind(R.id.page_of_total)
    TextView page_of_total;
    @Bind(R.id.texts_holder)
    ViewGroup texts_holder;
    private Toolbar toolbar;
    private android.animation.Animator fabAnimator;
    private int toolbarHeight;

    public ParallaxHeader(Context context) {
        super(context);
        init();
    }

    public ParallaxHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ParallaxHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Walks up the ancestors to the nearest ScrollViewWithScrollEvents, and returns null when
     * there is none, for example before the view is attached.
     */
    private ScrollViewWithScrollEvents getScrollParent() {
        ViewParent p = getParent();
        while (p != null && !(p instanceof ScrollViewWithScrollEvents)) {
            p = p.getParent();
        }
        return (ScrollViewWithScrollEvents) p;
    }

    private void init() {
        RoverApplication.component(getContext()).inject(this);
    }

    @SuppressLint("PrivateResource")
    private void populate() {
        // text1 stays null until the layout is inflated and bound, so it doubles as a run-once
        // guard and callers can invoke populate freely.
        if (text1 == null) {
            LayoutInflater.from(getContext()).inflate(R.layout.parallax_header, this);
            ButterKnife.bind(this);
            pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the page-of-total label in step with the newly selected image.
                    updateNextPrevIndicators();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // The body starts hidden, which holds the toolbar fully opaque until images are set.
            setBodyVisibility(View.GONE);
            updateNextPrevIndicators();
            toolbarHeight = getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material);
        }
    }

    private void updateNextPrevIndicators() {
        PagerAdapter adapter = pager.getAdapter();
        boolean prev = false;
        boolean next = false;
        if (adapter != null) {
            // Example: on the first of three pages prev is false, next is true and the label is
            // built from 1 and 3; with a single page both flags are false.
            prev = pager.getCurrentItem() > 0;
            next = pager.getCurrentItem() < adapter.getCount() - 1;
            page_of_total.setText(getContext().getString(R.string.parallax_header, pager.getCurrentItem() + 1, adapter.getCount()));
        }
        // The label is hidden when there is no adapter or only one page, because neither direction
        // is available.
        page_of_total.setVisibility(prev || next ? VISIBLE : GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Inflating here makes sure the bound views exist before any scroll callback arrives. The
        // scroll view holds only one handler, so registering replaces any earlier one.
        populate();
        ScrollViewWithScrollEvents scrollView = getScrollParent();
        if (scrollView != null) {
            scrollView.setOnScrollHandler(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Re-applies margins and alphas after each layout, because the pager's height or the
        // scroll offset may have changed.
        updateScrollPosition();
    }

    @Override
    public void scroll(ScrollViewWithScrollEvents sender, int top) {
        updateScrollPosition(top);
    }

    public void setAlwaysShowToolbarContents(boolean alwaysShowToolbarContents) {
        this.alwaysShowToolbarContents = alwaysShowToolbarContents;
    }

    void setBodyVisibility(int visibility) {
        // Body visibility feeds the alpha rule, so the scroll state is recomputed straight away.
        this.body.setVisibility(visibility);
        updateScrollPosition();
    }

    public void setImage(final ImageInfo image) {
        // Wraps the one image in a list; indexOf then selects it at index 0.
        setImages(new ArrayList<ImageInfo>() {{
            add(image);
        }}, image);
    }

    public void setImages(final List<ImageInfo> images) {
        // Selects the first image. With no API key and no next-page URL, the adapter never fetches
        // more.
        setImages(images, 0, null, null);
    }

    public void setText(CharSequence text) {
        populate();
        text1.setText(text);
        // The title block is hidden for empty text; text must not be null because its length is
        // read.
        texts_holder.setVisibility(text.length() > 0 ? VISIBLE : GONE);
        if (toolbar != null) {
            toolbar.setTitle(text);
        }
    }

    public void setToolbar(Toolbar toolbar) {
        populate();
        if (toolbar != this.toolbar) {
            this.toolbar = toolbar;
            // Mutating gives this toolbar its own drawable state, so the alpha changes made on
            // scroll do not reach other users of the same background drawable.
            Drawable background = this.toolbar.getBackground().mutate();
            this.toolbar.setBackgroundDrawable(background);
            // Copies the current title, and the subtitle only if text2 is shown, so a toolbar set
            // after setText still matches the header.
            this.toolbar.setTitle(text1.getText());
            this.toolbar.setSubtitle(text2.getVisibility() == VISIBLE ? text2.getText() : "");
        }
        // Runs even for the same toolbar, so its alpha matches the current scroll.
        updateScrollPosition();
    }

    public void updateScrollPosition() {
        ScrollView scrollParent = getScrollParent();
        if (scrollParent != null) {
            updateScrollPosition(scrollParent.getScrollY());
        } else {
            updateScrollPosition(0);
        }
    }

    public void setImages(final List<ImageInfo> images, ImageInfo selected) {
        setImages(images, selected, null, null);
    }

    public void setImages(final List<ImageInfo> images, ImageInfo selected, @Nullable final ApiKey apiKey, @Nullable final String imagesUrl) {
        // indexOf compares with equals and returns -1 when selected is absent.
        setImages(images, images.indexOf(selected), apiKey, imagesUrl);
    }

    public void setImages(final List<ImageInfo> images, int selected, @Nullable final ApiKey apiKey, @Nullable final String imagesUrl) {
        populate();
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {

            // One holder per image, in display order. New pages only append, so existing positions
            // never shift.
            List<Holder> holders;

            class Holder {
                final ImageInfo imageInfo;
                View view;

                Holder(ImageInfo imageInfo, View view) {
                    this.imageInfo = imageInfo;
                    this.view = view;
                }
            }

            // Created while the adapter is built, so it posts to that thread's looper; addPage
            // uses it to change holders there.
            Handler handler = new Handler();

            {
                holders = new ArrayList<>();
                for (ImageInfo image : images) {
                    holders.add(new Holder(image, null));
                }
                // Seeds paging with a response whose next link is imagesUrl; a null imagesUrl
                // means no request is made.
                loadNextPage(apiKey, new PersonImagesResponse() {{
                    next = imagesUrl;
                }});
            }

            private void loadNextPage(@Nullable final ApiKey apiKey, PersonImagesResponse prev) {
                // Each response's next link drives the following request, and a null link ends the
                // chain.
                if (prev.next != null) {
                    RoverApplication.component(getContext())
                            .client()
                            .startGetNext(apiKey, prev)
                            .next(new Callback<PersonImagesResponse>() {
                                @Override
                                public void accept(PersonImagesResponse personImagesResponse) {
                                    if (personImagesResponse == null) {
                                        return;
                                    }
                                    // A null response ends paging silently. Errors are only
                                    // logged, which also stops further pages.
                                    addPage(apiKey, personImagesResponse);
                                }
                            })
                            .onError(new AsyncResult.Next<RoverApiError, Void>() {
                                @Override
                                public Void run(RoverApiError roverApiError) {
                                    LogManager.e("ParallaxHeader", "loadNextPage", roverApiError);
                                    return null;
                                }
                            });
                }
            }

            private void addPage(@Nullable final ApiKey apiKey, final PersonImagesResponse current) {
                // The next request starts before this page is merged, so pages are fetched one
                // after another until next is null.
                loadNextPage(apiKey, current);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (ImageInfo image : current.results) {
                            // contains skips images already held, so a page that repeats the
                            // initial list adds nothing.
                            if (!contains(image)) {
                                holders.add(new Holder(image, null));
                            }
                        }
                        // The body shows once any holder exists, and then the pager is told that
                        // its count changed.
                        setBodyVisibility(holders.size() > 0 ? VISIBLE : GONE);
                        notifyDataSetChanged();
                    }
                });
            }

            private boolean contains(ImageInfo image) {
                // Linear scan with equals over all holders, so merging a page costs holders times
                // page-size comparisons.
                for (Holder holder : holders) {
                    if (holder.imageInfo.equals(image)) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public int getCount() {
                return holders.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                // The Holder itself is the page key returned from instantiateItem, matched by its
                // cached view.
                return view == ((Holder) o).view;
            }

            @Override
            public Object instantiateItem(final ViewGroup container, final int position) {
                final Holder holder = holders.get(position);
                // Each holder inflates its view once and reuses it after destroyItem detaches it.
                if (holder.view == null) {
                    holder.view = LayoutInflater.from(getContext()).inflate(R.layout.parallax_header_image, container, false);
                    holder.view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Snapshots every holder at click time, so pages appended later are
                            // included and position indexes this same list.
                            List<ImageInfo> imageInfos = new ArrayList<>();
                            for (Holder h : holders) {
                                imageInfos.add(h.imageInfo);
                            }

                            ImageListActivity.startFrom(ViewHelper.getActivity(v),
                                    text1.getText().toString(),
                                    new FastStartRemoteImageSource(imagesUrl, imageInfos),
                                    position);
                        }
                    });
                }
                container.addView(holder.view);

                // Image loading is skipped once the hosting activity is destroyed, and the view is
                // still returned without an image.
                if (!ViewHelper.isActivityDestroyed(getContext())) {
                    Glide.with(getContext())
                            .load(UrlHelper.fixUriString(holder.imageInfo.getFullSize()))
                            .into((ImageView) holder.view.findViewById(android.R.id.icon1));
                }
                return holder;
            }

            @Override
            public void destroyItem(final ViewGroup container, int position, final Object object) {
                container.removeView(((Holder) object).view);
            }
        });
        // The body shows only when the list has at least one image.
        setBodyVisibility(images.size() > 0 ? VISIBLE : GONE);
        // Jumps without animation, then refreshes the indicators directly, which also covers the
        // case where the page index does not change.
        pager.setCurrentItem(selected, false);
        updateNextPrevIndicators();
    }

    public void updateScrollPosition(int top) {
        // The pager's layout height must be a fixed positive size, because it caps the offset and
        // divides the alpha below.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) pager.getLayoutParams();

        int oldTop = lp.topMargin;

        // the image moves at half the scroll speed
        int newTop = Math.min(lp.height, top / 2);
        // Clamps to 0..height. With height 400, top 300 gives 150, top 1000 gives 400 and a
        // negative overscroll gives 0.
        newTop = Math.max(newTop, 0);

        // the children need no moving if the offset has not changed
        boolean unchanged = newTop != 0 && oldTop == newTop;

        // The check compares against the pager's own margin, so the loop runs whenever that
        // differs, and always at offset zero, which resets every child at the top.
        for (int i = 0; !unchanged && i < imageHolder.getChildCount(); i++) {
            View view = imageHolder.getChildAt(i);
            ViewGroup.MarginLayoutParams lp2 = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Only children whose margin differs get new layout params, which avoids needless
            // relayout requests.
            if (lp2.topMargin != newTop) {
                lp2.setMargins(lp2.leftMargin, newTop, lp2.rightMargin, lp2.bottomMargin);
                view.setLayoutParams(lp2);
            }
        }

        // Alpha reaches 255 once the offset is a fifth of the height. With height 400, offset 30
        // gives 38250 / 400 = 95, and an offset of 80 or more gives 255.
        int alpha = Math.min(255, newTop * 255 * 5 / lp.height);
        if (body.getVisibility() == GONE) {
            // With the body hidden there is no image to reveal, so the toolbar stays fully opaque.
            alpha = 255;
        }

        if (icon2.getDrawable() != null) {
            icon2.getDrawable().setAlpha(255 - alpha);
        }
        if (toolbar != null) {
            toolbar.getBackground().setAlpha(alpha);
            // When contents are always shown, the title colours are left as they are and only the
            // background fades.
            if (!alwaysShowToolbarContents) {
                toolbar.setTitleTextColor(Color.argb(alpha, 255, 255, 255));
                toolbar.setSubtitleTextColor(Color.argb(alpha, 255, 255, 255));
            }
        }

        if (fab != null) {
            float newFabPosition;
            if (alpha == 255) {
                newFabPosition = toolbarHeight / 2;
            } else {
                View fabHolder = (View) fab.getParent();
                newFabPosition = fabHolder.getHeight() - 88 * getResources().getDisplayMetrics().density;
            }
            if (fabPosition != newFabPosition) {
                throw null;
            }
        } else {
            fabPosition = 0;
        }
    }

}
