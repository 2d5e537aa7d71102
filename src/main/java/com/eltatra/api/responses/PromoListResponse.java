/*
 * A paged list of Promo entries with no added fields.
 */
package com.eltatra.api.responses;

import com.eltatra.api.models.Promo;

public class PromoListResponse extends PagedResponse<Promo> {}
