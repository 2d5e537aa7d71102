/*
 * Wraps ProfileApi with plain parameters. It builds the request bodies (IsFavoriteBody,
 * UpdateHomeAddressRequest, ZipCode) before delegating, and returns the api's Single unchanged, so
 * subscription and threading stay with the caller.
 */
package com.eltatra.api.profile

import com.eltatra.api.models.PersonAddress
import com.eltatra.api.models.PersonSummary
import com.eltatra.api.models.Self
import com.eltatra.api.responses.RelationshipsResponse

import io.reactivex.Single

import javax.inject.Inject

class ProfileClient @Inject constructor(val api: ProfileApi) {

  fun getProfile(url: String): Single<PersonSummary> {
    return api.getProfile(url)
  }

  fun saveFavoriteSitter(url: String, isFavorite: Boolean): Single<RelationshipsResponse> {
    return api.putIsFavoriteSitter(url, IsFavoriteBody(isFavorite))
  }

  /**
   * Only addressLine2 may be null; the other address parts are required.
   */
  fun updateHomeAddress(url: String, addressLine1: String, addressLine2: String?, city: String, state: String, zip: String): Single<PersonAddress> {
    // The arguments are passed in the data class's constructor order: line1, line2, city, state,
    // zip.
    val request = UpdateHomeAddressRequest(addressLine1, addressLine2, city, state, zip)
    return api.postHomeAddress(url, request)
  }

  fun updateZipCode(url: String, zipCode: String): Single<Self> {
    return api.postZipCode(url, ZipCode(zipCode))
  }
}
