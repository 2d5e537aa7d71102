/*
 * Supplies Gson with a reading and writing adapter for any enum type. Each constant's JSON name is
 * its SerializedName value if present, otherwise its constant name. Alternate names are accepted
 * only when reading. A string that matches no name decodes to the constant marked with Default.
 */
package com.eltatra.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.util.LinkedHashMap

/**
 * See [Default] for documentation
 *
 */
class EnumDefaultAdapterFactory : TypeAdapterFactory {
    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType = type.rawType as Class<T>
        // Returning null tells Gson this factory does not handle the type, so other factories are
        // tried.
        return if (!rawType.isEnum) {
            null
        } else EnumTypeAdapter(rawType)
    }

    private class EnumTypeAdapter<T>(private val classOfT: Class<T>) : TypeAdapter<T>() {
        private val nameToValue: MutableMap<String, T> = LinkedHashMap()
        /**
         * Holds only primary names, so writing never emits an alternate.
         */
        private val valueToName: MutableMap<T, String> = LinkedHashMap()
        private val defaultValue: T?

        init {
            var defaultValue: T? = null
            classOfT.enumConstants.forEach { enumConstant ->
                var name = (enumConstant as Enum<*>).name

                val annotation = classOfT.getField(name).getAnnotation(SerializedName::class.java)

                val defaultAnnotation =
                    classOfT.getField(name).getAnnotation(Default::class.java)

                // Two constants marked Default fail when the adapter is built, not on first read.
                if (defaultAnnotation != null) {
                    if (defaultValue != null) {
                        throw IllegalStateException("Multiple default values on enum not allowed")
                    }
                    defaultValue = enumConstant
                }

                annotation?.value?.let {
                    name = it
                }

                annotation?.alternate?.forEach {
                    nameToValue[it] = enumConstant
                }

                // Written after the alternates, so this constant's primary name overrides the same
                // string if it was also one of its own alternates.
                nameToValue[name] = enumConstant
                valueToName[enumConstant] = name
            }
            this.defaultValue = defaultValue
        }

        @Throws(IOException::class)
        override fun read(`in`: JsonReader): T? {
            return if (`in`.peek() === JsonToken.NULL) {
                `in`.nextNull()
                null
            } else nameToValue[`in`.nextString()] ?: defaultValue
        }

        @Throws(IOException::class)
        override fun write(out: JsonWriter, value: T?) {
            // A null value finds no entry, so JSON null is written.
            out.value(valueToName[value])
        }
    }
}
