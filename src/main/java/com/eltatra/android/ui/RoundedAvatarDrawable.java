/*
 * Draws a bitmap clipped to an oval that fills the drawable's bounds. The paint carries a
 * BitmapShader, so drawOval fills the oval with bitmap pixels. An optional filled background goes
 * underneath and an optional stroked outline on top. All three share mRectF, which follows the
 * bounds, while scale shrinks only the image. Intrinsic size is the bitmap's own size.
 */
package com.eltatra.android.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;

import com.eltatra.android.images.ImageHelper;

/**
 * A drawable that turns a bitmap into a round profile picture.
 */
public class RoundedAvatarDrawable extends Drawable {

    private final Bitmap mBitmap;
    private final Paint mPaint;
    /**
     * Holds the current bounds. It stays empty until onBoundsChange runs, so nothing visible is
     * drawn before then.
     */
    private final RectF mRectF;
    private final int mBitmapWidth;
    private final int mBitmapHeight;

    private Paint mBackgroundPaint;
    /**
     * At 1 the image fills the oval; smaller values shrink it around the center, leaving
     * background and outline at full size.
     */
    private float scale = 1.0f;

    public RoundedAvatarDrawable(Bitmap bitmap) {

        mBitmap = bitmap;

        mRectF = new RectF();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        // The shader is not fitted to the bounds: bitmap pixels map one to one from the canvas
        // origin, and CLAMP repeats edge pixels wherever the oval reaches past the bitmap.
        mPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        mBitmapWidth = bitmap.getWidth();
        mBitmapHeight = bitmap.getHeight();
    }

    public RoundedAvatarDrawable(Drawable drawable) {
        this(ImageHelper.getBitmap(drawable));
    }

    private Paint mOutlinePaint;

    @Override
    public void draw(Canvas canvas) {

        if (mBackgroundPaint != null) {
            canvas.drawOval(mRectF, mBackgroundPaint);
        }

        // inset the scaled image so it stays centered in the bounds
        float subInset = (mRectF.width() * (1 - scale)) / 2;

        // save and restore confine the translate and scale to the image, so the outline after it
        // is drawn at full size.
        canvas.save();
        {
            canvas.translate(subInset, subInset);
            canvas.scale(scale, scale);
            canvas.drawOval(mRectF, mPaint);
        }
        canvas.restore();


        if (mOutlinePaint != null) {
            canvas.drawOval(mRectF, mOutlinePaint);
        }
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    @Override
    public int getIntrinsicHeight() {
        return mBitmapHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return mBitmapWidth;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        mRectF.set(bounds);

    }


    @Override
    public int getOpacity() {
        // Translucent because the corners outside the oval are left transparent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha applies only to the image paint, not the background or outline, and a redraw is
        // requested only when the value changes.
        if (mPaint.getAlpha() != alpha) {
            mPaint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        mPaint.setColorFilter(cf);
    }

    @Override
    public void setDither(boolean dither) {
        mPaint.setDither(dither);
        invalidateSelf();
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        mPaint.setFilterBitmap(filter);
        invalidateSelf();
    }

    public void setAntiAlias(boolean aa) {
        mPaint.setAntiAlias(aa);
        invalidateSelf();
    }

    /**
     * Each call replaces the background paint. It does not invalidate, so the change shows on the
     * next draw.
     */
    public void setBackground(int background) {
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setDither(true);
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mBackgroundPaint.setColor(background);
    }

    /**
     * A stroke is centered on the oval's edge, so half the width falls outside the oval.
     */
    public void setOutline(@ColorInt int outline, float width) {
        mOutlinePaint = new Paint();
        mOutlinePaint.setDither(true);
        mOutlinePaint.setAntiAlias(true);
        mOutlinePaint.setStyle(Paint.Style.STROKE);
        mOutlinePaint.setColor(outline);
        mOutlinePaint.setStrokeWidth(width);
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
