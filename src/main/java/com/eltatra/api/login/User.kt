/*
 * Apple user shape used to filter the JSON sent at sign-in.
 */
package com.eltatra.api.login

import com.eltatra.api.auth.FirstNameLastName

class User(val name: FirstNameLastName, val email: String)
