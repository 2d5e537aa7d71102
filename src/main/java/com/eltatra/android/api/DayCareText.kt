/*
 * Gives day care its text resources for DisplayableText. It reuses the sitter provider and visit
 * header plurals, uses its own gerund plural for group quantities, and has a dedicated lowercase
 * header string.
 */
package com.eltatra.android.api

import com.eltatra.android.R

internal class DayCareText : DisplayableText(
    genericName = R.plurals.dog_day_care,
    fullName = R.string.service_doggy_day_care,
    shortName = R.plurals.dog_day_care_title_case,
    shortNameLowercase = R.plurals.dog_day_care,
    providerString = R.plurals.sitter_title_case,
    providerStringLowercase = R.plurals.sitter,
    gerundName = R.plurals.service_daycare_gerund,
    groupQuantityName = R.plurals.service_daycare_gerund,
    headerStatus = R.plurals.visit,
    headerStatusLowercase = R.string.service_doggy_day_care_lowercase,
    serviceDeliveryServiceName = R.string.visit_title_case
)
