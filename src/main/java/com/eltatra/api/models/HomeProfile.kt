/*
 * Home profile read by Gson, with each snake_case JSON key mapped to a property through
 * SerializedName; owner, url, parkingSpace, extras and images are declared non-null.
 */
package com.eltatra.api.models

import com.google.gson.annotations.SerializedName

/**
 * Unlike several sibling models, this class does not implement java.io.Serializable, so it cannot
 * go where Serializable is required.
 */
data class HomeProfile(
        @SerializedName("owner") val owner: String,
        @SerializedName("url") val url: String,
        @SerializedName("default_image") val defaultImage: ImageInfo?,
        @SerializedName("building_type") val buildingType: BuildingType?,
        @SerializedName("yard_type") val yardType: YardType?,
        @SerializedName("parking_space") val parkingSpace: Boolean,
        @SerializedName("place_to_sleep") val placeToSleep: PlaceToSleep?,
        @SerializedName("place_to_sleep_other_desc") val placeToSleepOtherDescription: String?,
        @SerializedName("extras") val extras: List<String>,
        @SerializedName("extras_other_desc") val extrasOtherDescription: String?,
        @SerializedName("images") val images: List<ImageInfo>)
