/*
 * Converts a street address between the API's PersonAddress model and a data class with the same
 * nine string fields. SensitiveData embeds this class, so each field becomes a column of that
 * table. The two functions form a round trip: one builds this class from API data, and the other
 * rebuilds a PersonAddress from it.
 */
package com.eltatra.android.storage.room

import com.eltatra.api.models.PersonAddress

data class RequesterLocation(val addressLine1: String,
                             val addressLine2: String,
                             val city: String,
                             val state: String,
                             val zip: String,
                             val neighborhood: String,
                             val latitude: String,
                             val longitude: String,
                             val accessToHome: String) {

    companion object {
        /**
         * A null address yields null. Otherwise the fields are passed by position, so their order
         * must match the constructor's parameter order.
         */
        fun fromApiPersonAddress(apiPersonAddress: PersonAddress?): RequesterLocation? = apiPersonAddress?.let {
            RequesterLocation(
                    apiPersonAddress.address_line1,
                    apiPersonAddress.address_line2,
                    apiPersonAddress.city,
                    apiPersonAddress.state,
                    apiPersonAddress.zip,
                    apiPersonAddress.neighborhood,
                    apiPersonAddress.latitude,
                    apiPersonAddress.longitude,
                    apiPersonAddress.access_to_home)
        }
    }

    fun toPersonAddress(): PersonAddress = PersonAddress().apply {
        address_line1 = addressLine1
        address_line2 = addressLine2
        // The label is needed here because inside apply the bare name refers to the PersonAddress
        // property, so the line would assign that property to itself.
        city = this@RequesterLocation.city
        state = this@RequesterLocation.state
        zip = this@RequesterLocation.zip
        neighborhood = this@RequesterLocation.neighborhood
        latitude = this@RequesterLocation.latitude
        longitude = this@RequesterLocation.longitude
        access_to_home = accessToHome
    }
}
