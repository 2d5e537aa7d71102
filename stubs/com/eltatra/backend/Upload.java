// Stand-in backend (see BackendServer): one uploaded file (an image or a video) as the stand-in keeps it: authorized
// by POST .../upload/authorize/, its bytes stored by the PUT to its upload URL and served back by GET (MediaEndpoints).
package com.eltatra.backend;

public final class Upload {
    public final String id;
    public final String fileName;
    public final String contentType;
    /** The URL of what the file belongs to (a conversation, a visit), as the app named it; may be null. */
    public final String contentUrl;
    /** The file's bytes; null until the app has sent them. */
    public volatile byte[] bytes;

    Upload(String id, String fileName, String contentType, String contentUrl) {
        this.id = id;
        this.fileName = fileName;
        this.contentType = contentType;
        this.contentUrl = contentUrl;
    }

    /** The path the bytes are sent to and served from. */
    public String path() {
        return "/uploads/" + id + "/" + fileName;
    }
}
