package com.eltatra.api.dashboard

import com.eltatra.api.models.AdHocVisit
import com.eltatra.api.responses.PagedResponse

/**
 * Response class for ad hoc stays returned from API
 */
class AdHocResponse : PagedResponse<AdHocVisit>()
