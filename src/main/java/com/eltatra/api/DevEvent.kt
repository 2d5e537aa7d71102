/*
 * Carries one reportable event as a Throwable, so remote loggers can handle it like an exception
 * while it also holds a severity, an optional cause, free-text logs and string and number
 * attributes. Setters return the event itself so calls chain, and LogManager.RemoteLoggerImpl
 * builds and sends these events. Printing a stack trace prints stored stack strings in place of
 * the real trace when they are present.
 */
package com.eltatra.api

import com.google.common.collect.Maps
import java.io.PrintStream
import java.io.PrintWriter

/**
 * Represents a significant event in the SDK that is reported to the remote loggers.
 */
class DevEvent(val name: String) : Throwable(name.replace("\\s".toRegex(), "_")) {
    /**
     * Kept apart from Throwable's own cause: setCause and the two-argument constructors write only
     * this field, so the inherited cause stays unset.
     */
    var eventCause: Throwable? = null
    var severityLevel = DevEventLevel.VERBOSE

    val logs: ArrayList<String?> = ArrayList()

    /**
     * Booleans land in this map as "true" or "false", while numbers keep their type in the other
     * map, so one key can exist in both.
     */
    private val stringAttributes: MutableMap<String, String?> = Maps.newHashMap()
    private val numberAttributes: MutableMap<String, Number?> = Maps.newHashMap()

    constructor(name: String, cause: Throwable?) : this(name) {
        setCause(cause)
    }

    constructor(name: String, cause: Throwable?, severityLevel: DevEventLevel) : this(name, cause) {
        this.severityLevel = severityLevel
    }

    fun setSeverityLevel(level: DevEventLevel) : DevEvent {
        severityLevel = level
        return this
    }

    fun setCause(cause: Throwable?) : DevEvent {
        eventCause = cause
        return this
    }

    fun addAttribute(key: String, value: String?) : DevEvent {
        stringAttributes[key] = value
        return this
    }

    fun addAttribute(key: String, value: Number?) : DevEvent {
        numberAttributes[key] = value
        return this
    }

    fun addAttribute(key: String, value: Boolean) : DevEvent {
        stringAttributes[key] = if (value) { "true" } else { "false" }
        return this
    }

    fun addAttributes(attributes: Map<String, Any>) : DevEvent {
        for (key in attributes.keys) {
            // Each entry is sorted by its runtime type: a Boolean or Number goes to its matching
            // overload, and anything else is stored as its toString text.
            when (val value = attributes[key]) {
                is Boolean -> {
                    addAttribute(key, value)
                }
                is Number -> {
                    addAttribute(key, value)
                }
                else -> {
                    addAttribute(key, value.toString())
                }
            }
        }

        return this
    }

    fun addLog(log: String?) : DevEvent {
        logs.add(log)
        return this
    }

    fun getAttribute(key: String?): String? {
        return stringAttributes[key]
    }

    val attributeKeys: Set<String>
        get() = stringAttributes.keys

    fun getNumberAttribute(key: String?): Number? {
        return numberAttributes[key]
    }

    val numberAttributeKeys: Set<String>
        get() = numberAttributes.keys

    override fun printStackTrace(pw: PrintWriter) {
        getAttribute("calling_stack")?.let {
            pw.println("Stack from call context:")
            pw.println(it)
        }

        // print returns Unit, not null, so the inherited trace is printed only when no error_stack
        // attribute is stored.
        getAttribute("error_stack")?.let {
            pw.print(it)
        } ?: super.printStackTrace(pw)
    }

    override fun printStackTrace(ps: PrintStream) {
        getAttribute("calling_stack")?.let {
            ps.println("Stack from call context:")
            ps.println(it)
        }

        getAttribute("error_stack")?.let {
            ps.print(it)
        } ?: super.printStackTrace(ps)
    }

    enum class DevEventLevel {
        VERBOSE,
        DEBUG,
        INFORMATIVE,
        WARNING,
        ERROR
    }
}
