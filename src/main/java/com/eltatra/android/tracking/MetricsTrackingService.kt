/*
 * Wraps a Metric and optional tags in a Metric-type AnalyticEvent and passes it to the injected
 * trackers.
 */
package com.eltatra.android.tracking

import javax.inject.Inject

const val METRIC_EVENT_NAME = "name"

const val METRIC_EVENT_TAGS = "observability_tags"

class MetricsTrackingService @Inject constructor(private val trackers: Trackers) {

    @JvmOverloads
    fun trackMetric(metric: Metric, tags: HashMap<String, Any> = HashMap()) {
        val metricEvent = AnalyticEvent(AnalyticEvent.Type.Metric)
        metricEvent.putExtra(METRIC_EVENT_NAME, metric.keyName)
        // An empty map adds no observability_tags key at all.
        if (tags.isNotEmpty()) metricEvent.putExtra(METRIC_EVENT_TAGS, tags)
        trackers.sendAnalyticEvent(metricEvent)
    }
}
