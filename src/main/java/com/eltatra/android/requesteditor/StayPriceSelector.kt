package com.eltatra.android.requesteditor

import com.eltatra.api.models.PriceObject
import com.eltatra.api.models.PricingResponse

import j6.n_2

internal object StayPriceSelector : n_2<PricingResponse, PriceObject> {
    /**
     * Keeps only the stay price and drops every other field of the pricing response.
     */
    override fun apply(it: PricingResponse): PriceObject {
        return it.stayPrice
    }
}
