/*
 * Carries an image URL, serialized by Gson under the key url.
 */
package com.eltatra.api.requesteditor

import com.google.gson.annotations.SerializedName

class PersonProfilePhotoRequestBody(@SerializedName("url")
                              val imageInfoUrl: String)
