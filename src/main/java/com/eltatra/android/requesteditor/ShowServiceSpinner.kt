/*
 * Carries the selected service type and the list of services a spinner offers.
 */
package com.eltatra.android.requesteditor

import com.eltatra.api.models.Service

class ShowServiceSpinner(val selected: Service.Type, val services: List<Service>) : ServiceSpinnerState()
