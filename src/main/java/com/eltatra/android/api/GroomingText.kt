/*
 * Gives grooming its text resources: groomer provider strings, a groom header plural and the visit
 * delivery name. Its lowercase header is the empty unknown-service string, as it is for boarding
 * and house sitting.
 */
package com.eltatra.android.api

import com.eltatra.android.R

internal class GroomingText : DisplayableText(
    genericName = R.plurals.grooming,
    fullName = R.string.service_grooming,
    shortName = R.plurals.grooming_title_case,
    shortNameLowercase = R.plurals.grooming,
    providerString = R.plurals.groomer_title_case,
    providerStringLowercase = R.plurals.groomer,
    gerundName = R.plurals.service_grooming_gerund,
    groupQuantityName = R.plurals.service_grooming_gerund,
    headerStatus = R.plurals.groom,
    headerStatusLowercase = R.string.service_unknown_empty,
    serviceDeliveryServiceName = R.string.visit_title_case
)
