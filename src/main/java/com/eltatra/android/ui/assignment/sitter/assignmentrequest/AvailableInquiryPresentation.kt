/*
 * Holds the values prepared for one inquiry row, together with the Inquiry itself, which is passed
 * back on click.
 */
package com.eltatra.android.ui.assignment.sitter.assignmentrequest

import com.eltatra.api.models.Inquiry

data class AvailableInquiryPresentation(
        val isExclusive: Boolean,
        val title: String?,
        val petNames: String,
        val imageUrls: List<String>,
        val icon: Int,
        val iconResource: Int,
        val inquiry: Inquiry,
        val petData: List<String>,
        val isOwnerFlexibilityEnabled: Boolean
)
