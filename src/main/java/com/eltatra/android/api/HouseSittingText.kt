/*
 * Gives house sitting its text resources for DisplayableText. It shares the sitter provider, visit
 * header and visit delivery name with other services, reuses its sitting gerund for group
 * quantities, and takes the empty unknown-service string as its lowercase header.
 */
package com.eltatra.android.api

import com.eltatra.android.R

internal class HouseSittingText : DisplayableText(
    genericName = R.plurals.house_sitting,
    fullName = R.string.service_house_sitting,
    shortName = R.plurals.house_sitting_title_case,
    shortNameLowercase = R.plurals.house_sitting,
    providerString = R.plurals.sitter_title_case,
    providerStringLowercase = R.plurals.sitter,
    gerundName = R.plurals.service_sitting_gerund,
    groupQuantityName = R.plurals.service_sitting_gerund,
    headerStatus = R.plurals.visit,
    headerStatusLowercase = R.string.service_unknown_empty,
    serviceDeliveryServiceName = R.string.visit_title_case
)
