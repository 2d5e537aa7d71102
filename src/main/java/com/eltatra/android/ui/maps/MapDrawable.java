/*
 * Shows a static map image with an optional location marker, as a two-layer drawable: a gray
 * placeholder with a hidden marker layer above it. The constructor fills in a missing width and
 * height from the screen, builds the map image URL from the options and starts a Glide bitmap
 * load. The load only starts if the activity is still alive. When the bitmap arrives, the
 * placeholder layer is replaced by the map and the marker is made visible, then the optional
 * callback fires. The nested marker drawable draws either a wide translucent circle or a small
 * fixed-size dot, centred in its bounds.
 */
package com.eltatra.android.ui.maps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.DisplayMetrics;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.eltatra.android.R;
import com.eltatra.android.ui.widgets.ViewHelper;
import com.eltatra.android.utils.MapsHelper;
import com.eltatra.android.utils.UrlHelper;

public class MapDrawable extends LayerDrawable {

    /**
     * The options object is modified in place when its width is 0, so callers see the computed
     * size afterwards. The callback may be null.
     */
    public MapDrawable(final Context context, MapOptions options, @Deprecated final com.eltatra.func.Callback<Void> callback) {
        // Layer order matters: index 0 is drawn first, so the marker always sits on top of the
        // map.
        super(new Drawable[] {
                ContextCompat.getDrawable(context, R.drawable.gray_background),
                new MapRadiusDrawable(context, options.pipType)
        });

        // These ids let the Glide callback find each layer and swap it later, without relying on
        // array indexes.
        setId(0, R.id.map);
        setId(1, R.id.map_pip);

        // The marker stays invisible until the bitmap is ready, so no pin floats over the gray
        // placeholder.
        findDrawableByLayerId(R.id.map_pip).setAlpha(0);

        // Only width is tested, but both width and height are overwritten when it is 0.
        if (options.width == 0) {
            calculateSizeBasedOnScreen(context, options);
        }

        final String mapImageUrl = MapsHelper.getMapImageUrl(context,
            options.location.latitude,
            options.location.longitude,
            options.zoomLevel, options.height, options.width, options.getChannel());

        // Only load the map image while the activity is still alive
        if (!ViewHelper.isActivityDestroyed(context)) {
            RequestManager requestManager = Glide.with(context);
            requestManager
                  .asBitmap()
                  .load(UrlHelper.fixUriString(mapImageUrl))
                  .into(new SimpleTarget<Bitmap>() {
                          @Override
                          public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                              // The marker is revealed before the map layer is swapped, so both
                              // appear in the same redraw.
                              findDrawableByLayerId(R.id.map_pip).setAlpha(255);
                              setDrawableByLayerId(
                                  R.id.map, new BitmapDrawable(context.getResources(), resource));

                              if (callback != null) { callback.accept(null); }
                          }
                      });
        }
    }

    /**
     * The size is computed in dp, not pixels. For example, widthPixels 1080 at density 3 gives
     * dpWidth 360, and with ratio 0.5625 that gives dpHeight 202.5, which rounds to 203.
     */
    private void calculateSizeBasedOnScreen(final Context context, MapOptions options) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float dpWidth = metrics.widthPixels / metrics.density;
        float dpHeight = dpWidth * options.ratio;

        options.width = Math.round(dpWidth);
        options.height = Math.round(dpHeight);
    }

    /**
     * Draws the location marker centred in its bounds. Alpha only switches drawing on or off.
     */
    private static class MapRadiusDrawable extends Drawable {
        private final DisplayMetrics metrics;
        private final Context context;
        private final int pipType;
        /**
         * Starts at 0, so nothing is drawn until setAlpha gives a nonzero value.
         */
        private int alpha;

        public MapRadiusDrawable(@NonNull Context context, @PipType int pipType) {
            this.context = context;
            this.pipType = pipType;
            metrics = context.getResources().getDisplayMetrics();
        }

        @SuppressLint("SwitchIntDef")
        @Override
        public void draw(@NonNull Canvas canvas) {
            if (alpha == 0 || pipType == PipType.PIP_TYPE_NONE) {
                return;
            }

            // Half the bounds gives the centre, and for the fuzzy type also sets the radius.
            int cx = getBounds().width() / 2;
            int cy = getBounds().height() / 2;
            int radius;
            int color;
            int borderColor;

            // A 2 dp border, for example 6 px at density 3.
            int strokeWidth = (int) (2 * metrics.density);

            switch (pipType) {
                case PipType.PIP_TYPE_FUZZY:
                    // The radius is a quarter of the shorter side. For bounds of 360 by 203, cx is
                    // 180 and cy is 101, so the radius is 50.
                    radius = Math.min(cx, cy) / 2;
                    color = R.color.background_overlay_accent;
                    borderColor  = R.color.interactive_border_primary_active;

                    break;
                case PipType.PIP_TYPE_EXACT:
                    color = R.color.orange_400;
                    borderColor = R.color.neutral_white;
                    // A fixed 8 dp dot, whatever the bounds.
                    radius = (int) (8 * metrics.density);
                    break;
                // Any value outside the known types draws nothing.
                default:
                    return;
            }

            // The same radius is used for the fill and then the stroke. The stroke is centred on
            // the edge, so the border extends half its width past the fill.
            Paint circlePaint = new Paint();
            circlePaint.setColor(context.getResources().getColor(color));
            circlePaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, radius, circlePaint);

            circlePaint.setColor(context.getResources().getColor(borderColor));
            circlePaint.setStyle(Paint.Style.STROKE);
            circlePaint.setStrokeWidth(strokeWidth);
            canvas.drawCircle(cx, cy, radius, circlePaint);
        }

        @Override
        public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {
            // Any nonzero value draws the marker fully opaque, since the paint never receives this
            // alpha.
            this.alpha = alpha;
            invalidateSelf();
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) { }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
