@file:JvmName("ActiveVisitNotificationServiceKt")

package com.eltatra.android.ui.servicedelivery

/**
 * Key used to talk to ActiveVisitNotification service.
 * This Key contains a boolean value whose value will indicate either
 * to turn ON or OFF the notification service.
 */
const val ACTIVE_VISIT_NOTIFICATION_SERVICE_ACTION = "ACTIVE_VISIT_NOTIFICATION_SERVICE_ACTION"
