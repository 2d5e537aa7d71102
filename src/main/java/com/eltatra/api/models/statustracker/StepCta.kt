/*
 * Call-to-action of a step; the label and the deeplink may both be null.
 */
package com.eltatra.api.models.statustracker

data class StepCta(
        val label: String?,
        val deeplink: String?)
