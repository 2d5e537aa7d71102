/*
 * Serializable wrapper around a single optional responses string.
 */
package com.eltatra.api.models

import java.io.Serializable

data class InquiryUrls(val responses: String?) : Serializable
