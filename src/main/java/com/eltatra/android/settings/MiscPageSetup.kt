/*
 * Builds a sample page of widgets. It reads today items from a bundled JSON asset and inflates one
 * row for each item, building each row's presentation from the app's stored conversations and
 * pending visits. It then sets labels on button headers and starts several count-up and countdown
 * timers. It also fills two horizontal pet-card lists with two sample pets and binds an image info
 * view, an info card, an expand/collapse toggle and two detail lines. Every view is looked up by
 * ID under root, so the page layout must contain each ID; otherwise the first call on the missing
 * view fails.
 */
package com.eltatra.android.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.eltatra.android.R
import com.eltatra.android.RoverApplication
import com.eltatra.android.animation.ViewAnimationUtils
import com.eltatra.android.storage.room.StoredTodayItem
import com.eltatra.android.ui.ImageInfoView
import com.eltatra.android.ui.conversation.MarginItemDecoration
import com.eltatra.android.ui.conversation.PetProfileCardAdapter
import com.eltatra.android.ui.dashboard.today.TodayItemPresentation
import com.eltatra.android.ui.dashboard.today.TodayItemView
import com.eltatra.android.ui.views.RButtonHeaderView
import com.eltatra.android.ui.views.RCountdownView
import com.eltatra.android.ui.widgets.DetailLineView
import com.eltatra.android.ui.widgets.InfoCardView
import com.eltatra.android.ui.widgets.InfoCardViewPresentation
import com.eltatra.api.Utils
import com.eltatra.api.models.Breed
import com.eltatra.api.models.Gender
import com.eltatra.api.models.ImageInfo
import com.eltatra.api.models.Pet
import com.eltatra.api.models.TodayItem
import com.eltatra.api.responses.PagedResponse
import java.io.InputStreamReader

/**
 * Runs as the setup action of a style-guide page, once the page layout has been inflated.
 */
