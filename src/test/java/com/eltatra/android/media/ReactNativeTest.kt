package com.eltatra.android.media

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.eltatra.android.R
import com.eltatra.android.ReactNativeActivity
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.reactNative.Navigation
import com.eltatra.android.reactNative.ReactNativeAPI
import com.eltatra.android.reactNative.ReactNativeFragment
import com.eltatra.android.ui.conversation.ConversationActivity
import com.eltatra.android.ui.home.NavBarActivity
import com.eltatra.api.models.Experiment
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * React Native screens: the STC owner's Messages tab, a pet's profile and the screens its Navigation module pushes, with
 * the app's bridge modules. No JS runs here (the stand-in shows the module's name where the JS app would render), so the
 * test calls the bridge methods as the JS app does.
 */
class ReactNativeTest : MediaTest() {

    /** An owner in the single-thread messaging experiment, on the Messages tab the home opens on. */
    private fun messagesTab(): Pair<NavBarActivity, ReactNativeFragment> {
        val owner = signIn(provider = false)
        server.state().setHome(owner, "98101", null)
        owner.experiments[Experiment.Definition.SINGLE_THREAD_CONVERSATION.key] = "variant"
        val navBar = open(NavBarActivity::class.java, follow("rover://home")).get()
        val shown = { navBar.supportFragmentManager.findFragmentById(R.id.mainContent) }
        assertTrue(idleUntil { (shown() as? ReactNativeFragment)?.view != null })
        return navBar to shown() as ReactNativeFragment
    }

    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun messagesTabShowsItsModuleAndTheBridgeAnswers() {
        val (_, messages) = messagesTab()

        assertTrue(texts(messages.requireView()).containsAll(listOf(app.getString(R.string.messages), "Messages")))
        val modules = messages.reactInstanceManager.nativeModules.associateBy { it.name }
        assertTrue(modules.keys.containsAll(listOf("ReactNativeNavigation", "ReactNativeAPI", "ReactNativeData",
            "ReactNativeTracker", "ReactNativeLoading", "ReactNativeVisualEffects")))

        // The JS app asks for the headers its own requests to the API carry.
        var headers: ReadableArray? = null
        (modules.getValue("ReactNativeAPI") as ReactNativeAPI).getAuthHeaders(object : Promise {
            override fun resolve(value: Any?) { headers = value as ReadableArray }
            override fun reject(code: String, message: String) = Unit
            override fun reject(code: String, throwable: Throwable) = Unit
            override fun reject(throwable: Throwable) = Unit
        })
        val authorization = (0 until headers!!.size()).map { headers!!.getMap(it) }.first { it.getString("header") == "Authorization" }
        assertEquals(server.state().accounts().single().let { "ApiKey ${it.username}:${it.apiKey()}" }, authorization.getString("value"))
    }

    /** The React Native page that a conversation opened from [link] starts: its module and the props it was given. */
    private fun pageFrom(link: Intent): Pair<String, Bundle> {
        val page = nextStarted(open(ConversationActivity::class.java, link).get())!!
        val root = views(open(ReactNativeActivity::class.java, page).get().window.decorView).filterIsInstance<ReactRootView>().single()
        return root.jsModuleName to root.appProperties
    }

    @Test
    fun conversationsOpenTheirPagesWithTheirUrls() {
        val owner = signIn(provider = false)
        owner.flags[FeatureFlag.ENABLE_RECOMMENDED_PROVIDERS_DEEPLINK.key] = true
        // A home with its street and no card on file: a request just sent goes on to adding a card.
        server.state().setHome(owner, "98101", "1200 Pine St")
        owner.experiments[Experiment.Definition.CREDIT_CARD_POST_REQUEST.key] = "variant"
        val walk = walkWithPat(owner)
        val request = server.state().addConversation(owner, walk.provider, "dog-walking").apply {
            status = "request"; startDate = walk.startDate; endDate = walk.startDate
        }
        launch() // the start loads the account's flags

        val url = server.url() + walk.path()
        val (page, props) = pageFrom(follow("rover://conversations/${walk.opk}/recommended-providers/"))
        assertEquals("SelectRecommendedProvider", page)
        assertEquals(listOf(url + "recommended-providers/", url + "providers/", walk.opk),
            listOf(props.getString("recommendedProvidersUrl"), props.getString("providersUrl"), props.getString("conversationOpk")))

        val (card, cardProps) = pageFrom(follow("rover://conversations/${request.opk}/just-created"))
        assertEquals("AddCreditCardPage", card)
        assertEquals(listOf("rover://conversations/${request.opk}", server.url() + "/conversations/${request.opk}/payment-info/"),
            listOf(cardProps.getString("conversationUri"), cardProps.getString("addCreditCardUri")))
    }

    @Test
    fun screensPushedFromAPetsProfileOpenAgainAfterOneIsClosed() {
        val owner = signIn(provider = false)
        val rex = server.state().addPet(owner, "Rex")
        // The pet's profile, from its link.
        val pet = open(ReactNativeActivity::class.java, follow("rover://dogs/${rex.opk}"))
        val props = JavaOnlyMap().apply { putString("petUrl", server.url() + rex.path()) }

        // From the pet's profile JS pushes the editor, which pops itself: the profile is in front again.
        Navigation.instance!!.push("EditPetProfile", props, null)
        val editor = open(ReactNativeActivity::class.java, shadowOf(pet.get()).nextStartedActivity)
        Navigation.instance!!.pop()
        assertTrue(editor.get().isFinishing)
        editor.pause()
        pet.resume()
        editor.stop().destroy()

        Navigation.instance!!.push("EditPetProfile", props, null)
        val again: Intent? = shadowOf(pet.get()).nextStartedActivity
        assertEquals("EditPetProfile", again?.getStringExtra("moduleName"))
    }
}
