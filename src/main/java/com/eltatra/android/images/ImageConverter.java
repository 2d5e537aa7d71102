package com.eltatra.android.images;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.annotation.NonNull;

import bolts.Task;

import com.eltatra.android.utils.RoverContentResolver;
import com.eltatra.api.async.RoverExecutors;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Provider;

/**
 * Rotates, resizes, and converts non-PNG images to JPEG.
 * <p>
 * This is not optimized and may be computationally intensive and memory hungry
 */
public class ImageConverter implements Closeable {
    private final Context context;
    private final Provider<AssetFileDescriptor> fd;
    private final int maxSize;
    ImageProcessor fileSource;

    /**
     * Only an opener for src is kept here. The processing chain is built lazily by getFileSource.
     */
    public ImageConverter(final Context context, final Uri src, int maxSize) throws FileNotFoundException {
        this.context = context;
        this.fd = RoverContentResolver.opener(context, src);
        this.maxSize = maxSize;
    }

    /**
     * Create an image converter without doing any processing yet.
     *
     * @param context Context so we can figure out what to open and get temp dirs.
     * @param src     what to convert.
     * @param maxSize maximum size the image should be
     * @return the converter
     * @throws IOException if we can't open the specified file.
     */
    public static ImageConverter deferProcessing(Context context, Uri src, int maxSize) throws IOException {
        return new ImageConverter(context, src, maxSize);
    }

    @NonNull
    public static List<File> getOldTempImageDirs(Context context) {
        return ImageProcessor.getOldTempImageDirs(context);
    }

    /**
     * See how many images could be attached before we restrict it by local storage.
     *
     * @param context Context for getting the base directory
     * @return maximum number of image attachments before we want to worry about local storage.
     */
    public static int getSafeImageAttachmentLimit(Context context) {
        // Allows one image per 10 MiB of usable space, capped at 15. Example: 55 MiB free gives
        // 57,671,680 / 10,485,760 = 5 after integer division, so min(15, 5) = 5. The cap keeps the
        // int cast in range.
        return (int) Math.min(getHardImageAttachmentLimit(), ImageProcessor.getFileDirectory(context).getUsableSpace() / (10 * 1024 * 1024L));
    }

    public static String imageType(Provider<AssetFileDescriptor> fd) throws IOException {
        String mimeType = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is decoded, so the mime type is read without allocating pixel memory.
        options.inJustDecodeBounds = true;
        AssetFileDescriptor afd = fd.get();
        try {
            BitmapFactory.decodeStream(afd.createInputStream(), null, options);
        } finally {
            afd.close();
        }
        mimeType = options.outMimeType;
        if (mimeType == null) {
            // An unrecognised type is treated as JPEG, so getFileSource adds the ToJpeg step for
            // it.
            mimeType = "image/jpeg";
        }
        return mimeType;
    }

    public static Task<File> startGetFile(final Context context, final Uri src, final int maxSize) {
        // Conversions run one at a time on the shared single-threaded background executor.
        return Task.call(new Callable<File>() {
            @Override
            public File call() throws Exception {
                ImageConverter finisher = new ImageConverter(context, src, maxSize);
                try {
                    return finisher.getFile();
                } finally {
                    finisher.close();
                }
            }
        }, RoverExecutors.SINGLE_THREADED_BACKGROUND_EXECUTOR());
    }

    @Override
    public void close() throws IOException {
        // Safe to call repeatedly, because later calls find fileSource null.
        if (fileSource != null) {
            fileSource.close();
        }
        fileSource = null;
    }

    /**
     * Run the processing chain and return the resulting file.
     *
     * @return the file from {@link #getFileSource} stored in a temporary location which probably you should delete later.
     * @throws IOException if the compression or reading or writing fails.
     */
    public File getFile() throws IOException {
        return getFileSource().process();
    }

    /**
     * @return the processing chain, built on first use.
     * @throws IOException if the image type can't be read
     */
    public ImageProcessor getFileSource() throws IOException {
        if (fileSource != null) {
            return fileSource;
        }
        // Steps wrap in order: start, fix rotation, resize to maxSize, then JPEG conversion for
        // anything not image/png. The outermost step is the one processed.
        ImageProcessor father = new StartProcessing(context, fd, maxSize);
        father = new FixRotation(father);
        father = new Resizer(father, maxSize);
        if(!"image/png".equals(imageType(fd))) {
            father = new ToJpeg(father);
        }
        fileSource = father;
        return fileSource;
    }

    /**
     * Fixed upper bound that getSafeImageAttachmentLimit never exceeds.
     */
    public static int getHardImageAttachmentLimit() {
        return 15;
    }
}
