@file:JvmName("MetricsTrackingServiceKt")

package com.eltatra.android.tracking

/**
 * Extra keys trackMetric uses for the metric name and its tags.
 */
const val METRIC_EVENT_NAME = "name"

const val METRIC_EVENT_TAGS = "observability_tags"
