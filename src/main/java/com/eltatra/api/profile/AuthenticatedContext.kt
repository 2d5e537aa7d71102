/*
 * Maps three JSON flags about favorite status and whether favoriting and contacting are allowed;
 * the two permission flags may be null.
 */
package com.eltatra.api.profile

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AuthenticatedContext(
  @SerializedName("is_favorite") val isFavorite: Boolean,
  @SerializedName("can_favorite") val canFavorite: Boolean?,
  @SerializedName("can_contact") val canContact: Boolean?
) : Serializable
