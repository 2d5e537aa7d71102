/*
 * Builds a drawer-driven style guide screen in which one index ties together the position in
 * items, the order of the drawer menu entry and the ViewPager2 page. onCreate adds one menu entry
 * per item in list order, sets up the toolbar and drawer toggle, then attaches the pager and its
 * page-change callback. A swipe reaches setToolbarTitle and setNavigationItemChecked through
 * onPageSelected. A drawer tap reaches them through onNavigationItemSelected, which also moves the
 * pager. Either way, title, checked entry and page stay in step.
 */
package com.eltatra.android.settings

import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager2.widget.ViewPager2
import com.eltatra.android.settings.pages.AnimPageSetup
import com.eltatra.android.settings.pages.ButtonPageSetup
import com.eltatra.android.settings.pages.ColorPageSetup
import com.eltatra.android.settings.pages.DialogPageSetup
import com.eltatra.android.settings.pages.FontPageSetup
import com.eltatra.android.settings.pages.FormRowPageSetup
import com.eltatra.android.settings.pages.LayoutPageSetup
import com.eltatra.android.settings.pages.MultipleChoiceSetup
import com.eltatra.android.settings.pages.StatusTrackerPageSetup
import com.eltatra.android.settings.pages.TimePickerPageSetup
import com.eltatra.android.settings.pages.ToolbarSetup
import com.google.android.material.navigation.NavigationView
import com.eltatra.android.R
import com.eltatra.android.injection.BaseRoverActivity

class StyleGuideRDrawerActivity : BaseRoverActivity(), NavigationView.OnNavigationItemSelectedListener {
	private lateinit var pager: ViewPager2
	private lateinit var toggle: ActionBarDrawerToggle
	private lateinit var drawer: DrawerLayout
	private lateinit var navigationView: NavigationView
	private lateinit var toolbar: Toolbar
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_style_guide_drawer)
		
		// Set a Toolbar to replace the ActionBar.
		toolbar = findViewById(R.id.toolbar)
		setSupportActionBar(toolbar)
		
		// Find our drawer view
		drawer = findViewById(R.id.drawer_layout)
		navigationView = findViewById(R.id.nav_view)
		navigationView.setNavigationItemSelectedListener(this)
		// Every entry gets group 0 and id 0, so only its order (the index i) tells entries apart
		// later. For example, "Buttons and Toggles" at index 3 gets order 3.
		items.forEachIndexed { i, page ->
			navigationView.menu.add(0, 0, i, page.title)
		}
		// The last argument makes group 0 exclusive, so checking one entry unchecks the one
		// checked before.
		navigationView.menu.setGroupCheckable(0, true, true)
		
		toggle = ActionBarDrawerToggle(this, drawer, toolbar, 0, 0)
		drawer.addDrawerListener(toggle)
		// The toggle is registered as a drawer listener before syncState, so the toolbar icon
		// matches the drawer's current open or closed state from the start.
		toggle.syncState()
		
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		supportActionBar?.setHomeButtonEnabled(true)
		
		pager = findViewById(R.id.pager)
		pager.adapter = StyleGuidePagerAdapter(this)
		pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
			override fun onPageSelected(position: Int) {
                setToolbarTitle(position)
                setNavigationItemChecked(position)
			}
		})
		// ViewPager2 keeps up to two pages on each side of the current one alive, so nearby pages
		// are not rebuilt on each swipe.
		pager.offscreenPageLimit = 2
	}
	
	override fun updateAnalyticsValues() {
		screenName = "notRequired"
	}
	
	override fun onNavigationItemSelected(item: MenuItem): Boolean {
		// Because all ids are 0, the order is read instead; it equals the index in items and the
		// pager position. Tapping "Dialogs" gives 7 and shows page 7.
		val selectedItem = item.order
		pager.setCurrentItem(selectedItem, true)
		drawer.closeDrawer(Gravity.LEFT)
        setToolbarTitle(selectedItem)
        setNavigationItemChecked(selectedItem)
		return true;
	}
	
	private fun setNavigationItemChecked(position: Int) {
        // position must be below items.size, the number of menu entries added in onCreate, or
        // getItem throws.
        navigationView.menu.getItem(position)
            .setChecked(true)
    }
    
    private fun setToolbarTitle(position: Int) {
        // Uses the same index as the menu and pager, so it has the same range of 0 to items.size -
        // 1.
        toolbar.setTitle(items[position].title)
    }
}

/**
 * A top-level list of twelve pages, index 0 "Colors" to 11 "Misc"; the order here sets both the
 * drawer order and the pager positions. Each setup object is created once with the list and lives
 * as long as the process, not the activity.
 */
internal val items = listOf(
	StyleGuidePage("Colors", R.layout.styleguide_r_colors, ColorPageSetup()),
	StyleGuidePage("Text Styles", R.layout.styleguide_r_text, FontPageSetup()),
	StyleGuidePage("Toolbars", R.layout.styleguide_r_toolbars, ToolbarSetup()),
	StyleGuidePage("Buttons and Toggles", R.layout.styleguide_r_buttons, ButtonPageSetup()),
	StyleGuidePage("Form Rows", R.layout.styleguide_r_form_rows, FormRowPageSetup()),
	StyleGuidePage("Layout", R.layout.styleguide_r_layout, LayoutPageSetup()),
	StyleGuidePage("Animations", R.layout.styleguide_r_anims, AnimPageSetup()),
	StyleGuidePage("Dialogs", R.layout.styleguide_r_dialogs, DialogPageSetup()),
	StyleGuidePage("Status Tracker", R.layout.styleguide_r_status_tracker, StatusTrackerPageSetup()),
	StyleGuidePage("Time Picker", R.layout.styleguide_r_time_picker, TimePickerPageSetup()),
	StyleGuidePage("Multiple Choice Check List", R.layout.styleguide_r_multiple_choice, MultipleChoiceSetup()),
	StyleGuidePage("Misc", R.layout.styleguide_r_misc, MiscPageSetup())
)
