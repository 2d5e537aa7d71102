// Stand-in for com.theartofdev.edmodo.cropper.CropImageView (Android Image Cropper, not served by any registry):
// only its CropResult, the cropped image's Uri.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public class CropImageView {
    private CropImageView() {
    }

    public static class CropResult {
        private final Uri uri;

        public CropResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
