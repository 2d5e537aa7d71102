/*
 * Turns an app bar into a toolbar titled with the hosting activity's label, read through the
 * package manager. When attached to a window it installs FadeAndElevateToolbarBehavior.
 */
package com.eltatra.android.ui.views

import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import com.eltatra.android.R
import com.eltatra.android.ui.widgets.ViewHelper

class RAppBar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : AppBarLayout(context, attrs) {

  init {
    LayoutInflater.from(context).inflate(R.layout.toolbar, this)
    // Clearing the animator removes AppBarLayout's default elevation animation.
    stateListAnimator = null
    val activity = ViewHelper.getActivity(this)
    val info = activity.packageManager.getActivityInfo(
      activity.componentName,
      PackageManager.GET_META_DATA
    )
    val label = info.loadLabel(activity.packageManager).toString()
    findViewById<Toolbar>(R.id.toolbar).title = label
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    ViewCompat.setElevation(this, 0f)
    (layoutParams as CoordinatorLayout.LayoutParams).apply {
      behavior = FadeAndElevateToolbarBehavior(context)
    }
  }
}
