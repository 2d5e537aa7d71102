/*
 * Defines a content class constant and a menu entry whose five fields are all nullable and
 * mutable.
 */
package com.eltatra.api.models.menu

const val CONTENT_CLASS_ORANGE = "orange"

data class MenuItem(
        var content_class: String?,
        var action: String?,
        var text: String?,
        var icon_key: String?,
        var event: String?)
