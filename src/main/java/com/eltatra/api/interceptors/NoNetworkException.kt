/*
 * One shared IOException instance that signals no connection is available.
 */
package com.eltatra.api.interceptors

import java.io.IOException

object NoNetworkException : IOException("No Internet Connection")
