package com.eltatra.android.images;

import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.IOException;

/**
 * Turns the pixels of the source image upright as its EXIF orientation says, so that viewers that
 * ignore EXIF show it the right way up. The orientation tag is then reset to normal.
 */
class FixRotation extends ImageProcessor {
    private final ImageProcessor src;

    public FixRotation(ImageProcessor src) {
        super(src);
        this.src = src;
    }

    static int rotationDegrees(int orientation) {
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
            case ExifInterface.ORIENTATION_TRANSPOSE:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
            case ExifInterface.ORIENTATION_TRANSVERSE:
                return 270;
            default:
                return 0;
        }
    }

    @Override
    public File process() throws IOException {
        File inputFile = src.process();
        // read() deletes the input, so the orientation is taken first.
        int orientation = new ExifInterface(inputFile.getPath())
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        int angle = rotationDegrees(orientation);
        if (angle == 0) {
            Log.v("Imaging", "No rotation needed");
            return inputFile;
        }
        FullBitmap bmp = read(inputFile);
        Log.v("Imaging", "Rotating by " + angle);
        return write(bmp.rotate(angle), createTempFile(inputFile));
    }
}
