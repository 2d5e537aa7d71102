/*
 * Gives dog walking its text resources. Unlike most services, it uses walker provider strings, a
 * walk header and a walk delivery name, and it takes its title-case walk plural for group
 * quantities rather than a gerund.
 */
package com.eltatra.android.api

import com.eltatra.android.R

internal class DogWalkingText : DisplayableText(
    genericName = R.plurals.walk,
    fullName = R.string.service_dog_walking,
    shortName = R.plurals.dog_walk_title_case,
    shortNameLowercase = R.plurals.dog_walk,
    providerString = R.plurals.walker_title_case,
    providerStringLowercase = R.plurals.walker,
    gerundName = R.plurals.service_walking_gerund,
    groupQuantityName = R.plurals.dog_walk_title_case,
    headerStatus = R.plurals.walk,
    headerStatusLowercase = R.string.service_dog_walking_lowercase,
    serviceDeliveryServiceName = R.string.walk_title_case
)
