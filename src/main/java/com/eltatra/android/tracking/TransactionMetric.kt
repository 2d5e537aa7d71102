/*
 * Lists transaction metric names, each a dotted string beginning with androidApp.
 */
package com.eltatra.android.tracking

enum class TransactionMetric(val metricName: String) {
    APP_STARTUP_TIME("androidApp.app_startup_time"),
    WEBVIEW_RENDER_TIME("androidApp.webview.render_time"),
    NOTIFICATIONS_RENDER_TIME("androidApp.notifications.render_time")
}
