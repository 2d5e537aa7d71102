/*
 * Holds one range as start and end strings, with equality by value.
 */
package com.eltatra.api.models.conversation

data class WalkTime(val start: String, val end: String)
