/*
 * Fixes PagedResponse to Visit items for paged report-card fetches.
 */
package com.eltatra.android.ui.servicedelivery

import com.eltatra.api.models.servicedelivery.Visit
import com.eltatra.api.responses.PagedResponse

class VisitsPagedResponse : PagedResponse<Visit>()
