/*
 * Turns a content URI into a JPEG temp file for upload, on a background executor. The opener is
 * stored once in fileDescriptor, and every step opens a new stream through it. The steps run in
 * order: EXIF orientation is read first, then the bounds, then a subsampled decode, then a scale
 * so the longer side is at most maxSize, then a rotation, and finally a JPEG write at quality 100.
 * Each intermediate bitmap is recycled once the next one exists. If any step throws, the original
 * bytes are copied unchanged into a temp file instead, and the result is null only when that copy
 * fails too.
 */
package com.eltatra.android.images;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.exifinterface.media.ExifInterface;

import bolts.Task;

import com.google.common.base.Preconditions;
import com.google.common.io.ByteSink;
import com.google.common.io.ByteSource;
import com.eltatra.android.utils.RoverContentResolver;
import com.eltatra.api.LogManager;
import com.eltatra.api.async.RoverExecutors;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import javax.inject.Provider;

/**
 * Gets an image suitable for upload from a URI.
 */
public class ImageUploadConverter {

    private static final String TAG = ImageUploadConverter.class.getSimpleName();

    private final Context context;
    /**
     * Upper bound in pixels for the longer side of the converted image, and the divisor for the
     * initial sample size.
     */
    private final int maxSize;
    /**
     * Set once by convertImageForUpload. Every read in this class calls get() on it and closes the
     * stream it creates.
     */
    private Provider<AssetFileDescriptor> fileDescriptor;

    /**
     * Factory method.
     *
     * @param context         Any valid Android context, used for opening the image and
     *                        writing a converted file.
     * @param imageUriToCheck Any valid Android Uri, must be readable via ContentResolver.
     * @param maxSize         The maximum size to downsize the image, if necessary.
     * @return A {@link Task<File>} that resolves to an image suitable for upload, or null if
     * neither a converted image nor a copy of the original could be written.
     */
    public static Task<File> getFileForUpload(Context context, Uri imageUriToCheck, int maxSize) {
        // Each call builds a new converter, because one instance accepts only one URI.
        return new ImageUploadConverter(context, maxSize).convertImageForUpload(imageUriToCheck);
    }

    private ImageUploadConverter(Context context, int maxSize) {
        this.context = context;
        this.maxSize = maxSize;
    }

    private Task<File> convertImageForUpload(Uri imageUriToCheck) {
        // Fails if this instance was already given a URI, which keeps fileDescriptor single-use.
        Preconditions.checkState(fileDescriptor == null);
        fileDescriptor = RoverContentResolver.opener(context, imageUriToCheck);
        // prepareImageForUpload catches every Throwable, so the task resolves to a file or null
        // rather than failing.
        return Task.call(new Callable<File>() {
            @Override
            public File call() throws Exception {
                return prepareImageForUpload();
            }
        }, RoverExecutors.SINGLE_THREADED_BACKGROUND_EXECUTOR());
    }

    /**
     * Decodes a subsampled bitmap using the bounds in options. After each failed attempt (a null
     * result or any Throwable, including out-of-memory errors) it raises inSampleSize by one,
     * until a decode succeeds or the size reaches 15.
     */
    private Bitmap decodeAndDownsize(BitmapFactory.Options options, Provider<AssetFileDescriptor> fd) throws IOException {
        int scale = 1;
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        // The starting sample is the largest of 1, height/maxSize and width/maxSize, using integer
        // division; a 4000 x 3000 image with maxSize 1024 gives max(1, 2, 3) = 3. A maxSize of
        // zero throws ArithmeticException here, which prepareImageForUpload turns into the
        // fallback copy.
        decodeOptions.inSampleSize = Math.max(Math.max(scale, (options.outHeight / maxSize)),
                Math.max(scale, (options.outWidth / maxSize)));
        decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;

        Bitmap image = null;
        Throwable decodeError = null;
        // Retry with increasing sample sizes until the image decodes or the limit is reached.
        while (image == null && decodeOptions.inSampleSize < 15) {

            InputStream inputStream = null;
            try {
                // Each attempt reads the image again from its start and closes the stream in
                // finally.
                inputStream = fd.get().createInputStream();
                image = BitmapFactory.decodeStream(inputStream, null, decodeOptions);
            } catch (Throwable e) {
                decodeError = e;
                LogManager.d(TAG, "decode error: " + decodeError);
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }

            if (image == null) {
                decodeOptions.inSampleSize += 1;
            }
        }

        if (image == null) {
            // The cause is the most recent Throwable from any attempt, or null if no attempt
            // threw.
            throw new IOException("FailedToDecode", decodeError);
        }
        return image;
    }

