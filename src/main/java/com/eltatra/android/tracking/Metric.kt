/*
 * Lists the metrics reported by MetricsTrackingService; only keyName is sent, while description
 * stays local.
 */
package com.eltatra.android.tracking

enum class Metric(val keyName: String, val description: String) {
    APP_LAUNCH("app_launch", "App is launched"),
    LOCAL_START("sdv_local_start", "Local SDV is created and start time is set"),
    LOCAL_STOP("sdv_local_stop", "Local SDV is stopped and stop time is set")
}
