/*
 * Drives the owner's sitter search end to end under Robolectric. Each test seeds sitters, and
 * sometimes reviews or home details, into the server state, then opens the pre-search from the
 * search tab's Boarding pick. It clicks through the pre-search into SearchActivity and polls with
 * idleUntil until the results list settles. It then checks what the owner sees and, last, the
 * query of the latest search GET the server received. preSearch and searchFromTheSearchTab must
 * run in that order on the same PreSearchActivity, because the second reads the intent the first
 * one's activity starts.
 */
package com.eltatra.android.search

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.eltatra.android.R
import com.eltatra.android.location.LocationSelectionDialog
import com.eltatra.android.search.presearch.PreSearchActivity
import com.eltatra.android.search.views.QueryDialog
import com.eltatra.android.ui.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** An owner looks for sitters: the search tab, the pre-search questions, the results and their filters. */
class SearchTest : OwnerTest() {

    /** The results list as the owner sees it: the title line of each result that shows whole on the screen. */
    private fun SearchActivity.titles(): List<String> {
        val list = findViewById<RecyclerView>(R.id.results_recycler_view)
        // mapNotNull drops rows without a title view and rows cut off by the list's edge
        // (shownWhole gives null), so only fully visible results count, in child order.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.title)?.takeIf { t -> shownWhole(t) != null }?.text?.toString() }
    }

    /** Signed in at home in Seattle: the search tab's boarding opens the pre-search questions. */
    private fun preSearch(): PreSearchActivity {
        owner()
        // The pair's second value is the intent the pick started; !! fails the test at once if the
        // pick started nothing.
        val preSearchIntent = pickService("Boarding").second!!
        assertEquals(PreSearchActivity::class.java.name, preSearchIntent.component?.className)
        // setup() takes the activity through create, start and resume, so its views exist before
        // the caller looks them up.
        return Robolectric.buildActivity(PreSearchActivity::class.java, preSearchIntent).setup().get()
    }