    @Nullable
    private File fallbackToOriginal() {
        try {
            // Guava's copyTo opens and closes both streams and copies the source bytes unchanged.
            // Any failure is reported remotely and yields null.
            final File outputFile = OutgoingFileUtil.createTempFile(context, "ImageUpload", ".jpg");
            new ByteSource() {
                @Override
                public InputStream openStream() throws IOException {
                    return fileDescriptor.get().createInputStream();
                }
            }.copyTo(new ByteSink() {
                @Override
                public OutputStream openStream() throws IOException {
                    return new FileOutputStream(outputFile);
                }
            });
            return outputFile;
        } catch (Throwable e) {
            LogManager.Remote.send("unable_to_use_original", e);
            return null;
        }
    }

    private Bitmap maybeResize(Bitmap bitmap, int maxWidthOrHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        LogManager.d(TAG, "resize: " + width + " x " + height);
        // Returns the same bitmap, not a copy, when both sides already fit.
        if (width <= maxWidthOrHeight && height <= maxWidthOrHeight) {
            LogManager.d(TAG, "skipping resize");
            return bitmap;
        }

        // Scales so the longer side becomes maxSize, truncating fractions; a 1500 x 1000 bitmap
        // with maxSize 1024 gives a factor of about 0.683 and a 1024 x 682 result.
        float factor = maxSize / ((float) (width > height ? width : height));
        Bitmap resized = Bitmap.createScaledBitmap(bitmap, (int) (width * factor), (int) (height * factor), false);
        // The input is recycled, so callers must use only the returned bitmap.
        bitmap.recycle();
        LogManager.d(TAG, "resized: " + resized.getWidth() + " x " + resized.getHeight());
        return resized;
    }

    private Bitmap maybeRotate(Bitmap bitmap, int originalRotationAngle) {
        if (originalRotationAngle == 0) {
            // no change necessary
            return bitmap;
        }

        Matrix matrix = new Matrix();
        matrix.postRotate(originalRotationAngle);
        // Rotates clockwise by the EXIF angle with filtering; for 90 or 270 the width and height
        // swap. The source is recycled afterwards.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        bitmap.recycle();
        return rotated;
    }

    @Nullable
    private File prepareImageForUpload() {
        try {
            // Resizing before rotating still holds the longer-side limit, because a rotation by a
            // multiple of 90 only swaps the sides.
            int originalRotationAngle = readOrientation(fileDescriptor);
            BitmapFactory.Options options = readBounds(fileDescriptor);

            Bitmap bitmap = decodeAndDownsize(options, fileDescriptor);
            bitmap = maybeResize(bitmap, maxSize);
            bitmap = maybeRotate(bitmap, originalRotationAngle);

            File outputFile = writeBitmapToFileAsJpeg(bitmap, 100 /* Bitmap.CompressFormat.JPEG desired quality */);
            // The final bitmap is recycled only after its JPEG file has been written.
            bitmap.recycle();
            return outputFile;
        } catch (Throwable e) {
            // Any Throwable from these steps, including a decode failure or running out of memory,
            // is reported and replaced by an unconverted copy of the original.
            LogManager.Remote.send("unable_to_prepare_image", e);
            return fallbackToOriginal();
        }
    }


    private BitmapFactory.Options readBounds(Provider<AssetFileDescriptor> fd) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the dimensions are filled into options; no pixel memory is allocated.
        options.inJustDecodeBounds = true;
        InputStream inputStream = null;
        try {
            inputStream = fd.get().createInputStream();
            BitmapFactory.decodeStream(inputStream, null, options);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
        return options;
    }

    private int readOrientation(Provider<AssetFileDescriptor> fd) throws IOException {
        InputStream inputStream = null;
        try {
            inputStream = fd.get().createInputStream();

            ExifInterface exif = new ExifInterface(inputStream);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            // EXIF orientation codes become clockwise degrees. Mirrored and transposed codes,
            // undefined codes and unknown values all give 0, so no rotation is applied.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_UNDEFINED:
                case ExifInterface.ORIENTATION_NORMAL:
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                case ExifInterface.ORIENTATION_TRANSPOSE:
                case ExifInterface.ORIENTATION_TRANSVERSE:
                default:
                    return 0;
            }
        } catch (Throwable gaveUp) {
            return 0;
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    private File writeBitmapToFileAsJpeg(Bitmap bitmap, int quality) throws IOException {
        File outputFile = OutgoingFileUtil.createTempFile(context, "ImageUpload", ".jpg");
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(outputFile);
            // compress signals failure by returning false, so that result is turned into an
            // exception here for prepareImageForUpload to catch.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)) {
                throw new IOException("FailedToCompress");
            }
            return outputFile;
        } finally {
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }
}
