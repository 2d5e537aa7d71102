/*
 * Name part of AppleUser, read from firstName and lastName keys.
 */
package com.eltatra.api.auth

data class FirstNameLastName(
    val firstName: String,
    val lastName: String
    )
