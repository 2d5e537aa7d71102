/*
 * Gson string adapter whose write emits an explicit JSON null for a null value, even when the
 * writer is set to drop nulls.
 */
package com.eltatra.api

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

internal class AllowNullAdapter : TypeAdapter<String>() {

    override fun read(reader: JsonReader?): String? {
        return reader?.nextString()
    }

    override fun write(out: JsonWriter, value: String?) {
        // The writer's own setting is saved and restored so later fields keep its null policy.
        val oldSerializeNulls = out.serializeNulls

        out.serializeNulls = true

        out.value(value)

        out.serializeNulls = oldSerializeNulls
    }
}
