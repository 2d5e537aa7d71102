/*
 * Base activity that injects its dependencies through Dagger's Android support, then hands
 * permission checks, permission results and up navigation to injected helpers. It also serves as
 * the injector for its children by returning the injected dispatching injector. On each resume it
 * asks the subclass to refresh its screen name, category and extras, then sends a page view built
 * from those values. Rx subscriptions added to the shared disposable are cleared when the activity
 * is destroyed.
 */
package com.eltatra.android.injection

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.eltatra.android.deeplink.DeepLinkLauncher
import com.eltatra.android.permissions.PermissionRequestHandler
import com.eltatra.android.permissions.PermissionRequestListener
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.android.utils.LoginHelper
import com.eltatra.android.utils.rx.RoverSchedulers
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

abstract class BaseRoverActivity : AppCompatActivity(), HasAndroidInjector {
  @Inject
  lateinit var schedulers: RoverSchedulers
    protected set
  @Inject
  lateinit var navigationPresenter: NavigationPresenter
  @Inject
  lateinit var androidInjector: DispatchingAndroidInjector<Any>

  @Inject
  lateinit var deepLinkLauncher: DeepLinkLauncher

  @Inject
  lateinit var permissionRequestHandler: PermissionRequestHandler

  @Inject
  lateinit var experimentClient: ExperimentClient

  @Inject
  lateinit var loginHelper: LoginHelper

  /**
   * Both values default to empty strings and are meant to be set by subclasses inside
   * updateAnalyticsValues, because onResume reads them right after that call.
   */
  var screenName = ""
    protected set
  var pageCategory = ""
    protected set

  protected val pageViewExtras = mutableMapOf<String, String>()

  val compositeDisposable = CompositeDisposable()

  override fun androidInjector(): AndroidInjector<Any> = androidInjector

  fun arePermissionsGranted(permissions: List<String>) = permissionRequestHandler.arePermissionsGranted(this, permissions)

  open fun navigateUp(deeplink: Uri?) = navigationPresenter.navigateUp(deeplink, this)

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate so every injected field is already set when the
    // platform's own creation work runs.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)
  }

  override fun onDestroy() {
    super.onDestroy()
    // clear disposes every subscription but leaves the container usable.
    compositeDisposable.clear()
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    // A true result means the handler consumed this request code, so the framework's default
    // handling is skipped.
    if (permissionRequestHandler.handleResult(this, requestCode, permissions, grantResults)) {
      return
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }

  override fun onResume() {
    super.onResume()
    updateAnalyticsValues()
    AnalyticEvent.sendPageView(screenName, pageCategory, pageViewExtras)
  }

  protected abstract fun updateAnalyticsValues()

  fun requestPermissions(
    requestCode: Int,
    listener: PermissionRequestListener,
    mandatoryPermissions: List<String>,
    optionalPermissions: List<String>? = null
  ) = permissionRequestHandler.request(this, requestCode, listener, mandatoryPermissions, optionalPermissions)

  fun showPermissionsMissingError(
    permissions: List<String>,
    errorTitle: String? = null,
    errorText: String? = null,
    onCancelListener: DialogInterface.OnCancelListener? = null
  ) = permissionRequestHandler.showPermissionsMissingError(this, permissions, errorTitle, errorText, onCancelListener)
}
