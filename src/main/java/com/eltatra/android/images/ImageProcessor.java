package com.eltatra.android.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.exifinterface.media.ExifInterface;

import com.eltatra.android.utils.FileDeleter;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of a chain of image steps. Each step wraps the step before it, and close() cascades down to
 * the first one.
 */
public abstract class ImageProcessor implements Closeable {

    /**
     * Decoded bitmap with its EXIF data and mime type. rotate, scale and write recycle this
     * bitmap, so the instance must not be used afterwards.
     */
    protected static class FullBitmap {
        private final Bitmap bitmap;
        private final ExifInterface exif;
        private final String type;

        public static FullBitmap fromBitmap(Bitmap bitmap, BitmapFactory.Options options, File f) throws IOException {
            ExifInterface exif = new ExifInterface(f.getPath());
            return new FullBitmap(bitmap, options.outMimeType, exif);
        }

        private FullBitmap(Bitmap bitmap, @Nullable String type, ExifInterface exif) {
            this.bitmap = bitmap;
            // A missing mime type defaults to image/jpeg, which makes write() produce a JPEG.
            this.type = type == null ? "image/jpeg" : type;
            this.exif = exif;
        }

        public static FullBitmap read(File source) throws IOException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // ARGB_8888 takes 4 bytes per pixel. A 4000x3000 image needs 48,000,000 bytes.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            final Bitmap decoded = BitmapFactory.decodeFile(source.getPath(), options);
            if (decoded == null) throw new IOException("Could not decode image: " + source.getPath());
            return fromBitmap(decoded, options, source);
        }

        private void writeExifData(File toFile) throws IOException {
            ExifInterface to = new ExifInterface(toFile.getPath());
            // Copies every ExifInterface TAG_ constant found by reflection. A tag that fails is
            // skipped and the rest are still copied.
            for (Field field : ExifInterface.class.getFields()) {
                if (field.getName().startsWith("TAG_")) {
                    try {
                        String fieldName = (String) field.get(null);
                        String value = exif.getAttribute(fieldName);
                        if (value != null) to.setAttribute(fieldName, value);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // skip TAG_ fields that can't be read or copied
                    }
                }
            }
            to.saveAttributes();
        }

        public float getHeight() {
            return bitmap.getHeight();
        }

        public float getWidth() {
            return bitmap.getWidth();
        }

        public void recycle() {
            bitmap.recycle();
            // encourage prompt release of the bitmap memory
            System.gc();
        }

