/*
 * Builds the confirmation texts from the activity's shared selection holders and the loaded
 * cancellation data. It reads their current values, so the holders must be set before
 * createConfirmationSummary is called.
 */
package com.eltatra.android.ui.assignment.cancel

import android.content.res.Resources
import com.eltatra.android.R
import com.eltatra.android.api.ServiceTypeSlug
import javax.inject.Inject

/*
 * The CancellationSummaryFactory is responsible for building a summary of the user's cancellation selections.
 */
open class CancellationSummaryFactory @Inject constructor(
    private val resources: Resources,
    private val selectedScheduledWalksLiveData: SelectedScheduledWalksLiveData,
    private val selectedRecurringWalksLiveData: SelectedRecurringWalksLiveData,
    private val selectedReasonLiveData: SelectedReasonLiveData,
    private val userEnteredTextLiveData: UserEnteredTextLiveData,
    private val cancellationLiveData: CancellationLiveData,
    private val serviceType: ServiceTypeSlug
) {
    fun createConfirmationSummary(): ConfirmationSummary {
        // Each of these four reads throws a NullPointerException if its holder has no value yet.
        val selectedScheduledWalks = selectedScheduledWalksLiveData.value!!
        val selectedRecurringWalks = selectedRecurringWalksLiveData.value!!
        val reason = selectedReasonLiveData.value!!
        val presentation = cancellationLiveData.value!!

        val allWalkModels = mutableListOf<Walk>()
        // Flattens the walks of every date into one list, in map order.
        presentation.walksByDate.forEach { allWalkModels.addAll(it.value) }

        val scheduledWalksFiltered = mutableListOf<Walk>()
        allWalkModels.forEach {
            // Selections hold walk urls, so a walk is kept only if its url was selected.
            if (selectedScheduledWalks.contains(it.url))
                scheduledWalksFiltered.add(it)
        }
        val selectedScheduledWalksStrings =
            scheduledWalksFiltered.map { resources.getString(R.string.cancellation_summary_scheduled_format, it.summaryDay, it.startTimes) }

        val selectedRecurringWalksStrings: Collection<String> =
            presentation.recurringActiveInquiries?.let {
                val recurringWalksFiltered = mutableListOf<Walk>()
                it.forEach {
                    if (selectedRecurringWalks.contains(it.url))
                        recurringWalksFiltered.add(it)
                }
                recurringWalksFiltered.map { resources.getString(R.string.cancellation_summary_recurring_format, it.summaryDay, it.startTimes) }
            } ?: emptyList()

        // union returns a set, so identical lines merge: two selected scheduled walks with the
        // same day and times give one line.
        val displayText = selectedScheduledWalksStrings.union(selectedRecurringWalksStrings)
        // A quantity of 2 picks the plural service name.
        val walkTitle = resources.getString(R.string.cancellation_confirmation_walk_row_title, resources.getQuantityString(serviceType.displayableText.shortName, 2))
        // reduce throws on an empty collection, so an empty selection falls back to "".
        val walkPreview = if (displayText.isNotEmpty())
            displayText.reduce { text, line ->
                text + "\n" + line
            }
        else ""
        // For the "other" key, the user's text is shown, or the label if no text was entered.
        val reasonToShow = if (reason.key == "other") userEnteredTextLiveData.value ?: reason.label else reason.label
        return ConfirmationSummary(walkTitle, walkPreview, reasonToShow)
    }
}
