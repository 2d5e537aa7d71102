package com.eltatra.android.account

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.eltatra.android.R
import com.eltatra.android.ReactNativeActivity
import com.eltatra.android.messaging.thread.MessageThreadActivity
import com.eltatra.android.reactNative.ReactNativeData
import com.eltatra.android.rebook.RebookContainerFragment
import com.eltatra.android.ui.conversation.ConversationActivity
import com.eltatra.android.ui.home.more.MoreMenuFragment
import com.eltatra.android.ui.home.navbarpets.MyPetsActivity
import com.eltatra.android.ui.home.navbarpets.NavBarPetFragment
import com.eltatra.android.ui.nav.NavigationRowBase
import com.eltatra.android.ui.payments.PromoActivity
import com.eltatra.android.ui.profile.ProfileActivity
import com.eltatra.android.ui.referrals.ShareReferralLinkActivity
import com.eltatra.android.ui.serviceselection.ServiceSelectorActivity
import com.eltatra.android.ui.stay.UpdateStayActivity
import com.eltatra.android.ui.web2.CordovaBridge
import com.eltatra.android.ui.web2.RoverWebBridge
import com.eltatra.android.ui.web2.WebViewActivity
import com.eltatra.android.ui.widgets.RBottomSheet
import com.eltatra.api.models.Experiment
import com.facebook.react.bridge.Promise
import com.google.gson.JsonParser
import java.net.URL
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The owner's pets, promos, rebook tab and the thread's Book again and My pet info, the referral links, the drawer's announcements. */
class AccountTest : AccountJobTest() {

    /**
     * The Pets tab lists the pets the server holds and opens the React Native profile of the row
     * tapped. Its last row adds a pet.
     */
    @Test
    fun petsTabListsThePetsAndOpensTheirProfiles() {
        // An owner, not a sitter. The provider flag is false, so the home shows the owner's tabs,
        // Pets among them.
        val owner = account(provider = false)
        // The birthday is derived from today, so the age label stays stable: now minus three years
        // gives "3 years". With weight 60 the row reads "3 years, 60 lbs". The slug "labrador" is
        // shown capitalised, with the trailing space the assertion expects.
        val rex = server.state().addPet(owner, "Rex").apply { breed = "labrador"; weight = 60; birthday = "${LocalDate.now().minusYears(3)}" }
        // Five months back with weight 9 gives "5 months, 9 lbs". Mia has no breed, so only Rex's
        // row is checked for one.
        server.state().addPet(owner, "Mia").apply { animalType = "cat"; weight = 9; birthday = "${LocalDate.now().minusMonths(5)}" }
        // Both pets are added before the home is built, so the tab's first read of the pets
        // already holds them.
        val navBar = navBar()
        // tab() waits for the first tab's screen before clicking Pets, then waits again until the
        // shown fragment is a NavBarPetFragment with a view.
        val pets = navBar.tab<NavBarPetFragment>(R.string.home_bottom_bar_pets).requireView().findViewById<RecyclerView>(R.id.petList)
        // The list fills in only after the background read, so both names are awaited before any
        // row is inspected.
        assertTrue(idleUntil { pets.withText("Rex") != null && pets.withText("Mia") != null })
        // Each row: the breeds, then the age and the weight.
        assertNotNull(pets.rowWith("Rex").withText("Labrador "))
        assertNotNull(pets.rowWith("Rex").withText("3 years, 60 lbs"))
        assertNotNull(pets.rowWith("Mia").withText("5 months, 9 lbs"))

        // A click on the row itself, not on a child view, is what opens the profile.
        pets.rowWith("Rex").performClick()
        val profile = nextStarted(navBar)!!
        assertEquals(ReactNativeActivity::class.java.name, profile.component?.className)
        assertEquals("PetProfile", profile.getStringExtra("moduleName"))
        // The profile gets the pet's full address: the server's base url followed by the pet's own
        // path.
        assertEquals(server.url() + rex.path(), profile.getBundleExtra("initialProps")!!.getString("petUrl"))
        // The last row adds a pet.
        pets.getChildAt(pets.childCount - 1).performClick()
        assertEquals("EditPetProfile", nextStarted(navBar)?.getStringExtra("moduleName"))
    }

