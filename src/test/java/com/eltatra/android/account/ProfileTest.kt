package com.eltatra.android.account

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.eltatra.android.R
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.ui.app.RRoverDialog
import com.eltatra.android.ui.home.more.MoreMenuFragment
import com.eltatra.android.ui.profile.ProfileActivity
import com.eltatra.android.ui.profile.tabs.ReviewsTabView
import com.eltatra.android.ui.profile.tabs.ServicesTabView
import com.eltatra.android.ui.web2.WebViewActivity
import com.eltatra.backend.Account
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import java.time.Instant
import kotlin.math.abs

/**
 * The signed-in user's own profile, from the More tab: an owner's, and a sitter's with its tabs; and a sitter's as an
 * owner opens it by a link; on a phone's screen.
 */
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ProfileTest : AccountJobTest() {

    /** More › Profile; the profile screen once both pets show on it. */
    private fun profileFromMore(): ProfileActivity {
        val navBar = navBar()
        val more = navBar.tab<MoreMenuFragment>(R.string.home_bottom_bar_more).requireView()
        assertTrue(idleUntil { more.withText("Profile") != null })
        // Its row takes a finger (48dp) and a touch at its place.
        val row = more.findViewById<ViewGroup>(R.id.root).rowWith("Profile")
        assertTrue("${row.height}px", fingerHigh(row))
        // Its icon and words stand in the row's middle (within 2dp).
        val middles = listOf(row, row.findViewById(R.id.detail_icon_left), row.findViewById<View>(R.id.detail_text)).map { shownWhole(it)!!.exactCenterY() }
        assertTrue("$middles", middles.all { abs(it - middles[0]) <= 2 * row.resources.displayMetrics.density })
        touch(row)
        val next = nextStarted(navBar)!!
        assertEquals(ProfileActivity::class.java.name, next.component?.className)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, next).setup().get()
        assertTrue("Mia shows (unanswered: ${server.unanswered()})", idleUntil { profile.showing("Mia").any { shownWhole(it) != null } })
        return profile
    }

    /** A dog walk's extended add-on, as a sitter offers it. */
    private val longWalk = Account.ExtendedAddOn("long-walk", "Long walk", "An hour in the park", 15.0)

    /** The views of this screen that show [text]. */
    private fun ProfileActivity.showing(text: String): List<View> =
        views(window.decorView).filter { it is TextView && it.isShown && it.text.toString() == text }

    @Test
    fun ownersProfileFromMoreShowsThePetsOnce() {
        account(provider = false) { listOf("Rex", "Mia").forEach { server.state().addPet(this, it) } }
        val profile = profileFromMore()
        // Each row shows once, whole, and none lies over another.
        assertTrue(apart(listOf("Pet details", "Rex", "Mia", "Add new pet").map { shownWhole(profile.showing(it).single()) }))
        assertPetsShowPhotoBesideName(profile.window.decorView)
    }

    @Test
    fun sittersProfileFromMoreShowsThePetsOnceInItsInfoTab() {
        account(provider = true) {
            services += Account.SitterService("dog-walking", 25.0).apply { rates["puppy-rate"] = 20.0; extendedAddOns += longWalk }
            services += Account.SitterService("overnight-boarding", 40.0)
            services += Account.SitterService("drop-in", 20.0)
            server.state().sizesNotTaken(this) += "giant"
            listOf("Rex", "Mia").forEach { server.state().addPet(this, it) }
        }
        val profile = profileFromMore()
        assertTrue(apart(listOf(profile.getString(R.string.info), "Pet details", "Rex", "Mia", "Add new pet").map { shownWhole(profile.showing(it).single()) }))
        // The Services tab's cards stand one under another. The window is drawn frame by frame as a device draws it
        // (Robolectric draws none), so that the pager scrolls to the tab.
        val decor = profile.window.decorView
        touch(decor.withText(profile.getString(R.string.services))!!.parent as View)
        val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        assertTrue(idleUntil { decor.draw(frame); decor.withText("Hosting Services")?.let { shownWhole(it) } != null })
        servicesShowWhole(views(decor).filterIsInstance<ServicesTabView>().single())
        // The sizes each card's services take, over their weight unit; the one not taken is greyed.
        val sizes = views(decor).filter { it.id == R.id.subtext }.map { it.parent as View }
        assertEquals(List(8) { "lb" }, sizes.map { it.findViewById<TextView>(R.id.subtext).text.toString() })
        val giant = sizes.map { it.findViewById<TextView>(R.id.text) }.filter { it.text == "101+" }
        assertEquals(List(2) { profile.getColor(R.color.text_disabled) }, giant.map { it.currentTextColor })
        // The full calendar opens over the profile: the profile doesn't show through it, and a tap on it stays on it.
        touch(decor.withText("See full calendar")!!)
        assertTrue(idleUntil { decor.findViewById<View>(R.id.availCalView) != null })
        assertEquals(PixelFormat.OPAQUE, (decor.findViewById<View>(R.id.availCalView).parent as View).background?.opacity)
        val pager = profile.findViewById<ViewPager>(R.id.pager)
        touch(decor.withText(profile.getString(R.string.info))!!.parent as View)
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun sitterRepliesToItsReviewsAndDeletesAReplyWhenRepliesAreOn() {
        val sam = account(provider = true) {
            flags[FeatureFlag.ROLLOUT_REPLIES_TO_SITTER_REVIEWS_ANDROID.key] = true
            services += Account.SitterService("dog-walking", 25.0)
            server.state().addPet(this, "Mia")
        }
        // Two owners' reviews of Sam; Sam replied to Cara's.
        val (bob, cara) = listOf("Bob" to "2025-06-14", "Cara" to "2025-03-03").map { (name, day) ->
            val reviewer = server.state().addAccount("${name.lowercase()}@example.com", "secret", name, "Lee")
            server.state().addReview(reviewer, sam, 5, "$name's dog came home happy.", Instant.parse("${day}T12:00:00Z").toEpochMilli())
        }
        cara.response = "Thank you, Cara!"
        val profile = profileFromMore()
        val decor = profile.window.decorView
        touch(decor.withText(profile.getString(R.string.reviews))!!.parent as View)
        val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        assertTrue(idleUntil { decor.draw(frame); views(decor).any { it is TextView && it.text == "Cara L." && it.isShown } })
        val page = views(decor).filterIsInstance<ReviewsTabView>().single()
        val row = { name: String -> generateSequence(page.withText("$name L.")!!) { it.parent as View }.first { it.findViewById<View>(R.id.review_action_view) != null } }
        // The unreplied review offers Reply, which opens the stand-in's page for a reply in the web view.
        val reply = row("Bob").findViewById<TextView>(R.id.reply)
        assertTrue("${reply.text} ${reply.height}px", reply.text == profile.getString(R.string.reply_to_review) && scrollOnScreen(reply) != null && fingerHigh(reply))
        assertTrue(!row("Bob").findViewById<View>(R.id.show_response).isShown)
        touch(reply)
        val web = nextStarted(profile)!!
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        assertEquals(server.url() + "/reviews/${bob.opk}/respond/", web.getStringExtra("url"))
        // The replied one shows its reply once asked, with the delete icon beside it.
        val show = row("Cara").findViewById<TextView>(R.id.show_response)
        assertTrue("${show.text}", show.text == profile.getString(R.string.show_your_response) && scrollOnScreen(show) != null && fingerHigh(show))
        assertTrue(!row("Cara").findViewById<View>(R.id.reply).isShown)
        touch(show)
        val text = row("Cara").withText("Thank you, Cara!")!!
        val delete = row("Cara").findViewById<View>(R.id.delete_icon)
        val places = listOf(scrollOnScreen(text), scrollOnScreen(delete))
        assertTrue("$places ${delete.height}px", apart(places) && fingerHigh(delete))
        // Confirmed, the reply is deleted on the server and the review offers Reply again.
        touch(delete)
        val alert = { profile.supportFragmentManager.fragments.filterIsInstance<RRoverDialog>().firstOrNull()?.view }
        assertTrue(idleUntil { alert()?.withText(profile.getString(R.string.delete_reply_alert)) != null })
        touch(alert()!!.withText(profile.getString(R.string.okay))!!)
        assertTrue(idleUntil { decor.draw(frame); row("Cara").findViewById<View>(R.id.reply).isShown })
        assertEquals(1, server.received("DELETE", "/api/v6/reviews/${cara.opk}/response/").size)
        assertNull(cara.response)
        assertNull(row("Cara").withText("Thank you, Cara!")?.takeIf { it.isShown })
    }

    /** Each service's card shows its name, rate and unit together; every row is reached by scrolling the tab's page, whole. */
    private fun servicesShowWhole(services: View) {
        val rows = listOf(listOf("Boarding", "\$40", "per night"), listOf("Dog Walking", "\$25", "per walk"))
        for ((row, other) in rows.zip(rows.reversed())) {
            val header = generateSequence(services.withText(row[0])!!) { it.parent as View }.first { it.withText(row[1]) != null }
            assertEquals(null, header.withText(other[0]))
            row.forEach { assertNotNull(it, scrollOnScreen(header.withText(it)!!)) }
        }
        // The sitter's other rate and its extended add-on each show its name, price and unit in one row.
        for ((title, amount) in listOf("Puppy rate" to "\$20", "Long walk" to "+\$15")) {
            val rate = generateSequence(services.withText(title)) { it.parent as View }.firstOrNull { it.withText(amount) != null }
            assertNotNull("no $title row", rate)
            val (name, price, per) = listOf(title, amount, "per walk").map { scrollOnScreen(rate!!.withText(it)!!) }
            assertTrue("$name $price $per", apart(listOf(name, price, per)) && name!!.right <= price!!.left && price.right <= per!!.left &&
                name.top < per.bottom && per.top < name.bottom)
        }
        // Every view the page shows (titles, sizes, the calendar's month last) is reached whole by scrolling it.
        for (view in views(services).filter { it !is ViewGroup && it.isShown && (it !is TextView || it.text.isNotEmpty()) }) {
            assertNotNull("$view", scrollOnScreen(view))
        }
    }

    @Test
    fun sittersProfileFromALinkShowsItsReviewsAndServices() {
        account(provider = false)
        val ann = server.state().addAccount("ann@example.com", "secret", "Ann", "Park").apply {
            provider = true
            server.state().setHome(this, "98102", null)
            services += Account.SitterService("overnight-boarding", 40.0)
            services += Account.SitterService("dog-walking", 25.0).apply { rates["puppy-rate"] = 20.0; extendedAddOns += longWalk }
        }
        // Two owners' reviews: the reviewer, the day written (as the tab shows it) and the text.
        val reviews = listOf(listOf("Bob", "2025-06-14", "Jun 14", "Bo came home happy and tired."),
            listOf("Cara", "2025-03-03", "Mar 3", "Ann sent photos of every walk."))
        for ((name, day, _, text) in reviews) {
            val reviewer = server.state().addAccount("${name.lowercase()}@example.com", "secret", name, "Lee")
            server.state().addReview(reviewer, ann, 5, text, Instant.parse("${day}T12:00:00Z").toEpochMilli())
            if (name == "Bob") reviewer.images += server.state().authorizeUpload("bob.jpg", "image/jpeg", null).apply {
                bytes = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
            }
        }
        launch()
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, follow("rover://members/${ann.opk}")).setup().get()
        val decor = profile.window.decorView
        assertTrue(idleUntil { decor.withText(profile.getString(R.string.reviews)) != null })
        touch(decor.withText(profile.getString(R.string.reviews))!!.parent as View)
        val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        assertTrue(idleUntil { decor.draw(frame); views(decor).any { it is TextView && it.text == "Cara L." } })
        val page = views(decor).filterIsInstance<ReviewsTabView>().single()
        for ((name, _, date, text) in reviews) {
            val review = generateSequence(page.withText("$name L.")!!) { it.parent as View }.first { it.withText(text) != null }
            for (shown in listOf("$name L.", date, text)) {
                val view = review.withText(shown) ?: throw AssertionError("no $shown in ${views(review).mapNotNull { (it as? TextView)?.text }}")
                assertNotNull(shown, scrollOnScreen(view))
            }
            // The poster's picture (Bob's 30 px photo, Cara's default one) shows whole, square, left of the name.
            val icon = review.findViewById<ImageView>(R.id.icon)
            assertTrue(idleUntil { icon.drawable != null })
            val (picture, poster) = listOf(icon, review.withText("$name L.")!!).map { scrollOnScreen(it) }
            assertTrue("$name: $picture $poster", picture != null && poster != null && picture.width() == picture.height() &&
                picture.right <= poster.left && picture.top < poster.bottom && poster.top < picture.bottom)
        }
        assertEquals(1, server.received("GET", "/api/v6/people/${ann.opk}/reviews/").size)
        touch(decor.withText(profile.getString(R.string.services))!!.parent as View)
        assertTrue(idleUntil { decor.draw(frame); profile.findViewById<ViewPager>(R.id.pager).currentItem == 2 })
        servicesShowWhole(views(decor).filterIsInstance<ServicesTabView>().single())
    }
}
