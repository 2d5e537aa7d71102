/*
 * Checks that a change of device language makes the app reload its localized data: it saves the
 * current locale, switches the default to France, broadcasts the change, then waits for a new
 * service-types request and a stored locale of fr-FR.
 */
package com.eltatra.android.media

import android.content.Intent
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The locale clean-up: a change of the device's language queues CleanUpDBWorker, which reloads the localized data. */
class LocaleCleanUpTest : MediaTest() {

    @Test
    fun localeChangeReloadsTheLocalizedData() {
        signIn(provider = false)
        val data = com.eltatra.android.RoverApplication.component(app).data()
        data.saveCurrentLocale()
        // Counted first, so that the wait below needs a request made after the change, not one
        // from sign-in.
        val before = server.received("GET", "/api/v6/service-types/").size
        val previous = Locale.getDefault()
        try {
            Locale.setDefault(Locale.FRANCE)
            app.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))

            assertTrue(idleUntil { server.received("GET", "/api/v6/service-types/").size > before })
            assertTrue(idleUntil { !data.shouldCleanupDueToLocaleChange() })
            assertEquals("fr-FR", app.getSharedPreferences("roverpreferences", 0).getString("lastKnownLocale", null))
        } finally {
            // The default locale is JVM-wide, so it is restored here even when an assertion fails.
            Locale.setDefault(previous)
        }
    }
}
