/*
 * Decides two things for the details dialog: whether grooming phase 2 behaviour is on, and whether
 * the provider gets an SDV warning. The warning is a Maybe that either emits the help-centre link
 * from BaseUrlsClient or completes empty.
 */
package com.eltatra.android.ui.assignment

import com.eltatra.android.RoverData
import com.eltatra.android.config.Config
import com.eltatra.android.config.FeatureFlag
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.ConversationStatus
import com.eltatra.api.urls.BaseUrl
import com.eltatra.api.urls.BaseUrlsClient

import io.reactivex.Maybe

import javax.inject.Inject

class DetailsDialogRepository
@Inject
constructor(
    private val config: Config,
    private val data: RoverData,
    private val baseUrlsClient: BaseUrlsClient
) {
    fun isGroomingPhase2Enabled() = config.isEnabled(FeatureFlag.ROLLOUT_BROWSE_GROOMING_PHASE_2)

    /**
     * Only give the provider an SDV warning if the current user is the provider
     *    of a recurring conversation whose status is booked.
     */
    fun shouldWarnProvider(conversation: Conversation): Maybe<String> {
        // A missing self or a missing provider falls through to the empty Maybe at the end, the
        // same as a failed check.
        val self = data.self
        val provider = conversation.provider
        if (self != null && provider != null) {
            // The three conditions are folded into one Boolean so that flatMap can turn it into
            // the URL lookup or an empty Maybe. Self and provider are compared with ==, so the
            // match follows their equals.
            return Maybe.just(self == provider && conversation.isRecurring && conversation.status == ConversationStatus.BOOKED)
                    .flatMap { show: Boolean ->
                        if (show) {
                            baseUrlsClient.getBaseConstant(BaseUrl.Constants.HELP_CENTER_ADHOC_SDV_HOW_TO_ACTION)
                        } else {
                            Maybe.empty()
                        }
                    }
        }
        return Maybe.empty()
    }
}
