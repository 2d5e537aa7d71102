/*
 * Glide target that center-crops a loaded bitmap to a square, wraps it in a RoundedAvatarDrawable
 * and sets it on the ImageView, optionally with reduced alpha.
 */
package com.eltatra.android.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

public class RoundedAvatarTarget extends SimpleTarget<Bitmap> {

    private ImageView view;
    /**
     * 255 is fully opaque and leaves the drawable's alpha untouched.
     */
    private int alpha = 255;

    public RoundedAvatarTarget(ImageView view) {
        this.view = view;
    }

    public RoundedAvatarTarget(ImageView view, int alpha) {
        this(view);
        this.alpha = alpha;
    }

    private Bitmap makeSquare(Bitmap notSquare) {

        // For example, a 300 by 200 image gives size 200, cx 50 and cy 0, so the crop spans
        // columns 50 to 250 of the full height.
        int size = Math.min(notSquare.getWidth(), notSquare.getHeight());
        int cx = (notSquare.getWidth() - size) / 2;
        int cy = (notSquare.getHeight() - size) / 2;


        Bitmap square = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(square);

        Rect cropRect = new Rect(cx, cy, cx + size, cy + size);
        Rect destRect = new Rect(0, 0, size, size);
        canvas.drawBitmap(notSquare, cropRect, destRect, null);

        return square;

    }

    @Override
    public void onResourceReady(@NonNull Bitmap imageThatIsNotSquare, @Nullable Transition<? super Bitmap> transition) {

        // Square images are used as delivered, without a copy.
        Bitmap image = imageThatIsNotSquare.getWidth() != imageThatIsNotSquare.getHeight() ?
                makeSquare(imageThatIsNotSquare) : imageThatIsNotSquare;

        RoundedAvatarDrawable avatarDrawable = new RoundedAvatarDrawable(image);

        if (alpha != 255) {
            avatarDrawable.setAlpha(alpha);
        }
        view.setImageDrawable(avatarDrawable);

    }
}
