package com.eltatra.android.images;

import android.util.Log;

import java.io.File;
import java.io.IOException;

    /**
     * Converts the image produced by the source processor to a JPEG file.
     */
    class ToJpeg extends ImageProcessor {
        private final ImageProcessor src;

        public ToJpeg(ImageProcessor src) {
            super(src);
            this.src = src;
        }

        @Override
        public File process() throws IOException {
            File file = src.process();
            Log.v("Imaging", "Converting to JPEG");
            return write(read(file), ImageProcessor.createTempFile(file), "image/jpeg");
        }
    }
