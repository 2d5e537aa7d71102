package com.eltatra.api.models;

/**
 * One video profile: its height, width, progress, status and delivery URL.
 */
public class VideoProfile implements Model {
    public int height;
    public int width;
    public String progress;
    public VideoStatus status;
    public String delivery_url;
}
