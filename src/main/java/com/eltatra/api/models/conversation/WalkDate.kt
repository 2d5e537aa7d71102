/*
 * One walk date string with the walk times listed for it.
 */
package com.eltatra.api.models.conversation

data class WalkDate(val date: String, val times: List<WalkTime>)
