/*
 * Holds the confirmation text from a survey reply, read from JSON key confirmation_text.
 */
package com.eltatra.api.models.calendar

import com.google.gson.annotations.SerializedName

data class SurveyResponse(@SerializedName("confirmation_text") val confirmationText: String?) {
}
