/*
 * Carries a content URI and an image-or-video flag through a Parcel. writeToParcel and the Parcel
 * constructor handle the fields in the same order, uri then mediaType, so both must change
 * together.
 */
package com.eltatra.android.ui.conversation.wrappers;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Parcelable wrapper around an attachment's URI and media type.
 */
public class Attachment implements Parcelable {

    public static final int ATTACHMENT_IMAGE = 0;
    public static final int ATTACHMENT_VIDEO = 1;

    public Uri uri;
    /**
     * The IntDef is kept only in source, so lint limits this to 0 or 1 at build time and nothing
     * checks it at run time.
     */
    public @MediaType int mediaType;

    public Attachment(final Uri attachmentUri, @MediaType int type) {
        uri = attachmentUri;
        mediaType = type;
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ ATTACHMENT_IMAGE, ATTACHMENT_VIDEO })
    public @interface MediaType {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue also records the value's type, so readValue can bring back a null uri.
        dest.writeValue(this.uri);
        dest.writeInt(this.mediaType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected Attachment(Parcel in) {
        this.uri = (Uri) in.readValue(Uri.class.getClassLoader());
        this.mediaType = in.readInt();
    }

    public static final Parcelable.Creator<Attachment> CREATOR = new Parcelable.Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel source) {
            return new Attachment(source);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };

}
