/*
 * Checks that following an authorize link built from a server account's username and API key signs
 * the app in. The first test follows such a link and checks three things: the intent started next
 * is the link's next parameter, the stored key's email matches the account, and the success toast
 * showed. The second gives the account a migration status, which routes it through
 * DogBuddyOnboardingActivity first. Paging to the last page and tapping the get-started button
 * then marks onboarding viewed on the server's account and starts the same next link.
 */
package com.eltatra.android.start

import android.net.Uri
import android.view.View
import android.widget.Button
import androidx.viewpager.widget.ViewPager
import com.eltatra.android.AppTest
import com.eltatra.android.R
import com.eltatra.android.RoverApplication
import com.eltatra.android.ui.dogbuddy.DogBuddyOnboardingActivity
import com.eltatra.backend.Account
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** The API-key link (rover://authorize/<user>/<key>) signs the user in; a DogBuddy user is welcomed first. */
class ApiKeyLinkTest : AppTest() {

    private fun authorizeLink(account: Account, next: String) =
        "rover://authorize/${account.username}/${account.apiKey()}?next=" + Uri.encode(next)

    @Test
    fun apiKeyLinkSignsInAndOpensItsNextLink() {
        val account = server.state().addSignedInAccount("sam@example.com", "secret-password", "Sam", "Lee")

        val next = follow(authorizeLink(account, "rover://promos"))

        assertEquals("rover://promos", next.dataString)
        assertEquals(account.email, RoverApplication.component(app).data().apiKey?.email)
        assertEquals(app.getString(R.string.login_success_msg), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun dogBuddyUserIsWelcomedOnceThenGoesOn() {
        val account = server.state().addSignedInAccount("dora@example.com", "secret-password", "Dora", "Buddy")
        // A non-null MigrationStatus is what sets this account apart from the first test's, and
        // its onboardingViewed flag is what the end of the test waits on.
        account.migration = Account.MigrationStatus()

        val welcome = follow(authorizeLink(account, "rover://promos"))
        assertEquals(DogBuddyOnboardingActivity::class.java.name, welcome.component?.className)

        val onboarding = Robolectric.buildActivity(DogBuddyOnboardingActivity::class.java, welcome).setup().get()
        val pager = onboarding.findViewById<ViewPager>(R.id.pager)
        // Jumping straight to the last index puts the page with the get-started button in place.
        // The button only becomes visible later, which is why the next step polls.
        pager.setCurrentItem(pager.adapter!!.count - 1, false) // the swipe's animation needs drawing, which isn't done here
        assertTrue(idleUntil { onboarding.findViewById<View>(R.id.getStartedButton).visibility == View.VISIBLE })
        val getStarted = onboarding.findViewById<Button>(R.id.getStartedButton)
        assertEquals(onboarding.getString(R.string.onboarding_get_started_auth), getStarted.text.toString())
        getStarted.performClick()

        // The flag lives in the server's own account object, so it turns true only once the app's
        // request has reached the server. Waiting for it orders the check before looking for the
        // next start.
        assertTrue(idleUntil { account.migration.onboardingViewed })
        assertEquals("promos", nextStarted(onboarding)?.data?.host)
    }
}