    /**
     * Checks a read–edit–write round trip. The profile's script reads the served pet, changes two
     * fields and saves the whole object. Fields it left alone must come back as they were served.
     */
    @Test
    fun petProfileSavesThePetAsServed() {
        val owner = account(provider = false)
        // The birthday is a fixed string so that it can be compared verbatim after the save.
        val rex = server.state().addPet(owner, "Rex").apply { breed = "labrador"; weight = 60; birthday = "2019-04-02" }
        server.state().addPet(owner, "Mia")
        val navBar = navBar()
        val pets = navBar.tab<NavBarPetFragment>(R.string.home_bottom_bar_pets).requireView().findViewById<RecyclerView>(R.id.petList)
        // The row is clicked only once it is shown. The profile intent is then the next one the
        // home started.
        assertTrue(idleUntil { pets.withText("Rex") != null })
        pets.rowWith("Rex").performClick()
        // The device's part: where a device keeps the app's native libraries (React Native's SoLoader reads it).
        app.applicationInfo.nativeLibraryDir = app.filesDir.parentFile!!.resolve("lib").apply { mkdirs() }.path
        // Builds the profile screen from the intent the row's click started, so it carries the
        // same initialProps.
        val profile = Robolectric.buildActivity(ReactNativeActivity::class.java, nextStarted(navBar)).setup().get()
        // The bridge is found among the instance's native modules by the name it registers, then
        // cast to its class.
        val bridge = profile.reactInstanceManager.nativeModules.first { it.name == "ReactNativeData" } as ReactNativeData

        // As the profile's script does: it reads the pet at its url, changes it and saves it through the bridge.
        val petUrl = profile.intent.getBundleExtra("initialProps")!!.getString("petUrl")!!
        // The read authenticates as the owner with the header form "ApiKey username:key", just as
        // the script would.
        val read = URL(petUrl).openConnection().apply { setRequestProperty("Authorization", "ApiKey ${owner.username}:${owner.apiKey()}") }
        val pet = JsonParser.parseString(read.getInputStream().reader().readText()).asJsonObject
        pet.addProperty("description", "Loves the beach")
        pet.addProperty("weight", 62)
        // Stays null until the promise resolves. The idleUntil below waits on it, because the save
        // finishes in the background.
        var saved: String? = null
        bridge.postOrPutPet(pet.toString(), object : Promise {
            override fun resolve(value: Any?) { saved = value as String }
            // Any rejection, in whichever of its three forms, throws and so fails the test.
            override fun reject(code: String, message: String) = throw AssertionError(message)
            override fun reject(code: String, throwable: Throwable) = throw throwable
            override fun reject(throwable: Throwable) = throw throwable
        })
        assertTrue(idleUntil { saved != null })
        // Checked on the server's own pet object. The weight became 62 and the description was
        // added, while the birthday and breed sent back unchanged still match what was served.
        assertEquals(listOf("Loves the beach", 62, "2019-04-02", "labrador"), listOf(rex.description, rex.weight, rex.birthday, rex.breed))
        // The promise resolves with the saved pet as JSON text, which is parsed here.
        assertEquals("Loves the beach", JsonParser.parseString(saved).asJsonObject["description"].asString)
    }

    /**
     * My pet info, reached from a message thread's help sheet, lists every pet the owner has.
     */
    @Test
    fun threadsMyPetInfoListsThePets() {
        // The seed sets the single-thread conversation experiment to "variant" before the app
        // first reads the account.
        val owner = account(provider = false) { experiments[Experiment.Definition.SINGLE_THREAD_CONVERSATION.key] = "variant" }
        server.state().addPet(owner, "Rex")
        server.state().addPet(owner, "Mia").apply { animalType = "cat" }
        val sitter = server.state().addAccount("sid@example.com", "secret-password", "Sid", "Sitter").apply { provider = true }
        server.state().addConversation(owner, sitter, "dog-walking").apply {
            // The sitter's message is dated a minute back, and its text is what marks the thread
            // as loaded.
            messages.add(com.eltatra.backend.Conversation.Message(sitter.opk, "Tell me about your pets", System.currentTimeMillis() - 60_000))
        }
        // The launcher's start runs first. For a signed-in user it asks for /me/ (as StartTest
        // checks) before the thread screen is built.
        launch()
        val thread = Robolectric.buildActivity(MessageThreadActivity::class.java, follow("rover://messaging/${sitter.opk}")).setup().get()
        assertTrue(idleUntil { thread.window.decorView.withText("Tell me about your pets") != null })
        // More in the toolbar, then My pet info in the help sheet.
        val toolbar = thread.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        // The toolbar's first item is More. Running it opens the help sheet as a dialog.
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        // The most recent dialog is that sheet.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.my_pet_info).performClick()
        val next = nextStarted(thread)!!
        assertEquals(MyPetsActivity::class.java.name, next.component?.className)
        val myPets = Robolectric.buildActivity(MyPetsActivity::class.java, next).setup().get()
        // The list may not exist yet when first asked for, hence the null-safe check that must
        // come out exactly true.
        assertTrue(idleUntil { myPets.findViewById<RecyclerView>(R.id.petList)?.let { it.withText("Rex") != null && it.withText("Mia") != null } == true })
    }

