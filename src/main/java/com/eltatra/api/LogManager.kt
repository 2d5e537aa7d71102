package com.eltatra.api

import androidx.annotation.VisibleForTesting
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Forwards each call to every registered Logger. A Logger must not add or remove loggers from
 * inside a callback, because the list is being iterated under the lock.
 */
object LogManager {
    /**
     *
     * @param category The general category of the current log event
     * @param message Descriptive text about the event
     * @param throwable The exception associated with this event (if any)
     */
    @JvmOverloads
    @JvmStatic
    fun d(category: String?, message: String?, throwable: Throwable? = null) {
        // Holding the lock keeps addLogger and removeLogger from changing the list during
        // dispatch.
        synchronized(loggers) {
            for (l in loggers) {
                l.d(category, message, throwable)
            }
        }
    }

    /**
     *
     * @param category The general category of the current log event
     * @param message Descriptive text about the event
     * @param throwable The exception associated with this event (if any)
     */
    @JvmOverloads
    @JvmStatic
    fun e(category: String?, message: String?, throwable: Throwable? = null) {
        synchronized(loggers) {
            for (l in loggers) {
                l.e(category, message, throwable)
            }
        }
    }

    /**
     *
     * @param category The general category of the current log event
     * @param message Descriptive text about the event
     * @param throwable The exception associated with this event (if any)
     */
    @JvmOverloads
    @JvmStatic
    fun i(category: String?, message: String?, throwable: Throwable? = null) {
        synchronized(loggers) {
            for (l in loggers) {
                l.i(category, message, throwable)
            }
        }
    }

    /**
     * Stores a breadcrumb in the logger metadata and logs it through the local loggers' `d`
     * @param breadcrumb The log event
     */
    @JvmStatic
    fun leaveBreadcrumb(breadcrumb: String?) {
        // The breadcrumb is stored in the metadata before it is echoed. It is not sent to remote
        // loggers here; Remote.leaveBreadcrumb does that.
        loggerMetadata.leaveBreadcrumb(breadcrumb)

        //run breadcrumbs through the local loggers as well
        d("Breadcrumb", breadcrumb)
    }

    /**
     *
     * @param category The general category of the current log event
     * @param message Descriptive text about the event
     * @param throwable The exception associated with this event (if any)
     */
    @JvmOverloads
    @JvmStatic
    fun v(category: String?, message: String?, throwable: Throwable? = null) {
        synchronized(loggers) {
            for (l in loggers) {
                l.v(category, message, throwable)
            }
        }
    }

    /**
     *
     * @param category The general category of the current log event
     * @param message Descriptive text about the event
     * @param throwable The exception associated with this event (if any)
     */
    @JvmOverloads
    @JvmStatic
    fun w(category: String?, message: String?, throwable: Throwable? = null) {
        synchronized(loggers) {
            for (l in loggers) {
                l.w(category, message, throwable)
            }
        }
    }

    /**
     * Internal logger used for internal SDK messages and events, that merges breadcrumbs
     * with events and throwables. Calls methods on any loggers added by
     * `LogManager.addRemoteLogger`
     *
     * @see [LogManager.addRemoteLogger]
     */
    @JvmField
    var Remote: RemoteLoggerImpl = RemoteLoggerImpl()
    /**
     * One shared metadata store. setLoggerMetadata writes to it before notifying anyone.
     */
    private val loggerMetadata: LoggerMetadata = LoggerMetadata()
    private val remoteLoggers: MutableList<RemoteLogger> = mutableListOf()
    private val loggers: MutableList<Logger> = mutableListOf()

    @JvmStatic
    fun getLoggers(): List<Logger> {
        // This is the backing list, not a copy, so it reflects later add and remove calls.
        return loggers
    }

    @JvmStatic
    fun addLogger(logger: Logger) {
        synchronized(loggers) {
            // Duplicates are allowed. A logger added twice receives every message twice.
            loggers.add(logger)
        }
    }

    @JvmStatic
    fun removeLogger(logger: Logger?) {
        synchronized(loggers) {
            // Removes only the first occurrence. A null or absent logger is a no-op.
            loggers.remove(logger)
        }
    }

    @JvmStatic
    fun addRemoteLogger(logger: RemoteLogger) {
        synchronized(remoteLoggers) {
            remoteLoggers.add(logger)
        }
    }

    @JvmStatic
    fun removeRemoteLogger(logger: RemoteLogger?) {
        synchronized(remoteLoggers) {
            remoteLoggers.remove(logger)
        }
    }

    /**
     * sets metadata on each internal logger
     */
    @JvmStatic
    fun setLoggerMetadata(key: String?, value : String?) {
        // The value is stored before the notifications, so loggers that read metadata in
        // onMetadataChanged see the new value.
        loggerMetadata.setValue(key, value)

        synchronized(loggers) {
            for (each in loggers) {
                each.onMetadataChanged()
            }
        }

        // Remote is notified last and passes the change on to each remote logger.
        Remote.onMetadataChanged()
    }

