package com.eltatra.android.messaging

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.eltatra.android.R
import com.eltatra.android.ReactNativeActivity
import com.eltatra.android.ui.home.NavBarActivity
import com.eltatra.android.ui.views.RSlidingToggleBar
import com.eltatra.backend.Conversation
import com.facebook.react.ReactRootView
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The inbox tab: the conversations of the inbox a link names, sorted by latest activity or by start date. */
class InboxTest : MessagingTest() {

    /** The inbox page in view (the pager keeps its neighbours laid out beside it). */
    private fun pageView(screen: Activity): View? {
        val pager = screen.findViewById<ViewPager>(R.id.inboxPager) ?: return null
        return (0 until pager.childCount).map { pager.getChildAt(it) }.firstOrNull { it.left == pager.scrollX }
    }

    /** The texts of the inbox page in view. */
    private fun page(screen: Activity): List<String> = pageView(screen)?.let { texts(it) }.orEmpty()

    @Test
    fun pendingInboxListsTheOwnersRequests() {
        conversationWithSitter("I can walk Rex")
        val other = server.state().addAccount("jo@example.com", "secret", "Jo", "Park").apply { provider = true }
        server.state().addConversation(owner, other, "drop-in").apply { status = "booked"; startDate = "2030-01-02"; endDate = startDate }

        val next = follow("rover://inbox/pending")
        assertEquals(NavBarActivity::class.java.name, next.component?.className)
        val screen = open(NavBarActivity::class.java, next)
        assertTrue("shown: ${page(screen)}; unanswered: ${server.unanswered()}", idleUntil { "Pat" in page(screen) })
        // The booked one stands in Upcoming, not here.
        assertTrue("Jo" !in page(screen))
        assertTrue(server.received("GET", "/api/v6/inbox/").any { it.query.orEmpty().contains("inbox=pending") })
    }

    @Test
    fun inboxSortsByLatestActivityOrByStartDate() {
        conversationWithSitter("I can walk Rex") // starts in 3 days, written a minute ago
        val jo = server.state().addAccount("jo@example.com", "secret", "Jo", "Park").apply { provider = true }
        server.state().addConversation(owner, jo, "drop-in").apply {
            startDate = LocalDate.now().plusDays(1).toString()
            endDate = startDate
            messages.add(Conversation.Message(jo.opk, "Tomorrow works", System.currentTimeMillis() - 3_600_000))
        }

        val screen = open(NavBarActivity::class.java, follow("rover://inbox/pending"))
        assertTrue("shown: ${page(screen)}; unanswered: ${server.unanswered()}", idleUntil { page(screen).containsAll(listOf("Pat", "Jo")) })
        assertTrue(page(screen).indexOf("Pat") < page(screen).indexOf("Jo"))
        // Each row shows its sitter's avatar whole, with its size and its picture, as the user scrolls to it.
        val avatars = { views(pageView(screen)!!).filter { it.id == R.id.thumbnails }.map { s -> views(s).drop(1).filter { it.isShown } } }
        assertTrue("${avatars()}", idleUntil {
            avatars().size == 2 && avatars().all { a -> a.isNotEmpty() && a.all { (it as ImageView).drawable != null && scrollOnScreen(it) != null } }
        })
        // Each avatar stands beside its row's title, left of it.
        for (stack in views(pageView(screen)!!).filter { it.id == R.id.thumbnails }) {
            val (avatar, title) = listOf(stack, (stack.parent as View).findViewById<View>(R.id.title)).map { scrollOnScreen(it) }
            assertTrue("$avatar $title", avatar != null && title != null && avatar.right <= title.left && title.top < avatar.bottom)
        }

        screen.window.decorView.findViewWithTag<View>("date").performClick()
        assertTrue(idleUntil { page(screen).indexOf("Jo") in 0 until page(screen).indexOf("Pat") })
        // The bar's highlight narrows to the picked button: under it, clear of the other, within the bar.
        val (activity, date) = listOf("activity", "date").map { screen.window.decorView.findViewWithTag<View>(it) }
        val bar = date.parent.parent as RSlidingToggleBar
        assertTrue(idleUntil { bar.slider.run { x >= activity.right && x <= date.x && x + width >= date.right && x + width <= bar.width } })
    }

