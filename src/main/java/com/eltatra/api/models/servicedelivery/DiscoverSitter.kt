package com.eltatra.api.models.servicedelivery

import com.google.gson.annotations.SerializedName
import com.eltatra.api.models.FeaturedLabel
import com.eltatra.api.models.ImageInfo
import com.eltatra.api.models.PriceObject
import com.eltatra.api.search.SearchResult

/**
 * @see [SearchResult]
 */
class DiscoverSitter(
        @SerializedName("highlighted_features")
        val highlightedFeatures: List<String>,
        personName: String? = null,
        defaultImage: ImageInfo? = null,
        isAcceptingNewCustomers: Boolean? = false,
        isFavorite: Boolean? = false,
        priceObj: PriceObject? = null,
        ratingsAverage: Float? = 0F,
        ratingsCount: Int? = 0,
        reviewsCount: Int? = 0,
        repeatClientCount: Int? = 0,
        serviceType: String? = null,
        summaryUrl: String? = null,
        unitAsSentence: String? = null,
        featuredLabel: FeaturedLabel? = null,
        url: String? = null,
        city: String? = null,
        description: String? = null,
        latitude: Double? = 0.0,
        longitude: Double? = 0.0,
        neighborhood: String? = null,
        state: String? = null,
        zip: String? = null,
        thumb: String? = null,
        title: String? = null,
        type: String? = null
) : SearchResult(personName, defaultImage, isAcceptingNewCustomers, isFavorite, priceObj, ratingsAverage, ratingsCount, reviewsCount, repeatClientCount, serviceType, summaryUrl, unitAsSentence, featuredLabel, url = url, city = city, description = description, latitude = latitude, longitude = longitude, neighborhood = neighborhood, state = state, zip = zip, thumb = thumb, title = title, type = type)
