/*
 * Converts React Native bridge maps and arrays into org.json objects, with the two converters
 * calling each other for nested values, and reads optional strings from a bridge map. Every number
 * is written as a double, so an integer 5 comes out as 5.0. Nulls are handled differently by the
 * two converters: a map keeps the key with JSONObject.NULL, while an array drops the entry.
 */
package com.eltatra.android.utils

import com.facebook.react.bridge.NoSuchKeyException
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ReactNativeUtils {
    companion object{
        @Throws(JSONException::class)
        private fun convertArrayToJson(readableArray: ReadableArray): JSONArray {
            // Filled in bridge order, so indexes shift after any skipped entry.
            var array = JSONArray()
            for (i in 0 until readableArray.size())
                when (readableArray.getType(i)) {
                    // Null entries are skipped, so [1, null, 2] becomes [1.0, 2.0] and the result
                    // can be shorter than the input.
                    ReadableType.Null -> Unit
                    ReadableType.Boolean -> array.put(readableArray.getBoolean(i))
                    // Bridge numbers carry no int or double distinction, so all are read as
                    // doubles.
                    ReadableType.Number -> array.put(readableArray.getDouble(i))
                    ReadableType.String -> array.put(readableArray.getString(i))
                    // If the bridge returns null for a nested map or array, nothing is appended
                    // for that index.
                    ReadableType.Map -> readableArray.getMap(i)?.let {
                        array.put(convertMapToJson(it))
                    }
                    ReadableType.Array -> readableArray.getArray(i)?.let {
                        array.put(convertArrayToJson(it))
                    }
                }
            return array
        }

        @Throws(JSONException::class)
        fun convertMapToJson(map: ReadableMap): JSONObject {
            val jsonObject = JSONObject()
            val iterator = map.keySetIterator()
            while (iterator.hasNextKey()) {
                val key = iterator.nextKey()
                when (map.getType(key)) {
                    // Keeps the key present with an explicit JSON null, unlike the array
                    // converter.
                    ReadableType.Null -> jsonObject.put(key, JSONObject.NULL)
                    ReadableType.Boolean -> jsonObject.put(key, map.getBoolean(key))
                    ReadableType.Number -> jsonObject.put(key, map.getDouble(key))
                    ReadableType.String -> jsonObject.put(key, map.getString(key))
                    ReadableType.Map -> map.getMap(key)?.let {
                        jsonObject.put(key, convertMapToJson(it))
                    }
                    ReadableType.Array -> map.getArray(key)?.let {
                        jsonObject.put(key, convertArrayToJson(it))
                    }
                }
            }
            return jsonObject
        }

        /**
         * Returns null when the map is null or the key is absent; only NoSuchKeyException is
         * caught, so other errors from getString still propagate.
         */
        fun getStringValueFromMap(map: ReadableMap?, key: String): String? {
            var value: String? = null
            try {
                 value = map?.getString(key)
            }catch (ex: NoSuchKeyException){
                //nothing to do
            }
            return value
        }

    }
}
