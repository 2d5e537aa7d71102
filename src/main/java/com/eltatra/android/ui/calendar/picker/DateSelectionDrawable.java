/*
 * Draws a day's selection mark inside the drawable's bounds: a filled circle, an outlined circle,
 * or one segment of a band that joins neighbouring cells into a range with rounded ends. The Type
 * chosen at construction or through setType picks the shape. setColor recolours both the fill
 * paint and the 2-pixel stroke paint. Both setters call invalidateSelf so the change appears on
 * the next draw. The circle radius is shared through a static field across all instances, so cells
 * of slightly different size can draw the same circle size.
 */
package com.eltatra.android.ui.calendar.picker;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.common.base.Preconditions;

/**
 * The drawable that contains a circle, or partial circle
 */
public class DateSelectionDrawable extends Drawable {
    /**
     * Radius used by the most recent draw of any instance, read and overwritten in draw.
     */
    private static float sLastRadius;

    public enum Type {NOTHING, SINGLE, SINGLE_OUTLINE, START, MID, END}

    private Paint fillPaint;
    private Paint strokePaint;
    private Rect rect;
    private int color;
    private Type type;

    public DateSelectionDrawable(int color, Type initialType) {
        Preconditions.checkNotNull(initialType);

        this.color = color;
        type = initialType;
        fillPaint = new Paint();
        fillPaint.setColor(color);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        // Copies the fill paint's colour and anti-aliasing, then switches it to a 2-pixel outline
        // for SINGLE_OUTLINE.
        strokePaint = new Paint(fillPaint);
        strokePaint.setStrokeWidth(2f);
        strokePaint.setStyle(Paint.Style.STROKE);

        rect = new Rect();
    }

    /**
     * Limits drawing to a horizontal band ending one pixel above bot; the save/restore pair in
     * draw removes the clip afterwards.
     */
    private void addClipPath(Canvas canvas, float left, float top, float right, float bot) {
        Path path = new Path();
        path.addRect(left, top, right, bot - 1f, Path.Direction.CCW);
        canvas.clipPath(path);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        Rect bounds = getBounds();
        rect.set(bounds);

        int centerX = bounds.centerX();
        int centerY = bounds.centerY();
        // Ninety percent of the smaller center coordinate; for example, center (50, 40) gives
        // radius 36.
        float radius = Math.min(centerY, centerX) * 0.9f;

        // Snap to the previously used radius when the new one is close to it
        if (Math.abs(radius - sLastRadius) < 3) {
            // For example, a last radius of 36.0 and a new 37.5 differ by 1.5, so 36.0 is kept; a
            // difference of 3 or more keeps the new value.
            radius = sLastRadius;
        }
        sLastRadius = radius;

        float top = centerY - radius;
        float bot = centerY + radius;

        switch (type) {
            case SINGLE:
                canvas.drawCircle(centerX, centerY, radius, fillPaint);
                break;
            case SINGLE_OUTLINE:
                canvas.drawCircle(centerX, centerY, radius, strokePaint);
                break;
            // START keeps the circle's rounded left side and fills from the center to the right
            // edge, so the band meets the next cell.
            case START:
                addClipPath(canvas, 0, top, bounds.right, bot);
                canvas.drawCircle(centerX, centerY, radius, fillPaint);
                canvas.drawRect(centerX, top, bounds.right, bot, fillPaint);
                break;
            // MID fills the whole band width with no rounding and joins both neighbours.
            case MID:
                addClipPath(canvas, 0, top, bounds.right, bot);
                canvas.drawRect(0, top, bounds.right, bot, fillPaint);
                break;
            // END mirrors START, filling from the left edge to the center with the rounded side on
            // the right.
            case END:
                addClipPath(canvas, 0, top, bounds.right, bot);
                canvas.drawCircle(centerX, centerY, radius, fillPaint);
                canvas.drawRect(0, top, centerX, bot, fillPaint);
                break;
            default:
                break;
        }
        canvas.restore();
    }

    public int getColor() {
        return color;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    /**
     * Recolours both paints so either style of circle uses the new colour.
     */
    public void setColor(int color) {
        this.color = color;
        fillPaint.setColor(color);
        strokePaint.setColor(color);
        invalidateSelf();
    }

    public void setType(Type type) {
        Preconditions.checkNotNull(type);

        this.type = type;
        invalidateSelf();
    }
}
