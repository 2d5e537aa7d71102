/*
 * Plain section heading that the fragment renders as a bold body-style TextView.
 */
package com.eltatra.android.ui.home.more

class Title(val text: String) : MoreMenuItem()
