/*
 * Lists cancellable walks with the reasons to choose from, plus scheduled and recurring units;
 * either unit list may be null.
 */
package com.eltatra.api.models.conversation

import com.google.gson.annotations.SerializedName

/**
 * Recurring units are read from the JSON key recurring_relationships.
 */
data class CancellableWalks(val title: String, val through: String, @SerializedName("cancellation_reasons") val cancellationReasons: List<CancellationReason>, @SerializedName("assignment_units") val scheduledAssignmentUnits: List<ScheduledAssignmentUnit>?, @SerializedName("recurring_relationships") val recurringAssignmentUnits: List<RecurringAssignmentUnit>?)
