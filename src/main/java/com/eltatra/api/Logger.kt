/*
 * Sink contract that LogManager fans each level call out to, taking a nullable category, message
 * and throwable, plus a hook run after logger metadata changes.
 */
package com.eltatra.api

interface Logger {
    fun d(category: String?, message: String?, throwable: Throwable?)
    fun e(category: String?, message: String?, throwable: Throwable?)
    fun i(category: String?, message: String?, throwable: Throwable?)
    fun v(category: String?, message: String?, throwable: Throwable?)
    fun w(category: String?, message: String?, throwable: Throwable?)
    fun onMetadataChanged()
}
