/*
 * Builds a typed request body for each sign-in method, sends it through AuthApi and returns the
 * resulting ApiKey as an RxJava Single. Every method except loginWithApple wraps its body in
 * RequestBodyWithAnalytics with the caller's marketing analytics map. Facebook expirations are
 * turned from Date into LongDate before they go into the body. loginWithApple parses its user JSON
 * at call time, so malformed JSON throws from the call itself instead of failing through the
 * Single.
 */
package com.eltatra.api.auth

import com.google.gson.Gson
import com.eltatra.api.common.RequestBodyWithAnalytics
import com.eltatra.api.dates.LongDate
import com.eltatra.api.models.ApiKey

import io.reactivex.Single

import java.util.Date

import javax.inject.Inject

class AuthRetrofitClient @Inject constructor(
    private val authApi: AuthApi
) {
    fun googleLoginOrSignupViaToken(token: String, marketingAnalytics: Map<String, String>): Single<ApiKey> {
        val body =  GoogleLoginOrSignupViaTokenBody(token)
        // The body holds only the token; analytics travel in the wrapper.
        return authApi.googleLoginOrSignupViaToken(RequestBodyWithAnalytics(
            jsonSerializableBody = body,
            marketingAnalytics = marketingAnalytics
        ))
    }

    fun loginWithApple(code: String, state: String?, user: String?): Single<ApiKey> {
        // Re-serialize the user JSON through AppleUser so only its known fields are sent
        val userJson = user?.let {
            // A fresh default Gson, separate from whatever Gson Retrofit is configured with.
            val gson = Gson()
            gson.toJson(gson.fromJson(it, AppleUser::class.java))
        }
        return authApi.loginWithApple(AppleLoginRequestBody(code = code, state = state, user = userJson))
    }

    fun loginWithFacebook(accessToken: String, expiration: Date, marketingAnalytics: Map<String, String>): Single<ApiKey> {
        // Converts the Date through its epoch-millisecond value.
        val date = LongDate.fromEpoch(expiration.time)
        val body =  LoginWithFacebookBody(accessToken = accessToken, expiration = date)
        return authApi.loginWithFacebook(RequestBodyWithAnalytics(
            jsonSerializableBody = body,
            marketingAnalytics = marketingAnalytics
        ))
    }

    fun loginWithPassword(email: String, password: String, marketingAnalytics: Map<String, String>): Single<ApiKey> {
        val body =  LoginWithPasswordBody(email = email, password = password)
        return authApi.loginWithPassword(RequestBodyWithAnalytics(
            jsonSerializableBody = body,
            marketingAnalytics = marketingAnalytics
        ))
    }


    fun signupWithFacebook(accessToken: String,
                           expiration: Date,
                           facebookId: String,
                           firstName: String,
                           lastName: String,
                           email: String,
                           marketingAnalytics: Map<String, String>): Single<ApiKey> {
        val date = LongDate.fromEpoch(expiration.time)
        val body =  SignupWithFacebookBody(accessToken = accessToken,
            expiration = date,
            facebookId = facebookId,
            firstName = firstName,
            lastName = lastName,
            email = email)
        return authApi.signupWithFacebook(RequestBodyWithAnalytics(
            jsonSerializableBody = body,
            marketingAnalytics = marketingAnalytics
        ))
    }


    fun signupWithPassword(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        zipCode: String,
        referralSource: String?,
        referralOther: String?,
        emailOptIn: Boolean?,
        marketingAnalytics: Map<String, String>,
        countryCode: String): Single<ApiKey> {

        // referralOther goes out as referralSourceDetail; the nullable referral and opt-in values
        // pass through unchanged.
        val body = SignupWithPasswordBody(email = email,
            password = password,
            firstName = firstName,
            lastName = lastName,
            zipCode = zipCode,
            referralSource = referralSource,
            referralSourceDetail = referralOther,
            emailOptIn = emailOptIn,
            countryCode = countryCode)
        return authApi.signupWithPassword(RequestBodyWithAnalytics(
            jsonSerializableBody = body,
            marketingAnalytics = marketingAnalytics
        ))
    }

}
