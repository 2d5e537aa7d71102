/*
 * Holds mutable, chained settings for a static map request. The package-private fields let
 * MapDrawable and MapDrawableView read them and fill in the size directly.
 */
package com.eltatra.android.ui.maps;

import com.eltatra.api.location.Location;

public class MapOptions {
    private static final float WIDTH_RATIO = 16;
    private static final float HEIGHT_RATIO = 9;

    /**
     * 9 / 16 = 0.5625, a height-to-width factor.
     */
    public static final float WIDTH_TO_HEIGHT_FACTOR = HEIGHT_RATIO / WIDTH_RATIO;
    public static final int DEFAULT_ZOOM = 12;

    @SuppressWarnings("WeakerAccess")
    Location location;

    int pipType = PipType.PIP_TYPE_NONE;
    float ratio = WIDTH_TO_HEIGHT_FACTOR;
    /**
     * A width of 0 means it has not been set. MapDrawable then computes both width and height from
     * the screen.
     */
    int width;
    int height;
    int zoomLevel = DEFAULT_ZOOM;
    /**
     * Passed through to the map URL builder.
     */
    private String channel = "android";

    public MapOptions location(Location location) {
        this.location = location;
        return this;
    }

    public MapOptions pip(int pipType) {
        this.pipType = pipType;
        return this;
    }

    public MapOptions width(int width) {
        this.width = width;
        return this;
    }

    public MapOptions height(int height) {
        this.height = height;
        return this;
    }

    public MapOptions zoom(int zoomLevel) {
        this.zoomLevel = zoomLevel;
        return this;
    }

    public MapOptions channel(String channel) {
        this.channel = channel;
        return this;
    }

    public String getChannel() {
        return this.channel;
    }
}
