/*
 * A paged list of TodayItem entries with no added fields.
 */
package com.eltatra.api.responses;

import com.eltatra.api.models.TodayItem;

public class TodayDashboardResponse extends PagedResponse<TodayItem> {}
