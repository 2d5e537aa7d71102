/*
 * Forwards action bar setup for a fragment to one RoverFragmentHelper created with the wrapper, so
 * callers can work through an instance instead of the helper directly.
 */
package com.eltatra.android.ui.app

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

/**
 * Wraps the RoverFragmentHelper class.
 */
class RoverFragmentHelperWrapper(val fragment: Fragment) {
    val helper: RoverFragmentHelper = RoverFragmentHelper(fragment)
    fun addActionBar(root: View, setAsSupportActionBar: Boolean): View {
        return helper.addActionBar(root, setAsSupportActionBar)
    }
    fun addOverlayActionBar(root: View, setAsSupportActionBar: Boolean): View {
        return helper.addOverlayActionBar(root, setAsSupportActionBar)
    }
    fun setHomeType(toolbar: Toolbar, homeType: RoverFragmentHelper.HomeType) {
        // Calls the helper's static form, so it does not use the wrapped fragment.
        RoverFragmentHelper.setHomeType(toolbar, homeType)
    }
}
