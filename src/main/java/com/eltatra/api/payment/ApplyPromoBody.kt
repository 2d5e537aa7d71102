/*
 * POST body that holds a promo code; source defaults to android.
 */
package com.eltatra.api.payment

class ApplyPromoBody(val code: String, val source: String = "android")
