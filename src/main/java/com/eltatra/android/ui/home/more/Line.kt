/*
 * Single menu entry that the fragment draws as a thin separator line.
 */
package com.eltatra.android.ui.home.more

object Line : MoreMenuItem()
