/*
 * Holds the resource IDs that a service type uses for its names, provider names and headers, with
 * each subclass fixing all eleven in its constructor. Most of them are plural resources; fullName,
 * headerStatusLowercase and serviceDeliveryServiceName are plain strings.
 */
package com.eltatra.android.api

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

sealed class DisplayableText(
    @PluralsRes val genericName: Int,
    @StringRes val fullName: Int,
    @PluralsRes val shortName: Int,
    @PluralsRes val shortNameLowercase: Int,
    @PluralsRes val providerString: Int,
    @PluralsRes val providerStringLowercase: Int,
    @PluralsRes val gerundName: Int,
    @PluralsRes val groupQuantityName: Int,
    @PluralsRes val headerStatus: Int,
    @StringRes val headerStatusLowercase: Int,
    @StringRes val serviceDeliveryServiceName: Int
)
