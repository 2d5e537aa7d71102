package com.eltatra.android.account

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.eltatra.android.R
import com.eltatra.android.ReactNativeActivity
import com.eltatra.android.rebook.RebookContainerFragment
import com.eltatra.android.ui.home.navbarpets.MyPetsActivity
import com.eltatra.android.ui.home.navbarpets.NavBarPetFragment
import com.eltatra.android.ui.payments.PromoActivity
import com.eltatra.android.ui.referrals.ShareReferralLinkActivity
import com.eltatra.android.ui.web2.CordovaBridge
import com.eltatra.android.ui.web2.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The owner's pets, promos, rebook tab and the referral link. */
class AccountTest : AccountJobTest() {

    @Test
    fun petsTabListsThePetsAndOpensTheirProfiles() {
        val owner = account(provider = false)
        val rex = server.state().addPet(owner, "Rex").apply { breed = "labrador"; weight = 60 }
        val navBar = navBar()
        val pets = navBar.tab<NavBarPetFragment>(R.string.home_bottom_bar_pets).requireView().findViewById<RecyclerView>(R.id.petList)
        assertTrue(idleUntil { pets.withText("Rex") != null })
        assertTrue(pets.withText("Labrador ") != null)

        pets.rowWith("Rex").performClick()
        val profile = nextStarted(navBar)!!
        assertEquals(ReactNativeActivity::class.java.name, profile.component?.className)
        assertEquals("PetProfile", profile.getStringExtra("moduleName"))
        assertEquals(server.url() + rex.path(), profile.getBundleExtra("initialProps")!!.getString("petUrl"))
        // The last row adds a pet.
        pets.getChildAt(pets.childCount - 1).performClick()
        assertEquals("EditPetProfile", nextStarted(navBar)?.getStringExtra("moduleName"))
    }

    @Test
    fun myPetsScreenListsThePets() {
        server.state().addPet(account(provider = false), "Mia").apply { animalType = "cat" }
        launch()
        // As the message thread opens it.
        val myPets = Robolectric.buildActivity(MyPetsActivity::class.java, Intent(app, MyPetsActivity::class.java)).setup().get()
        assertTrue(idleUntil { myPets.findViewById<RecyclerView>(R.id.petList)?.withText("Mia") != null })
    }

    @Test
    fun promosApplyAValidCodeAndShowWhyOthersFail() {
        val owner = account(provider = false)
        server.state().addPromo("WELCOME10", "Ten dollars off your first stay", 10.0)
        server.state().addPromo("OLD5", "Five dollars off", 5.0).expires = "2020-01-01"
        val promos = Robolectric.buildActivity(PromoActivity::class.java, follow("rover://promos")).setup().get()
        val code = promos.findViewById<EditText>(R.id.promo_code_input)
        val apply = promos.findViewById<TextView>(R.id.btn_apply_promo_code)
        // An empty code can't be sent.
        assertFalse(apply.isEnabled)

        code.setText("welcome10")
        apply.performClick()
        assertTrue(idleUntil { owner.promos == listOf("WELCOME10") })
        val list = promos.findViewById<RecyclerView>(R.id.list)
        assertTrue(idleUntil { list.withText("Ten dollars off your first stay") != null })

        for ((sent, why) in listOf("WELCOME10" to "This promo code is already applied to your account.",
                "OLD5" to "This promo code has expired.", "NOPE" to "This promo code is not valid.")) {
            code.setText(sent)
            apply.performClick()
            val alert = { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing } }
            assertTrue(idleUntil { alert() != null })
            val shown = alert()!!.findViewById<TextView>(android.R.id.message)!!.text.toString()
            assertEquals(promos.getString(R.string.promo_error_message, sent, why), shown)
            alert()!!.dismiss()
        }
        assertEquals(listOf("WELCOME10"), owner.promos)
    }

    @Test
    fun rebookTabShowsTheSittersBookedBefore() {
        val owner = account(provider = false)
        val sitter = server.state().addAccount("sid@example.com", "secret-password", "Sid", "Sitter")
        sitter.provider = true
        sitter.services += com.eltatra.backend.Account.SitterService("dog-walking", 20.0)
        server.state().addConversation(owner, sitter, "dog-walking").status = "past"
        val navBar = navBar()
        assertTrue(navBar.tabs().contains(navBar.getString(R.string.home_bottom_bar_rebook)))
        val rebook = navBar.tab<RebookContainerFragment>(R.string.home_bottom_bar_rebook)
        assertTrue(idleUntil { rebook.requireView().withText("Sid S.") != null })
        assertTrue(server.received("GET", "/api/v6/relationships/").any { it.query == "as_requester=1" })
    }

    @Test
    fun sitterSharesTheSelfPromotionLink() {
        val sitter = account(provider = true)
        val share = Robolectric.buildActivity(ShareReferralLinkActivity::class.java, follow("rover://refer")).setup().get()
        val link = share.findViewById<TextView>(R.id.link)
        val code = sitter.referralCode()
        assertTrue(idleUntil { link.text.toString() == "$code, ${server.url()}/sp/$code/" })

        share.findViewById<TextView>(R.id.btnShare).performClick()
        val chooser = shadowOf(share).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("${server.url()}/sp/$code/"))
    }

    @Test
    fun webViewOpensTheSignedInPageWithItsCordovaBridge() {
        account(provider = false)
        val page = server.url() + "/account/payments/"
        val web = Robolectric.buildActivity(WebViewActivity::class.java, follow("rover://web?url=" + Uri.encode(page))).setup().get()
        val view = web.findViewById<ViewGroup>(R.id.webview_frame).getChildAt(0) as WebView
        assertTrue(idleUntil { shadowOf(view).lastLoadedUrl != null })
        assertEquals(page, shadowOf(view).lastLoadedUrl)
        // The page's script closes the screen through the bridge.
        val bridge = shadowOf(view).getJavascriptInterface(CordovaBridge.JS_INTERFACE_NAME) as CordovaBridge
        bridge.exec(0, "", "ui_popBackStack", "", "[]")
        assertTrue(web.isFinishing)
    }
}
