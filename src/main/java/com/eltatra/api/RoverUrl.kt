package com.eltatra.api

/**
 * Reverse-mapping from the full url to the semantic usage of the url
 */
interface RoverUrl {
  fun asString(): String
  /**
   * Returns a url with the parameter added and keeps the same key.
   */
  fun addParam(key: String, value: Any): RoverUrl
  val key: UrlKey
}
