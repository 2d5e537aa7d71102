/*
 * Wraps Apple sign-in values in a request body and returns the API's ApiKey Single.
 */
package com.eltatra.api.login

import com.google.gson.Gson
import com.eltatra.api.models.ApiKey
import io.reactivex.Single
import javax.inject.Inject

open class LoginRequestClient @Inject constructor(private val api: LoginRequestApi) {
    fun loginWithApple(code: String, state: String?, user: String?): Single<ApiKey> {
        // Round-trips the user JSON through User, keeping only name and email; malformed JSON
        // throws here, not through the Single.
        val formattedUser = if(user == null) null else {
            val gson = Gson()
            val userObj = gson.fromJson(user, User::class.java)
            gson.toJson(userObj)
        }
        val body = AppleLoginRequestBody(code, state, formattedUser)
        return api.loginWithApple(body)
    }
}
