package com.eltatra.android.ui.serviceselection

import com.eltatra.api.models.Service

/**
 * A wrapper object for a Service which decouples the type of service the user can browse
 * and the type of service the user can create an assignment for
 * (such as the assignment type for "Dog Walking" or "Drop In").
 */
data class ConsolidatedService(
    val browseService: Service.Type,
    val assignService: Service.Type?
)
