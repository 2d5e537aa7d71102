/*
 * Logs the user out and refreshes the user's data. Logout stops background work, notifications and
 * push, and wipes stored data, preferences, Facebook state and WebView cookies. It then clears the
 * Room tables in the background and runs a caller-supplied Runnable on the UI thread, by default
 * restarting at the deep-link activity. Refresh builds a RefreshTask, tracks it in userInfoTask
 * and starts it on the main looper. It can skip the network when the last refresh was under a
 * minute ago.
 */
package com.eltatra.android.utils

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import bolts.Continuation
import bolts.Task
import bolts.TaskCompletionSource
import com.facebook.FacebookSdk
import com.facebook.internal.Utility
import com.facebook.login.LoginManager
import com.eltatra.android.R
import com.eltatra.android.RoverApplication
import com.eltatra.android.RoverData
import com.eltatra.android.api.RefreshTask
import com.eltatra.android.config.Config
import com.eltatra.android.deeplink.DeepLinkReceiverActivity
import com.eltatra.android.gcm.RoverFirebaseMessagingService
import com.eltatra.android.reactNative.Navigation
import com.eltatra.android.storage.db.DbOpenHelper
import com.eltatra.android.storage.room.RoverStorage
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.android.tracking.Trackers
import com.eltatra.android.ui.web2.WebViewActivity
import com.eltatra.android.videocalls.TwilioNotifyManager
import com.eltatra.api.DevEvent
import com.eltatra.api.LogManager
import com.eltatra.api.async.RoverExecutors
import com.eltatra.api.inbox.InboxClient
import com.eltatra.api.models.ApiKey
import com.eltatra.api.servicedelivery.ReportCardNetworkClient
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Provider
import siftscience.android.Sift

/**
 * use this to logout and refresh the user's data. Updates the data store with logged out state
 */
