package com.eltatra.android.ui.serviceselection

import com.eltatra.api.models.Service

/**
 * Domain object representing collections of services.
 */
data class ConsolidatedServicesManagerModel(

    /**
     * **services**
     * The services that a user may browse.
     */
    val services: MutableList<Service.Type> = ArrayList(),

    /**
     * **assignmentWalkType**
     * The type of dog walk service that will be used to create an assignment.
     * Can be null.
     */
    val assignmentWalkType: Service.Type? = null,

    /**
     * **assignmentDropInType**
     * The type of drop in service that will be used to create an assignment.
     * Can be null.
     */
    val assignmentDropInType: Service.Type? = null
)
