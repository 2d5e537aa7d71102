package com.eltatra.android.deeplink

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import com.eltatra.android.R
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.wrappers.MainDeepLinkLoaderWrapper
import com.eltatra.android.wrappers.UriWrapper
import com.eltatra.android.wrappers.ViewHelperWrapper
import com.eltatra.api.LogManager
import javax.inject.Inject

open class DeepLinkLauncher @Inject internal constructor(private val uriWrapper: UriWrapper,
                                                open val deeplinkParser: DeeplinkParser,
                                                private val viewHelperWrapper: ViewHelperWrapper,
                                                private val mainDeepLinkLoaderWrapper: MainDeepLinkLoaderWrapper){


    private fun logAnalytics(extractedUri: Uri) {
        // Presence of the parameter is enough; it may have any value, even an empty one.
        if (extractedUri.getQueryParameter("_external_") != null) {
            val event = AnalyticEvent(AnalyticEvent.Type.MarketingAnalytics)
            event.putExtra("uri", extractedUri.toString())
            event.send()
        }
    }



    open fun launch(context: Context, deepLinkUriString: String){
        launch(context, uriWrapper.parse(deepLinkUriString))
    }

    open fun launch(context: Context, deepLinkUri: Uri){
        launch(context, deepLinkUri, false)
    }

    open fun launch(context: Context, deepLinkUriString: String, forceRebuildBackstack: Boolean){
        launch(context, uriWrapper.parse(deepLinkUriString), forceRebuildBackstack)
    }

    open fun launch(context: Context, deepLinkUri: Uri, forceRebuildBackstack: Boolean){
        val deepLink = translateRoverDomainToDeepLink(context, deepLinkUri)
        logAnalytics(deepLink);parseAndLoad(context, deepLink, forceRebuildBackstack)
    }

    /**
     * One loader serves both attempts, so the home fallback uses the same activity and backstack
     * flag, and the result of the home parse is not checked. When no activity can be found for the
     * context, a remote log is sent and nothing is opened.
     */
    private fun parseAndLoad(context: Context, extractedUri: Uri, forceRebuildBackstack: Boolean){
        val activity: Activity? = viewHelperWrapper.getActivity(context)
        if (activity != null) {
            val loader = mainDeepLinkLoaderWrapper.make(activity, forceRebuildBackstack)
            if (!deeplinkParser.parseAndLoad(extractedUri, loader)){
                deeplinkParser.parseAndLoad(uriWrapper.parse("rover://home"), loader)
            }
        }
        else {
            LogManager.Remote.send("deeplink_launch_bad_context")
        }

    }

    private fun translateRoverDomainToDeepLink(context: Context, deepLinkUri: Uri): Uri {
        try {
            if (deepLinkUri.scheme == "https" || deepLinkUri.scheme == "http") {
                val host = deepLinkUri.host
                if (context.resources.getStringArray(R.array.branch_io_deeplink_domains).contains(host)) {
                    Log.e("DeepLinkReceiver", "Branch missed a url: $deepLinkUri")
                } else if (host != null && (host.endsWith(".eltatra.com") || host.endsWith(".roverstaging.com") || host.endsWith("rover.local"))) {
                    // We need to translate this to hand off to web view
                    return uriWrapper.parse("rover://web/?url=${Uri.encode(deepLinkUri.toString())}")
                }
            }
        } catch (ex: Exception){

        }

        return deepLinkUri
    }

}
