/*
 * Supplies the text for an unrecognised service type. Every plural field points at one
 * unknown-service plural and every string field at one unknown-service string, so whichever field
 * a caller reads, it gets the same fallback resource of that kind.
 */
package com.eltatra.android.api

import com.eltatra.android.R

internal class UnknownText : DisplayableText(
    genericName = R.plurals.service_unknown_empty_plural,
    fullName = R.string.service_unknown_empty,
    shortName = R.plurals.service_unknown_empty_plural,
    shortNameLowercase = R.plurals.service_unknown_empty_plural,
    providerString = R.plurals.service_unknown_empty_plural,
    providerStringLowercase = R.plurals.service_unknown_empty_plural,
    gerundName = R.plurals.service_unknown_empty_plural,
    groupQuantityName = R.plurals.service_unknown_empty_plural,
    headerStatus = R.plurals.service_unknown_empty_plural,
    headerStatusLowercase = R.string.service_unknown_empty,
    serviceDeliveryServiceName = R.string.service_unknown_empty
)