class MiscPageSetup : StyleGuidePage.SetupPageAction {
    override fun setupPage(root: ViewGroup) {
        val todayItems = root.findViewById<ViewGroup>(R.id.today_items)
        // The anonymous TypeToken subclass keeps the generic arguments at runtime, so Gson builds
        // the results as TodayItem objects rather than untyped maps.
        val itemType = object : TypeToken<PagedResponse<TodayItem?>?>() {}.type

        // The whole asset is read into memory as one string; both use blocks close the reader and
        // the stream even if reading throws, and a missing asset makes setupPage throw.
        val json = root.context.assets.open("today_items.json").use { inputStream ->
            InputStreamReader(inputStream).use { inputStreamReader ->
                inputStreamReader.readText()
            }
        }
        val response = Utils.getGson().fromJson<PagedResponse<TodayItem>>(
            json,
            itemType
        )
        val c = todayItems.context

        // Runs once over the full results list before any row below is built from those items.
        TodayItem.setIsStartableItems(response.results)

        response.results.forEach { todayItem ->
            val view = LayoutInflater.from(c).inflate(R.layout.today_item_view, todayItems, false) as TodayItemView
            val roverData = RoverApplication.component(c).data()
            val storedTodayItem = StoredTodayItem.fromAPITodayItem(todayItem)
            val conversation = roverData.getConversation(todayItem.conversationURL)
            // Matches a pending visit by conversation URL; firstOrNull gives null when none
            // matches, and that null goes into the presentation.
            val visit =
                roverData.pendingVisits.firstOrNull { it -> it.conversation == storedTodayItem.conversationURL }
            val presentation =
                TodayItemPresentation(
                    RoverApplication.component(c).config(),
                    storedTodayItem,
                    conversation,
                    visit,
                    false,
                    c
                )
            // The empty lambda means interacting with a sample row does nothing on this page.
            view.bind(presentation) {}
            todayItems.addView(view)
        }

        val primary = root.findViewById<RButtonHeaderView>(R.id.button_header_primary)
        primary.setPrimaryText("Primary Full Width")

        val both = root.findViewById<RButtonHeaderView>(R.id.button_header_both)
        both.setPrimaryText("Primary")
        both.setSecondaryText("Secondary")

        val dynamic = root.findViewById<RButtonHeaderView>(R.id.button_header_dynamic)
        dynamic.setPrimaryText("Show Secondary")
        // The two listeners work as a toggle: primary fills the secondary label, and secondary
        // hides its button and restores the "Show Secondary" label.
        dynamic.setPrimaryClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dynamic.setPrimaryText("Primary")
                dynamic.setSecondaryText("Hide Secondary")
            }
        })
        dynamic.setSecondaryClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dynamic.hideSecondaryButton()
                dynamic.setPrimaryText("Show Secondary")
            }
        })

        val countupView = root.findViewById<RCountdownView>(R.id.countup_view)
        countupView.setTitle("5 Minutes up")
        countupView.setIcon(c.getDrawable(R.drawable.ic_exclusive))
        countupView.showTimer()
        // Durations are in seconds, so 5 * 60L is 300, matching the five-minute title; false here
        // marks a count-up, while the other timers pass true.
        countupView.setDuration(false, 5 * 60L, 5 * 60L)
        countupView.start()

        root.findViewById<RCountdownView>(R.id.countdown_view).apply {
            setTitle("5 Minutes")
            showTimer()
            setDuration(true, 5 * 60L, 5 * 60L)
            start()
        }

        root.findViewById<RCountdownView>(R.id.countdown_view_days).apply {
            // 48 * 60 * 60L is 172800 seconds, two days; this view gets no title or icon.
            setDuration(true, 48 * 60 * 60L, 48 * 60 * 60L)
            showTimer()
            start()
        }

        val countdownNoText = root.findViewById<RCountdownView>(R.id.countdown_view_no_text)
        // Without showTimer or a title, this 30-second countdown runs with no text set.
        countdownNoText.setDuration(true, 30L, 30L)
        countdownNoText.start()

        val countdownExpires = root.findViewById<RCountdownView>(R.id.countdown_view_expires)
        countdownExpires.showTimer()
        countdownExpires.setDuration(true, 30L, 30L)
        // The listener is attached before start, so the view is gone once its 30 seconds run out.
        countdownExpires.setCompletionListener {
            countdownExpires.visibility = View.GONE
        }
        countdownExpires.start()

        root.findViewById<RCountdownView>(R.id.countdown_view_color_text).apply {
            setTitle("5 Minutes")
            showTimer()
            setDuration(true, 5 * 60L, 5 * 60L)
            start()
        }

        // Breeds get empty strings for their first and third values; the image is the app's
        // launcher mipmap addressed through an android.resource URI built from the package name.
        val pet_one = Pet().apply {
            name = "Mochi"
            breeds_detail = listOf(
                Breed(
                    "",
                    "Pembroke Welsh Corgi",
                    ""
                ),
                Breed("", "Alaskan malamute", ""),
                Breed("", "Shepperd", "")
            )
            gender = Gender.F
            _weight = 25
            default_image =
                ImageInfo("android.resource://" + c.packageName + "/" + R.mipmap.ic_launcher)
        }

        val pet_two = Pet().apply {
            name = "Snoopy"
            breeds_detail = listOf(
                Breed("", "Beagle", ""),
                Breed("", "Hound", "")
            )
            gender = Gender.M
            _weight = 24

            default_image =
                ImageInfo("android.resource://" + c.packageName + "/" + R.mipmap.ic_launcher)
        }

        val roverData = RoverApplication.component(c).data()
        // The stored API key selects the country configuration, whose weight unit the pet cards
        // use to label the weights 25 and 24.
        val countryConfig = roverData.apiKey

        val config = RoverApplication.component(c).config().countryConfig
        val countryConfiguration = config.getCountryConfigurationFromApiKey(countryConfig)

        RoverApplication.component(c).config()

        root.findViewById<RecyclerView>(R.id.singlePetCard).apply {
            layoutManager = LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false)
            // One card shows the single-card layout; the list below shows both pets side by side.
            adapter = PetProfileCardAdapter(
                listOf(
                    pet_one
                ),
                countryConfiguration.weightUnit
            )
        }

        root.findViewById<RecyclerView>(R.id.multiplePetCards).apply {
            layoutManager = LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false)
            adapter = PetProfileCardAdapter(
                listOf(
                    pet_one,
                    pet_two
                ),
                countryConfiguration.weightUnit
            )
        }

        // getDimension returns pixels as a float and toInt truncates it; the margin decoration is
        // added only to the multi-card list.
        val margin = root.resources.getDimension(R.dimen.sixteen_dp).toInt()
        root.findViewById<RecyclerView>(R.id.multiplePetCards).addItemDecoration(
            MarginItemDecoration(
                margin
            )
        )

        root.findViewById<ImageInfoView>(R.id.image_info_view).setInfo(
            ImageInfo(
                "https://images.example/people/sample/original.png?compress=70&fit=crop&h=633&w=1125"
            ),
            "Alex",
            "Midtown, Sampleville"
        )

        // The card's button shows a short toast when clicked.
        root.findViewById<InfoCardView>(R.id.info_card_view).bind(
            InfoCardViewPresentation(
                R.drawable.ic_alert_caution,
                c.getString(R.string.services_away_title),
                c.getString(R.string.services_away_button),
                   object : View.OnClickListener {
                           override fun onClick(v: View) {
                                Toast.makeText(c, "InfoCardView button clicked!", Toast.LENGTH_SHORT).show()

                          }
                      }
                 )
        )

        val text = root.findViewById<TextView>(R.id.view_animation_utils)
        root.findViewById<Button>(R.id.expand_collapse_button).setOnClickListener {
            // Only GONE counts as hidden; VISIBLE or INVISIBLE both lead to collapse.
            if (text.visibility == View.GONE) {
                ViewAnimationUtils.expand(text)
            } else {
                ViewAnimationUtils.collapse(text)
            }
        }

        // The two detail lines differ only on the right side: this one shows an arrow icon, the
        // next shows right text.
        root.findViewById<DetailLineView>(R.id.detail_line_view_button).apply {
            setLeftIcon(R.drawable.ic_nav_inbox_badge_unchecked)
            setRightIcon(R.drawable.ic_arrow_right)
            setText("Verified background check")
            setSubtext("This sitter has successfully passed a basic background check by a third party provider.")
        }

        root.findViewById<DetailLineView>(R.id.detail_line_view_text).apply {
            setLeftIcon(R.drawable.ic_nav_inbox_badge_unchecked)
            setText("Verified background check")
            setSubtext("This sitter has successfully passed a basic background check by a third party provider.")
            setRightText("Right Text.")

        }
    }
}
