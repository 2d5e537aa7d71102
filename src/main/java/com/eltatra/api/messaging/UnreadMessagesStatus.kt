package com.eltatra.api.messaging

data class UnreadMessagesStatus(val has_unread_user_message: Boolean? = false, val has_unread_booking_notification: Boolean? = false)
