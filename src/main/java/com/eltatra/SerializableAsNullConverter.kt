/*
 * Gson factory that, for classes with @SerializeNull fields, serializes each value through the
 * next adapter into a JSON tree. It then drops the null members whose field lacks the annotation,
 * and writes the rest with nulls enabled so that annotated nulls still appear. Reading goes
 * straight to the delegate.
 */
package com.eltatra

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.eltatra.api.SerializeNull
import java.lang.reflect.Field

/**
 * Converter for fields annotated with @SerializeNull
 *
 * Prevents serialization in any other fields when they're null
 */
class SerializableAsNullConverter : TypeAdapterFactory {
    override fun <T> create(
        gson: Gson,
        type: TypeToken<T>
    ): TypeAdapter<T>? {
        val clazz = type.rawType
        // Only fields declared on the raw class itself are inspected, not inherited ones.
        val fields = clazz.declaredFields
        val serializeNullFields: List<Field> = fields
            .filter { it.declaredAnnotations.filterIsInstance(SerializeNull::class.java).any() }
        // These are the JSON keys: the @SerializedName value when present, else the field name, so
        // they match the tree's member names.
        val serializeNullFieldNames: List<String> = serializeNullFields.map { serializedName(it) }
        val allFieldNames: List<String> = fields
            .map { serializedName(it) }

        // Fields that do not have a @SerializeNull annotation should not be serialized if they are null
        val nonNullableFields = allFieldNames - serializeNullFieldNames

        // Returning null makes Gson try later factories when the class declares no @SerializeNull
        // field.
        if (serializeNullFieldNames.isEmpty()) {
            return null
        }

        return object : TypeAdapter<T>() {
            /**
             * The delegate adapter skips this factory, so serializing through it does not recurse
             * back here.
             */
            private val delegateAdapter: TypeAdapter<T> = gson.getDelegateAdapter(this@SerializableAsNullConverter, type)
            private val elementAdapter: TypeAdapter<JsonElement> = gson.getAdapter(JsonElement::class.java)

            override fun read(reader: JsonReader): T {
                return delegateAdapter.read(reader)
            }

            override fun write(writer: JsonWriter, value: T) {
                if (value == null) {
                    writer.nullValue()
                    return
                }
                val jsonTree: JsonElement = delegateAdapter.toJsonTree(value)
                // A null value is written as null. Otherwise the value must serialize to a JSON
                // object; anything else makes asJsonObject throw.
                val jsonObject: JsonObject = jsonTree.asJsonObject

                // Example: field a is annotated and b is not, and both are null, so the tree is
                // {"a":null,"b":null}; b is removed and {"a":null} is written.
                val toRemove = nonNullableFields.filter { jsonObject[it] is JsonNull  }
                toRemove.forEach { jsonObject.remove(it) }

                // Nulls are forced on so the remaining JsonNull members are written even when the
                // writer normally skips nulls; the previous setting is put back afterwards.
                val old = writer.serializeNulls
                writer.serializeNulls = true
                elementAdapter.write(writer, jsonObject)
                writer.serializeNulls = old
            }
        }
    }

    private fun serializedName(field: Field): String {
        val serializedNameAnnotation: SerializedName? = field.declaredAnnotations.filterIsInstance(SerializedName::class.java).firstOrNull()

        return serializedNameAnnotation?.value ?: field.name
    }
}
