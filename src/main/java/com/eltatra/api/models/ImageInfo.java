package com.eltatra.api.models;

public class ImageInfo extends ModelBase implements Comparable<ImageInfo> {
    @Deprecated
    public String caption;
    @Deprecated
    public String wide;
    @Deprecated
    public String wide_retina;
    @Deprecated
    public String large_uncropped;
    @Deprecated
    public String large_uncropped_retina;
    @Deprecated
    public String medium;
    @Deprecated
    public String small;
    @Deprecated
    public String big_thumb;
    @Deprecated
    public int index;
    public boolean is_fallback;

    public static final int MAX_SIZE = 2048;
    public ImageOrderingUrls urls;

    public ImageInfo(String url) {
        // Every size except wide and big_thumb gets the same url, so getIcon, getFullSize and
        // getFullSizeWide all return it.
        wide_retina = large_uncropped = medium = small = url;
    }

    public ImageInfo() {

    }

    /**
     * Equality goes through compareTo, so two images are equal when their small urls match. This
     * agrees with hashCode.
     */
    public boolean equals(Object other) {
        return other instanceof ImageInfo && this.compareTo((ImageInfo) other) == 0;
    }

    public String getFullSize() {
        return large_uncropped;
    }

    public String getFullSizeWide() {
        return wide_retina;
    }

    public String getIcon() {
        return small;
    }

    public int hashCode() {
        return this.getIcon() == null ? 0 : this.getIcon().hashCode();
    }

    // the broadest comparison we have. this doesn't detect image file
    // equality: same file could be 256x256 or 1024x1024.
    // but we only compare for images we already think of as related, and just need a consistent ordering.
    public int compareTo(ImageInfo other) {
        // A null argument orders this image first.
        if (other == null) return -1;
        String mine = getIcon(), theirs = other.getIcon();
        if (mine == null || theirs == null) return mine == theirs ? 0 : (mine == null ? -1 : 1);
        return mine.compareTo(theirs);
    }
}
