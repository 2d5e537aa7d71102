package com.eltatra.api.models;

/**
 * Objects that implement this interface have an icon representation
 */

public interface ObjectWithIcon {

    /**
     * Friendly name of an image to represent the given object
     */
    String getIcon();
}
