/*
 * Builds a black frame from an inflated layout and starts two separate loads of the same URL. A
 * Glide display load fills the image view or shows a placeholder and caption, hiding the spinner
 * either way. A background download of the original-size file fills shareFile for sharing. Both
 * report to the listener: display outcome is posted to the view's queue, and share completion
 * arrives on the UI executor whether or not the download worked. The index and a total give the "x
 * of y" title.
 */
package com.eltatra.android.ui.images;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import bolts.Continuation;
import bolts.Task;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.eltatra.android.R;
import com.eltatra.android.ui.FrameLayout;
import com.eltatra.android.ui.widgets.ViewHelper;
import com.eltatra.android.utils.UrlHelper;
import com.eltatra.api.async.RoverExecutors;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Shows a single image in a {@link ImageListActivity}.
 */
public class ImageFrame extends FrameLayout {

    private final String imageUrl;
    private final int index;
    private LoadCompletedListener loadCompletedListener;
    /**
     * Set by the Glide listener before it posts the callback, so the callback sees the final
     * value.
     */
    private boolean loadSucceeded = false;

    /**
     * Written on a background thread and read by getShareIntent; stays null until the download
     * returns a file.
     */
    private File shareFile;

    public ImageFrame(Context context, final String imageUrl, final int index, LoadCompletedListener loadCompletedListener) {
        super(context);
        this.imageUrl = imageUrl;
        this.index = index;
        this.loadCompletedListener = loadCompletedListener;

        setBackgroundColor(Color.BLACK);
        LayoutInflater.from(context).inflate(R.layout.frame_image, this, true);
        final ImageView imageView = (ImageView) findViewById(R.id.msgImageView);
        final View textView = findViewById(R.id.imgCaption);
        final View loading = findViewById(R.id.imgProgressBar);

        // No display load is started when ViewHelper reports the context's activity as destroyed.
        if (!ViewHelper.isActivityDestroyed(getContext())) {
            Glide.with(getContext())
                    .load(UrlHelper.fixUriString(getImageUrl()))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                                    boolean isFirstResource) {
                            loadSucceeded = false;
                            if (loadCompletedListener != null) {
                                // post defers the callback to the view's message queue, after this
                                // listener has returned.
                                post(() -> loadCompletedListener.imageLoadFailed(ImageFrame.this));
                            }
                            loading.setVisibility(GONE);
                            textView.setVisibility(VISIBLE);
                            imageView.setImageResource(R.drawable.ic_photo_line);
                            imageView.setScaleType(ImageView.ScaleType.CENTER);
                            // Returning true marks the failure handled, so Glide does not apply
                            // its own error result over the placeholder.
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                       DataSource dataSource,
                                                       boolean isFirstResource) {
                            loadSucceeded = true;
                            if (loadCompletedListener != null) {
                                post(() -> loadCompletedListener.imageLoadComplete(ImageFrame.this));
                            }
                            loading.setVisibility(GONE);
                            // Returning false lets Glide put the drawable into the view itself.
                            return false;
                        }
                    }).into(imageView);
        }

        // Download the image file in the background so that it can be shared.
        Callable<Void> callable = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                if (!ViewHelper.isActivityDestroyed(getContext())) {
                    // get() blocks until the file is downloaded and throws on failure, which is
                    // why this runs on the background executor.
                    shareFile = Glide.with(getContext())
                            .load(UrlHelper.fixUriString(getImageUrl()))
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get();
                }
                return null;
            }
        };

        Task.call(callable, RoverExecutors.BACKGROUND_EXECUTOR())
            .continueWith(new Continuation<Void, Object>() {
                @Override
                public Object then(Task<Void> task) throws Exception {
                    if (loadCompletedListener != null) {
                        loadCompletedListener.shareImageLoadComplete(ImageFrame.this);
                    }
                    return null;
                }
            }, RoverExecutors.UI_THREAD_EXECUTOR());
    }

    String getImageUrl() {
        return imageUrl;
    }

    int getIndex() {
        return index;
    }

    @Nullable
    public Intent getShareIntent() {
        // Returns null until the share download has produced a file.
        if (shareFile == null) {
            return null;
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // getUriForFile needs a FileProvider declared with this authority that covers the file's
        // directory, otherwise it throws.
        Uri shareUri = FileProvider.getUriForFile(getContext(), "com.eltatra.android", shareFile);
        shareIntent.setType("image/jpeg");
        shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
        return shareIntent;
    }

    String getTitle(int total, Context context) {
        // The index is zero-based: index 2 with 5 total asks for "3 of 5".
        return context.getString(R.string.image_x_of_y, getIndex() + 1, total);
    }

    boolean loadedSuccessFully() {
        return loadSucceeded;
    }

    /**
     * imageLoadComplete and imageLoadFailed arrive via post on the frame; shareImageLoadComplete
     * arrives on the UI executor.
     */
    interface LoadCompletedListener {
        void imageLoadComplete(ImageFrame frame);
        void shareImageLoadComplete(ImageFrame frame);
        void imageLoadFailed(ImageFrame frame);
    }
}
