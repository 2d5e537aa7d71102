/*
 * Plain value pair of a slug and its per-unit price, both strings.
 */
package com.eltatra.api

class LockRatesHolder(val slug: String, val price_per_unit: String)
