/*
 * JSON body for the cancellation POST. SerializedName sets the wire keys, and only reasonInput may
 * be null.
 */
package com.eltatra.api.cancellation

import com.google.gson.annotations.SerializedName

data class PostCancellationBody(
    @SerializedName("assignment_units")
    val assignmentUnits: List<String>,
    @SerializedName("recurring_relationships")
    val recurringInquiries: List<String>,
    @SerializedName("cancellation_reason")
    val reasonKey: String,
    @SerializedName("cancellation_reason_other_details")
    val reasonInput: String?
)
