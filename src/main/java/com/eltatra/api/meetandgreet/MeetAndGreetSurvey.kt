/*
 * Request and response payload that carries a single yes or no survey answer.
 */
package com.eltatra.api.meetandgreet

data class MeetAndGreetSurvey(val answer: Boolean)
