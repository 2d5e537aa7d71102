/*
 * Fills a small right triangle in one corner of the shape's bounds, chosen by corner. Bit value 1
 * selects the right side and bit value 2 the bottom, so CORNER_TL to CORNER_BR map to 0 to 3. Each
 * leg of the triangle is a quarter of the width or height.
 */
package com.eltatra.android.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.shapes.Shape;

public class CornerShape extends Shape {
    public static final int CORNER_TL = 0;
    public static final int CORNER_TR = 1;
    public static final int CORNER_BL = 2;
    public static final int CORNER_BR = 3;

    /**
     * TOP and LEFT are 0, meaning the bit is absent, so they are not usable as masks.
     */
    public static final int CORNER_PART_TOP = 0;
    public static final int CORNER_PART_BOTTOM = 2;
    public static final int CORNER_PART_LEFT = 0;
    public static final int CORNER_PART_RIGHT = 1;
    private int corner;

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float right = getWidth();
        float bot = getHeight();
        float xmid = right / 4;
        float ymid = bot / 4;
        float left = xmid;
        float top = ymid;

        Path path = new Path();

        // After these branches, right and bot hold the chosen corner point. Example: for CORNER_BR
        // on a 40 by 20 shape, the points are (40,20), (30,20) and (40,15); for CORNER_TL they are
        // (0,0), (10,0) and (0,5).
        if ((corner & CornerShape.CORNER_PART_RIGHT) != 0)
            left = right - xmid;
        else
            right = 0;
        if ((corner & CornerShape.CORNER_PART_BOTTOM) != 0)
            top = bot - ymid;
        else
            bot = 0;

        path.moveTo(right, bot);
        path.lineTo(left, bot);
        path.lineTo(right, top);
        path.lineTo(right, bot);

        canvas.drawPath(path, paint);
    }

    public int getCorner() {
        return corner;
    }

    public void setCorner(int corner) {
        this.corner = corner;
    }

    @Override
    public CornerShape clone() throws CloneNotSupportedException {
        CornerShape s = (CornerShape) super.clone();
        s.setCorner(getCorner());
        return s;
    }
}
