package com.eltatra.android.images;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.eltatra.api.models.ImageInfo;

import java.util.Set;

/**
 * Small image helpers shared by the image pickers, editors and drawables.
 */
public class ImageHelper {

    private ImageHelper() {
    }

    /** The drawable as a bitmap: its own bitmap when it has one, else drawn onto a new one. */
    @Nullable
    public static Bitmap getBitmap(@Nullable Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /** Adds the URI of every item that a multi-select picker returned in the intent's ClipData. */
    public static void getImagesFromClipData(Set<Uri> imageUris, @Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        ClipData clipData = intent.getClipData();
        if (clipData == null) {
            return;
        }
        for (int i = 0; i < clipData.getItemCount(); i++) {
            Uri uri = clipData.getItemAt(i).getUri();
            if (uri != null) {
                imageUris.add(uri);
            }
        }
    }

    /** True for an image the user gave, false for none or for the server's fallback picture. */
    public static boolean isActualImage(@Nullable ImageInfo image) {
        return image != null && !image.is_fallback && image.getIcon() != null && !image.getIcon().isEmpty();
    }
}
