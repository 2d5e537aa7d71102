/*
 * Glide model loader that turns a pending-image client id into an image input stream.
 * buildLoadData looks the id up in the store and picks the image's localCopy, or its source when
 * localCopy is null. If that string is an absolute path or has no scheme, it becomes a file Uri
 * read through the content resolver. Otherwise the request falls back to StringLoader, which
 * parses the pending image's source and hands it to the Uri loader supplied by the multi factory.
 * handles limits this loader to strings that look like pending-image client ids.
 */
package com.eltatra.android.images;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltatra.android.RoverApplication;
import com.eltatra.api.models.ClientModelBase;

import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.data.StreamLocalUriFetcher;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.StringLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

public class StreamPendingImageLoader extends StringLoader<InputStream> {
    @Nullable
    private Uri toUri(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return null;
        }

        if (uri.startsWith("/")) {
            return Uri.fromFile(new File(uri));
        }

        Uri parsed = Uri.parse(uri);
        if (parsed.getScheme() == null) {
            return Uri.fromFile(new File(uri));
        }

        return null;
    }

    /**
     * Glide calls build to make the loader, giving it the registered Uri-to-InputStream loader as
     * its delegate.
     */
    public static class Factory implements ModelLoaderFactory<String, InputStream> {
        private final WeakReference<Context> contextWeakReference;

        public Factory(Context context) {
            // Holds the context only weakly, so this factory does not keep it reachable; build
            // reads it back with get().
            contextWeakReference = new WeakReference<>(context);
        }

        @NonNull
        @Override
        public ModelLoader<String, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // Pairs the context with the Uri loader that StringLoader uses for sources that are
            // not local files.
            return new StreamPendingImageLoader(
                contextWeakReference.get(),
                multiFactory.build(Uri.class, InputStream.class)
            );
        }

        @Override
        public void teardown() {
            // Unused.
        }
    }

    /**
     * Supplies pending images by client id; the resolver opens file Uris for the local case.
     */
    private RemoteImageProcessor.Store data;
    private ContentResolver resolver;

    private StreamPendingImageLoader(Context context, ModelLoader<Uri, InputStream> inputStreamModelLoader) {
        super(inputStreamModelLoader);
        data = RoverApplication.component(context).data();
        resolver = context.getContentResolver();
    }

    @Nullable
    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull String s, int width, int height, @NonNull Options options) {
        // A null result means the id is not known as a pending image.
        PendingImage i = data.getPendingImage(s);
        if (i != null) {
            String uri = i.localCopy;
            if (i.localCopy == null) {
                uri = i.source;
            }
            // Only paths and scheme-less strings produce a Uri here; anything with a scheme
            // continues below.
            Uri localCopyUri = toUri(uri);
            if (localCopyUri != null) {
                // The chosen string itself is the cache key, so requests for the same path or
                // source share Glide's cached result.
                return new ModelLoader.LoadData<>(
                    new ObjectKey(uri),
                    new StreamLocalUriFetcher(resolver, localCopyUri)
                );
            }
        }

        // An unknown id gives no load data, so Glide cannot load this model with this loader.
        if (i == null) {
            return null;
        }

        // If things weren't right for the local version then the source must be some kind of URL
        return super.buildLoadData(i.source, width, height, options);
    }

    /**
     * The check is by the shape of the string only; the store is not consulted here.
     */
    @Override
    public boolean handles(@NonNull String s) {
        // Only client ids of pending images are handled here
        return ClientModelBase.looksLikeClientId(PendingImage.class, s);
    }
}