        public FullBitmap rotate(int angle) {
            Bitmap rotated = null;
            // Orientation is reset because the pixels themselves get rotated. The same exif object
            // is shared with the returned bitmap.
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL + "");
            try {
                Matrix m = new Matrix();
                m.postRotate(angle);
                rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                return new FullBitmap(rotated, this.type, exif);
            } finally {
                // createBitmap can return the source bitmap itself. Recycling it then would
                // destroy the result.
                if (bitmap != rotated) {
                    recycle();
                }
            }
        }

        public FullBitmap scale(float factor) {
            Bitmap scaled = null;
            try {
                // Sizes truncate: 1001 * 0.5 gives 500. A side truncated to 0 makes
                // createScaledBitmap throw, and the original is still recycled.
                int width = (int) (getWidth() * factor);
                int height = (int) (getHeight() * factor);
                scaled = Bitmap.createScaledBitmap(bitmap, width, height, false);
                return new FullBitmap(scaled, this.type, exif);
            } finally {
                recycle();
            }
        }

        public void write(File source) throws IOException {
            write(source, type);
        }

        protected void writeJpeg(OutputStream out) throws IOException {
            // Quality 100 keeps JPEG loss as small as possible.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }

        protected void writePng(OutputStream out) throws IOException {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, out);
        }

        public void write(File source, String type) throws IOException {
            OutputStream out = null;
            try {
                out = new FileOutputStream(source);
                // Only image/png is written as PNG. Every other type becomes JPEG.
                if ("image/png".equals(type)) {
                    writePng(out);
                } else {
                    writeJpeg(out);
                }
            } finally {
                if (out != null) out.close();
                // The bitmap is recycled even when writing fails.
                recycle();
            }
            // EXIF is copied only after the stream is closed, and only for image/jpeg. Other
            // non-PNG types are written as JPEG without it.
            if ("image/jpeg".equals(type)) writeExifData(source);
        }
    }

    protected final FileDeleter deleter;

    /**
     * Pass to the subclass the source to operate on.
     *
     * @param src source to operate on
     */
    protected ImageProcessor(@NonNull ImageProcessor src) {
        this(src.deleter, src);
    }

    /**
     * Create a temporary file that is in a directory we can write to without external permissions.
     *
     * @param context used to get storage locations
     * @return a file like fileDirectory/packageName/temp/image_processingxxxxx.jpg
     * @throws IOException we couldn't create the file
     */
    @NonNull
    protected static File createTempFile(Context context) throws IOException {
        return createTempFile(context, "image_processing");
    }

    /**
     * Get a place we can throw things, preferring external storage when it has at least as much space.
     *
     * @param context the things that acts as a base directory
     * @return a directory we can throw files into.
     */
    protected static File getFileDirectory(Context context) {
        // Current directory name. The older outgoing_images directories are reported by
        // getOldTempImageDirs.
        File cache = context.getExternalFilesDir("outgoing_images2");
        File file = context.getDir("outgoing_images2", 0);
        if (cache != null) {
            cache.mkdirs();
        }
        file.mkdirs();

        // External storage wins when it has at least as much usable space, and ties go to
        // external.
        return cache != null && (cache.getUsableSpace() >= file.getUsableSpace()) ? cache : file;
    }

    @NonNull
    public static List<File> getOldTempImageDirs(Context context) {
        // Legacy directories are returned only if they still exist. The list may be empty.
        File cache = context.getExternalFilesDir("outgoing_images");
        File file = context.getDir("outgoing_images", 0);
        List<File> dirs = new ArrayList<>();
        if (cache != null && cache.exists()) dirs.add(cache);
        if (file.exists()) dirs.add(file);
        return dirs;

    }

    /**
     * Close all sources.
     *
     * @throws IOException forwarded onto irritated callers, may not have succeeded in closing all files before
     *                     throwing.
     */
    @Override
    public void close() throws IOException {
        if (src != null) {
            src.close();
        }
        // Runs after the whole chain below has been closed.
        System.gc();
    }

    /**
     * The input file is deleted whether or not decoding succeeds.
     */
    protected FullBitmap read(File source) throws IOException {
        try {
            return FullBitmap.read(source);
        } finally {
            // the intermediate file is no longer needed once decoded
            deleter.deleteNow(source);
            System.gc();
        }
    }

    /**
     * Writes into the file passed as reuseThisDir and returns that same file.
     */
    protected File write(FullBitmap bitmap, File reuseThisDir) throws IOException {
        bitmap.write(reuseThisDir);
        return reuseThisDir;
    }

    protected File write(FullBitmap bitmap, File reuseThisDir, String type) throws IOException {
        bitmap.write(reuseThisDir, type);
        return reuseThisDir;
    }

    @NonNull
    protected static File createTempFile(File sibling) throws IOException {
        File parentFile = sibling.getParentFile();
        // Creates the temp file in the same directory as sibling.
        return File.createTempFile("image_processing", ".jpg", parentFile);
    }

    /**
     * Create a temporary file that is in a directory we can write to without external permissions.
     *
     * @param context used to get storage locations
     * @param prefix  prefix all the file names with something
     * @return a file like fileDirectory/packageName/temp/prefixxxxxx.jpg
     * @throws IOException we couldn't create the file
     */
    @NonNull
    public static File createTempFile(Context context, String prefix) throws IOException {
        File cacheDir = getFileDirectory(context);
        // Example: <fileDirectory>/<packageName>/temp/image_processing123.jpg.
        File tempDir = new File(cacheDir, context.getPackageName() + "/temp");
        tempDir.mkdirs();
        return File.createTempFile(prefix, ".jpg", tempDir);
    }

    /**
     * Stored source.
     */
    private final ImageProcessor src;

    /**
     * Process the input, generating the result in some reasonable place.
     *
     * @return the resulting file
     * @throws IOException if we can't write the file for whatever reason
     */
    public abstract File process() throws IOException;

    /**
     * Store the source for later use.
     *
     * @param src null or source to process.
     */
    protected ImageProcessor(@NonNull FileDeleter deleter, @Nullable ImageProcessor src) {
        // src is null only for the first step in a chain. close() stops there.
        this.deleter = deleter;
        this.src = src;
    }

}
