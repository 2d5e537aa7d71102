/*
 * Client-side state of an image awaiting upload, tracking attempts, outcome flags, and its local
 * and remote copies. It counts as stalled once it has been tried at least twice while neither
 * completed nor cancelled.
 */
package com.eltatra.android.images;

import android.net.Uri;

import com.eltatra.api.models.ClientModelBase;

import java.util.ArrayList;

public class PendingImage extends ClientModelBase {

    private static final int MAX_TRIES = 2;

    int tries;
    long expiration;

    boolean cancelled;
    boolean completed;

    String localCopy;
    String uploadedUrl;
    ArrayList<String> tempFileUrls = new ArrayList<>();
    public String source;

    public static boolean isPendingImageUrl(Uri image) {
        // A URI matches when its string form looks like a client id for this class, as judged by
        // ClientModelBase.
        return looksLikeClientId(PendingImage.class, image.toString());
    }

    public boolean isStalled() {
        return !completed && tries >= MAX_TRIES && !cancelled;
    }

}
