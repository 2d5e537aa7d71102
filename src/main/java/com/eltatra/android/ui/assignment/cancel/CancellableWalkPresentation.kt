package com.eltatra.android.ui.assignment.cancel

/**
 * What the walk list shows: scheduled walks grouped by their formatted date, the recurring walks
 * (null when there are none) and the optional texts around them. inquiryUrl is the walk to
 * preselect.
 */
data class CancellableWalkPresentation(
    val title: String,
    val subtitle: String,
    val walksByDate: Map<String, List<Walk>>,
    val inquiryUrl: String,
    val through: String?,
    val recurringInquiriesTitle: String?,
    val recurringActiveInquiries: List<Walk>?,
    val warning: String?
)
