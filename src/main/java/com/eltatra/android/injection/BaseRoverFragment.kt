/*
 * Base fragment that injects its fields through Dagger's support injection, builds a helper
 * wrapper for action bars and navigation icons, and reports a page view on each resume after
 * letting the subclass refresh its analytics values. Subscriptions in the shared disposable are
 * cleared along with the view, so they last only as long as it does.
 */
package com.eltatra.android.injection

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.ui.app.RoverFragmentHelper
import com.eltatra.android.ui.app.RoverFragmentHelperWrapper
import com.eltatra.android.utils.LoginHelper
import com.eltatra.android.utils.rx.RoverSchedulers
import dagger.android.support.AndroidSupportInjection
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

abstract class BaseRoverFragment : Fragment() {
  @Inject
  lateinit var schedulers: RoverSchedulers
    protected set

  @Inject
  protected lateinit var loginHelper: LoginHelper

  protected lateinit var helper: RoverFragmentHelperWrapper

  protected var toolbar: Toolbar? = null
  protected var screenName = ""
  protected var pageCategory = ""

  val compositeDisposable = CompositeDisposable()

  /**
   * Setting it applies the home type to the toolbar and makes the navigation icon trigger a back
   * press; nothing happens while either value is null.
   */
  private var homeType: RoverFragmentHelper.HomeType? = null
    set(value) {
      field = value
      field?.let { homeType ->
        toolbar?.let {
          helper.setHomeType(it, homeType)
          it.setNavigationOnClickListener { activity?.onBackPressed() }
        }
      }
    }

  abstract fun updateAnalyticsValues()

  protected fun addActionBar(root: View, setAsSupportActionBar: Boolean) = helper.addActionBar(root, setAsSupportActionBar)

  protected fun addOverlayActionBar(root: View, setAsSupportActionBar: Boolean) = helper.addOverlayActionBar(root, setAsSupportActionBar)

  override fun onCreate(savedInstanceState: Bundle?) {
    AndroidSupportInjection.inject(this)
    super.onCreate(savedInstanceState)
    // The helper exists only after onCreate, so addActionBar, addOverlayActionBar and the homeType
    // setter must not run earlier.
    helper = RoverFragmentHelperWrapper(this)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    compositeDisposable.clear()
  }

  override fun onResume() {
    super.onResume()
    // Re-applies the current home type to the toolbar
    homeType = homeType
    updateAnalyticsValues()
    AnalyticEvent.sendPageView(screenName, pageCategory)
  }

  protected fun showSnackBar(message: String) {
    // No snackbar appears when the fragment is detached or the content view is missing.
    activity?.findViewById<View>(android.R.id.content)?.let {
      Snackbar.make(it, message, Snackbar.LENGTH_LONG).show()
    }
  }
}
