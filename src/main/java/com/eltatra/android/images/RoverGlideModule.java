/*
 * Glide application module that configures image loading for the app. applyOptions sets 32-bit
 * ARGB as the preferred decode format for every request. registerComponents puts a custom
 * String-to-stream loader in front of the built-in ones, sends all GlideUrl loads through OkHttp
 * via RoverFactory, and forwards system low-memory and trim signals to Glide. RoverFactory shares
 * one lazily built OkHttp client across every factory made with its no-argument constructor. The
 * two listener classes let callers observe request outcomes without taking over Glide's own
 * handling.
 */
package com.eltatra.android.images;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.eltatra.api.LogManager;

import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class RoverGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // Prepending makes this loader get the first try at String models before Glide's default
        // String loaders.
        registry.prepend(String.class, InputStream.class, new StreamPendingImageLoader.Factory(context));

        // Replace removes the existing GlideUrl-to-stream factories, so URL downloads use only the
        // OkHttp loader built here.
        registry.replace(GlideUrl.class, InputStream.class, new RoverFactory());

        // Without these callbacks Glide would not shrink its caches when the system reports memory
        // pressure.
        context.registerComponentCallbacks(new ComponentCallbacks2() {
            @Override
            public void onLowMemory() {
                glide.onLowMemory();
            }

            @Override
            public void onTrimMemory(int level) {
                glide.trimMemory(level);
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {

            }
        });
    }

    public static class RoverFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * Volatile is needed for the double-checked locking below, so other threads see a fully
         * built client once the field is non-null.
         */
        private static volatile Call.Factory internalClient;
        private Call.Factory client;

        /**
         * The unsynchronized null check keeps later calls lock-free; the second check inside the
         * lock stops two threads from each building a client.
         */
        private static Call.Factory getInternalClient() {
            if (internalClient == null) {
                synchronized (RoverFactory.class) {
                    if (internalClient == null) {
                        internalClient = new OkHttpClient.Builder()
                                .build();
                    }
                }
            }
            return internalClient;
        }

        RoverFactory() {
            this(getInternalClient());
        }

        RoverFactory(Call.Factory client) {
            this.client = client;
        }

        /**
         * Left empty: the shared client is used by other factory instances, so nothing is shut
         * down here.
         */
        @Override
        public void teardown() {
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // Every loader built wraps the same client, so connections and its configuration are
            // shared across loads.
            return new OkHttpUrlLoader(client);
        }
    }




    /**
     * Sends each failed load to the remote log, prefixed with the caller's tag and the model that
     * failed.
     */
    public static class ErrorListener implements RequestListener<Drawable> {
        private final String tag;

        public ErrorListener(String tag) {
            this.tag = tag;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            LogManager.Remote.sendLog("glide_decode_failed", e, tag + " " + model);
            // Returning false leaves the failure unhandled, so Glide still runs its normal error
            // path on the target, such as showing an error placeholder.
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }
    }

    /**
     * Reports only whether a request succeeded, via onFinished; both callbacks return false so
     * Glide still updates the target as usual.
     */
    public static class SimpleGlideListener<R> implements RequestListener<R> {
        protected void onFinished(boolean success) {
            // override to be informed when the glide request is finished
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<R> target, boolean isFirstResource) {
            onFinished(false);
            return false;
        }

        @Override
        public boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
            onFinished(true);
            return false;
        }
    }
}
