package com.eltatra.api.responses

import java.io.Serializable

class SearchOptionMeta(val key:String, source: SearchOptionsResponse, verb:String):Serializable {
    val name = source.name
    val description = source.description
    var values:Map<String, Any>?  = null
        private set
    // each field takes its map key as its own key
    val fields = source.actions[verb]?.get(key)?.map { it.value.key = it.key; it.value }  ?: listOf()

}
