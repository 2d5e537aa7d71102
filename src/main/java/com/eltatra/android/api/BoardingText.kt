/*
 * Gives the boarding service its string and plural resources for DisplayableText. It shares the
 * sitter provider strings and the visit header with other services, reuses its gerund for group
 * quantities, and takes the empty unknown-service string as its lowercase header.
 */
package com.eltatra.android.api

import com.eltatra.android.R

internal class BoardingText : DisplayableText(
    genericName = R.plurals.boarding,
    fullName = R.string.service_boarding,
    shortName = R.plurals.boarding_title_case,
    shortNameLowercase = R.plurals.boarding,
    providerString = R.plurals.sitter_title_case,
    providerStringLowercase = R.plurals.sitter,
    gerundName = R.plurals.service_boarding_gerund,
    groupQuantityName = R.plurals.service_boarding_gerund,
    headerStatus = R.plurals.visit,
    headerStatusLowercase = R.string.service_unknown_empty,
    serviceDeliveryServiceName = R.string.visit_title_case
)
