/*
 * Implements RemoteLogger on the Splunk Mint SDK. Builder collects five flags, and build passes
 * them to the private constructor, which configures Mint and starts the session. After that, the
 * overrides forward flushes, breadcrumbs, exceptions, metadata and developer events to Mint.
 * logUnhandledException and logDevEvent both read the accumulated breadcrumbs from LoggerMetadata.
 */
package com.eltatra.android.logging

import android.app.Application
import android.util.Log

import com.eltatra.android.R
import com.eltatra.api.DevEvent
import com.eltatra.api.LoggerMetadata
import com.eltatra.api.RemoteLogger
import com.splunk.mint.MintLogLevel
import com.splunk.mint.Mint

import java.util.HashMap

import org.json.JSONObject

class SplunkLogger : RemoteLogger {

    /**
     * The constructor is private, so instances come only from Builder.build. Every flag is applied
     * before the final initAndStartSessionHEC call, which receives the application and the key from
     * R.string.splunk_api_key.
     */
    private constructor(
        app: Application,
        mobileTelemetry: Boolean,
        logcat: Boolean,
        memoryPressureMonitoring: Boolean,
        networkMonitoring: Boolean,
        crashMonitoring: Boolean
    ) {
        // Telemetry off opts the user out of Mint.
        if (!mobileTelemetry) {
            Mint.setUserOptOut(true)
        }

        // setLogging(10) is only called when logcat is on. When it is off, enableLogging(false) is still called
        // explicitly.
        if (logcat) {
            Mint.enableLogging(true)
            Mint.setLogging(10)
        } else {
            Mint.enableLogging(false)
        }

        // Each monitor is disabled only when its flag is false. Builder defaults these three flags
        // to false, so a builder that never sets them turns all three monitors off.
        if (!memoryPressureMonitoring) {
            Mint.disableMemoryPressureMonitoring()
        }

        if (!networkMonitoring) {
            Mint.disableNetworkMonitoring()
        }

        if (!crashMonitoring) {
            Mint.disableCrashReporting()
        }
        // "not_authenticated" and "release" are set on every build. onMetadataChanged later passes
        // userId to the same setUserIdentifier call.
        Mint.setUserIdentifier("not_authenticated")
        Mint.setApplicationEnvironment("release")
        Mint.initAndStartSessionHEC(
            app,
            "https://logs-ingest.example:443/services/collector/mint",
            app.resources.getString(R.string.splunk_api_key)
        )
    }

    /**
     * Defaults: telemetry on, every other flag off. Each setter returns the same builder, so calls
     * can be chained before build.
     */
    class Builder {
        private var mobileTelemetry = true
        private var logcat = false
        private var memoryPressureMonitoring = false
        private var networkMonitoring = false
        private var crashMonitoring = false

        fun enableMobileTelemetryRecord(enableTelemetry: Boolean): Builder {
            mobileTelemetry = enableTelemetry
            return this
        }

        fun enableLogcat(enableLogcat: Boolean): Builder {
            logcat = enableLogcat
            return this
        }

        fun enableMemoryPressureMonitoring(enableMemoryMonitoring: Boolean): Builder {
            memoryPressureMonitoring = enableMemoryMonitoring
            return this
        }

        fun enableNetworkMonitoring(enableNetworkMonitoring: Boolean): Builder {
            networkMonitoring = enableNetworkMonitoring
            return this
        }

        fun enableCrashReports(enableCrashReports: Boolean): Builder {
            crashMonitoring = enableCrashReports
            return this
        }

        /**
         * Each build call runs the full Mint setup again, including initAndStartSessionHEC.
         */
        fun build(withApp: Application): SplunkLogger =
            SplunkLogger(
                withApp,
                mobileTelemetry,
                logcat,
                memoryPressureMonitoring,
                networkMonitoring,
                crashMonitoring
            )
    }

    override fun flush() {
        Mint.flush()
    }

    override fun leaveBreadcrumb(breadcrumb: String) {
        Mint.leaveBreadcrumb(breadcrumb)
    }

    override fun logHandledException(e: Exception?) {
        Mint.logException(e)
    }

    override fun logUnhandledException(e: Throwable?) {
        // Throwables that are not Exceptions return here without being logged.
        if (e !is Exception) return
        // The accumulated breadcrumbs are left as one breadcrumb just before the exception is
        // logged.
        val breadCrumbs = LoggerMetadata.getBreadcrumbs()
        leaveBreadcrumb(breadCrumbs)
        logHandledException(e)
    }

    /**
     * Each call overwrites the identifier and the four extra-data keys with the current metadata
     * values.
     */
    override fun onMetadataChanged() {
        Mint.setUserIdentifier(LoggerMetadata.getValue("userId"))
        Mint.addExtraData("email", LoggerMetadata.getValue("email"))
        Mint.addExtraData("userOpk", LoggerMetadata.getValue("userOpk"))
        Mint.addExtraData(
            "pageCategory",
            LoggerMetadata.getValue("pageCategory")
        )
        Mint.addExtraData("screenName", LoggerMetadata.getValue("screenName"))
    }

    /**
     * Logs the [DevEvent] through [Mint] with its causes, breadcrumbs, developer logs and attributes.
     */
    override fun logDevEvent(event: DevEvent?) {
        // A null event is ignored.
        event?.let { e ->
            val attributes = HashMap<String, Any?>()
            // Both throwables are stored as full stack-trace strings.
            e.cause?.let {
                val cause = Log.getStackTraceString(it)
                attributes["cause"] = cause
            }
            e.eventCause?.let {
                val eventCause = Log.getStackTraceString(it)
                attributes["eventCause"] = eventCause
            }
            val breadcrumbs = LoggerMetadata.getBreadcrumbs()
            attributes["breadcrumbs"] = breadcrumbs

            /**
             * Developer logs are attached only when the event has any.
             */
            if (e.logs.isNotEmpty()) {
                val logs = JSONObject()
                // The logs are wrapped under a "logs" key, and the JSON is stored in the attribute
                // as text.
                logs.put("logs", e.logs)
                attributes["Developer logs"] = logs.toString()
            }

            // Event attributes are written after the fixed keys, so a key such as "cause" can be
            // overwritten. Number attributes come last and win on any shared key.
            e.attributeKeys.forEach { key -> attributes[key] = e.getAttribute(key) }
            e.numberAttributeKeys.forEach { key -> attributes[key] = e.getNumberAttribute(key) }
            // Each of the five event levels maps to the Mint level of the same name.
            val logLevel =
                when (e.severityLevel) {
                    DevEvent.DevEventLevel.INFORMATIVE -> MintLogLevel.Info
                    DevEvent.DevEventLevel.WARNING -> MintLogLevel.Warning
                    DevEvent.DevEventLevel.ERROR -> MintLogLevel.Error
                    DevEvent.DevEventLevel.DEBUG -> MintLogLevel.Debug
                    DevEvent.DevEventLevel.VERBOSE -> MintLogLevel.Verbose
                }
            Mint.logEvent(e.name, logLevel, attributes)
        }
    }
}
