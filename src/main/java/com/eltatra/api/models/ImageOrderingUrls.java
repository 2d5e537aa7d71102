/*
 * Holds a single ordering string for an image's URLs.
 */
package com.eltatra.api.models;

public class ImageOrderingUrls implements Model {
    public String ordering;
}
