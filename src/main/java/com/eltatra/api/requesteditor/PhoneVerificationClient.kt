/*
 * Wraps PhoneVerificationAPI, turning caller arguments into request bodies and URLs and passing
 * back the API's Completable or Single without change. Nothing runs until a subscriber subscribes
 * to the returned stream. The methods are open so that they can be overridden.
 */
package com.eltatra.api.requesteditor

import com.eltatra.api.responses.PagedResponse

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

open class PhoneVerificationClient @Inject constructor(private val api: PhoneVerificationAPI) {

    /**
     * Takes only the token URL from urls and wraps the method string in a
     * RequestVerificationTokenBody.
     */
    open fun requestVerificationToken(urls: VerificationUrlData, verificationMethod: String): Completable {
        return api.requestVerificationToken(
                requestVerificationTokenUrl = urls.requestVerificationTokenUrl,
                body = RequestVerificationTokenBody(verificationMethod = verificationMethod)
        )
    }

    open fun verifyPhone(url: String, body: VerifyPhoneBody): Completable {
        return api.verifyPhone(verificationUrl = url, body = body)
    }

    open fun setPhoneAsDefault(urls: VerificationUrlData): Completable {
        return api.setPhoneAsDefault(makeDefaultUrl = urls.makeDefaultUrl)
    }

    open fun setPhone(phoneNumber: String): Single<VerifiedPhoneData> {
        // The second NewPhone argument is always the string "true", produced by true.toString().
        return api.setPhones(newPhone = NewPhone(phoneNumber, true.toString()))
    }

    open fun getPhoneInformation(): Single<PagedResponse<VerifiedPhoneData>> {
        return api.getPhones()
    }

}
