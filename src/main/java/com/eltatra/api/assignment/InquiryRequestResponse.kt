/*
 * Body for acceptDeclineInquiry, where responseType goes out as response_type and reason may be
 * null.
 */
package com.eltatra.api.assignment

import com.google.gson.annotations.SerializedName

data class InquiryRequestResponse(
        @SerializedName("response_type")
        val responseType: ResponseType,
        val reason: String?)
