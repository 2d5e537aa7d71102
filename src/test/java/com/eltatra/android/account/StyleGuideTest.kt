package com.eltatra.android.account

import android.app.Dialog
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.viewpager.widget.ViewPager
import com.eltatra.android.R
import com.eltatra.android.kibble.Color
import com.eltatra.android.settings.StyleGuideDesignSystem
import com.eltatra.android.settings.StyleGuideRDrawerActivity
import com.google.android.material.navigation.NavigationView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The style guide's components (the testing menu's style guide, then Components): every page's buttons tapped, each
 * laid out with its size on the screen.
 */
class StyleGuideTest : AccountJobTest() {

    /** The dialog shown before the last tap. */
    private var before: Dialog? = null

    /**
     * The dialog the last tap opened shows [shown]; tapping its [tap] closes it, with [toast] where the page says one.
     * With [beside], [tap] has a button's height (48dp), a gap between it and [beside], and a touch at its place takes it.
     */
    private fun dialogShows(shown: List<String>, tap: String, toast: String? = null, beside: String? = null) {
        assertTrue(idleUntil { ShadowDialog.getLatestDialog().let { it !== before && it.isShowing } })
        val dialog = ShadowDialog.getLatestDialog()
        for (text in shown) assertNotNull(text, dialog.window!!.decorView.withText(text))
        // Only the buttons of the dialog's style and layout show, each with its word.
        assertTrue(views(dialog.window!!.decorView).none { it is Button && it.isShown && it.text.isBlank() })
        if (beside == null) dialog.window!!.decorView.tap(tap) else {
            val (button, other) = listOf(tap, beside).map { dialog.window!!.decorView.withText(it)!! }
            assertButtonBeside(button, other)
            touch(button)
        }
        assertTrue(idleUntil { !dialog.isShowing })
        if (toast != null) assertEquals(toast, ShadowToast.getTextOfLatestToast())
    }

