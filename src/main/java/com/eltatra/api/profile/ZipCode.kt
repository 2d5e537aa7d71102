/*
 * Single-field request body posted to update the zip code, serialized under the key zip.
 */
package com.eltatra.api.profile

class ZipCode(
  val zip: String
)
