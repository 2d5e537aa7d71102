/*
 * Pairs the experiment list with the configuration in one Serializable holder, both reassignable.
 */
package com.eltatra.api.models

import java.io.Serializable

data class CombinedConfiguration(
        var experiments: List<Experiment>,
        var configuration: Configuration
) : Serializable
