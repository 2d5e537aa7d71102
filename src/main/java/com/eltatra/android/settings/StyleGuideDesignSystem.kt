/*
 * Hosts a swipeable design-system style guide. onCreate builds five pages, each with a title, a
 * layout and an optional setup action, and gives them to a pager adapter. Only the text-styles
 * page has a setup action. That action adds one labelled TextView for each text style to the
 * page's content frame.
 */
package com.eltatra.android.settings

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.eltatra.android.R
import com.eltatra.android.injection.BaseRoverActivity

class StyleGuideDesignSystem : BaseRoverActivity() {
    /**
     * Assigned in onCreate right after setContentView; reading it before then throws.
     */
    private lateinit var viewPager: ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_style_guide)
        viewPager = this.findViewById(R.id.pager)
        // List order is page order; a null action means the page shows its layout exactly as
        // inflated.
        val items = listOf(
            StyleGuidePage(
                "Color tokens",
                R.layout.design_system_color_tokens,
                null
            ),
            StyleGuidePage(
                "Color palette",
                R.layout.design_system_colors,
                null
            ),
            StyleGuidePage(
                "Space tokens",
                R.layout.design_system_space_tokens,
                null
            ),
            StyleGuidePage(
                "Text styles",
                R.layout.design_system_text_components,
                TextFontSetup()
            ),
            StyleGuidePage(
                "Button",
                R.layout.design_system_button_components,
                null
            )
        )
        val adapter = StylePagerAdapter(this, items)
        viewPager.adapter = adapter
    }

    override fun updateAnalyticsValues() {
        // The screen name here is a fixed value.
        screenName = "notRequired"
    }

    /**
     * Inner so it can use the activity's resources when labelling and styling each sample.
     */
    private inner class TextFontSetup : StyleGuidePage.SetupPageAction {
        internal var fonts = intArrayOf(
            R.style.RTxt_BigTitle,
            R.style.RTxt_Title1,
            R.style.RTxt_Title2,
            R.style.RTxt_Title3,
            R.style.RTxt_Title3_Medium,
            R.style.RTxt_Body1,
            R.style.RTxt_Body1_Medium,
            R.style.RTxt_Body1_Black,
            R.style.RTxt_Body2,
            R.style.RTxt_Body2_Medium,
            R.style.RTxt_Body2_Bold,
            R.style.RTxt_Body2_Black,
            R.style.RTxt_Callout,
            R.style.RTxt_Callout_Regular,
            R.style.RTxt_FormRowHeader
        )

        override fun setupPage(root: ViewGroup) {
            val content = root.findViewById<ViewGroup>(R.id.content_frame)
            // Each style ID yields one box; for example R.style.RTxt_Title1 is labelled
            // "RTxt_Title1" and drawn in that style, with the thin box showing the text's bounds.
            for (i in fonts) {
                val dp = TextView(root.context)
                dp.text = resources.getResourceEntryName(i)
                dp.setTextAppearance(root.context, i)
                dp.setBackground(resources.getDrawable(R.drawable.thin_box))
                content.addView(dp)
            }
        }
    }
}
