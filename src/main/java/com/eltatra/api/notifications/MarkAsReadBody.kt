/*
 * PATCH body for markAsRead, whose read flag defaults to true.
 */
package com.eltatra.api.notifications

data class MarkAsReadBody(val read: Boolean = true)
