/*
 * Groups an optional title with an optional list of MenuItem entries, and either one may be null.
 */
package com.eltatra.api.models.menu

data class MenuSection(
        var title: String?,
        var items: List<MenuItem>?)
