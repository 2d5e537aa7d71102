/*
 * Read-only view of the server base URL and its production flag.
 */
package com.eltatra.api

interface NetworkEnvironment {
	val baseUrl: String
	val isProduction: Boolean
}