    /** Through the pre-search questions to the results; [onPetQuestion] runs on the pet question before its Next. */
    private fun searchFromTheSearchTab(preSearch: PreSearchActivity = preSearch(), onPetQuestion: () -> Unit = {}): SearchActivity {
        // next keeps the first intent the pre-search starts; once it is set, later pages neither
        // click Next nor run the pet hook.
        var next: Intent? = null
        repeat(2) { page -> // the time-and-place page, then (with no pets on the profile) the pet question
            if (next == null && page == 1) onPetQuestion()
            if (next == null) preSearch.findViewById<Button>(R.id.btn_next).performClick()
            // For example, if the first Next only swaps in the pet question, nextStarted yields
            // null, so page 1 runs onPetQuestion and clicks Next again; if the first Next already
            // started the results, page 1 does nothing.
            next = next ?: nextStarted(preSearch, 3_000)
        }
        // If neither page started anything, next is null and the null class name fails here.
        assertEquals(SearchActivity::class.java.name, next?.component?.className)
        return Robolectric.buildActivity(SearchActivity::class.java, next).setup().get()
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * TextView whose text starts with start, or null.
     */
    private fun View.firstText(start: String): View? = when {
        this is TextView && text.toString().startsWith(start) -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).firstText(start) }
        else -> null
    }

    @Test
    fun searchFindsTheNearbySittersOfTheService() {
        // Ann and Bea are near home with the service, Cal is too far and Dot offers another
        // service, so exactly two results are expected.
        val ann = sitter("Ann", "98102", "overnight-boarding", 40.0)
        sitter("Bea", "98103", "overnight-boarding", 30.0)
        sitter("Cal", "97201", "overnight-boarding", 20.0) // Portland: too far
        val pat = server.state().addAccount("pat@example.com", "secret", "Pat", "Kim")
        // Two five-star reviews for Ann make the "2 reviews" text checked below.
        repeat(2) { server.state().addReview(pat, ann, 5, "Lovely stay", System.currentTimeMillis()) }
        sitter("Dot", "98102", "dog-walking", 15.0) // another service

        val preSearch = preSearch()
        val search = searchFromTheSearchTab(preSearch) {
            // "Friendly with cats" takes one answer: Yes shows picked, and a touch on No leaves only No picked.
            val cats = preSearch.findViewById<ViewGroup>(R.id.catCompatible)
            // Both lambdas re-read the group's children on each call, so after the touch they
            // report the current state.
            val pills = { (0 until cats.childCount).map { cats.getChildAt(it) as CheckBox } }
            val picked = { pills().filter { it.isChecked }.map { it.text.toString() } }
            // Waits until there are three pills, only Yes is picked and the group is scrolled into
            // view; the message shows what was picked.
            assertTrue("${picked()}", idleUntil { pills().size == 3 && picked() == listOf("Yes") && scrollOnScreen(cats) != null })
            touch(pills().single { it.text == "No" })
            assertEquals(listOf("No"), picked())
        }
        // The pet question's Yes / No / Unsure rows stood under their headers.
        assertEquals(listOf("Friendly with dogs", "Friendly with cats"), listOf(R.id.dogCompatibilityHeader, R.id.catCompatibilityHeader).map { preSearch.findViewById<TextView>(it).run { text.toString().takeIf { isShown } } })

        // The message dumps the titles, the adapter's count and every request path with its query,
        // to tell an empty answer from a list that did not draw.
        assertTrue("results: ${search.titles()} ${search.findViewById<RecyclerView>(R.id.results_recycler_view).adapter?.itemCount} ${server.received().map { it.path + "?" + it.query }}", idleUntil { search.titles().size == 2 })
        assertEquals(listOf("1. Ann P.", "2. Bea P."), search.titles())
        // Each result's picture shows whole, with the picture it got.
        val list = search.findViewById<RecyclerView>(R.id.results_recycler_view)
        val pictures = { (0 until list.childCount).map { list.getChildAt(it).findViewById<ImageView>(R.id.profile_pic) } }
        assertTrue(idleUntil { pictures().size == 2 && pictures().all { it.drawable != null && shownWhole(it) != null } })
        // Ann's line reads, after her stars, her reviews, a comma, then her distance.
        val line = (list.getChildAt(0).findViewById<View>(R.id.reviews).parent as ViewGroup).let { views(it).filter { t -> t is TextView && t.isShown && t.id != R.id.stars } }
        // Joined with no separator, so the comma and spaces must come from the views' own texts.
        assertEquals("2 reviews, " + list.getChildAt(0).findViewById<TextView>(R.id.distance).text, line.joinToString("") { (it as TextView).text })
        val query = server.received("GET", "/api/v6/search/").last().query
        // no_cats=true follows from the No picked on the cat question; centerlat=47.61 is the
        // home's latitude.
        assertTrue(query, query.contains("service_type=overnight-boarding") && query.contains("centerlat=47.61") && query.contains("no_cats=true"))
    }

    @Test
    fun aPlacePickedInThePreSearchIsSearched() {
        // Only Cal is near Portland, so a single Cal result shows the search used the picked place
        // rather than home.
        sitter("Ann", "98102", "overnight-boarding", 40.0)
        sitter("Cal", "97201", "overnight-boarding", 20.0)
        val preSearch = preSearch()
        // The place's row shows its title, the dates' row its title and hint.
        val words = { row: Int -> views(preSearch.findViewById(row)).filter { it is TextView && it !is EditText && shownWhole(it) != null }.map { (it as TextView).text.toString() } }
        assertEquals(listOf("Location", "Dates", "Add dates"), words(R.id.location_button) + words(R.id.date_button))
        preSearch.findViewById<View>(R.id.location_button).performClick()
        assertTrue(idleUntil { preSearch.supportFragmentManager.findFragmentByTag("location_picker")?.view != null })
        val picker = preSearch.supportFragmentManager.findFragmentByTag("location_picker") as LocationSelectionDialog
        picker.requireView().findViewById<EditText>(R.id.editLocation).setText("Portland")
        val places = picker.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Each call measures and lays out the places list at 1080 by 1920 px so its rows exist
        // without a drawn frame, then looks for the suggestion by its text.
        val portland = {
            places.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            places.layout(0, 0, 1080, 1920)
            places.firstText("Portland, OR 97201")
        }
        assertTrue(idleUntil { portland() != null })
        // Clicks the matching TextView itself, which must pass the click on to pick the place.
        portland()!!.performClick()
        // Waits until the location row shows the picked place before moving on.
        assertTrue(idleUntil { preSearch.findViewById<View>(R.id.location_button).firstText("Portland") != null })

        val search = searchFromTheSearchTab(preSearch)
        assertTrue(idleUntil { search.titles() == listOf("1. Cal P.") })
        // The query is centred on Portland's latitude rather than home's.
        assertTrue(server.received("GET", "/api/v6/search/").last().query.contains("centerlat=45.50"))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun filtersNarrowTheResults() {
        // Ann has no fenced yard, Cal has a house, and Dee lives in apartments but takes no giant
        // dogs, so yard plus apartments plus giant leaves only Bea.
        sitter("Ann", "98102", "overnight-boarding", 40.0)
        sitter("Bea", "98103", "overnight-boarding", 30.0, "has_fenced_yard").homeType = "apartments"
        sitter("Cal", "98103", "overnight-boarding", 35.0, "has_fenced_yard") // in a house
        sitter("Dee", "98103", "overnight-boarding", 32.0, "has_fenced_yard").let { it.homeType = "apartments"; server.state().sizesNotTaken(it) += "giant" }
        val search = searchFromTheSearchTab()
        assertTrue(idleUntil { search.titles().size == 4 })

        // first throws if no fragment holds the dialog yet, so the menu click must add it before
        // returning.
        val filters = {
            shadowOf(search).clickMenuItem(R.id.menu_item_filter)
            val fragment = search.supportFragmentManager.fragments.first { it.childFragmentManager.findFragmentByTag("queryDialog") != null }
            fragment.childFragmentManager.findFragmentByTag("queryDialog") as QueryDialog
        }
        // Waits until the extras are filled in, then takes the first CheckBox whose text matches
        // the label exactly.
        val filter = { dialog: QueryDialog, label: String ->
            val extras = dialog.requireView().findViewById<LinearLayout>(R.id.extrasContainer)
            assertTrue(idleUntil { extras.childCount > 0 })
            (0 until extras.childCount).map { extras.getChildAt(it) }.filterIsInstance<CheckBox>().first { it.text == label }
        }
        val dialog = filters()
        // Sets the box directly, without a touch.
        filter(dialog, "Has a fenced yard").isChecked = true
        // Each line's title shows its words, and the dog sizes bar shows whole (not 0 px).
        val titles = listOf(R.id.locationLabelTextView, R.id.stayDatesTitle, R.id.homeTypeTitle, R.id.priceTitle)
            .map { dialog.requireView().findViewById<TextView>(it).let { t -> t.text.toString().takeIf { idleUntil(3_000) { scrollOnScreen(t) != null } } } }
        assertEquals(listOf("Location", "Dates", "Home type", "Rate per night"), titles)
        assertEquals("Add dates", dialog.requireView().findViewById<TextView>(R.id.dateSelector).text.toString())
        // Without pets, the Dog/Cat bar stands under its title, and Dog, picked, draws unlike Cat.
        val petTypes = dialog.requireView().findViewById<ViewGroup>(R.id.petTypeToggleBar)
        // The Pets title is taken as the first child of the bar's parent.
        val petsTitle = (petTypes.parent as ViewGroup).getChildAt(0) as TextView
        val (dog, cat) = listOf("dog", "cat").map { petTypes.findViewWithTag<View>(it) }
        assertTrue("title '${petsTitle.text}' ${shownWhole(petsTitle)} over ${shownWhole(petTypes)}", idleUntil(3_000) { scrollOnScreen(petTypes) != null }
            && shownWhole(petsTitle)?.let { it.bottom <= shownWhole(petTypes)!!.top } == true && petsTitle.text == "Pets")
        // Comparing the constant state of each current background drawable tells whether Dog and
        // Cat draw from different drawables.
        assertTrue("Dog picked, drawn as Cat", dog.isSelected && !cat.isSelected && dog.background?.current?.constantState != cat.background?.current?.constantState)
        // The lowest rate stands at the slider's start, the highest at its end.
        val (min, max, slider) = listOf(R.id.minPrice, R.id.maxPrice, R.id.price_range).map { dialog.requireView().findViewById<View>(it) }
        assertTrue(idleUntil(3_000) { scrollOnScreen(slider) != null })
        val places = listOf(min, max, slider).map { shownWhole(it) }
        // Besides not overlapping, the centres must run min, slider, max from left to right.
        assertTrue("$places", apart(places) && places[0]!!.centerX() < places[2]!!.centerX() && places[2]!!.centerX() < places[1]!!.centerX())
        val sizes = dialog.requireView().findViewById<View>(R.id.petSizesSelector)
        assertTrue("${sizes.height}px", idleUntil(3_000) { scrollOnScreen(sizes) != null })
        touch(sizes.findViewWithTag<View>("giant")) // Dee takes no giant dogs
        // Each home type's icon stands over its word; a touch on Apartment picks it.
        val homeTypes = dialog.requireView().findViewById<ViewGroup>(R.id.homeTypeRadioBar)
        val apartment = homeTypes.findViewWithTag<View>("apartments")
        assertTrue(idleUntil { scrollOnScreen(apartment) != null })
        for (type in listOf("houses", "apartments")) {
            val (icon, word) = listOf(R.id.image, R.id.text).map { shownWhole(homeTypes.findViewWithTag<View>(type).findViewById(it)) }
            // icon.bottom <= word.top means the icon stands wholly above its word.
            assertTrue("$type: $icon $word", apart(listOf(icon, word)) && icon!!.bottom <= word!!.top)
        }
        touch(apartment)
        assertTrue(apartment.isSelected)
        // OK draws in a colour its bar doesn't have.
        assertActionApartFromBar(dialog.requireView().findViewById(R.id.toolbar))
        touchAction(dialog.requireView().findViewById<Toolbar>(R.id.toolbar), "OK")

        assertTrue(idleUntil { search.titles() == listOf("1. Bea P.") })
        // Each filter set above shows up as a parameter of the latest search.
        assertTrue(server.received("GET", "/api/v6/search/").last().query.let { it.contains("has_fenced_yard=true") && it.contains("residence_preference=apartments") && it.contains("dog_size=giant") })

        // No sitter is also non-smoking: the list says so, once, whole.
        val again = filters()
        // The reopened dialog keeps the fenced yard filter, as the final query check shows, so
        // non-smoking is added to it.
        filter(again, "Non-smoking home").isChecked = true
        val bar = again.requireView().findViewById<Toolbar>(R.id.toolbar)
        // The bar must be fully shown before its OK can be touched.
        assertTrue(idleUntil { shownWhole(bar) != null })
        touchAction(bar, "OK")
        // Scans the whole window, not just the list, for a visible empty message.
        val empty = { views(search.window.decorView).filter { it is TextView && it.isShown && it.text.toString() == "No results found" } }
        assertTrue("${search.titles()}", idleUntil { empty().isNotEmpty() })
        // single() fails if the message shows more than once.
        assertNotNull(shownWhole(empty().single()))
        assertEquals(emptyList<String>(), search.titles())
        assertTrue(server.received("GET", "/api/v6/search/").last().query.let { it.contains("non_smoking=true") && it.contains("has_fenced_yard=true") })
    }
}
