/*
 * Passes a zip code straight to AddressRepository and returns its Single of the resulting home
 * address.
 */
package com.eltatra.android.ui.serviceselection

import com.eltatra.api.models.PersonAddress
import io.reactivex.Single
import javax.inject.Inject

class AskForZipPresenter @Inject constructor(private val addressRepository: AddressRepository) {

    fun updateHomeZipCode(zipCode: String): Single<PersonAddress> =
        addressRepository.updateHomeZipCode(zipCode)

}
