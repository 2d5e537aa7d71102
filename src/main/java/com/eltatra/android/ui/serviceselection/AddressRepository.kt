/*
 * Updates the stored user's home address or zip code through the profile client, writes the
 * server's reply back into the cached self record in roverData, then refreshes remote
 * configuration before emitting the address. Both methods read roverData.self first; when it is
 * null they return a failed Single carrying a NullPointerException and make no request. A failed
 * configuration refresh is caught, so the saved address still reaches the caller. The zip code
 * path also catches any error in the request and emits the previously stored home address instead.
 */
package com.eltatra.android.ui.serviceselection

import com.eltatra.android.RoverData
import com.eltatra.android.ui.settings.RemoteConfigurationRepository
import com.eltatra.api.models.PersonAddress
import com.eltatra.api.profile.ProfileClient
import io.reactivex.Single
import javax.inject.Inject

class AddressRepository @Inject constructor(
    private val profileClient: ProfileClient,
    private val roverData: RoverData,
    private val remoteConfigurationRepository: RemoteConfigurationRepository
) {

    fun updateHomeAddress(
        addressLine1: String,
        addressLine2: String?,
        city: String,
        state: String,
        zip: String
    ): Single<PersonAddress> {
        val self = roverData.self
        return if (self != null) {
            val personAddress = profileClient.updateHomeAddress(
                self.urls.home, addressLine1, addressLine2, city, state, zip
            )

            // This step reads roverData.self again when the reply arrives instead of reusing the
            // captured self; if it is null by then, the address is still emitted but nothing is
            // stored.
            personAddress.map { address ->
                    roverData.self?.let {
                        it.private_data.home = address
                        roverData.storeSelf(it)
                    }
                    address
                }

                .flatMap { address ->
                    // a failed configuration refresh still yields the saved address
                    remoteConfigurationRepository.refreshNow().toSingle { address }
                        .onErrorReturn { address }
                }
        } else Single.error(NullPointerException("Self must not be null"))
    }

    fun updateHomeZipCode(zipCode: String): Single<PersonAddress> {
        val self = roverData.self
        // old is the self snapshot taken before the request, and its home address is the fallback
        // emitted on error.
        val zipCodeSingle: Single<PersonAddress> = self?.let { old ->
            val profileClient = profileClient.updateZipCode(old.urls.zip_code, zipCode)
             // The lambda's self is the record returned by the server and shadows the outer self;
             // its zip code and whole record are stored, and its home address is emitted.
             profileClient.map {self->
                roverData.updateSelfZipCode(self.private_data.zip_code)
                roverData.storeSelf(self)
                self.private_data.home

            }
                .flatMap { address ->
                    remoteConfigurationRepository.refreshNow().toSingle { address }
                        .onErrorReturn { address }
                }
                // on any failure fall back to the previously stored home address
                .onErrorResumeNext { Single.just(old.private_data.home) }

        }?: Single.error(NullPointerException("Self must not be null"))



        // Because of the fallback, this Single fails only when no self is stored.
        return zipCodeSingle
    }
}
