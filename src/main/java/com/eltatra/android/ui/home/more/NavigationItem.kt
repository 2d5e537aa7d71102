/*
 * Describes a tappable menu row: the fragment passes title, icon, tint, subtitle and flags to a
 * DetailLineView and reports option on click.
 */
package com.eltatra.android.ui.home.more

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.eltatra.android.R

class NavigationItem(
    val title: String,
    @DrawableRes val leftIcon: Int = 0,
    val showArrow: Boolean = false,
    val subtitle: String? = null,
    val option: MoreMenuOption? = null,
    val showAlert: Boolean = false,
    @ColorRes val leftIconTint: Int = R.color.neutral_900
) : MoreMenuItem()
