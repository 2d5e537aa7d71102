// Stand-in for com.theartofdev.edmodo.cropper.CropImage (Android Image Cropper, not served by any registry).
// Builds an intent for the system's crop action with the requested options and reads the cropped image back.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {
    public static final String CROP_ACTION = "com.android.camera.action.CROP";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The crop result carried by the returned intent: its data, or else its "output" extra. */
    public static CropImageView.CropResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        Uri uri = data.getData();
        if (uri == null) {
            uri = data.getParcelableExtra("output");
        }
        return new CropImageView.CropResult(uri);
    }

    public static final class ActivityBuilder {
        private final Uri source;
        private float initialCropWindowPaddingRatio = 0.1f;
        private boolean fixAspectRatio;
        private int aspectRatioX = 1;
        private int aspectRatioY = 1;
        private float borderCornerThickness = 2f;

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setInitialCropWindowPaddingRatio(float ratio) {
            initialCropWindowPaddingRatio = ratio;
            return this;
        }

        public ActivityBuilder setFixAspectRatio(boolean fixAspectRatio) {
            this.fixAspectRatio = fixAspectRatio;
            return this;
        }

        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            this.aspectRatioX = aspectRatioX;
            this.aspectRatioY = aspectRatioY;
            this.fixAspectRatio = true;
            return this;
        }

        public ActivityBuilder setBorderCornerThickness(float thickness) {
            borderCornerThickness = thickness;
            return this;
        }

        /**
         * The context is ignored here, and the intent asks for the system crop action; the
         * library's builder instead targets its own CropImageActivity in the app and passes the
         * options in a bundle.
         */
        public Intent getIntent(Context context) {
            // The "output" extra is the source Uri, so the cropped image goes back to the source;
            // the library writes to its own cache file unless an output Uri is set.
            Intent intent = new Intent(CROP_ACTION)
                    .setDataAndType(source, "image/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    .putExtra("crop", "true")
                    .putExtra("scale", true)
                    .putExtra("initialCropWindowPaddingRatio", initialCropWindowPaddingRatio)
                    .putExtra("borderCornerThickness", borderCornerThickness)
                    .putExtra("output", source);
            if (fixAspectRatio) {
                intent.putExtra("aspectX", aspectRatioX).putExtra("aspectY", aspectRatioY);
            }
            return intent;
        }
    }
}
