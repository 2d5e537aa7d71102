/*
 * Gson target that loginWithApple uses to keep only name and email.
 */
package com.eltatra.api.auth

data class AppleUser(
    val name: FirstNameLastName,
    val email: String
    )
