/*
 * Dashboard subsections whose text becomes the analytics subSection extra.
 */
package com.eltatra.android.ui.dashboard

enum class DashboardAnalyticsOptions(val text: String) {
    PROFILE("profile"),
    NOTIFICATIONS("notifications")
}
