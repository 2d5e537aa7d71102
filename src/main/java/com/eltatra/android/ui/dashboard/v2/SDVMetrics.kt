/*
 * Records the local start and stop metrics through MetricsTrackingService, tagging each with the
 * caller's service type under "service_type". The two methods share no state and need no call
 * order.
 */
package com.eltatra.android.ui.dashboard.v2

import com.eltatra.android.tracking.Metric
import com.eltatra.android.tracking.MetricsTrackingService
import javax.inject.Inject

class SDVMetrics @Inject constructor(
    private val trackingService: MetricsTrackingService,
) {
    fun trackLocalStart(serviceType: String) {
        trackingService.trackMetric(
            metric = Metric.LOCAL_START,
            tags = hashMapOf("service_type" to serviceType),
        )
    }

    fun trackLocalStop(serviceType: String) {
        trackingService.trackMetric(
            metric = Metric.LOCAL_STOP,
            tags = hashMapOf("service_type" to serviceType),
        )
    }
}
