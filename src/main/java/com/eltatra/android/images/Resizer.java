/*
 * Image pipeline step that wraps another ImageProcessor: process runs the source step, reads its
 * output file, scales the bitmap down when it is too large, and writes the result to a new temp
 * file.
 */
package com.eltatra.android.images;

import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Resize the local temp copy if necessary
 */
class Resizer extends ImageProcessor {
    /**
     * Stored as a float so the ratio in doResize is computed in floating point.
     */
    private final float maxSize;
    private final ImageProcessor src;

    public Resizer(ImageProcessor src, int maxSize) {
        super(src);
        this.src = src;
        this.maxSize = maxSize;
    }

    /**
     * Scales by maxSize over the longer side, so the longer side becomes maxSize and aspect ratio
     * is kept; for example, 4000x3000 with maxSize 1000 gives s = 0.25 and 1000x750, and a square
     * image uses the height.
     */
    private FullBitmap doResize(FullBitmap bmp) {
        float s;
        if (bmp.getWidth() > bmp.getHeight()) {
            s = this.maxSize / (float) bmp.getWidth();
        }
        else {
            s = this.maxSize / (float) bmp.getHeight();
        }

        FullBitmap scaled = bmp.scale(s);
        Log.v("Imaging", "Resized to " + s + " of original size " + scaled.getWidth() + "x" + scaled.getHeight());
        return scaled;
    }

    @Override
    public File process() throws IOException {
        File inputFile = src.process();
        FullBitmap bmp = read(inputFile);

        // An image already within bounds is not scaled, but it is still written out to a new temp
        // file.
        if (bmp.getWidth() > this.maxSize || bmp.getHeight() > this.maxSize) {
            bmp = doResize(bmp);
        }
        else {
            Log.v("Imaging", "No resize needed " + bmp.getWidth() + "x" + bmp.getHeight());
        }

        return write(bmp, createTempFile(inputFile));
    }
}
