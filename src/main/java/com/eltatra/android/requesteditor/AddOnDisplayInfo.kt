/*
 * Holds the add-ons to display along with the provider flag, service type and owner mode.
 */
package com.eltatra.android.requesteditor

import com.eltatra.api.models.AddOn
import com.eltatra.api.models.Service

data class AddOnDisplayInfo(
        val addOns: List<AddOn>,
        val isProvider: Boolean,
        val serviceType: Service.Type,
        val ownerMode: Boolean)
