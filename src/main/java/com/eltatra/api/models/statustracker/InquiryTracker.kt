/*
 * Gson-mapped inquiry tracker with two optional URLs and a list of steps.
 */
package com.eltatra.api.models.statustracker

import com.google.gson.annotations.SerializedName

data class InquiryTracker(
        val url: String?,
        @SerializedName("inquiry_url") val inquiryUrl: String?,
        val steps: List<Step>)
