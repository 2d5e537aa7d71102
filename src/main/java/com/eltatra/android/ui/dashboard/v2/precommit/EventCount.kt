/*
 * Mutable per-pet tallies of pee, poop, meal and water events, each starting at zero.
 */
package com.eltatra.android.ui.dashboard.v2.precommit

class EventCount(var pee: Int = 0,
                 var poop: Int = 0,
                 var meal: Int = 0,
                 var water: Int = 0
)
