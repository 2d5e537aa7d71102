/*
 * Pairs a short date with a description string; both are read-only.
 */
package com.eltatra.android.ui.inbox.v2

import com.eltatra.api.dates.ShortDate

class Header(
    val date: ShortDate,
    val desc: String
)
