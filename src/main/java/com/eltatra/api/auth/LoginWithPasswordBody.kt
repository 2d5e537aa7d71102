/*
 * Pairs an email with a password as one login request value.
 */
package com.eltatra.api.auth

data class LoginWithPasswordBody(
    val email: String,
    val password: String)