    /** Each of [rows] on the screen whole once scrolled to, and none over another where they lie on [page]. */
    private fun standApart(page: ViewGroup, rows: List<View>) {
        val whole = idleUntil { rows.all { scrollOnScreen(it) != null } }
        assertTrue(rows.filter { scrollOnScreen(it) == null }.joinToString { "${(it as? TextView)?.text} ${it.width}x${it.height}" }, whole)
        val places = rows.map { Rect(0, 0, it.width, it.height).also { place -> page.offsetDescendantRectToMyCoords(it, place) } }
        assertTrue(rows.zip(places).joinToString { (row, place) -> "\"${(row as? TextView)?.text}\" $place" }, apart(places))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun everyComponentsPageButtonShowsWhatItSays() {
        account(provider = false)
        val home = styleGuide()
        home.findViewById<View>(R.id.style_r).performClick()
        val guide = Robolectric.buildActivity(StyleGuideRDrawerActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val drawer = guide.findViewById<NavigationView>(R.id.nav_view).menu as MenuBuilder

        lateinit var page: ViewGroup
        fun shown(id: Int) = page.findViewById<View>(id).visibility == View.VISIBLE
        val twoButtons = "This dialog shows 2 buttons, using the"
        // What each button's tap shows, by the word on the button.
        val shows: Map<String, () -> Unit> = mapOf(
            "Dialog with one button" to { dialogShows(listOf("1 Button", "This dialog shows a single button"), "Okay", "Okay tapped") },
            "Dialog with two buttons" to { dialogShows(listOf("$twoButtons primary styling", "Dismiss"), "Confirm", "Confirm tapped") },
            "Danger dialog" to { dialogShows(listOf("$twoButtons danger styling", "Cancel"), "Keep", "Keep tapped") },
            "Neutral dialog" to { dialogShows(listOf("$twoButtons neutral styling", "Keep"), "Cancel", "Cancel tapped", beside = "Keep") },
            "Dialog with vertical buttons" to {
                dialogShows(listOf("How do you like the Rover app?", "It's great"), "It could be better", "It could be better tapped", beside = "It's great")
            },
            "HTML dialog" to { dialogShows(listOf("HTML Dialog"), "Okay", "Okay tapped") },
            "Bottom sheet" to { dialogShows(listOf(guide.getString(R.string.cancellation_help_cancel)), guide.getString(R.string.cancellation_help_contact)) },
            "Full-screen dialog" to { dialogShows(listOf("hello world", "Dismiss"), "Accept") },
            "Badge info" to { dialogShows(listOf("Badges", "Verified background check", "Verified Enhanced Background Check"), "OK") },
            "Hide" to { assertTrue(!shown(R.id.one) && shown(R.id.two)) },
            "Reveal" to { assertTrue(shown(R.id.one) && shown(R.id.two)) },
            "Add a view" to { assertNotNull(page.findViewById<ViewGroup>(R.id.added_views).withText("fdajlfd alksdf dsjlasfd afsd")) },
            "Remove a view" to { assertEquals(0, page.findViewById<ViewGroup>(R.id.added_views).childCount) },
            // Its two pickers side by side; a touch on Done hands the range back (the page's toast shows it), and opened
            // again, Cancel closes it.
            "Time range dialog" to {
                assertTrue(idleUntil { ShadowDialog.getLatestDialog().let { it !== before && it.isShowing } })
                val dialog = ShadowDialog.getLatestDialog()
                assertNotNull(dialog.window!!.decorView.withText("My Title"))
                val pickers = listOf(R.id.number_picker_start, R.id.number_picker_end).map { shownWhole(dialog.findViewById(it)) }
                assertTrue("$pickers", apart(pickers) && pickers[0]!!.top == pickers[1]!!.top)
                // Cancel has a button's height (48dp) and stands apart from Done.
                val (cancel, done) = listOf(R.string.cancel, R.string.done).map { dialog.window!!.decorView.withText(guide.getString(it))!! }
                assertButtonBeside(cancel, done)
                touch(dialog.window!!.decorView.withText(guide.getString(R.string.done))!!)
                assertTrue(idleUntil { !dialog.isShowing })
                assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Received "))
                before = dialog
                touch(page.withText("Time range dialog")!!)
                dialogShows(listOf("My Title", guide.getString(R.string.done)), guide.getString(R.string.cancel), "Cancelled")
            },
            // Every style's row has its width and grows, from BigTitle to FormRowHeader.
            "Longer text" to {
                assertEquals(15, views(page).count { it is TextView && it.width > 0 && it.text.startsWith("RTxt.") && it.text.endsWith("to make it wrap to a new line") })
            },
            "Expand or collapse" to { assertTrue(idleUntil { !shown(R.id.view_animation_utils) }) },
        )

        val tapped = mutableListOf<String>()
        for (item in (0 until drawer.size()).map { drawer.getItem(it) }) {
            drawer.performItemAction(item, 0)
            val view = { guide.supportFragmentManager.findFragmentByTag("f${item.order}")?.view as ViewGroup? }
            assertTrue(item.title.toString(), idleUntil { view() != null })
            page = view()!!
            assertEquals(item.title, guide.findViewById<Toolbar>(R.id.toolbar).title)
            when (item.title.toString()) {
                "Toolbars" -> assertEquals(guide.getString(R.string.contact), page.findViewById<Toolbar>(R.id.appbar_toolbar).menu.getItem(0).title)
                // Its ImageInfoView: the photo beside the title, over the subtitle, each whole.
                "Misc" -> page.findViewById<View>(R.id.image_info_view).let { info ->
                    // Once the pager has scrolled to the page and the page to the view.
                    val parts = { scrollOnScreen(info)
                        listOf(R.id.image, R.id.title, R.id.subtitle).map { shownWhole(info.findViewById(it)) } }
                    assertTrue("${parts()}", idleUntil { apart(parts()) })
                    // Its timers' and detail lines' words: each on the screen whole once scrolled to, none over another.
                    val words = listOf(R.id.countup_view, R.id.countdown_view, R.id.countdown_view_days, R.id.countdown_view_no_text,
                        R.id.countdown_view_color_text, R.id.detail_line_view_button, R.id.detail_line_view_text)
                        .flatMap { views(page.findViewById(it)) }.filter { it is TextView && it.isShown && it.text.isNotEmpty() }
                    // The countdown set up with neither title nor timer shows no words.
                    assertTrue("countdown_view_no_text shows words", views(page.findViewById(R.id.countdown_view_no_text)).none { it is TextView && it.isShown })
                    standApart(page, words)
                }
                // Its tags, long and short: each on the screen whole once scrolled to, none over another.
                "Form Rows" -> standApart(page, views(page.findViewById(R.id.highlight_feature)).filterIsInstance<CheckBox>())
                "Status Tracker" -> for (step in listOf("Contacting other providers", "In Progress", "Error Happened")) assertNotNull(page.withText(step))
            }
            // Every button, and every other view that takes a tap.
            for (button in views(page).filter { it.isShown && (it is Button || it.hasOnClickListeners()) }) {
                val word = (button as? TextView)?.text?.toString() ?: ""
                // A check box's or radio button's words stand beside it.
                if (button is Button && button !is CompoundButton && word.isBlank()) {
                    fail("a button of ${item.title} has no text: ${runCatching { guide.resources.getResourceEntryName(button.id) }.getOrNull()}")
                }
                // It shows with its size, on the screen or once the page's scroll container brings it in.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                scrollOnScreen(button)
                assertTrue("$word on ${item.title} shows", button.getGlobalVisibleRect(Rect()))
                before = ShadowDialog.getLatestDialog()
                button.performClick()
                shows[word]?.invoke()
                tapped += word
            }
        }
        assertEquals(12, drawer.size())
        assertTrue(tapped.containsAll(shows.keys))
        assertNull(shadowOf(guide).nextStartedActivity)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun designSystemPagesShowTheTokensAndButtonStyles() {
        account(provider = false)
        val home = styleGuide()
        touch(home.findViewById(R.id.style_ds))
        val guide = Robolectric.buildActivity(StyleGuideDesignSystem::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val pager = guide.findViewById<ViewPager>(R.id.pager)
        /** The page titled [title], brought on screen, with the views of its list. */
        fun page(title: String): List<View> {
            pager.setCurrentItem((0 until pager.adapter!!.count).first { pager.adapter!!.getPageTitle(it) == title }, false)
            shadowOf(Looper.getMainLooper()).idle()
            val page = (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.getGlobalVisibleRect(Rect()) }
            return views(page).drop(2)
        }
        fun colourOf(view: View) = (view.background as ColorDrawable).color
        // What shows under a swatch: the screen's background.
        val backdrop = (guide.window.decorView.background as ColorDrawable).color

        // Each colour token and palette colour: a swatch of the design token it is named for (kibble's, all but black and
        // white), its words readable on it (4.5:1 or more), on the screen once scrolled to.
        var tokens = 0
        for ((title, named) in listOf("Color tokens" to listOf("text_primary", "separator_primary"), "Color palette" to listOf("green_600", "neutral_300"))) {
            val swatches = page(title).filterIsInstance<TextView>()
            assertTrue(title, swatches.map { it.text.toString() }.containsAll(named))
            for (swatch in swatches) {
                val name = swatch.text.toString()
                val token = runCatching { Class.forName("com.eltatra.android.kibble." + name.split("_").joinToString("") { it.replaceFirstChar(Char::uppercase) }) }.getOrNull()
                token?.let { tokens++; assertEquals(name, (it.getField("INSTANCE").get(null) as Color).colorValue, colourOf(swatch)) }
                val contrast = ColorUtils.calculateContrast(swatch.currentTextColor, ColorUtils.compositeColors(colourOf(swatch), backdrop))
                assertTrue("$name: $contrast", contrast >= 4.5)
                assertNotNull(name, scrollOnScreen(swatch))
            }
        }
        assertEquals(44, tokens)
        // Each space token: its name over a bar, each on the screen once scrolled to.
        val spaces = page("Space tokens").chunked(2)
        assertTrue(spaces.map { (it[0] as TextView).text.toString() }.containsAll(listOf("space_1x: 4dp", "space_4x: 16dp")))
        for ((name, bar) in spaces) {
            assertNotNull("${(name as TextView).text}", scrollOnScreen(name))
            // Only the 0dp bar is 0 wide.
            assertEquals("${name.text}", name.text.endsWith(": 0dp"), bar.width == 0)
            if (bar.width > 0) assertTrue("${name.text}", apart(listOf(shownWhole(name), scrollOnScreen(bar))) && name.bottom <= bar.top)
        }
        // The button styles of the project's button widgets, each whole with its word.
        val buttons = page("Button").filterIsInstance<Button>()
        assertTrue(buttons.map { it.text.toString() }.containsAll(listOf("Button: primary", "Button: destructive", "PrimaryButton: medium", "RMiniButton", "ButtonBar.Button.Primary")))
        for (button in buttons) assertNotNull(button.text.toString(), scrollOnScreen(button))
    }
}
