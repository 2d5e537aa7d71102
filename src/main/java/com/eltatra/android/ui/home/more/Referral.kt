/*
 * Menu entry drawn as a referral header set up from isProvider; a click reports option.
 */
package com.eltatra.android.ui.home.more

class Referral(val isProvider: Boolean, val option: MoreMenuOption? = null) : MoreMenuItem()
