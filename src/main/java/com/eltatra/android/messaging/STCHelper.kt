/*
 * Decides whether single-threaded conversations are on: the user must be in the experiment's
 * variant group and the kill-switch flag must be off.
 */
package com.eltatra.android.messaging

import com.eltatra.android.config.Config
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.api.models.Experiment
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Helper for SingleThreadedConversations
 */
@Singleton
open class STCHelper @Inject constructor(private val experimentClient: ExperimentClient, private val config: Config) {

    open fun isExperimentActive(): Boolean {
        // Queried before the kill switch is read, so this check runs on every call whatever the
        // flag says.
        val inExperiment = experimentClient.checkAndReport(Experiment.Definition.SINGLE_THREAD_CONVERSATION) == "variant"
        val killSwitch = config.isEnabled(FeatureFlag.KILLSWITCH_SINGLE_THREADED_CONVERSATION)
        return inExperiment && !killSwitch
    }

}
