/*
 * Pages of Visit results, typed for the report-cards list request.
 */
package com.eltatra.api.servicedelivery

import com.eltatra.api.models.servicedelivery.Visit
import com.eltatra.api.responses.PagedResponse

class VisitsPagedResponse : PagedResponse<Visit>()