class LoginHelper @Inject constructor(
        private val roverApplication: RoverApplication,
        private val roverData: RoverData,
        private val roverStorage: RoverStorage,
        private val config: Config,
        private val apiKey: Provider<ApiKey>,
        private val networkConnection: NetworkConnection,
        private val experimentClient: ExperimentClient,
        private val twilioNotifyManager: TwilioNotifyManager,
        private val inboxClient: InboxClient,
        private val reportCardNetworkClient: ReportCardNetworkClient
) {
    /**
     * Starts at 0, so the first SKIP_NETWORK_CALL_IF_RECENT request proceeds.
     */
    private var lastCallToRefreshTimestamp: Long = 0
    // time in milliseconds
    private val timeBetweenRefreshMs = TimeUnit.SECONDS.toMillis(60)

    /**
     * Holds the latest RefreshTask; its own callback clears it only if it is still the latest.
     */
    private var userInfoTask: AsyncTask<*, *, *>? = null
    /**
     * logout sets this with compareAndSet, and unsafeLogout resets it whether the teardown
     * succeeds or throws.
     */
    private val isLoggingOut = AtomicBoolean(false)

    /**
     * With NORMAL the refresh always runs. DOWNLOAD_ALL passes true to RefreshTask.
     * SKIP_NETWORK_CALL_IF_RECENT returns early, running the callback, within 60 seconds of the
     * last refresh.
     */
    enum class RefreshRule {
        NORMAL,
        DOWNLOAD_ALL,
        SKIP_NETWORK_CALL_IF_RECENT
    }

    private fun clearAllData() {
        val prefs = roverApplication.getSharedPreferences("roverpreferences", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        // This is read before the wipe so the flag can be written back afterwards.
        val hasShownLogin = prefs.getBoolean("understandsSdvOnboarding", false)

        roverData.clearAllData()
        config.reset()
        roverApplication.recreateApplicationData()

        DbOpenHelper.removeOldDbs(roverApplication, roverData.incrementDbId())

        roverApplication.createNewDaggerComponentGraph()

        // clear Facebook cookies
        Utility.clearFacebookCookies(roverApplication)
        // Make sure FB cache is cleared after logout
        if (FacebookSdk.isInitialized()) {
            Utility.clearCaches(roverApplication)
        }

        // keep the onboarding flag across logout
        editor.putBoolean("hasPreviousLaunch", true).apply()
        editor.putBoolean("understandsSdvOnboarding", hasShownLogin).apply()
        editor.putBoolean("shouldShowBASInterstitial", false).apply()

        Trackers.get().logout()
        Navigation.instance?.handleNavigationEvent("logout", null)
    }

    private fun clearCookies() {
        // API 22 and above clear and flush cookies directly. Older devices go through
        // CookieSyncManager to clear all cookies and session cookies, then sync.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        } else {
            val cookieSyncMngr = CookieSyncManager.createInstance(roverApplication)
            cookieSyncMngr.startSync()
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookie()
            cookieManager.removeSessionCookie()
            cookieSyncMngr.stopSync()
            cookieSyncMngr.sync()
        }
    }

    /**
     * Room's clearAllTables may not run on the main thread, so it runs on a Bolts background
     * executor.
     */
    private fun clearRoverStorageAsync(): Task<Void> = Task.callInBackground(Callable<Void> {
        roverStorage.clearAllTables()
        null
    })

    /**
     * An expiry equal to now counts as expired. With no stored date this is false.
     */
    private fun hasExpiredFBToken() = roverData.fbExpDatePref?.let { !it.after(Date()) } ?: false

    fun hasAuthTokens(): Boolean {
        if (hasExpiredFBToken()) {
            return false
        }

        return roverData.apiKey != null
    }

    fun logout() {
        logout(Runnable {
            val loginIntent = Intent(roverApplication, DeepLinkReceiverActivity::class.java)
            loginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            roverApplication.startActivity(loginIntent)
        })
    }

    fun refresh() {
        if (roverData.apiKey != null) {
            refresh(RefreshRule.NORMAL, null)
        }
    }

    fun showCloudflareAccessPrompt() {
        val ANDROID_ID = Settings.Secure.getString(roverApplication.contentResolver, Settings.Secure.ANDROID_ID)
        LogManager.Remote.send("cloudflareAccessPrompt", "visitorDevice", ANDROID_ID)
        Handler(Looper.getMainLooper()).post {
            val loginIntent = Intent(roverApplication, WebViewActivity::class.java)
            loginIntent.putExtra("url", "https://mobile-login.webapp.staging.example/")
            loginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            roverApplication.startActivity(loginIntent)
        }
    }

    fun logout(callable: Runnable) {
        LogManager.leaveBreadcrumb("logout - hasAuthTokens: " + hasAuthTokens())
        // Only the caller that flips the flag from false to true runs the teardown. A call made
        // meanwhile is ignored, and its Runnable never runs.
        if (isLoggingOut.compareAndSet(false, true)) {
            unsafeLogout()
            // The Runnable runs on the UI executor only if clearing the tables succeeds.
            clearRoverStorageAsync().onSuccess(Continuation<Void, Any?> {
                callable.run()
                null
            }, RoverExecutors.UI_THREAD_EXECUTOR())
        }
    }

    /**
     * Runs synchronously on the calling thread. Any Throwable is reported as a failed logout event
     * and a dev event, the flag is reset, and the Throwable is rethrown to logout's caller.
     */
    private fun unsafeLogout() {
        LogManager.leaveBreadcrumb("logoutNoThrows")
        isLoggingOut.set(true)
        var logoutEvent: AnalyticEvent? = null
        try {
            RoverExecutors.TASK_MANAGER().abortAll()
            NotificationManagerCompat.from(roverApplication).cancelAll()
            RoverApplication.stopUserServices()
            // This is read before clearAllData below. It picks the analytics event type and
            // whether the Facebook SDK is logged out.
            val usedFb = roverData.fbExpDatePref != null
            logoutEvent = if (usedFb) {
                AnalyticEvent(AnalyticEvent.Type.Logout_Facebook)
            } else {
                AnalyticEvent(AnalyticEvent.Type.Logout_Username)
            }
            RoverFirebaseMessagingService.unsubscribeFromChannels(roverData.apiKey)
            twilioNotifyManager.unregister()

            clearAllData()
            clearCookies()
            if (usedFb) {
                LoginManager.getInstance().logOut()
            }
            Sift.unsetUserId()
        } catch (e: Throwable) {
            // Reporting errors are printed and swallowed so they cannot replace the exception
            // rethrown below.
            try {
                logoutEvent?.sendAsFailed()
            } catch (e2: Exception) {
                System.out.print(e2.toString())
            }
            try {
                LogManager.Remote.logDevEvent(DevEvent("logout_failed", e))
            } catch (e2: Exception) {
                System.out.print(e2.toString())
            }
            isLoggingOut.set(false)
            throw e
        }
        try {
            logoutEvent?.send()
        } catch(e2: Exception) {
            System.out.print(e2.toString())
        }
        isLoggingOut.set(false)
    }

    fun forceLogout(devEvent: DevEvent) {
        LogManager.Remote.logDevEvent(devEvent)
        logout()
        // Posting to the main looper lets the toast show even when forceLogout is called off the
        // main thread.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(roverApplication, R.string.force_logout_problem, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Starts a refresh of the user's info
     * @return - a Task that you can wait on or listen for onSuccess.
     */
    fun startRefresh(): Task<Void> {
        // If the refresh reports failure, the callback does not run, so this Task stays
        // incomplete.
        val taskComplete = TaskCompletionSource<Void>()

        refresh(RefreshRule.NORMAL, Runnable {
            taskComplete.setResult(null)
        })

        return taskComplete.task
    }

    fun refresh(refreshRule: RefreshRule, callback: Runnable?) {
        // TODO use an expirable cache lib instead of a long and RefreshRule.SKIP_NETWORK_CALL_IF_RECENT
        if (refreshRule == RefreshRule.SKIP_NETWORK_CALL_IF_RECENT &&
                System.currentTimeMillis() - lastCallToRefreshTimestamp < timeBetweenRefreshMs) {
            // Example: with the last refresh 30 s ago, 30000 < 60000, so the callback runs now, no
            // task is created and the timestamp is kept.
            callback?.run()
            return
        }
        lastCallToRefreshTimestamp = System.currentTimeMillis()

        // Refresh user info
        val result = arrayOfNulls<AsyncTask<*, *, *>>(1)
        // The one-element array lets the callback compare against its own task, since userInfoTask
        // may by then point to a newer refresh.
        userInfoTask = RefreshTask(roverApplication, roverData, config, networkConnection, apiKey, refreshRule == RefreshRule.DOWNLOAD_ALL, experimentClient, object : RefreshTask.Callback {
            override fun updateStayInfo(success: Boolean) {
                if (success) {
                    if (userInfoTask === result[0]) {
                        userInfoTask = null
                    }

                    // If you pass in a callback, run it as long as the call succeeds
                    callback?.run()
                }
            }
        }, inboxClient, reportCardNetworkClient)

        result[0] = userInfoTask

        Handler(Looper.getMainLooper()).post {
            //execute on UIThread
            if (userInfoTask?.status == AsyncTask.Status.PENDING) {
                userInfoTask?.execute()
            }
        }
    }
}
