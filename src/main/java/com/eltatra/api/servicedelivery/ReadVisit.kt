package com.eltatra.api.servicedelivery

/**
 * Data model to help with marking a [com.eltatra.api.models.servicedelivery.Visit] as read
 *
 * @property read Lets the backend know the user has read it
 */
class ReadVisit(
        val read: Boolean
)
