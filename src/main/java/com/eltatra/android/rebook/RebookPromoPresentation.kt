/*
 * Describes one promoted-service list item: its name, analytics data, drawable icon and deep link.
 */
package com.eltatra.android.rebook

import androidx.annotation.DrawableRes

data class RebookPromoPresentation(
    val serviceName: String,
    val analytics: RebookPromoAnalytics,
    @DrawableRes val icon: Int,
    val actionDeepLink: String
) : RebookPresentationItem()
{
    /**
     * Identity is only the service name, so an item whose icon or link changed still matches.
     */
    override fun isSameAs(other: RebookPresentationItem): Boolean {
        return other is RebookPromoPresentation && serviceName == other.serviceName
    }

    override fun isContentEqualTo(other: RebookPresentationItem): Boolean {
        return other is RebookPromoPresentation && this == other
    }
}
