/*
 * Turns an assignment unit URL into a stream of row lists. It loads the inquiry once, then fetches
 * its tracker again DELAY_SECONDS after each fetch completes, and it skips responses equal to the
 * previous one. Each non-empty step list may get a footer copy of its last step, and is then
 * mapped to presentations with divider colors, titles and provider data. An error from either
 * request ends the stream.
 */
package com.eltatra.android.assignment.details

import android.content.Context
import com.eltatra.android.R
import com.eltatra.api.models.statustracker.Step
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AssignmentUnitDetailsPresenter @Inject constructor(
    private val repository: AssignmentUnitDetailsRepository,
    private val context: Context
) {
    fun observeStatusTracker(
        assignmentUnitUrl: String
    ): Observable<List<StatusTrackerItemPresentation>> {
        // An empty URL fails at once, without a network call.
        return if (assignmentUnitUrl.isNotEmpty()) {
            repository
                .getInquiry(assignmentUnitUrl)
                .flatMapObservable {
                    // A missing tracker URL is passed on as an empty string.
                    repository.pollInquiryTracker(it.inquiryTrackerUrl ?: "")
                        .repeatWhen { it.delay((DELAY_SECONDS), TimeUnit.SECONDS) }
                        .distinctUntilChanged()
                        .map {
                            // This guard is needed because addFooterViewIfProceeds calls last(),
                            // which throws on an empty list.
                            if (it.steps.isNotEmpty()) {
                                createStatusPresentation(addFooterViewIfProceeds(it.steps))
                            } else {
                                listOf()
                            }
                        }
                        .toObservable()
                }
        } else {
            Observable.error(Exception("Empty Assignment unit url"))
        }
    }

    /**
     * Each row's top divider takes its own status color, except the first row, whose top divider
     * is transparent. The bottom divider takes the next step's color, unless the row counts as the
     * delivered one.
     */
    fun createStatusPresentation(steps: List<Step>): List<StatusTrackerItemPresentation> {
        return mutableListOf<StatusTrackerItemPresentation>().apply {
            steps.forEachIndexed { index, item ->
                val next = steps.getOrNull(index + 1)

                val dividerColor = if (index == 0) R.color.transparent else
                    item.status.color.colorToRes(context)

                // Example with steps [A, B, F], where F is the footer and lastIndex is 2: B is
                // delivered because its next step is the footer, and F is delivered because it has
                // no next step. Without a footer, as in [A, B], only B is delivered.
                val isDeliveredStatus = index >= steps.lastIndex - 1 &&
                        ((index == steps.lastIndex - 1 &&
                                next?.viewType == Step.StatusTrackerViewType.FOOTER) || next == null)

                val nextDividerColor = if (isDeliveredStatus) {
                    R.color.transparent
                } else {
                    next?.status?.color?.colorToRes(context) ?: R.color.transparent
                }

                // Only footer rows carry a person URL, taken from the first provider. Every other
                // row gets an empty string.
                val providerUrl =
                    if (item.viewType == Step.StatusTrackerViewType.FOOTER) item.providers?.firstOrNull()?.providerUrl
                        ?: "" else ""

                val title =
                    if (item.viewType == Step.StatusTrackerViewType.FOOTER) item.providers?.firstOrNull()?.name
                        ?: "" else item.title ?: ""

                // The row just above the footer gets no avatar. The footer itself has no next
                // step, so it keeps the image that the footer holder loads.
                val avatarUrl =
                    if (next?.viewType == Step.StatusTrackerViewType.FOOTER) null else item.providers?.firstOrNull()?.image

                add(
                    StatusTrackerItemPresentation(
                        topColor = dividerColor,
                        bottomColor = nextDividerColor,
                        icon = item.status.icon.iconToRes(context),
                        title = title,
                        subtitle = item.subTitle,
                        body = item.body,
                        providerAvatarUrl = avatarUrl,
                        ctaLabel = item.cta?.label,
                        ctaDeeplink = item.cta?.deeplink,
                        isLast = isDeliveredStatus,
                        viewType = item.viewType ?: Step.StatusTrackerViewType.STATUS,
                        personUrl = providerUrl
                    )
                )
            }
        }
    }

    /**
     * The list must not be empty. When the last step has providers, a copy of it marked FOOTER is
     * appended; otherwise the input is returned unchanged.
     */
    fun addFooterViewIfProceeds(steps: List<Step>): List<Step> {

        val lastElement = steps.last()
        val providers = lastElement.providers

        if (!providers.isNullOrEmpty()) {    //if providers are available, add footer view
            val modifiableList = steps.toMutableList()
            modifiableList.add(lastElement.copy(viewType = Step.StatusTrackerViewType.FOOTER))
            return modifiableList
        }

        return steps
    }
}
