@file:JvmName("StyleGuideRDrawerActivityKt")

package com.eltatra.android.settings

import com.eltatra.android.R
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

/**
 * List index is the page position: drawer order, item.order and the toolbar title lookup all use
 * it. Reordering or inserting entries moves all three together. Each entry pairs a title with a
 * layout and the setup action for that page.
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
