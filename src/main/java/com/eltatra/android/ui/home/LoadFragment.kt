/*
 * Describes a fragment to show in the main content area: its class, tag and tab, optional
 * arguments and commit options.
 */
package com.eltatra.android.ui.home

import android.os.Bundle

import androidx.fragment.app.Fragment

class LoadFragment<T : Fragment>(
    val fragment: Class<T>,
    val tag: String,
    val tab: NavBarItem,
    val arguments: Bundle? = null,
    val allowStateLoss: Boolean = false,
    val forceReplace: Boolean = false
)
