/*
 * Holds links for a relationship; callPreferenceChoices may be null when the key is absent.
 */
package com.eltatra.api.rebook

import java.io.Serializable

data class RelationshipUrls(
        val callPreferenceChoices: String?) : Serializable
