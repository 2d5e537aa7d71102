package com.eltatra.api.login

/**
 * Shape the Apple user JSON is reduced to before it is sent on.
 */
class User(val name: FirstNameLastName, val email: String)
