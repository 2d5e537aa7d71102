/*
 * Holds one selectable choice for display; isChecked and showDivider stay mutable after
 * construction.
 */
package com.eltatra.android.ui.views

data class ChoiceConfigurationPresentation(
    val choiceId: String,
    val title: String,
    val description: String? = null,
    val imageUrl: String? = null,
    var isChecked: Boolean = false,
    var showDivider: Boolean = false
)