    /**
     * Applying a code adds it to the owner's promos. Each failing code shows its reason in an
     * alert.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun promosApplyAValidCodeAndShowWhyOthersFail() {
        val owner = account(provider = false)
        // The code is stored in upper case, and the first attempt below types it in lower case.
        server.state().addPromo("WELCOME10", "Ten dollars off your first stay", 10.0)
        // Its expiry lies in the past, so applying OLD5 fails with the expired reason.
        server.state().addPromo("OLD5", "Five dollars off", 5.0).expires = "2020-01-01"
        val promos = Robolectric.buildActivity(PromoActivity::class.java, follow("rover://promos")).setup().get()
        val code = promos.findViewById<EditText>(R.id.promo_code_input)
        val apply = promos.findViewById<TextView>(R.id.btn_apply_promo_code)
        // An empty code can't be sent.
        assertFalse(apply.isEnabled)

        // Typed in lower case. The server's list afterwards holds "WELCOME10", so the code matches
        // regardless of case.
        code.setText("welcome10")
        apply.performClick()
        // Read from the server's account rather than the screen. The list lists the promo only
        // after that write.
        assertTrue(idleUntil { owner.promos == listOf("WELCOME10") })
        val list = promos.findViewById<RecyclerView>(R.id.list)
        assertTrue(idleUntil { list.withText("Ten dollars off your first stay") != null })

        // Three failures: WELCOME10 a second time (already applied), OLD5 (expired) and NOPE
        // (unknown). For example, OLD5 must show promo_error_message filled with "OLD5" and "This
        // promo code has expired.".
        for ((sent, why) in listOf("WELCOME10" to "This promo code is already applied to your account.",
                "OLD5" to "This promo code has expired.", "NOPE" to "This promo code is not valid.")) {
            code.setText(sent)
            apply.performClick()
            // Looked up again on every call, because the alert appears only after the server
            // answers. The last one still showing is the current one.
            val alert = { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing } }
            assertTrue(idleUntil { alert() != null })
            val shown = alert()!!.findViewById<TextView>(android.R.id.message)!!.text.toString()
            assertEquals(promos.getString(R.string.promo_error_message, sent, why), shown)
            // Dismissed so that the next pass finds only its own alert showing.
            alert()!!.dismiss()
        }
        // None of the failures changed the server's list.
        assertEquals(listOf("WELCOME10"), owner.promos)

        // A second code applied by a touch on Apply: both rows show, one under the other.
        server.state().addPromo("SPRING5", "Five dollars off a spring walk", 5.0)
        code.setText("spring5")
        touch(apply)
        assertTrue(idleUntil { owner.promos == listOf("WELCOME10", "SPRING5") })
        // Each entry is null until that row is shown whole. The newer code's row is listed first.
        val rows = { listOf("Five dollars off a spring walk", "Ten dollars off your first stay").map { list.withText(it)?.let { row -> shownWhole(row) } } }
        assertTrue("${rows()}", idleUntil { apart(rows()) })
    }

    /**
     * The rebook tab lists the sitters of past bookings, newest first, with their services and
     * Book buttons. Tapping a Book button or a name opens the matching screen.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun rebookTabShowsTheSittersBookedBefore() {
        val owner = account(provider = false)
        val ann = server.state().addAccount("ann@example.com", "secret-password", "Ann", "Hill").apply {
            provider = true
            services += com.eltatra.backend.Account.SitterService("overnight-boarding", 40.0)
        }
        // Ann's booking is past, which is what puts her in the list.
        server.state().addConversation(owner, ann, "overnight-boarding").status = "past"
        val sitter = server.state().addAccount("sid@example.com", "secret-password", "Sid", "Sitter")
        sitter.provider = true
        sitter.services += com.eltatra.backend.Account.SitterService("drop-in", 18.0)
        sitter.services += com.eltatra.backend.Account.SitterService("dog-walking", 20.0)
        // The photo's bytes are a real 40×40 JPEG at quality 90, so Sid's avatar has something to
        // decode and show.
        sitter.images += server.state().authorizeUpload("sid.jpg", "image/jpeg", null).apply {
            bytes = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        }
        // Sid's past booking is added after Ann's. The expected order below puts him first.
        server.state().addConversation(owner, sitter, "dog-walking").status = "past"
        val navBar = navBar()
        assertTrue(navBar.tabs().contains(navBar.getString(R.string.home_bottom_bar_rebook)))
        val rebook = navBar.tab<RebookContainerFragment>(R.string.home_bottom_bar_rebook)
        assertTrue(idleUntil { rebook.requireView().withText("Sid S.") != null })
        // The relationships read is made as the requester, with the query exactly
        // "as_requester=1".
        assertTrue(server.received("GET", "/api/v6/relationships/").any { it.query == "as_requester=1" })

        // Both sitters, the latest first, each with its name and its services one under the other, each with its Book.
        val list = rebook.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Sid's name, then his two services, then Ann's name and her one. "overnight-boarding" is
        // shown as "Boarding".
        val shown = listOf("Sid S.", "Drop-In Visits", "Dog Walking", "Ann H.", "Boarding")
        val places = { shown.map { text -> list.withText(text)?.let { shownWhole(it) } } }
        // Beyond being shown whole, each entry must end at or above where the next begins, which
        // fixes that vertical order.
        assertTrue("${places()}", idleUntil { apart(places()) && places().zipWithNext().all { (a, b) -> a!!.bottom <= b!!.top } })
        // Each sitter's picture (Sid's photo, Ann's default one) shows whole beside the name, on its line.
        val beside = { name: String ->
            val title = list.withText(name)!!
            val avatar = generateSequence<View>(title) { it.parent as? View }.first { it.id == R.id.labels }.findViewById<ImageView>(R.id.image1)
            val (a, t) = listOf(avatar, title).map { shownWhole(it) }
            avatar.drawable != null && a != null && t != null && a.right <= t.left && a.top < t.bottom && t.top < a.bottom
        }
        assertTrue(idleUntil { beside("Sid S.") && beside("Ann H.") })
        // A service's Book button is a sibling of its label, found through the label's parent.
        val book = { service: String -> (list.withText(service)!!.parent as View).findViewById<TextView>(R.id.bookButton) }
        assertTrue(apart((shown - "Sid S." - "Ann H.").map { shownWhole(book(it)) }))
        assertEquals(navBar.getString(R.string.book), book("Drop-In Visits").text.toString())

        // A touch on Sid's drop-in opens its booking form; one on a sitter opens the sitter's profile.
        touch(book("Drop-In Visits"))
        val form = nextStarted(navBar)!!
        assertEquals(UpdateStayActivity::class.java.name, form.component?.className)
        // The form's service extra carries the slug of the service tapped, "drop-in".
        assertEquals("drop-in", (form.getSerializableExtra("service") as com.eltatra.api.models.Service).type.slug)
        // The sitter is passed as a url ending in Sid's person path.
        assertTrue(form.getStringExtra("provider_url")!!.endsWith(sitter.personPath()))
        touch(list.withText("Ann H.")!!)
        val profile = nextStarted(navBar)!!
        assertEquals(ProfileActivity::class.java.name, profile.component?.className)
        // The profile opens at a url ending in Ann's person path.
        assertTrue(profile.dataString!!.endsWith(ann.personPath()))
    }

    /**
     * The thread's Book again sheet offers only the services the sitter sells.
     */
    @Test
    fun threadsBookAgainOffersTheSittersServices() {
        val owner = account(provider = false) { experiments[Experiment.Definition.SINGLE_THREAD_CONVERSATION.key] = "variant" }
        val sitter = server.state().addAccount("sid@example.com", "secret-password", "Sid", "Sitter").apply {
            provider = true
            services += com.eltatra.backend.Account.SitterService("dog-walking", 20.0)
            services += com.eltatra.backend.Account.SitterService("overnight-boarding", 40.0)
        }
        server.state().addConversation(owner, sitter, "dog-walking").apply {
            status = "past"
            messages.add(com.eltatra.backend.Conversation.Message(sitter.opk, "Rex had a great walk", System.currentTimeMillis() - 60_000))
        }
        launch()
        val thread = Robolectric.buildActivity(MessageThreadActivity::class.java, follow("rover://messaging/${sitter.opk}")).setup().get()
        // The primary button starts hidden. The idleUntil below waits for it to show.
        val bookAgain = thread.findViewById<TextView>(R.id.primaryButton)
        // Shown once the thread's contact is read.
        assertTrue(idleUntil { bookAgain.isShown })
        assertEquals(listOf("Book again", "Bookings"), listOf(bookAgain, thread.findViewById<TextView>(R.id.secondaryButton)).map { it.text.toString() })

        bookAgain.performClick()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog() is RBottomSheet && ShadowDialog.getLatestDialog().isShowing })
        val sheet = ShadowDialog.getLatestDialog() as RBottomSheet
        // Its title stands off the screen's edge.
        val title = sheet.findViewById<TextView>(R.id.title)!!
        // The title must read "Book again" and start right of the sheet's left edge.
        assertTrue("${shownWhole(title)}", title.text == "Book again" && shownWhole(title)!!.left > 0)
        val rows = listOf(R.id.rebook_service_walking, R.id.rebook_service_boarding, R.id.rebook_service_daycare).map { sheet.findViewById<View>(it)!! }
        // Sid sells walking and boarding but not daycare, so the rows' visibility is true, true,
        // false.
        assertEquals(listOf(true, true, false), rows.map { it.visibility == View.VISIBLE })
        // The row names the sitter by first name only.
        assertNotNull(rows[0].withText("Book Sid for dog walking"))
        rows[0].performClick()
        val request = nextStarted(thread)!!
        assertEquals(UpdateStayActivity::class.java.name, request.component?.className)
    }

    /**
     * Opening a just-created request under the post-request card experiment forwards at once to
     * the add-card page for that conversation.
     */
    @Test
    fun requestJustSentGoesOnToAddACard() {
        // The owner's home has its street (else the address prompt comes first) and no card is on file.
        val owner = account(provider = false) {
            server.state().setHome(this, "98101", "1200 Pine St")
            // The experiment is set in the seed, so the app sees it when it first reads the
            // account.
            experiments[Experiment.Definition.CREDIT_CARD_POST_REQUEST.key] = "variant"
        }
        val sitter = server.state().addAccount("sid@example.com", "secret-password", "Sid", "Sitter").apply {
            provider = true
            services += com.eltatra.backend.Account.SitterService("dog-walking", 20.0)
            services += com.eltatra.backend.Account.SitterService("overnight-boarding", 40.0)
        }
        val week = LocalDate.now().plusDays(7)
        // A second request by the same owner. The card page must name the boarding conversation
        // the link names, not this one.
        server.state().addConversation(owner, sitter, "dog-walking").apply { status = "request"; startDate = "$week"; endDate = "$week" }
        val boarding = server.state().addConversation(owner, sitter, "overnight-boarding").apply {
            status = "request"; startDate = "$week"; endDate = "${week.plusDays(3)}"
        }
        launch()
        // Where the request form leads once the request is stored.
        val link = follow("rover://conversations/${boarding.opk}/just-created")
        val conversation = Robolectric.buildActivity(ConversationActivity::class.java, link).setup().get()
        // The card page is started as the conversation screen is set up, with no tap.
        val card = nextStarted(conversation)!!
        assertEquals(listOf(ReactNativeActivity::class.java.name, "AddCreditCardPage"), listOf(card.component?.className, card.getStringExtra("moduleName")))
        val props = card.getBundleExtra("initialProps")!!
        // The conversation link passed on has no "/just-created" suffix.
        assertEquals("rover://conversations/${boarding.opk}", props.getString("conversationUri"))
        val addCard = props.getString("addCreditCardUri")!!
        // The add-card url points at the test server and includes the conversation's key.
        assertTrue(addCard, addCard.startsWith(server.url()) && addCard.contains(boarding.opk))
        // The conversation screen finishes once it has handed over.
        assertTrue(conversation.isFinishing)
        // The experiment that led there is reported to the server, which keeps it for the account.
        assertTrue(idleUntil { owner.reportedExperiments[Experiment.Definition.CREDIT_CARD_POST_REQUEST.key] == "variant" })
    }

    /**
     * A sitter's self-promotion screen shows the offer and the sitter's link, and shares a message
     * through the system chooser.
     */
    @Test
    fun sitterSharesTheSelfPromotionLink() {
        val sitter = account(provider = true)
        val share = Robolectric.buildActivity(ShareReferralLinkActivity::class.java, follow("rover://refer")).setup().get()
        assertEquals("Give new clients $20 off their first booking.", share.findViewById<TextView>(R.id.body).text.toString())
        val link = share.findViewById<TextView>(R.id.link)
        val code = sitter.referralCode()
        // The link line joins the referral code and the server's "/sp/<code>/" address with a
        // comma.
        assertTrue(idleUntil { link.text.toString() == "$code, ${server.url()}/sp/$code/" })
        val copy = share.findViewById<TextView>(R.id.btnCopy)
        assertTrue(idleUntil { shownWhole(link) != null && shownWhole(copy) != null && copy.text.isNotEmpty() })

        share.findViewById<TextView>(R.id.btnShare).performClick()
        val chooser = shadowOf(share).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the intent actually sent, under EXTRA_INTENT.
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Use my code $code to get $25 off: ${server.url()}/sp/$code/", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    /**
     * Under the "ambassador" banner experiment, More leads an owner to the invite screen. Its
     * wording and share text are checked exactly.
     */
    @Test
    fun ownerInvitesFriendsFromMoreWithTheCountrysAmounts() {
        val owner = account(provider = false) { experiments[Experiment.Definition.REQUESTER_MARKETING_BANNER_BEHAVIOR.key] = "ambassador" }
        val navBar = navBar()
        val more = navBar.tab<MoreMenuFragment>(R.string.home_bottom_bar_more).requireView()
        // The banner and the invite row name what the owner gets.
        assertTrue(idleUntil { more.withText("Give friends $20 Invite friends") != null })
        // tap() climbs from the text to the first ancestor with a click listener, the way a user's
        // tap would land.
        more.tap("Give friends $20 off their first booking")
        val next = nextStarted(navBar)
        assertEquals(ShareReferralLinkActivity::class.java.name, next?.component?.className)
        val share = Robolectric.buildActivity(ShareReferralLinkActivity::class.java, next).setup().get()
        assertEquals("Give friends $25 off their first booking and get $20.", share.findViewById<TextView>(R.id.body).text.toString())
        val invite = share.findViewById<ImageView>(R.id.imgInviteFriends)
        assertTrue(shownWhole(invite) != null)

        // An owner's link uses "/refer/<code>/", where the sitter's uses "/sp/<code>/".
        val link = "${server.url()}/refer/${owner.referralCode()}/"
        assertTrue(idleUntil { share.findViewById<TextView>(R.id.link).text.toString() == link })
        share.findViewById<TextView>(R.id.btnShare).performClick()
        val sent = shadowOf(share).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Get $25 off your first booking: $link", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    /**
     * The drawer shows the announcement rows the server sends with the account, under their
     * section title, and opens their links.
     */
    @Test
    fun drawerShowsTheAnnouncementsTheServerSendsAndOpensThem() {
        account(provider = true) {
            menu += com.eltatra.backend.Account.MenuItem("News", "Holiday tips", "rover://web?url=${server.url()}/blog/holiday-tips/", "holiday-tips")
            menu += com.eltatra.backend.Account.MenuItem("News", "Invite a sitter", "rover://refer", "invite-sitter")
        }
        launch()
        val selector = Robolectric.buildActivity(ServiceSelectorActivity::class.java, follow("rover://search")).setup().get()
        val drawer = selector.findViewById<ViewGroup>(R.id.drawer)
        assertTrue(idleUntil { drawer.withText("Invite a sitter") != null })
        assertNotNull(drawer.withText("News"))
        assertNotNull(drawer.withText("Holiday tips"))
        generateSequence(drawer.withText("Invite a sitter")) { it.parent as? View }.first { it is NavigationRowBase }.performClick()
        assertEquals(ShareReferralLinkActivity::class.java.name, nextStarted(selector)?.component?.className)
    }

    @Test
    fun webViewOpensTheSignedInPageWithItsCordovaBridge() {
        account(provider = false)
        val page = server.url() + "/account/payments/"
        // navigation_controls=1 asks for the back and forward buttons checked below.
        val web = Robolectric.buildActivity(WebViewActivity::class.java, follow("rover://web?navigation_controls=1&url=" + Uri.encode(page))).setup().get()
        val view = web.findViewById<ViewGroup>(R.id.webview_frame).getChildAt(0) as WebView
        // The load happens after setup, so the test waits for the WebView's first url.
        assertTrue(idleUntil { shadowOf(view).lastLoadedUrl != null })
        assertEquals(page, shadowOf(view).lastLoadedUrl)
        // The page's frame (Robolectric lays out no WebView itself), the toolbar, and the back and forward the link asks for show whole.
        listOf(R.id.webview_frame, R.id.toolbar, R.id.back, R.id.forward).forEach { assertNotNull(shownWhole(web.findViewById(it))) }
        // The page's script closes the screen through the bridge.
        val bridge = shadowOf(view).getJavascriptInterface(CordovaBridge.JS_INTERFACE_NAME) as CordovaBridge
        // "ui_popBackStack" with an empty argument list is the call that closes the screen.
        bridge.exec(0, "", "ui_popBackStack", "", "[]")
        assertTrue(web.isFinishing)
    }

    /**
     * A referral modal that the page opened through the web bridge does not outlive a screen
     * recreation.
     */
    @Test
    fun webPagesReferralModalClosesWhenTheScreenTurns() {
        account(provider = false)
        val page = server.url() + "/account/payments/"
        // The controller is kept so that the same screen can be recreated below.
        val controller = Robolectric.buildActivity(WebViewActivity::class.java, follow("rover://web?url=" + Uri.encode(page))).setup()
        val view = controller.get().findViewById<ViewGroup>(R.id.webview_frame).getChildAt(0) as WebView
        assertTrue(idleUntil { shadowOf(view).lastLoadedUrl != null })
        // The page's script opens the referral modal through the app's bridge.
        (shadowOf(view).getJavascriptInterface(RoverWebBridge.JS_INTERFACE_NAME) as RoverWebBridge).postMessage("""{"action":"open-referral-modal"}""")
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val modal = ShadowDialog.getLatestDialog()
        assertNotNull(modal.window!!.decorView.withText(controller.get().getString(R.string.invite_a_friend)))
        // Turned, the screen comes back with its page; the modal, whose words and buttons the turn lost, is closed.
        val turned = controller.recreate().get()
        // Runs the work that the recreation queued on the main looper before anything is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(turned.isFinishing)
        // The page frame is back and shown whole after the recreation.
        assertNotNull(shownWhole(turned.findViewById(R.id.webview_frame)))
        // No dialog is left showing, the referral modal included.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    /**
     * The same two bridge calls, made from a page on another host than the server's, leave the
     * screen open.
     */
    @Test
    fun webViewBridgesDoNothingForAnotherSitesPage() {
        account(provider = false)
        val page = "https://pages.example.net/offer/"
        val web = Robolectric.buildActivity(WebViewActivity::class.java, follow("rover://web?url=" + Uri.encode(page))).setup().get()
        val view = web.findViewById<ViewGroup>(R.id.webview_frame).getChildAt(0) as WebView
        // Waits for this exact url, so the checks below run with that page loaded.
        assertTrue(idleUntil { shadowOf(view).lastLoadedUrl == page })
        // That page's script calls both bridges, to close the screen and to store a token (which closes it too): it stays open.
        (shadowOf(view).getJavascriptInterface(CordovaBridge.JS_INTERFACE_NAME) as CordovaBridge).exec(0, "", "ui_popBackStack", "", "[]")
        assertFalse(web.isFinishing)
        (shadowOf(view).getJavascriptInterface(RoverWebBridge.JS_INTERFACE_NAME) as RoverWebBridge)
            .postMessage("""{"action":"cf_auth","cf_authorization":"page-token"}""")
        assertFalse(web.isFinishing)
    }
}
