/*
 * Shows a swipeable pager of images with optional menu actions. The launch helpers pack name,
 * source, start index and actions into one nested "bundle" extra, which onCreate reads back before
 * building the view. The PagerAdapter binds the source and creates an ImageFrame per page lazily,
 * and any source change rebuilds every page and refreshes the title. selectedIndex tracks the
 * current page, frame callbacks for other pages are ignored, and action menu items are shown only
 * while the current frame has loaded successfully.
 */
package com.eltatra.android.ui.images;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.eltatra.android.R;
import com.eltatra.android.injection.BaseRoverActivity;
import com.eltatra.android.ui.app.RoverFragmentHelper;
import com.eltatra.api.LogManager;
import com.eltatra.api.images.ImageUploadClient;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.ImageInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class ImageListActivity extends BaseRoverActivity implements ImageFrame.LoadCompletedListener {

    @Bind(R.id.image_pager)
    ViewPager pager;

    @Bind(R.id.action_bar)
    Toolbar toolbar;

    @Inject
    ImageUploadClient imageUploadClient;

    @Inject
    Provider<ApiKey> apiKey;

    /**
     * Stays -1 until onPageSelected first runs; compared with frame indexes to drop callbacks from
     * pages that are not current.
     */
    int selectedIndex = -1;

    /**
     * Last applied visibility; setupMenu uses it each time the menu is rebuilt.
     */
    private boolean menuVisible = false;

    /** Actions that can be performed on the image list. */
    public static abstract class Action implements Serializable {
        /**
         * The id must name an item in R.menu.fragment_image_list, because setupMenu uses the
         * findItem result without a null check.
         */
        abstract int menuItemId();
        /**
         * May run several times per frame: on page selection, on display load and on share
         * download completion.
         */
        void onImageLoaded(ImageFrame imageFragment){}
        abstract void apply(ImageListActivity activity, MenuItem menuItem);
    }

    /**
     * Never null after onCreate; empty when no actions were passed.
     */
    private Action[] actions;
    Context context;

    @NonNull
    private static Intent getIntent(Context context, String name, ImageSource source, int whichImgage, Action[] actions) {
        Intent intent = new Intent(context, ImageListActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putSerializable("source", source);
        bundle.putInt("whichImage", whichImgage);
        bundle.putSerializable("actions", actions);

        intent.putExtra("bundle", bundle);

        return intent;
    }
    /**
     * Starts a new ImageListActivity for result.
     */
    public static void startForResult(Activity context, int requestCode, String name,
                                      ImageSource source, int whichImage, Action... actions) {
        context.startActivityForResult(getIntent(context, name, source, whichImage, actions), requestCode);
    }

    /**
     * Starts a new ImageListActivity for result.
     */
    public static void startForResult(Fragment context, int requestCode, String name,
                                      ImageSource source, int whichImage, Action... actions) {
        context.startActivityForResult(getIntent(context.getContext(), name, source, whichImage,
                actions), requestCode);
    }

    /**
     * Starts a new ImageListActivity.
     */
    public static void startFrom(Context context, String name, ImageSource source, int whichImgage,
                                 Action... actions) {
        context.startActivity(getIntent(context, name, source, whichImgage, actions));
    }

    /**
     * A missing bundle yields an empty one plus a recorded exception, so name() gives null,
     * whichImage() gives 0 and the source is null.
     */
    Bundle getArguments() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle == null) {
            bundle = new Bundle();

            recordEmptyBundleException();
        }
        return bundle;
    }

    @Override
    public void imageLoadComplete(ImageFrame imageFrame) {
        // Callbacks from frames other than the selected page are ignored.
        if(imageFrame.getIndex() != selectedIndex) {
            return;
        }
        for(Action action : actions) {
            action.onImageLoaded(imageFrame);
        }

        // This is true here, since the frame sets loadSucceeded before posting this callback.
        updateMenuVisibility(imageFrame.loadedSuccessFully());
    }

    @Override
    public void imageLoadFailed(final ImageFrame imageFrame) {
        if (imageFrame.getIndex() != selectedIndex) {
            return;
        }

        // Here loadedSuccessFully is false, so the action items are hidden.
        updateMenuVisibility(imageFrame.loadedSuccessFully());
    }

    String name() {
        return getArguments().getString("name");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actions = new Action[0];
        Bundle arguments = getArguments();
        // The array is read as Object[] and copied element by element into a new Action[]; a null
        // extra leaves the empty array from above.
        Object[] actionsArr = (Object[]) arguments.getSerializable("actions");
        if (actionsArr != null) {
            actions = new Action[actionsArr.length];
            for (int i = 0; i < actionsArr.length; i++) {
                actions[i] = (Action) actionsArr[i];
            }
        }
        // The view is built only after actions are set, because the adapter's onPageSelected
        // iterates them.
        View view = onCreateView(getLayoutInflater(), null, savedInstanceState);
        setContentView(view);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        setupMenu(menu, getMenuInflater());
        return super.onCreateOptionsMenu(menu);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored before any setTitle call that passes it.
        context = ImageListActivity.this;
        View view = inflater.inflate(R.layout.fragment_image_list, container, false);
        RoverFragmentHelper fragment = new RoverFragmentHelper(null);

        view = fragment.addOverlayActionBar(view);
        // Binding must come before pager and toolbar are used; it fills them through the generated
        // view binder.
        ButterKnife.bind(this, view);

        ImageSource source = (ImageSource) getArguments().getSerializable("source");
        // Constructing the adapter registers its observer and binds the source to this activity.
        final PagerAdapter adapter = new PagerAdapter(source);
        // The adapter also listens for page changes, which keeps selectedIndex current.
        pager.setOnPageChangeListener(adapter);
        pager.setAdapter(adapter);
        pager.setCurrentItem(whichImage(), false);

        ColorDrawable backgroundColor = new ColorDrawable(Color.BLACK);
        // 0.2 of 255 gives alpha 51, a mostly transparent black.
        backgroundColor.setAlpha((int) (0.2f * 255));
        toolbar.setBackgroundDrawable(backgroundColor);
        RoverFragmentHelper.setHomeType(toolbar, RoverFragmentHelper.HomeType.BACK);
        setSupportActionBar(toolbar);

        // Called directly so selectedIndex, actions and title are set for the starting page even
        // if ViewPager reports no selection change.
        adapter.onPageSelected(pager.getCurrentItem());

        if (source != null) {
            // A second observer, added after the adapter's, refreshes the title whenever the
            // source's data changes.
            source.register(new DataSetObserver() {
                @Override
                public void onChanged() {
                    setTitle(context);
                }
            });
        }

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is refreshed each time the activity resumes.
        setTitle(context);
    }

    /**
     * Caches one ImageFrame per position in frames, padded with null slots up to the count. Any
     * source change clears the cache, so every page is built anew.
     */
    class PagerAdapter extends androidx.viewpager.widget.PagerAdapter implements ViewPager.OnPageChangeListener {

        private final ImageSource source;
        private final List<ImageFrame> frames;

        PagerAdapter(ImageSource source) {
            this.source = source;
            if (source != null) {
                source.register(new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        notifyDataSetChanged();
                    }
                });
                source.bind(ImageListActivity.this);
                // The list starts empty; this is only its capacity, and ensureFragments adds the
                // slots.
                frames = new ArrayList<>(source.size());
            } else {
                frames = new ArrayList<>(0);
            }
        }

        private void ensureFragments() {
            // Adds null slots so get and set work for every position below getCount; the list is
            // never shortened here.
            for (int i = frames.size(); i < getCount(); i++) {
                frames.add(null);
            }
        }

        public void deleteImage(final int which) {
            // Whether this is the only image is captured before the request, when the count still
            // includes it.
            final boolean isLastImage = getCount() == 1;
            imageUploadClient.removeImage(source.get(which).url)
                .subscribe(() -> {
                    // On completion the caller receives RESULT_OK with the source, and the
                    // activity closes if no image remains.
                    setResult(RESULT_OK, new Intent().putExtra("source", source));
                    if (isLastImage) {
                        finish();
                    }

                });
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return source == null ? 0 : source.size();
        }

        public ImageInfo getImageInfo(int position) {
            return source.get(position);
        }

        /** Returns the image fragment at the given position. */
        public ImageFrame getItem(int position) {
            ensureFragments();
            if (frames.get(position) == null) {
                // Creating the frame starts both of its loads, so this happens only when a page or
                // title first needs it.
                frames.set(position, new ImageFrame(ImageListActivity.this, getImageInfo(position).getFullSize(),
                        position, ImageListActivity.this));
            }
            return frames.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Once notifyDataSetChanged has cleared frames, every old page object gets
            // POSITION_NONE, so ViewPager destroys and re-instantiates all pages.
            int index = frames.indexOf(object);
            if (index >= 0) {
                return index;
            }
            return POSITION_NONE;
        }

        String getTitle(int position, Context context) {
            return getItem(position).getTitle(getCount(), context);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageFrame frame = getItem(position);
            // The frame itself is the page object, which is why isViewFromObject compares by
            // identity.
            container.addView(frame);
            return frame;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void notifyDataSetChanged() {
            // Cleared before super so the getItemPosition calls that follow find no cached frame.
            frames.clear();
            super.notifyDataSetChanged();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // NOOP
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // NOOP
        }

        @Override
        public void onPageSelected(int position) {
            // Set first so load callbacks from this frame are accepted from now on.
            selectedIndex = position;
            ensureFragments();
            // With an empty source, frames stays empty and only the title is updated.
            if (frames.size() > position) {
                for (Action action : actions) {
                    action.onImageLoaded(getItem(position));
                }
                // getItem may create the frame here; the menu then stays hidden until that frame's
                // load callback arrives.
                updateMenuVisibility(getItem(position).loadedSuccessFully());
            }
            setTitle(context);
        }
    }

    @VisibleForTesting
    protected void recordEmptyBundleException() {
        // The missing bundle is recorded to Crashlytics and logged rather than thrown.
        EmptyBundleException exception = new EmptyBundleException("'bundle' extra is null");
        FirebaseCrashlytics.getInstance().recordException(exception);

        LogManager.e(ImageListActivity.class.getSimpleName(),"Got an empty 'bundle' in ImageListActivity",
                        exception);
    }

    void setTitle(Context context) {
        PagerAdapter pagerAdapter = (PagerAdapter) pager.getAdapter();
        // Needs the adapter set; shows "x of y" for the current page, or the generic images title
        // when there are none, with the name as subtitle in both cases.
        if (pagerAdapter.getCount() > 0) {
            toolbar.setTitle(pagerAdapter.getTitle(pager.getCurrentItem(), context));
            toolbar.setSubtitle(name());
        } else {
            toolbar.setTitle(R.string.images);
            toolbar.setSubtitle(name());
        }
    }

    public void setupMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_image_list, menu);

        for (Action action : actions) {
            // Each action configures its own item, whose visibility then follows menuVisible; this
            // runs on every invalidation.
            MenuItem item = menu.findItem(action.menuItemId());
            action.apply(this, item);
            item.setVisible(menuVisible);
        }
    }

    @Override
    public void shareImageLoadComplete(ImageFrame imageFrame) {
        // Actions are notified again once the share file finishes, when getShareIntent may no
        // longer return null.
        if (imageFrame.getIndex() == selectedIndex) {
            for(Action action : actions) {
                action.onImageLoaded(imageFrame);
            }
        }
    }

    @Override
    protected void updateAnalyticsValues() {
        setScreenName("gallery");
        setPageCategory("gallery");
    }

    public void updateMenuVisibility(boolean menuVisible) {
        // The menu is invalidated only when the value changes, so repeated callbacks with the same
        // result do not rebuild it.
        if (menuVisible != this.menuVisible) {
            this.menuVisible = menuVisible;
            supportInvalidateOptionsMenu();
        }
    }

    int whichImage() {
        // Returns 0 when no start index was passed.
        return getArguments().getInt("whichImage");
    }

    /** Exception recorded if the ImageListActivity doesn't get a bundle. */
    private class EmptyBundleException extends RuntimeException {
        public EmptyBundleException(String detailMessage) {
            super(detailMessage);
        }
    }
}
