/*
 * Gives injectable, instance-based access to the static ViewHelper functions; every method
 * forwards its arguments unchanged and returns ViewHelper's result, so callers can depend on an
 * instance that a test can replace instead of on static calls.
 */
package com.eltatra.android.wrappers

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import bolts.Task
import com.eltatra.android.RoverActivity
import com.eltatra.android.ui.widgets.ViewHelper
import javax.inject.Inject

/**
 * Wrapper for [ViewHelper] class
 */
internal class ViewHelperWrapper @Inject constructor() {

  fun <T> debounce(clickable: View, task: Task<T>) {
    return ViewHelper.debounce(clickable, task)
  }

  fun getActivity(view: View): Activity {
    return ViewHelper.getActivity(view)
  }

  fun getFragmentActivity(view: View): FragmentActivity {
    return ViewHelper.getFragmentActivity(view)
  }

  fun getRoverActivity(view: View): RoverActivity {
    return ViewHelper.getRoverActivity(view)
  }

  fun isActivityDestroyed(context: Context): Boolean {
    return ViewHelper.isActivityDestroyed(context)
  }

  /**
   * Unlike the View overload, this one is typed nullable, so callers must handle a missing
   * Activity.
   */
  fun getActivity(context: Context): Activity? {
    return ViewHelper.getActivity(context)
  }
}
