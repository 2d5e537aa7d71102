package com.eltatra.android.images;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OutgoingFileUtil {

    /**
     * Obtains a writable directory for creating outgoing photos.
     * <p>
     * Returns a destination with the most available space, prioritizing
     * external storage--but that external storage may not always be available
     * and it may therefore revert to internal. It's also possible that the
     * image may be too large to fit in the fetched directory, and upload will
     * fail later.
     */
    protected static File getFileDirectory(Context context) {
        //Check for external storage
        File externalStorage = context.getExternalFilesDir("outgoing_images2");
        //Get internal storage
        File internalStorage = context.getDir("outgoing_images2", Context.MODE_PRIVATE);

        //Ensure destinations exist
        if (externalStorage != null) externalStorage.mkdirs();
        // getDir already creates the directory. The mkdirs results are ignored.
        internalStorage.mkdirs();

        //If there is no external or it has less space, use the
        //internal storage.
        if (externalStorage == null || externalStorage.getUsableSpace() < internalStorage.getUsableSpace()) {
            return internalStorage;
        } else {
            return externalStorage;
        }

    }

    /**
     * Used as an intermediate step when preparing any type of file to be uploaded.
     */
    @NonNull
    public static File createTempFile(Context context, String prefix, String extension) throws IOException {
        File dir = OutgoingFileUtil.getFileDirectory(context);
        // Temp files go under <chosen dir>/<package name>/temp.
        File storageDir = new File(dir, context.getPackageName() + "/temp");
        storageDir.mkdirs();
        // createTempFile inserts a random part between prefix and suffix, so repeated calls never
        // collide. The prefix must be at least three characters long.
        return File.createTempFile(prefix, extension, storageDir);
    }

    /**
     * Used to provide a file for the camera app (or another app) to write to.
     */
    @NonNull
    public static File createTempImageFileForExternalApp(Context context) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "Rover_" + timeStamp + "_";
        // This is null when external storage is unavailable; File.createTempFile then falls back
        // to the system temp directory.
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    /**
     * Never throws. Returns false for null, for a failed delete, or for any error.
     */
    public static boolean deleteTempFile(File outgoingFile) {
        if (outgoingFile != null) {
            try {
                return outgoingFile.delete();
            } catch (Throwable tryAgainLater) {
                return false;
            }
        } else {
            return false;
        }
    }
}
