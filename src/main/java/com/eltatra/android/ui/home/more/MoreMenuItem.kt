/*
 * Sealed root of the menu rows, so the fragment's when over them stays exhaustive.
 */
package com.eltatra.android.ui.home.more

sealed class MoreMenuItem
