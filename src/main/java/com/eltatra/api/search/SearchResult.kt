/*
 * Holds one search result as read from the response JSON, with SerializedName mapping snake_case
 * keys onto camelCase properties. Every property except marker is nullable and read-only, and
 * location() builds a Location from the stored coordinates, tagged with the API_OTHER source.
 */
package com.eltatra.api.search

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.eltatra.api.location.Location
import com.eltatra.api.models.FeaturedLabel
import com.eltatra.api.models.ImageInfo
import com.eltatra.api.models.PriceObject
import com.eltatra.api.models.PrimaryBadgeData

/**
 * Properties without SerializedName, such as url, city or latitude, use the property name itself
 * as the JSON key. The Expose annotation on marker excludes it in both directions only when Gson
 * is built to honor Expose. marker is the only var and defaults to a fresh Any instance. In
 * location(), a null coordinate becomes 0.0: latitude null with longitude 12.5 yields
 * Location(0.0, 12.5, API_OTHER).
 */
open class SearchResult(
        @SerializedName(value = "person_name")
        val personName: String? = null,
        @SerializedName(value = "default_image")
        val defaultImage: ImageInfo? = null,
        @SerializedName(value = "is_accepting_new_customers")
        val isAcceptingNewCustomers: Boolean? = false,
        @SerializedName(value = "is_favorite")
        val isFavorite: Boolean? = false,
        @SerializedName(value = "price_obj")
        val priceObj: PriceObject? = null,
        @SerializedName(value = "ratings_average")
        val ratingsAverage: Float? = 0f,
        @SerializedName(value = "ratings_count")
        val ratingsCount: Int? = 0,
        @SerializedName(value = "reviews_count")
        val reviewsCount: Int? = 0,
        @SerializedName(value = "repeat_client_count")
        val repeatClientCount: Int? = 0,
        @SerializedName(value = "service_type")
        val serviceType: String? = null,
        @SerializedName(value = "summary_url")
        val summaryUrl: String? = null,
        @SerializedName(value = "unit_as_sentence")
        val unitAsSentence: String? = null,
        @SerializedName(value = "featured_label")
        val featuredLabel: FeaturedLabel? = null,
        @SerializedName(value = "rank")
        val rank: Int? = 0,
        @SerializedName(value = "sitter_profile_url")
        val sitterProfileUrl: String? = null,
        @SerializedName(value = "primary_badge_data")
        val primaryBadgeData: PrimaryBadgeData? = null,
        @SerializedName(value = "years_of_experience")
        val yearsOfExperience: String? = null,
        val url: String? = null,
        val city: String? = null,
        val description: String? = null,
        val latitude: Double? = 0.0,
        val longitude: Double? = 0.0,
        val neighborhood: String? = null,
        val state: String? = null,
        val zip: String? = null,
        val thumb: String? = null,
        val title: String? = null,
        val type: String? = null,
        @Expose(deserialize = false, serialize = false)
        var marker: Any = Any()
) {
    /**
     * Extracts `latitude`, `longitude` and sets coordinate [Location.Source]
     */
    fun location() = Location(this.latitude ?: 0.0, this.longitude ?: 0.0, Location.Source.API_OTHER)
}
