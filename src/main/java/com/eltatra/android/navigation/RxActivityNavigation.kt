package com.eltatra.android.navigation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.eltatra.android.ActivityRequestCodes
import com.eltatra.android.ReactNativeActivity
import com.eltatra.android.config.Config
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.android.ui.web.WebViewLauncher
import com.eltatra.android.utils.UrlHelper
import com.eltatra.api.models.ApiKey
import com.eltatra.api.models.InboxItem
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Provider

/**
 * Starts screens and dialogs from presenters. Each call returns a Completable that does the
 * navigation when subscribed and completes once the screen has been asked to start.
 */
open class RxActivityNavigation @Inject constructor(
        private val activity: FragmentActivity,
        private val apiKey: Provider<ApiKey>,
        private val config: Config,
        private val experimentClient: ExperimentClient
) {

    /**
     * Starts [classType]. The bundles [bundle], [extras] and [intentExtras] are all put into the
     * intent as extras; [data] or [uri] becomes the intent's data. With a [requestCode] the screen
     * is started for a result under that code.
     */
    open fun startScreen(
            classType: Class<*>,
            requestCode: ActivityRequestCodes? = null,
            bundle: Bundle? = null,
            extras: Bundle? = null,
            intentExtras: Bundle? = null,
            data: Uri? = null,
            uri: Uri? = null
    ): Completable = Completable.fromAction {
        val intent = Intent(activity, classType)
        listOfNotNull(bundle, extras, intentExtras).forEach { intent.putExtras(it) }
        (data ?: uri)?.let { intent.data = it }
        start(intent, requestCode)
    }

    /** Shows a new instance of [dialogClass] under [tag], unless one with that tag is showing. */
    open fun showDialog(dialogClass: Class<out DialogFragment>, tag: String, arguments: Bundle? = null): Completable =
            Completable.fromAction {
                val fragmentManager = activity.supportFragmentManager
                if (fragmentManager.findFragmentByTag(tag) == null) {
                    val dialog = dialogClass.newInstance()
                    arguments?.let { dialog.arguments = it }
                    dialog.show(fragmentManager, tag)
                }
            }

    /** Starts an implicit intent, e.g. ACTION_VIEW on a "tel:" URI. */
    open fun actionIntent(action: String, uri: String): Completable = Completable.fromAction {
        activity.startActivity(Intent(action, Uri.parse(uri)))
    }

    /** Opens [url] in the in-app web view. */
    open fun openWebView(url: String): Completable = Completable.fromAction {
        activity.startActivity(WebViewLauncher(activity, apiKey, config).showEmbedded(url).build())
    }

    /** Opens the pet review screen for the conversation of [item]. */
    open fun showPetReviewScreen(item: InboxItem): Completable = Completable.fromAction {
        val opk = item.url?.let { UrlHelper.extractOpkFromUrl(it) }.orEmpty()
        ReactNativeActivity.startActivity(activity, ReactNativeActivity.newPetReviewIntent(activity, opk))
    }

    open fun showSavedSittersScreen(): Completable = Completable.fromAction {
        ReactNativeActivity.startActivity(activity, ReactNativeActivity.newSavedSittersPageIntent(activity))
    }

    private fun start(intent: Intent, requestCode: ActivityRequestCodes?) {
        if (requestCode != null) {
            activity.startActivityForResult(intent, requestCode.code())
        } else {
            activity.startActivity(intent)
        }
    }
}
