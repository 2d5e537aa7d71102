/*
 * Two choices, ASSIGN or BROWSE, passed as an optional screen default.
 */
package com.eltatra.android.ui.assignment.owner

enum class ConsolidatedPreference { ASSIGN, BROWSE }
