/*
 * Header settings for a view; only the title is required, and the defaults give the primary
 * background colour with no icon, subtitle, image, refresh or tabs.
 */
package com.eltatra.android.ui.home

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.eltatra.android.R
import com.eltatra.android.ui.home.inbox.InboxTabData

class ViewHeaderConfig(
    val title: String,
    @ColorRes val backgroundColor: Int = R.color.background_primary,
    @DrawableRes val icon: Int? = null,
    val subtitle: String? = null,
    val imageUrl: String? = null,
    val isRefresh: Boolean = false,
    val tabs: List<InboxTabData> = listOf()
)
