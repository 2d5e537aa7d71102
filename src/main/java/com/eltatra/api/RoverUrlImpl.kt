/*
 * Wraps a url string with its UrlKey; each added parameter yields a new instance that keeps that
 * key.
 */
package com.eltatra.api

/**
 * Wrapper for urls
 */
internal class RoverUrlImpl(val url: String, private val _key: UrlKey = UrlKey.NONE) : RoverUrl {
  override fun addParam(key: String, value: Any): RoverUrl {
    // The first parameter gets ?, later ones &.
    val paramJoin = if (url.contains("?")) "&" else "?"
    return RoverUrlImpl(url + paramJoin + "$key=$value", _key)
  }

  override fun asString(): String {
    return url
  }

  override val key: UrlKey
    get() = _key
}
