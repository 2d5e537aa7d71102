/*
 * Groups a provider's payout line items with their total, exposed as payout. Java serialization
 * also needs LineItem to be serializable.
 */
package com.eltatra.api.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ProviderPayout(
    @SerializedName("line_items")
    val lineItems: MutableList<LineItem>,
    @SerializedName("total_line_item")
    val payout: LineItem
) : Serializable