    /**
     * Logger used to merge breadcrumbs with events and throwables and pass them on to each
     * optional remote logger added by `LogManager.addRemoteLogger()`
     */
    class RemoteLoggerImpl : RemoteLogger {
        override fun flush() {
            synchronized(remoteLoggers) {
                for (logger in remoteLoggers) {
                    logger.flush()
                }
            }
        }

        override fun leaveBreadcrumb(breadcrumb: String) {
            synchronized(remoteLoggers) {
                for (logger in remoteLoggers)
                    logger.leaveBreadcrumb(breadcrumb)
            }
        }

        override fun logDevEvent(event: DevEvent?) {
            // Each event is also echoed at info level to the local loggers before the remote
            // dispatch. A null event produces a null message.
            i(LogManager::class.java.simpleName, event?.name, event?.eventCause)

            synchronized(remoteLoggers) {
                for (logger in remoteLoggers)
                    logger.logDevEvent(event)
            }
        }

        override fun logHandledException(exception: Exception?) {
            i(LogManager::class.java.simpleName, "Handled exception", exception)

            synchronized(remoteLoggers) {
                for (logger in remoteLoggers)
                    logger.logHandledException(exception)
            }
        }

        override fun logUnhandledException(unhandledException: Throwable?) {
            // Crashes reach the local loggers at info level, with the message "CRASH".
            i(LogManager::class.java.simpleName, "CRASH", unhandledException)

            synchronized(remoteLoggers) {
                for (logger in remoteLoggers)
                    logger.logUnhandledException(unhandledException)
            }
        }

        override fun onMetadataChanged() {
            synchronized(remoteLoggers) {
                for (each in remoteLoggers)
                    each.onMetadataChanged()
            }
        }

        fun send(eventName: String) {
            logDevEvent(DevEvent(eventName))
        }

        fun sendLog(eventName: String, logText: String?) {
            sendLog(eventName, null, logText)
        }

        fun sendLog(eventName: String, cause: Throwable?, logText: String?) {
            val devEvent = DevEvent(eventName, cause)
            devEvent.addLog(logText)
            logDevEvent(devEvent)
        }

        fun send(eventName: String, cause: Throwable?) {
            logDevEvent(DevEvent(eventName, cause))
        }

        /**
         * A single Throwable argument resolves to send(eventName, cause), and a Map resolves to
         * send(name, data), not to this overload.
         */
        fun send(eventName: String, vararg attributes: Any?) {
            val devEvent = DevEvent(eventName)
            sendWithAttributes(devEvent, attributes)
        }

        fun send(eventName: String, cause: Throwable?, vararg attributes: Any?) {
            val devEvent = DevEvent(eventName, cause)
            sendWithAttributes(devEvent, attributes)
        }

        //Helper method for each variant of the send method for attributes
        private fun sendWithAttributes(dev: DevEvent, data: Array<out Any?>) {
            // The data is read as key/value pairs. ("screen", "home", "count", 3) gives the string
            // attribute screen=home and the number attribute count=3. An odd count adds nothing,
            // but the event is still sent.
            if (data.size % 2 == 0) {
                var i = 0
                while (i < data.size) {
                    var value = data[i + 1]
                    // A null value is recorded as the text "null".
                    value = value ?: "null"
                    val key = data[i]
                    // The keys "log" and "logs" append the value to the event's logs instead of
                    // adding an attribute.
                    if ("logs" == key || "log" == key) {
                        dev.addLog(value.toString())
                    } else if (key is String) {
                        if (value is Number) {
                            dev.addAttribute(key, value)
                        } else if (value is Boolean) {
                            dev.addAttribute(key, value)
                        } else {
                            dev.addAttribute(key, value.toString())
                        }
                    }
                    else {
                        // With a non-String key, the key is dropped and the value is kept as a
                        // log.
                        dev.addLog(value.toString())
                    }
                    i += 2
                }
            }
            logDevEvent(dev)
        }

        /**
         * Every value is stored as text, numbers and booleans included. DevEvent.addAttributes, by
         * contrast, keeps numbers typed.
         */
        fun send(name: String, data: Map<String, Any>) {
            val devEvent = DevEvent(name)
            for ((key, value) in data) {
                devEvent.addAttribute(key, value.toString())
            }
            logDevEvent(devEvent)
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    fun getRemoteLoggers(): List<RemoteLogger> {
        return remoteLoggers
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    fun removeAllLoggers() {
        loggers.clear()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    fun removeAllRemoteLoggers() {
        remoteLoggers.clear()
    }
}
