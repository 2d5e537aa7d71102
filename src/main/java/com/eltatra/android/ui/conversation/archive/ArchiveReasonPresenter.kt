/*
 * Holds the state of the archive reason flow: the list on screen, the pending pick, the committed
 * reason and an optional context. Lists and the button state reach the view through two
 * PublishSubjects. fetchArchiveReasons must succeed before selectItem is called, because
 * currentReasons is lateinit. selectNext either drills into a picked reason's nested results or
 * archives the conversation through the repository and emits the reason pair.
 * createSuccessSnackBar turns that pair into snackbar text.
 */
package com.eltatra.android.ui.conversation.archive

import android.content.Context

import com.eltatra.android.R
import com.eltatra.api.conversation.ArchiveDisplayResponse
import com.eltatra.api.conversation.ArchiveResult

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList

import javax.inject.Inject

class ArchiveReasonPresenter @Inject constructor(
    private val archiveReasonRepository: ArchiveReasonRepository
) {
    /**
     * The fragment copies this into its analytics screen name.
     */
    var screenName: String = "notRequired"

    val nextButtonEnabled = PublishSubject.create<Boolean>()
    val results = PublishSubject.create<ArchiveDisplayResponse>()

    /**
     * Replaced on each fetch and each drill-down; selectItem indexes into its results.
     */
    private lateinit var currentReasons: ArchiveDisplayResponse
    /**
     * The tapped item, cleared after a drill-down; selectedReason holds the first committed pick
     * and contextReason a later one.
     */
    private var currentlySelectedReason: ArchiveResult? = null
    private var selectedReason: ArchiveResult? = null
    private var contextReason: ArchiveResult? = null

    /**
     * reasons needs at least two entries or reasons[1] throws. Example: with not_available and
     * update_calendar and empty stayDates, the text omits the dates, has a view_calendar action
     * and lasts 6000. Any other pair gives the plain archived text for 4000 with no action.
     */
    fun createSuccessSnackBar(reasons: ArrayList<String>, stayDates: String, context: Context): SnackbarPresentation {
        val primaryValue = reasons[0] // reason
        val secondaryValue: String? = reasons[1] // reason context, null for a reason without one

        return when {
            primaryValue == "not_available" && secondaryValue == "update_calendar" -> {
                val text = if (stayDates.isEmpty())
                    context.getString(R.string.request_archived_calendar_updated_without_dates)
                else
                    context.getString(R.string.request_archived_calendar_updated, stayDates)
                val action = context.getString(R.string.view_calendar)

                SnackbarPresentation(text, action, 6000)
            }
            primaryValue == "not_available" && secondaryValue == "no_thanks" -> {
                val text = context.getString(R.string.request_archived_calendar_not_updated)
                val action = context.getString(R.string.view_calendar)

                SnackbarPresentation(text, action, 6000)
            }
            else -> SnackbarPresentation(context.getString(R.string.request_archived), length = 4000)
        }
    }


    /**
     * The side effects run only on success, before downstream subscribers get the value; every new
     * list disables the next button.
     */
    fun fetchArchiveReasons(): Single<ArchiveDisplayResponse> {
        return archiveReasonRepository.getArchiveReasons()
                .doOnSuccess {
                    currentReasons = it
                    results.onNext(it)
                    nextButtonEnabled.onNext(false)
                }
    }

    fun selectItem(index: Int) {
        // index must lie within currentReasons.results, or this throws.
        currentlySelectedReason = currentReasons.results[index]
        nextButtonEnabled.onNext(true)
    }

    /**
     * Trace: pick A, which has nested results; then selectedReason is A, the nested list is shown,
     * and the result is empty. Pick B with no nested results; then contextReason is B, and the
     * call archives with A and B and emits both. If A had no nested results, it archives at once
     * with a null context.
     */
    fun selectNext(conversationUrl: String): Maybe<ArrayList<String?>> {
        // The first pick is the reason, any later pick is its context
        if (selectedReason == null) {
            selectedReason = currentlySelectedReason
        } else if (currentlySelectedReason !== selectedReason) {
            contextReason = currentlySelectedReason
        }

        if (currentlySelectedReason == null) return Maybe.empty()

        val displayResults = currentlySelectedReason?.results
        if (displayResults != null && displayResults.isNotEmpty()) {
            // The picked reason's displayInfo becomes the header of its nested list.
            val newReasons = ArchiveDisplayResponse(currentlySelectedReason!!.displayInfo, displayResults)
            currentReasons = newReasons
            results.onNext(newReasons)
            nextButtonEnabled.onNext(false)

            currentlySelectedReason = null
            return Maybe.empty()
        } else {
            return selectedReason?.let { selectedReasons ->
                archiveReasonRepository.archiveConversation(
                        conversationUrl,
                        selectedReasons.reason,
                        contextReason?.reason
                )
                        .andThen(Maybe.just(arrayListOf(selectedReasons.reason, contextReason?.reason)))
                        .onErrorComplete()
            } ?: Maybe.empty()
        }
    }
}
