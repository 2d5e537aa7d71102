/*
 * Holds a pricing reply parsed by Gson, with the stay and total price objects and two add-on
 * lists.
 */
package com.eltatra.api.models

import com.google.gson.annotations.SerializedName

/**
 * Only requesterAddOns is mutable, so it is the one list that can be changed in place after
 * parsing.
 */
data class PricingResponse(
    @SerializedName("stay_price_obj")
    val stayPrice: PriceObject,
    @SerializedName("total_price_obj")
    val totalPrice: PriceObject,
    @SerializedName("booking_add_ons")
    val bookingAddOns: List<BookingAddOn>,
    @SerializedName("requester_add_ons")
    val requesterAddOns: MutableList<RequesterAddOn>
) : Model
