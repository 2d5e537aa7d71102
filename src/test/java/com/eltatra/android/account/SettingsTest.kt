package com.eltatra.android.account

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.eltatra.android.R
import com.eltatra.android.RoverApplication
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.deeplink.DeepLinkReceiverActivity
import com.eltatra.android.settings.StyleGuideDesignSystem
import com.eltatra.android.ui.settings.ConfigEditorActivity
import com.eltatra.android.ui.web2.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Settings (the testing menu's way in, logout) and the testing menu's screens: the config editor and the style guide. */
class SettingsTest : AccountJobTest() {

    /** Swipes across [view] from right to left as a finger does, in ten moves over 100 ms. */
    private fun Activity.swipeLeft(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val y = at[1] + view.height / 2f
        val (from, to) = at[0] + view.width * 0.9f to at[0] + view.width * 0.1f
        val down = SystemClock.uptimeMillis()
        for (step in 0..11) {
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 11 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val moved = minOf(step, 10)
            MotionEvent.obtain(down, down + moved * 10L, action, from + (to - from) * moved / 10, y, 0).also { dispatchTouchEvent(it) }.recycle()
        }
    }

    @Test
    fun tenTapsOnTheVersionOpenTheTestingMenuAndLogoutSignsOut() {
        account(provider = false)
        val config = RoverApplication.component(app).config()
        val settings = settings()
        repeat(9) { settings.tap("version") }
        assertFalse(config.isEnabled(FeatureFlag.SHOW_TEST_MENU))
        val testing = settings.testingMenu(taps = 1)
        assertTrue(config.isEnabled(FeatureFlag.SHOW_TEST_MENU))
        assertEquals(settings.getString(R.string.testing_mode_enabled), ShadowToast.getTextOfLatestToast())
        // The testing menu leads to the config editor (and the style guide: styleGuide()).
        testing.tap("testing_config_editor")
        assertEquals(ConfigEditorActivity::class.java.name, shadowOf(testing).nextStartedActivity.component?.className)
        // The privacy row opens the page its summary names.
        testing.tap("privacy")
        val privacy = shadowOf(testing).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, privacy.component?.className)
        assertEquals("https://www.petcare.example/privacy/", privacy.getStringExtra("url"))

        settings.tap("logout")
        assertTrue(idleUntil { RoverApplication.component(app).data().apiKey == null })
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(DeepLinkReceiverActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun configEditorFiltersTheItemsAndOverridesAFlag() {
        account(provider = false)
        launch()
        val config = RoverApplication.component(app).config()
        // As the testing menu opens it.
        val editor = Robolectric.buildActivity(ConfigEditorActivity::class.java, Intent(app, ConfigEditorActivity::class.java)).setup().get()
        val list = editor.findViewById<RecyclerView>(R.id.list)
        assertTrue(idleUntil { list.childCount > 1 })
        val key = FeatureFlag.SHOW_TEST_MENU.key
        editor.findViewById<EditText>(R.id.filter).setText(key)
        assertTrue(idleUntil { list.adapter!!.itemCount == 1 && list.childCount == 1 })
        assertEquals(key, list.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())

        list.getChildAt(0).findViewById<android.view.View>(R.id.main_tap_area).performClick()
        assertTrue(config.overrides().isOverridden(key))
        assertTrue(config.isEnabled(FeatureFlag.SHOW_TEST_MENU))
        idleUntil { list.getChildAt(0)?.findViewById<android.view.View>(R.id.reset)?.isEnabled == true }
        list.getChildAt(0).findViewById<android.view.View>(R.id.reset).performClick()
        assertFalse(config.overrides().isOverridden(key))
    }

    @Test
    fun styleGuideDesignSystemIsSwipedPageByPage() {
        account(provider = false)
        val home = styleGuide()
        home.findViewById<TextView>(R.id.style_ds).performClick()
        val designSystem = Robolectric.buildActivity(StyleGuideDesignSystem::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val pager = designSystem.findViewById<ViewPager>(R.id.pager)
        // The page in view: the one standing where the pager has scrolled to. The user swipes from page to page; the
        // fourth, the text styles, shows a sample of each style named for it.
        val inView = { (0 until pager.childCount).map { pager.getChildAt(it) }.singleOrNull { it.left == pager.scrollX } }
        // The host's part: the window drawn frame by frame as a device draws it (Robolectric draws none), so that the
        // pager's scroll goes on after the finger lifts.
        val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        for (page in 0 until pager.adapter!!.count) {
            if (page > 0) designSystem.swipeLeft(pager)
            assertTrue("page $page", idleUntil {
                designSystem.window.decorView.draw(frame)
                pager.scrollX == page * (pager.width + pager.pageMargin) && inView() != null
            })
            assertEquals(page, pager.currentItem)
            assertEquals(page == 3, inView()!!.withText("RTxt.BigTitle") != null && inView()!!.withText("RTxt.FormRowHeader") != null)
        }
    }
}
