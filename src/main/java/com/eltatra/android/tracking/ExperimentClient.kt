package com.eltatra.android.tracking

import com.eltatra.android.config.Config
import com.eltatra.android.wrappers.BuildWrapper
import com.eltatra.api.NetworkEnvironment
import com.eltatra.api.models.Experiment
import com.eltatra.api.tracking.ExperimentApi
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Checks and reports experiments / feature flags.
 */
@Singleton
open class ExperimentClient @Inject constructor(
        private val config: Config,
        private val api : ExperimentApi,
        private val networkEnvironment: NetworkEnvironment,
        private val buildWrapper: BuildWrapper
) {
    /**
     * Holds definitions reported since the last clear; lookups rely on Experiment.Definition
     * equality.
     */
    private val reportedExperiments = mutableSetOf<Experiment.Definition>()

    /**
     *  Returns whether experiment reporting for the given experiment should occur.
     */
    private fun canReportExperiment(experiment: Experiment.Definition): Boolean {
        // Skips non-releasable experiments, locally overridden ones, and debug builds pointed at
        // production.
        return experiment.isReleasable() &&
                !config.overrides().isOverridden(experiment.key) &&
                !(buildWrapper.isDebug() && networkEnvironment.isProduction)
    }

    /**
     * Forgets which experiments were reported, so they get reported again.
     */
    open fun clearReportedExperiments(){
        reportedExperiments.clear()
    }

    /**
     * Reports each experiment only once, until the reported ones are cleared or reporting fails.
     */
    private fun reportOnce(experiment: Experiment.Definition) {

        if (!canReportExperiment(experiment)) {
            // Only report experiments that meet certain conditions
            return
        }

        if (reportedExperiments.contains(experiment)) {
            // If this experiment has already been reported, don't report it again
            return
        }

        // Marked before the request is made, so a second call while it is pending does not report
        // again.
        reportedExperiments.add(experiment)

        val experimentFromConfig = config.getExperiment(experiment)
        // A null or NoOp config sends nothing, yet the definition stays marked, so it is not tried
        // again until cleared.
        if (experimentFromConfig != null && experimentFromConfig !is Experiment.NoOp){
            val reportedExperiment = experimentFromConfig.let {
                mapOf(it.name to it.getGroup(buildWrapper.isDebug()))
            }
            api.reportExperiment(reportedExperiment).subscribe({},{
                // On error - remove the experiment from observed list reported, enabling it to retry
                reportedExperiments.remove(experiment)
            })

            AnalyticEvent(AnalyticEvent.Type.ReportExperiment)
                .putExtra("experiment", experimentFromConfig)
                .send()
        }
    }


    /**
     * Send an experiment name and experiment group
     *
     * @return the experiment group
     */
    open fun checkAndReport(definition: Experiment.Definition): String {
        // Release builds return "control" for non-releasable experiments without reading config.
        // Debug builds always read the configured group.
        return if (buildWrapper.isDebug() || definition.isReleasable()) {
            val experimentFromConfig = config.getExperiment(definition)
            val group = experimentFromConfig.getGroup(buildWrapper.isDebug())
            // Called even in debug builds, where canReportExperiment may still block the report.
            reportOnce(definition)
            group
        } else {
            "control"
        }
    }

    /**
     * Same as [checkAndReport], but does not return a value, for clients
     * that just want to report experiments, and not make experiment-aware decisions
     */
    open fun report(definition: Experiment.Definition) {
        reportOnce(definition)
    }

}