    @Test
    fun sittersInboxNamesEachRequestByItsPets() {
        val me = signIn(provider = true)
        for ((name, pets) in listOf("Pat" to listOf("Rex", "Bella"), "Jo" to listOf("Milo"))) {
            val client = server.state().addAccount("$name@example.com", "secret", name, "Lee")
            server.state().addConversation(client, me, "dog-walking").apply {
                startDate = LocalDate.now().plusDays(2).toString()
                pets.forEach { petOpks += server.state().addPet(client, it).opk }
                messages.add(Conversation.Message(client.opk, "Can you walk them?", System.currentTimeMillis()))
            }
        }
        // The sitter's own request to Kim, as an owner, answered an hour ago.
        val kim = server.state().addAccount("kim@example.com", "secret", "Kim", "Ray").apply { provider = true }
        server.state().addConversation(me, kim, "drop-in").apply {
            startDate = LocalDate.now().plusDays(4).toString()
            messages.add(Conversation.Message(kim.opk, "I can do it", System.currentTimeMillis() - 3_600_000))
        }

        val screen = open(NavBarActivity::class.java, follow("rover://inbox/pending"))
        assertTrue("shown: ${page(screen)}; unanswered: ${server.unanswered()}",
            idleUntil { page(screen).any { "Rex" in it && "Bella" in it } && "Milo" in page(screen) })
        // Scrolled to the end, Kim's row alone shows the "Your sitter" badge, whole with its words.
        val list = views(pageView(screen)!!).filterIsInstance<RecyclerView>().single()
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        val badges = { views(pageView(screen)!!).filter { it.id == R.id.your_sitter && it.isShown } }
        assertTrue("shown: ${page(screen)}", idleUntil { "Kim" in page(screen) && badges().size == 1 })
        assertEquals("Kim", (badges().single().parent as View).findViewById<TextView>(R.id.title).text.toString())
        assertTrue(scrollOnScreen(badges().single()) != null && texts(badges().single()) == listOf(app.getString(R.string.your_sitter)))
    }

    @Test
    fun inboxLinkOpensItsPageThoughAnotherHasSomethingUnread() {
        conversationWithSitter("I can walk Rex").messages.forEach { it.read = true }
        val jo = server.state().addAccount("jo@example.com", "secret", "Jo", "Park").apply { provider = true }
        server.state().addConversation(owner, jo, "drop-in").apply {
            status = "booked"
            startDate = LocalDate.now().plusDays(2).toString()
            endDate = startDate
            messages.add(Conversation.Message(jo.opk, "See you Friday", System.currentTimeMillis()))
        }
        // Upcoming's unread item is loaded on this device before the link is followed.
        val home = open(NavBarActivity::class.java, follow("rover://inbox/upcoming"))
        assertTrue("shown: ${page(home)}", idleUntil { "Jo" in page(home) })

        val screen = open(NavBarActivity::class.java, follow("rover://inbox/pending"))
        assertTrue("shown: ${page(screen)}", idleUntil { "Pat" in page(screen) })
        assertTrue("Jo" !in page(screen))
    }

    @Test
    fun ownerReviewsAPastStayFromItsRowInThePastInbox() {
        val stay = conversationWithSitter("Rex had a great week", status = "booked").apply {
            startDate = LocalDate.now().minusDays(5).toString()
            endDate = LocalDate.now().minusDays(3).toString()
        }
        val jo = server.state().addAccount("jo@example.com", "secret", "Jo", "Park").apply { provider = true }
        server.state().addConversation(owner, jo, "drop-in").apply {
            status = "booked"
            startDate = LocalDate.now().minusDays(10).toString()
            endDate = startDate
            messages.add(Conversation.Message(jo.opk, "Thanks for the review!", System.currentTimeMillis() - 3_600_000))
            reviewedBy += owner
        }

        val screen = open(NavBarActivity::class.java, follow("rover://inbox/past"))
        assertTrue("shown: ${page(screen)}; unanswered: ${server.unanswered()}",
            idleUntil { page(screen).containsAll(listOf("Pat", "Jo")) })
        // The owner taps the review offer on Pat's row: the reviews page opens for Pat's stay, not Jo's.
        val list = views(pageView(screen)!!).filterIsInstance<RecyclerView>().single()
        val pat = (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<TextView>(R.id.title)?.text?.toString() == "Pat" }
        pat.findViewById<TextView>(R.id.status).apply { assertEquals("Leave a review", text.toString()) }.performClick()
        // The device's part: where a device keeps the app's native libraries (React Native's SoLoader reads it).
        app.applicationInfo.nativeLibraryDir = app.filesDir.parentFile!!.resolve("lib").apply { mkdirs() }.path
        val reviews = open(ReactNativeActivity::class.java, nextStarted(screen)!!)
        assertTrue("shown: ${texts(reviews)}", "PetReviewsPage" in texts(reviews))
        val page = views(reviews.window.decorView).filterIsInstance<ReactRootView>().single()
        assertEquals(stay.opk, page.appProperties.getString("conversationOpk"))
    }

    @Test
    fun pastInboxShowsItsNextPageWhenScrolledToTheEnd() {
        owner = signIn(provider = false)
        // 45 past stays, an hour apart, each with its own sitter: more than the app loads before the user scrolls.
        for (i in 1..45) {
            val s = server.state().addAccount("sam$i@example.com", "secret", "Sam$i", "Lee").apply { provider = true }
            server.state().addConversation(owner, s, "drop-in").apply {
                status = "booked"
                startDate = LocalDate.now().minusDays(3).toString()
                endDate = startDate
                messages.add(Conversation.Message(s.opk, "Thanks!", System.currentTimeMillis() - i * 3_600_000L))
            }
        }

        val screen = open(NavBarActivity::class.java, follow("rover://inbox/past"))
        assertTrue("shown: ${page(screen)}; unanswered: ${server.unanswered()}", idleUntil { "Sam1" in page(screen) })
        // Scrolled to the end, the next page loads: the oldest stay shows.
        val list = views(pageView(screen)!!).filterIsInstance<RecyclerView>().single()
        assertTrue("shown: ${page(screen)}", idleUntil {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            "Sam45" in page(screen)
        })
    }
}
