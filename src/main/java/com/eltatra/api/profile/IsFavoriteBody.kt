/*
 * Request body whose property name, is_favorite, is used as the JSON key.
 */
package com.eltatra.api.profile

class IsFavoriteBody(
  val is_favorite: Boolean
)
