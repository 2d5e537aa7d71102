/*
 * Gives drop-in visits their text resources for DisplayableText. The generic and header plurals
 * are both visit, the provider is a sitter, and group quantities reuse the drop-in gerund plural.
 */
package com.eltatra.android.api

import com.eltatra.android.R

internal class DropInText : DisplayableText(
    genericName = R.plurals.visit,
    fullName = R.string.service_drop_in_visits,
    shortName = R.plurals.dog_drop_in_title_case,
    shortNameLowercase = R.plurals.dog_drop_in,
    providerString = R.plurals.sitter_title_case,
    providerStringLowercase = R.plurals.sitter,
    gerundName = R.plurals.service_drop_in_gerund,
    groupQuantityName = R.plurals.service_drop_in_gerund,
    headerStatus = R.plurals.visit,
    headerStatusLowercase = R.string.service_drop_in_visits_lowercase,
    serviceDeliveryServiceName = R.string.visit_title_case
)
