/*
 * Holds the PUT body that carries the chosen survey option key.
 */
package com.eltatra.api.calendar

data class SendSurveyOptionBody(val key: String)
