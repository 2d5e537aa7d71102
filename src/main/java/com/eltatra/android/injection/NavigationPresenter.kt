/*
 * Decides where an Up action leads. A given deep link wins, otherwise the parent declared for the
 * activity is used, and the current intent's extras are carried over. If no intent results, the
 * code either relaunches the home deep link or just finishes the activity.
 */
package com.eltatra.android.injection

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.core.app.NavUtils

import com.eltatra.android.deeplink.DeepLinkCreator
import com.eltatra.android.deeplink.DeepLinkLauncher

import javax.inject.Inject

class NavigationPresenter @Inject constructor(
    private val deepLinkCreator: DeepLinkCreator,
    private val deepLinkLauncher: DeepLinkLauncher
  ) {

    fun navigateUp(deeplink: Uri?, activity: Activity) {
        // A missing intent and a missing extra both read as false.
        val forceRebuild = activity.intent?.getBooleanExtra("forceRebuildBackstack", false) ?: false

        var upIntent: Intent? = when (deeplink) {
            null -> {
                NavUtils.getParentActivityIntent(activity)
            }
            else -> {
                deepLinkCreator.createViewDeeplinkIntent(deeplink)
            }
        }

        // putExtras merges all extras of the current intent into the up intent and overwrites keys
        // that are already there, so the target screen receives the same arguments.
        upIntent = upIntent?.apply {
            putExtras(activity.intent)
        }

        when {
            // Only when no intent could be made and the flag was true does the user land on home
            // instead of the previous task screen.
            upIntent == null && forceRebuild -> {
                deepLinkLauncher.launch(activity, "rover://home")
            }
            upIntent == null -> {
                activity.finish()
            }
            else -> {
                NavUtils.navigateUpTo(activity, upIntent)
            }
        }
    }

}
