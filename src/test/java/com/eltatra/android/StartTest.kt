package com.eltatra.android

import android.app.Activity
import android.app.ActivityManager
import android.app.Instrumentation
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.preference.PreferenceManager
import com.eltatra.android.deeplink.DeepLinkReceiverActivity
import com.eltatra.android.deeplink.DeepLinkWithSplashActivity
import com.eltatra.android.ui.auth.AuthenticationActivity
import com.eltatra.android.ui.auth.WelcomeFragment
import com.eltatra.android.ui.home.NavBarActivity
import com.eltatra.android.ui.payments.PromoActivity
import com.eltatra.android.ui.profile.ProfileActivity
import com.eltatra.android.ui.serviceselection.ServiceSelectorActivity
import com.eltatra.android.ui.web2.WebViewActivity
import com.eltatra.api.location.Location
import com.eltatra.api.models.ApiKey
import com.eltatra.api.models.AppUserMode
import com.eltatra.backend.Account
import com.eltatra.backend.BackendServer
import com.google.android.gms.common.GooglePlayServicesUtilLight
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowStatFs

/**
 * The program's start: the launcher's DeepLinkWithSplashActivity runs the startup checks against the
 * stand-in backend and opens the first screen; rover:// links reach their screens through
 * DeepLinkReceiverActivity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.TaskStartingInstrumentation::class])
class StartTest {
    private lateinit var app: RoverApplication
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as RoverApplication
        server = BackendServer().start()
        // What a device has: free storage (StartupChecker needs 10 MB) and Play services with the Play Store.
        ShadowStatFs.registerStats(app.filesDir, 100_000, 50_000, 50_000)
        installPlayServices()
        // The device's advertising-id service isn't there to bind to: the app's background Ad-ID fetch fails as it
        // does on a device without it.
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START")
        // Point the app at the stand-in through its own setting, then rebuild its graphs as it does
        // after a host change (logout / restart): the Retrofit and Api singletons read the host once.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("api_host_v2", server.url()).commit()
        app.createNewDaggerComponentGraph()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun loggedOutLauncherLeadsToWelcome() {
        val next = launch()
        assertEquals(AuthenticationActivity::class.java.name, next.component?.className)
        // Without an API key the start refreshes the configuration only.
        assertTrue(server.received("GET", "/api/v6/combined-config/").isNotEmpty())

        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(auth.supportFragmentManager.findFragmentByTag("welcome") is WelcomeFragment)
    }



    @Test
    fun loggedOutWithStoredZipLauncherLeadsToServiceSelector() {
        val home = Location(47.61, -122.33, Location.Source.USER_SET).apply { zip = "98101"; countryCode = "US" }
        RoverApplication.component(app).data().initLoggedOutExperience(home)

        assertEquals(ServiceSelectorActivity::class.java.name, launch().component?.className)
    }

    @Test
    fun signedInLauncherLeadsToNavBarOnItsFirstTab() {
        signIn(provider = true)

        val next = launch()
        assertEquals(NavBarActivity::class.java.name, next.component?.className)
        // A stored key without the person loaded refreshes the user's data first (LoginHelper.startRefresh).
        assertTrue(server.received("GET", "/api/v6/me/").isNotEmpty())

        val navBar = Robolectric.buildActivity(NavBarActivity::class.java, next).setup().get()
        val tabs = navBar.findViewById<BottomNavigationView>(R.id.navBar)
        // The tabs are built once the user's data has been read in the background.
        val deadline = System.currentTimeMillis() + 10_000
        while (tabs.menu.size() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals(app.getString(R.string.home_bottom_bar_home), tabs.menu.getItem(0).title.toString())
        assertEquals(tabs.menu.getItem(0).itemId, tabs.selectedItemId)
    }

    @Test
    fun deepLinksOpenTheirScreens() {
        // Logged out, a protected link goes through sign-in and carries the link along.
        val toLogin = follow("rover://promos")
        assertEquals(AuthenticationActivity::class.java.name, toLogin.component?.className)
        assertEquals("promos", toLogin.data?.host)

        val account = signIn(provider = false)
        val links = mapOf(
            "rover://promos" to PromoActivity::class.java,
            "rover://members/${account.opk}" to ProfileActivity::class.java,
            "rover://inbox/pending" to NavBarActivity::class.java,
            "rover://web?url=" + Uri.encode("${server.url()}/help/") + "&title=Help" to WebViewActivity::class.java,
            "rover://login" to AuthenticationActivity::class.java
        )
        val opened = links.keys.associateWith { follow(it) }
        for ((link, screen) in links) {
            assertEquals(link, screen.name, opened.getValue(link).component?.className)
        }
        assertEquals("inbox", opened.getValue("rover://inbox/pending").getStringExtra("targetScreen"))
    }

    /** The launcher's intent for the app, as the home screen starts it; returns the screen it leads to. */
    private fun launch(): Intent {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(DeepLinkWithSplashActivity::class.java.name, intent.component?.className)
        return startAndFollow(DeepLinkWithSplashActivity::class.java, intent)
    }

    /** A rover:// link opened from outside (a notification, another app); returns the screen it leads to. */
    private fun follow(link: String): Intent =
        startAndFollow(DeepLinkReceiverActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName))

    /**
     * Starts [activity] and runs it until it starts the next screen; returns that screen's intent (the
     * last one of a rebuilt back stack). The main looper's clock is advanced (Branch's 4 s watchdog, the
     * refresh's callbacks), while the 2 s minimum splash is an Rx delay that passes in real time.
     */
    private fun <T : Activity> startAndFollow(activity: Class<T>, intent: Intent): Intent {
        val controller = Robolectric.buildActivity(activity, intent).setup()
        val started = mutableListOf<Intent>()
        val deadline = System.currentTimeMillis() + 20_000
        while (started.isEmpty() && !controller.get().isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
            generateSequence { shadowOf(controller.get()).nextStartedActivity }.forEach { started += it }
        }
        controller.pause().stop().destroy()
        assertTrue("no screen started; unanswered by the stand-in: ${server.unanswered()}", started.isNotEmpty())
        return started.last()
    }


    /** An account already signed in on this device: its API key is stored, its data not loaded yet. */
    private fun signIn(provider: Boolean): Account {
        val account = server.state().addSignedInAccount("sam@example.com", "secret", "Sam", "Lee")
        account.provider = provider
        val key = ApiKey().apply {
            username = account.username
            api_key = account.apiKey()
            email = account.email
            person = server.url() + account.personPath()
            person_opk = account.opk
            is_active_service_provider = provider
            app_user_mode = if (provider) AppUserMode.PROVIDER else AppUserMode.OWNER
        }
        RoverApplication.component(app).data().setApiKey(key, null, null)
        return account
    }

    /**
     * Installs Play services and the Play Store as a device has them: signed with a key that the Play
     * services library accepts (its first known Google certificate; play-services-basement 17.2.1 keeps
     * them in com.google.android.gms.common.zzi.zzaj) and at the version the library requires.
     */
    private fun installPlayServices() {
        val certificates = Class.forName("com.google.android.gms.common.zzi").getDeclaredField("zzaj")
            .apply { isAccessible = true }.get(null) as Array<*>
        val bytes = Class.forName("com.google.android.gms.common.zzd").getDeclaredMethod("getBytes")
            .apply { isAccessible = true }.invoke(certificates[0]) as ByteArray
        for (name in listOf("com.google.android.gms", "com.android.vending")) {
            @Suppress("DEPRECATION")
            val info = PackageInfo().apply {
                packageName = name
                versionCode = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
                signatures = arrayOf(Signature(bytes))
                applicationInfo = ApplicationInfo().apply { packageName = name; enabled = true }
            }
            shadowOf(app.packageManager).installPackage(info)
        }
    }

    /**
     * The host's part: Robolectric records the screens an activity starts, but not those that the platform's
     * TaskStackBuilder starts (through execStartActivitiesAsUser), which the app uses to rebuild a home back stack.
     */
    @Implements(Instrumentation::class)
    class TaskStartingInstrumentation : ShadowInstrumentation() {
        @Implementation
        protected fun execStartActivitiesAsUser(who: Context, contextThread: IBinder?, token: IBinder?, target: Activity?,
                                                intents: Array<Intent>, options: Bundle?, userId: Int): Int {
            execStartActivities(who, contextThread, token, target, intents, options)
            return ActivityManager.START_SUCCESS
        }
    }
}
