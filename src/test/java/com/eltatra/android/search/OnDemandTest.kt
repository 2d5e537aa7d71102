package com.eltatra.android.search

import android.content.DialogInterface
import com.eltatra.android.R
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.ui.assignment.owner.AssignmentOfferingActivity
import com.eltatra.android.ui.assignment.owner.ConsolidatedOfferingActivity
import com.eltatra.android.ui.assignment.owner.ConsolidatedOfferingTimeOption
import android.view.View
import android.view.ViewGroup
import com.eltatra.android.ui.assignment.owner.InquiryFormActivity
import com.eltatra.api.models.MarketOffering
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import java.util.TimeZone

/** An owner at home in an on-demand market (Seattle) asks for a walk: the offerings the market's configuration holds. */
class OnDemandTest : OwnerTest() {

    @Test
    fun hybridDogWalkingOffersBrowseOrAssignWithTheMarketsHours() {
        owner(mapOf(FeatureFlag.ROLLOUT_REQUESTER_ASSIGNMENT_DOG_WALKING.key to true, FeatureFlag.ROLLOUT_REQUESTER_HYBRID_DOG_WALKING.key to true))
        val next = pickService("Dog Walking").second
        assertEquals(ConsolidatedOfferingActivity::class.java.name, next?.component?.className)

        val offering = Robolectric.buildActivity(ConsolidatedOfferingActivity::class.java, next).setup().get()
        val today = offering.findViewById<ConsolidatedOfferingTimeOption>(R.id.optionToday)
        // Seattle's walkers work 07:00 to 21:00 there.
        val hour = Calendar.getInstance(TimeZone.getTimeZone("America/Los_Angeles")).get(Calendar.HOUR_OF_DAY)
        assertTrue(idleUntil { today.subtitleText.isNotEmpty() })
        assertEquals(hour in 7..20, today.subtitleText == offering.getString(R.string.consolidated_time_today_subtitle))
    }

    @Test
    fun dogWalkingOffersTheMarketsWalks() {
        owner(mapOf(FeatureFlag.ROLLOUT_REQUESTER_ASSIGNMENT_DOG_WALKING.key to true))
        val (navBar, _) = pickService("Dog Walking")
        // The first time, a primer explains on-demand walks.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val next = nextStarted(navBar)
        assertEquals(AssignmentOfferingActivity::class.java.name, next?.component?.className)

        val offering = Robolectric.buildActivity(AssignmentOfferingActivity::class.java, next).setup().get()
        offering.findViewById<ViewGroup>(R.id.toggle_service_type).findViewWithTag<View>("later").performClick()
        val lengths = offering.findViewById<ViewGroup>(R.id.toggle_walk_length)
        assertTrue(idleUntil { lengths.holds("30-minute walk") && lengths.holds("60-minute walk") })
        lengths.findViewWithTag<View>("long_walks").performClick()
        offering.findViewById<View>(R.id.btnNext).performClick()

        // The inquiry form takes the chosen walk.
        val form = nextStarted(offering)
        assertEquals(InquiryFormActivity::class.java.name, form?.component?.className)
        assertEquals("long_walks", (form!!.getSerializableExtra(InquiryFormActivity.EXTRA_MARKET_OFFERING) as MarketOffering).slug)
        Robolectric.buildActivity(InquiryFormActivity::class.java, form).setup()
    }
}
