/*
 * Connectivity check that the network interceptor consults before letting a request proceed.
 */
package com.eltatra.api.interceptors

interface NetworkStatus {
    fun isConnected(): Boolean
}
