/*
 * Injectable wrapper that forwards the archive-reason request to ArchiveReasonApi unchanged and
 * returns its Single.
 */
package com.eltatra.api.conversation

import io.reactivex.Single

import javax.inject.Inject

class ArchiveReasonClient @Inject constructor(private val api: ArchiveReasonApi) {
    fun getArchiveReasons(): Single<ArchiveDisplayResponse> =
            api.getArchiveReasons()
}
