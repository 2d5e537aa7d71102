package com.eltatra.api.auth

import bolts.Task

import com.eltatra.api.Client
import com.eltatra.api.ClientBase
import com.eltatra.api.UrlKey
import com.eltatra.api.dates.LongDate
import com.eltatra.api.models.ApiKey
import com.eltatra.api.requests.EmailPasswordLoginRequest
import com.eltatra.api.requests.EmailPasswordSignupRequest
import com.eltatra.api.requests.FacebookLoginRequest
import com.eltatra.api.requests.FacebookSignupRequest
import com.eltatra.api.requests.GoogleLoginOrSignupRequest

import java.util.Date

import javax.inject.Inject

/**
 * Bolts-based auth calls. Each builds a request object, fills it in, and hands it to asyncBolts
 * for the ApiKey task.
 */
class AuthClient @Inject constructor(mainClient: Client) : ClientBase(mainClient) {
    /**
     * Login or signup with Google
     *
     * @param token                    Token Generated from Google
     */
    fun googleLoginOrSignupViaToken(token: String, marketingAnalytics: Map<String, String>): Task<ApiKey> {
        val url = api.createUrl(UrlKey.GOOGLE_SIGNUP_LOGIN)
        val googleRequest = GoogleLoginOrSignupRequest(null, url, token)
        googleRequest.marketingAnalytics = marketingAnalytics
        // All request fields must be set before this call, because the request is passed on here.
        return asyncBolts(googleRequest)
    }
    /**
     * Login with a Facebook profile and Rover api_key
     *
     * @param access_token     Facebook access token
     * @param expiration     Facebook access token expiration
     */
    fun loginWithFacebook(access_token: String, expiration: Date, marketingAnalytics: Map<String, String>): Task<ApiKey> {
        val request = FacebookLoginRequest(api.createUrl(UrlKey.API_KEY_FACEBOOK))
        request.marketingAnalytics = marketingAnalytics
        request.access_token = access_token
        // Date.time is milliseconds since the epoch, so one second after the epoch gives 1000.
        request.expiration_date = LongDate.fromEpoch(expiration.time)
        return asyncBolts(request)
    }

    /**
     * Login with an email/password and Rover api_key
     */
    fun loginWithPassword(email: String, password: String, marketingAnalytics: Map<String, String>): Task<ApiKey> {
        val request = EmailPasswordLoginRequest(api.createUrl(UrlKey.API_KEY_PASSWORD))
        request.marketingAnalytics = marketingAnalytics
        request.email = email
        request.password = password
        return asyncBolts(request)
    }

    /**
     * Create an account and return a Rover api_key
     */
    fun signupWithFacebook(
        access_token: String, expiration: Date, facebook_id: String, first_name: String, last_name: String,
        email: String, marketingAnalytics: Map<String, String>
    ): Task<ApiKey> {
        val url = api.createUrl(UrlKey.ACCOUNT_SIGNUP_FB)
        val request = FacebookSignupRequest(url)
        request.marketingAnalytics = marketingAnalytics
        request.access_token = access_token
        request.expiration_date = LongDate.fromEpoch(expiration.time)
        request.facebook_id = facebook_id
        request.first_name = first_name
        request.last_name = last_name
        request.email = email
        return asyncBolts(request)
    }

    /**
     * Create an account and return a Rover api_key
     *
     * @param referral_other detail text sent along with the referral_source
     * @param email_opt_in Whether the user has consented to receive email marketing communications.
     */
    fun signupWithPassword(
        email: String,
        password: String,
        first_name: String,
        last_name: String,
        zip_code: String,
        referral_source: String?,
        referral_other: String?,
        email_opt_in: Boolean?,
        marketingAnalytics: Map<String, String>,
        countryCode: String
    ): Task<ApiKey> {
        val request = EmailPasswordSignupRequest(api.createUrl(UrlKey.ACCOUNT_SIGNUP_EMAIL))
        request.marketingAnalytics = marketingAnalytics
        request.email = email
        request.password = password
        request.first_name = first_name
        request.last_name = last_name
        request.zip_code = zip_code
        request.referral_source = referral_source
        // The free-text referral_other is sent under referral_source_detail.
        request.referral_source_detail = referral_other
        request.email_opt_in = email_opt_in
        request.country_code = countryCode
        return asyncBolts(request)
    }
}
