/*
 * Carries an add-on's active flag, slug, per-unit price as text, and unit count.
 */
package com.eltatra.api.models

data class RequesterAddOn(
        var active: Boolean,
        var slug: String,
        var price_per_unit: String,
        var num_units: Int
)
