package com.eltatra.android.images;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.common.io.ByteSource;
import com.google.common.io.ByteSink;
import com.google.common.io.Files;
import com.eltatra.android.RoverApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Provider;

/**
     * Processes that are the starting point of the processing pipeline.
     *
     * These are the leaf nodes: they read whatever the source gives us and turn it
     * into a decoded image file that the other processes can work with.
     */
    class StartProcessing extends ImageProcessor {
        // maxSize bounds the starting image: larger images are downsampled while decoding.
        private final Context context;
        private final Provider<AssetFileDescriptor> src;
        private final int maxSize;
        private File file;

        /**
         * The source is not opened here; it is read lazily on the first process(). maxSize must be
         * nonzero, since createFile() divides the image bounds by it.
         */
        public StartProcessing(Context context, Provider<AssetFileDescriptor> src, int maxSize) throws IOException {
            super(RoverApplication.component(context).fileDeleter(), null);
            this.context = context;
            this.src = src;
            this.maxSize = maxSize;
        }

        private void createFile() throws IOException {
            // Snapshot the source into a temp file before decoding it.
            final File temp = ImageProcessor.createTempFile(context);
            try {
                new ByteSource() {
                    @Override
                    public InputStream openStream() throws IOException {
                        return src.get().createInputStream();
                    }
                }.copyTo(new ByteSink() {
                    @Override
                    public OutputStream openStream() throws IOException {
                        return new FileOutputStream(temp);
                    }
                });

                // Read only the bounds first.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(temp.getPath(), options);

                // Use the bounds to compute the downsample needed to get close to maxSize.
                int nativeMaxSize = Math.max(1, options.outHeight / maxSize);
                nativeMaxSize = Math.max(nativeMaxSize, options.outWidth / maxSize);

                // Decode, increasing the sample size each time decoding fails.
                BitmapFactory.Options nativeOptions = new BitmapFactory.Options();
                nativeOptions.inSampleSize = nativeMaxSize;
                nativeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;

                Bitmap bitmap = null;
                // Both a null result and any Throwable, including OutOfMemoryError, count as a
                // failed attempt. Each failure raises the sample size by one. The loop gives up
                // with an IOException when the size is 15 or more, after at least one attempt at
                // the size computed from the bounds.
                while (null == bitmap) {
                    if (nativeOptions.inSampleSize >= 15 && nativeOptions.inSampleSize > nativeMaxSize) {
                        throw new IOException("Image is just TOO big!");
                    }
                    try {
                        bitmap = BitmapFactory.decodeFile(temp.getPath(), nativeOptions);
                    } catch (Throwable tr) {
                        Log.i("StartProcessing", "Error saving temp file", tr);
                    }
                    if (null == bitmap) {
                        nativeOptions.inSampleSize++;
                    }
                }

                // Keep the decoded result in a temp file until close(); process()
                // hands out copies of it.
                File file = write(
                        FullBitmap.fromBitmap(bitmap, nativeOptions, temp),
                        ImageProcessor.createTempFile(context),
                        nativeOptions.outMimeType);
                // Set only after write() succeeds, so a failure leaves file null and the next
                // process() decodes from the source again.
                this.file = file;
            } finally {
                // Runs on success and failure alike, so the undecoded snapshot never outlives this
                // call.
                deleter.deleteNow(temp);
                System.gc();
            }
        }

        @Override
        public void close() throws IOException {
            // Only the cached decoded file is removed; copies already returned by process() belong
            // to their callers.
            deleter.deleteNow(this.file);
        }

        @Override
        public File process() throws IOException {
            if (null == file) {
                createFile();
            }

            // And now make a copy of the file for use
            File copy = ImageProcessor.createTempFile(file);
            Files.copy(file, copy);
            Log.v("Imaging", "Copied file " + copy.length() + " bytes");
            return copy;
        }
    }
