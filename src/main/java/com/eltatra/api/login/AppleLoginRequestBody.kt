/*
 * Body for Apple sign-in; state and user may be null.
 */
package com.eltatra.api.login

class AppleLoginRequestBody(val code: String,
                            val state: String?,
                            val user: String?)
