/*
 * Named search option set whose actions nest verb, then key, then field name, then field; values
 * is marked not exposed to Gson.
 */
package com.eltatra.api.responses

import com.google.gson.annotations.Expose
import java.io.Serializable

data class SearchOptionsResponse(val name:String, val description:String,
                                 val actions:Map<String, Map<String, Map<String, SearchOptionField>>>,
                                 @Expose(serialize = false,deserialize = false)
                                 val values:Map<String,Any>): Serializable
