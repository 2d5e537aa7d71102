package com.eltatra.android

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.Instrumentation
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.location.Location
import android.net.Uri
import android.os.BatteryManager
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.platform.app.InstrumentationRegistry
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import com.bumptech.glide.Glide
import com.eltatra.android.deeplink.DeepLinkReceiverActivity
import com.eltatra.android.deeplink.DeepLinkWithSplashActivity
import com.eltatra.android.gcm.RoverFirebaseMessagingService
import com.eltatra.android.ui.forms.widgets.ListSpinner
import com.eltatra.android.ui.forms.widgets.PriceEditText
import com.eltatra.android.ui.profile.builders.views.ProfilePetView
import com.eltatra.api.models.ApiKey
import com.eltatra.api.models.AppUserMode
import com.eltatra.backend.Account
import com.eltatra.backend.BackendServer
import com.google.android.gms.common.GooglePlayServicesUtilLight
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.RemoteMessage
import com.j256.ormlite.android.apptools.OpenHelperManager
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowStatFs
import kotlin.math.abs

/**
 * What every job's test shares: the app as RoverApplication starts it, pointed at the stand-in backend through its
 * own setting, on a device with Play services and free storage; the user's ways in (the launcher, a rover:// link)
 * and an account signed in on this device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppTest.TaskStartingInstrumentation::class])
abstract class AppTest {
    protected lateinit var app: RoverApplication
    protected lateinit var server: BackendServer
    /** The screens created and not yet destroyed, oldest first. */
    private val openScreens = mutableListOf<Activity>()

    @Before
    fun startAppAndBackend() {
        app = RuntimeEnvironment.getApplication() as RoverApplication
        server = BackendServer().start()
        // After onCreate returned: a screen whose onCreate threw (the call screen without Twilio's library) can't be destroyed.
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPostCreated(activity: Activity, state: Bundle?) { openScreens += activity }
            override fun onActivityDestroyed(activity: Activity) { openScreens -= activity }
            override fun onActivityCreated(activity: Activity, state: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        })
        // What a device has: free storage (StartupChecker needs 10 MB) and Play services with the Play Store.
        ShadowStatFs.registerStats(app.filesDir, 100_000, 50_000, 50_000)
        installPlayServices()
        // The device's advertising-id service isn't there to bind to: the app's background Ad-ID fetch fails as it
        // does on a device without it.
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START")
        // A device always holds the sticky battery broadcast (each walk point records the battery level).
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100))
        googleLocationAccuracy = true
        locationCallbacks.clear()
        // Point the app at the stand-in through its own setting, then rebuild its graphs as it does
        // after a host change (logout / restart): the Retrofit and Api singletons read the host once.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("api_host_v2", server.url()).commit()
        app.createNewDaggerComponentGraph()
    }

    @After
    fun stopBackend() {
        // The screens the test left open are destroyed, newest first, as the process ends them: their observers and
        // posted refreshes would otherwise lay them out at the next test's first idle, with the Glide torn down below.
        openScreens.reversed().forEach { InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(it) }
        server.shutdown()
        // The host's part: a device process has one Application, but the JVM keeps the singletons bound to this test's
        // (LocalBroadcastManager with its receivers, the SnackbarManager with the snackbar it still shows, Glide with its
        // cache folder, FileProvider with its roots' folders, WorkManager with its database and worker factory, ORMLite's
        // helper with its database) for the next; each test's app starts with its own.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        Glide.tearDown()
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        OpenHelperManager.setHelper(null)
    }

    /** The launcher's intent for the app, as the home screen starts it; returns the screen it leads to. */
    protected fun launch(): Intent {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(DeepLinkWithSplashActivity::class.java.name, intent.component?.className)
        return startAndFollow(DeepLinkWithSplashActivity::class.java, intent)
    }

    /** A rover:// link opened from outside (a notification, another app); returns the screen it leads to. */
    protected fun follow(link: String): Intent =
        startAndFollow(DeepLinkReceiverActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName))

    /**
     * Starts [activity] and runs it until it starts the next screen; returns that screen's intent (the
     * last one of a rebuilt back stack). The main looper's clock is advanced (Branch's 4 s watchdog, the
     * refresh's callbacks), while the 2 s minimum splash is an Rx delay that passes in real time.
     */
    protected fun <T : Activity> startAndFollow(activity: Class<T>, intent: Intent): Intent {
        val controller = Robolectric.buildActivity(activity, intent).setup()
        val started = mutableListOf<Intent>()
        val deadline = System.currentTimeMillis() + 30_000
        while (started.isEmpty() && !controller.get().isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
            generateSequence { shadowOf(controller.get()).nextStartedActivity }.forEach { started += it }
        }
        controller.pause().stop().destroy()
        assertTrue("no screen started; unanswered by the stand-in: ${server.unanswered()}", started.isNotEmpty())
        return started.first()
    }

    /**
     * Runs the main looper (and lets the app's background work answer) until [done] holds or [millis] pass;
     * returns whether it holds.
     */
    protected fun idleUntil(millis: Long = 30_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return done()
    }

    /** Runs the main looper until [activity] starts a screen; returns that screen's intent, or null. */
    protected fun nextStarted(activity: Activity, millis: Long = 30_000): Intent? {
        var next: Intent? = null
        idleUntil(millis) { next = next ?: shadowOf(activity).nextStartedActivity; next != null }
        return next
    }

    /** [view] and all the views it holds. */
    protected fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Where [view] shows on the screen, laid out whole with its size (not 0 px, not cut off, not off screen); null if not. */
    protected fun shownWhole(view: View): Rect? =
        Rect().takeIf { view.isShown && view.getGlobalVisibleRect(it) && it.width() == view.width && it.height() == view.height && !it.isEmpty }

    /**
     * Scrolls [view] onto the screen as a user scrolls: each scroll container around it brings it into view. Answers
     * where it then shows whole, as [shownWhole] does.
     */
    protected fun scrollOnScreen(view: View): Rect? {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        return shownWhole(view)
    }

    /**
     * Touches [view] as a finger does: down and up at the centre of the place where it shows, through its window, so
     * that the view found there takes the touch; then lets the click run.
     */
    protected fun touch(view: View) {
        val place = Rect()
        assertTrue("not on the screen: $view", view.isShown && view.getGlobalVisibleRect(place))
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent.obtain(down, down, action, place.exactCenterX(), place.exactCenterY(), 0)
                .also { view.rootView.dispatchTouchEvent(it) }.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Whether each of [places] shows (not null) and none lies over another. */
    protected fun apart(places: List<Rect?>): Boolean = places.all { r -> r != null && places.count { it != null && Rect.intersects(r, it) } == 1 }

    /** The price fields and rate pickers under [root] that show with only blank words beside them: an add-on row's blank title. */
    protected fun blankPriceRows(root: View): List<View> =
        views(root).filter { (it is PriceEditText || it is ListSpinner<*>) && it.isShown && views(it.parent as View).all { t -> t === it || t !is TextView || !t.isShown || t.text.isBlank() } }

    /** Whether [view] is a finger's height: 48dp, a button's least. */
    protected fun fingerHigh(view: View): Boolean = view.height >= 48 * view.resources.displayMetrics.density

    /** Asserts that [button] has a button's height (48dp) and shows whole with a gap between it and [beside]. */
    protected fun assertButtonBeside(button: View, beside: View) {
        val places = listOf(shownWhole(button)?.apply { inset(-1, -1) }, shownWhole(beside))
        assertTrue("${(button as? TextView)?.text} ${button.height}px $places", fingerHigh(button) && apart(places))
    }

    /**
     * Asserts that the action [toolbar] shows draws in a colour its bar doesn't have: across the action's middle, a
     * pixel far from the bar's at the action's edge. Needs native graphics.
     */
    protected fun assertActionApartFromBar(toolbar: View) {
        val action = views(toolbar).single { it is ActionMenuItemView }
        assertTrue(idleUntil { shownWhole(action) != null })
        val shot = Bitmap.createBitmap(action.rootView.width, action.rootView.height, Bitmap.Config.ARGB_8888).also { action.rootView.draw(Canvas(it)) }
        val pixels = shownWhole(action)!!.let { r -> (r.left until r.right).map { shot.getPixel(it, r.centerY()) } }
        assertTrue(pixels.distinct().map(Integer::toHexString).toString(), pixels.any { c -> (0..16 step 8).maxOf { abs((c shr it and 255) - (pixels[0] shr it and 255)) } > 64 })
    }

    /** Touches the action that [toolbar] shows for its menu item titled [title], at its place. */
    protected fun touchAction(toolbar: View, title: String) = touch(views(toolbar).single { it is ActionMenuItemView && it.itemData.title == title })

    /**
     * The two pets' rows under [root]: each, scrolled to as a user scrolls, shows the pet's photo whole beside its name,
     * not over it. Returns the rows.
     */
    protected fun assertPetsShowPhotoBesideName(root: View): List<ProfilePetView> {
        val pets = views(root).filterIsInstance<ProfilePetView>()
        assertEquals(2, pets.size)
        for (pet in pets) {
            scrollOnScreen(pet)
            val (photo, name) = listOf(R.id.profile_pet_photo, R.id.profile_pet_name).map { shownWhole(pet.findViewById(it)) }
            assertTrue("$photo $name", apart(listOf(photo, name)))
        }
        return pets
    }

    /** The services running, by class: Android hands each intent to the running instance until it stops itself. */
    private val runningServices = mutableMapOf<String, ServiceController<out Service>>()

    /** Runs each service the app started, as Android runs a started service; returns how many ran. */
    protected fun runStartedServices(): Int {
        var ran = 0
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return ran
            // Intents that name no component of the app (the ad-ID bind to Play services) are for other apps.
            val name = intent.component?.takeIf { it.packageName == app.packageName }?.className ?: continue
            @Suppress("UNCHECKED_CAST")
            val service = Class.forName(name) as Class<out Service>
            val running = runningServices[name]?.takeUnless { shadowOf(it.get()).isStoppedBySelf }
                ?: Robolectric.buildService(service, intent).create().also { runningServices[name] = it }
            running.withIntent(intent).startCommand(0, ++ran)
        }
    }

    /**
     * Runs the work enqueued under [tag] as the system's job scheduler does once the device meets its constraints
     * (WorkManager's test driver does the same; its artifact isn't served); returns how many started.
     */
    protected fun runEnqueuedWork(tag: String): Int {
        val workManager = WorkManagerImpl.getInstance(app)
        val enqueued = workManager.getWorkInfosByTag(tag).get().filter { it.state == WorkInfo.State.ENQUEUED }
        enqueued.forEach { workManager.startWork(it.id.toString()) }
        return enqueued.size
    }

    /** A push as Firebase delivers it to the app's messaging service. */
    protected fun push(vararg data: Pair<String, String>) {
        val bundle = Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }
        Robolectric.buildService(RoverFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(bundle))
    }

    protected val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** An account already signed in on this device: its API key is stored, its data not loaded yet. */
    protected fun signIn(provider: Boolean, email: String = "sam@example.com"): Account {
        val account = server.state().addSignedInAccount(email, "secret", "Sam", "Lee")
        account.provider = provider
        val key = ApiKey().apply {
            username = account.username
            api_key = account.apiKey()
            this.email = account.email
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

    /** A location fix, as Play services' fused location hands it to each callback the app registered. */
    protected fun deliverFix(latitude: Double, longitude: Double) {
        val fix = Location("fused").apply {
            this.latitude = latitude
            this.longitude = longitude
            accuracy = 5f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        locationCallbacks.forEach { (callback, looper) -> Handler(looper).post { callback.onLocationResult(LocationResult.create(listOf(fix))) } }
    }

    companion object {
        /** The device's Google location accuracy setting, which Play services' settings check answers from. */
        var googleLocationAccuracy = true
        /** The app's fused location callbacks, with the looper each is called on. */
        val locationCallbacks = java.util.concurrent.ConcurrentHashMap<LocationCallback, Looper>()
    }

    /**
     * The device's part (tests that use it name it with `instrumentedPackages = ["com.google.android.gms.location"]`):
     * Play services' location-settings check answers success, or with Google location accuracy off
     * RESOLUTION_REQUIRED with the PendingIntent of Play services' dialog.
     */
    @Implements(SettingsClient::class, isInAndroidSdk = false)
    class DeviceSettingsClient {
        @Implementation
        fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> =
            if (googleLocationAccuracy) Tasks.forResult(LocationSettingsResponse())
            else Tasks.forException(ResolvableApiException(Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, null,
                PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                    Intent("com.google.android.gms.location.settings.CHECK_SETTINGS"), PendingIntent.FLAG_IMMUTABLE))))
    }

    /** The device's fused location: it keeps the app's callbacks, which [deliverFix] calls. */
    @Implements(FusedLocationProviderClient::class, isInAndroidSdk = false)
    class DeviceFusedLocation {
        @Implementation
        fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void> {
            locationCallbacks[callback] = looper ?: Looper.getMainLooper()
            return Tasks.forResult(null)
        }

        @Implementation
        fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
            locationCallbacks.remove(callback)
            return Tasks.forResult(null)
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
