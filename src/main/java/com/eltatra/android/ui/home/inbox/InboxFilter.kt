package com.eltatra.android.ui.home.inbox

import android.os.Parcel
import android.os.Parcelable

// Parcelable written out by hand: the build runs no Parcelize compiler plugin.
data class InboxFilter constructor(val personUrl: String?) : Parcelable {
    // Returns the path segment that precedes the last '/' of the person URL
    val personOpk: String get() {
        val url = personUrl ?: ""
        val begin = url.lastIndexOf("/")
        if (begin < 0) return url
        // "/people/abc123/" gives "abc123"; a leading single slash gives an empty string.
        return url.substring(url.lastIndexOf("/", begin - 1) + 1, begin)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(personUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InboxFilter> {
        override fun createFromParcel(source: Parcel): InboxFilter = InboxFilter(source.readString())

        override fun newArray(size: Int): Array<InboxFilter?> = arrayOfNulls(size)
    }
}
