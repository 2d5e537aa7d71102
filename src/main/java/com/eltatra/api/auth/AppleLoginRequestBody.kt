/*
 * Body for the Apple login call; state and user may be null.
 */
package com.eltatra.api.auth

data class AppleLoginRequestBody(
    val code: String,
    val state: String?,
    val user: String?,
)
