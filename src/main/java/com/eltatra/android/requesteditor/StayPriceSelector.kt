/*
 * Stateless Rx mapping function that extracts the stay price from a pricing response, suitable for
 * a map operator.
 */
package com.eltatra.android.requesteditor

import com.eltatra.api.models.PriceObject
import com.eltatra.api.models.PricingResponse

import io.reactivex.functions.Function

internal object StayPriceSelector : Function<PricingResponse, PriceObject> {
    override fun apply(it: PricingResponse): PriceObject {
        return it.stayPrice
    }
}
