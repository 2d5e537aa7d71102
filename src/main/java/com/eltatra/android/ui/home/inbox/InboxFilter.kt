package com.eltatra.android.ui.home.inbox

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InboxFilter constructor(val personUrl: String?) : Parcelable {
    // Returns the path segment that precedes the last '/' of the person URL
    fun getPersonOpk(): String {
        val url = personUrl ?: ""
        val begin = url.lastIndexOf("/")
        if (begin < 0) return url
        // "/people/abc123/" gives "abc123"; a leading single slash gives an empty string.
        return url.substring(url.lastIndexOf("/", begin - 1) + 1, begin)
    }
}
