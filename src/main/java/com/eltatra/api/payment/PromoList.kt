/*
 * Holds promo results and a nullable next string from startGetPromoList.
 */
package com.eltatra.api.payment

import com.eltatra.api.models.Promo

class PromoList(val results: List<Promo>, val next: String?)
