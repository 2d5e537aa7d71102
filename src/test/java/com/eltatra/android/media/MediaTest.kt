package com.eltatra.android.media

import android.app.Activity
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.eltatra.android.AppTest
import com.eltatra.android.gcm.RoverFirebaseMessagingService
import com.eltatra.backend.Account
import com.eltatra.backend.Conversation
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * What the media tests share: the device's part (its native libraries' folder, which SoLoader reads), the screens
 * and services the app starts, run as Android runs them, and pushes as Firebase delivers them.
 */
abstract class MediaTest : AppTest() {
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun deviceHasNativeLibraries() {
        app.applicationInfo.nativeLibraryDir = app.filesDir.parentFile!!.resolve("lib").apply { mkdirs() }.path
    }

    @After
    fun closeScreens() {
        screens.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
    }

    /** Opens [screen] with [intent] as Android starts it; closed after the test. */
    protected fun <T : Activity> open(screen: Class<T>, intent: Intent): ActivityController<T> =
        Robolectric.buildActivity(screen, intent).setup().also { screens += it }

    /** The next screen the app started from outside an activity (a service, a receiver, the application). */
    protected fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** A walk that [owner] asked sitter Pat for, in three days. */
    protected fun walkWithPat(owner: Account): Conversation {
        val pat = server.state().addAccount("pat@example.com", "secret", "Pat", "Kim").apply { provider = true }
        return server.state().addConversation(owner, pat, "dog-walking").apply {
            startDate = java.time.LocalDate.now().plusDays(3).toString()
            endDate = startDate
        }
    }

    /** Runs the app until [next] gives the next screen started; returns it, or null when none is. */
    protected fun awaitStarted(next: () -> Intent? = ::nextStarted): Intent? {
        var started: Intent? = null
        idleUntil { started = started ?: next(); started != null }
        return started
    }

}
