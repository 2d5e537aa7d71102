/*
 * Hosts one React Native screen, chosen by module name, inside a native Android activity, and
 * gives other screens static factories that build the launch intent for each screen. Each factory
 * puts a module name, a bundle of initial props and optional toolbar and back-handling flags into
 * the intent, and startActivity launches it, for a result when a request code is present. onCreate
 * reads those extras, starts the React application in a ReactRootView, and either shows it bare or
 * wraps it in a toolbar. The lifecycle callbacks forward host events to the shared
 * ReactInstanceManager, and Navigation is told about focus, back presses, scene results and
 * right-button taps using moduleName.
 */
package com.eltatra.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.facebook.react.modules.core.PermissionListener
import com.google.gson.Gson
import com.eltatra.android.reactNative.Navigation
import com.eltatra.android.ui.FontRover
import com.eltatra.android.ui.Icons
import com.eltatra.android.ui.app.RoverFragmentHelper
import com.eltatra.android.ui.profile.ProfileActivity
import com.eltatra.android.ui.widgets.ViewHelper
import com.eltatra.api.Utils
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.PersonProviderProfile
import com.eltatra.api.models.PersonSummary
import com.eltatra.api.models.Pet
import java.util.Date
import javax.inject.Inject
import com.imagepicker.permissions.OnImagePickerPermissionsCallback

class ReactNativeActivity : RoverActivity(), DefaultHardwareBackBtnHandler, OnImagePickerPermissionsCallback, ReactInstanceManager.ReactInstanceEventListener {
    /**
     * Filled by RoverApplication's component in onCreate, right after super.onCreate, so nothing
     * may touch it before that call.
     */
    @Inject
    lateinit var reactInstanceManager: ReactInstanceManager
    /**
     * Stays null when the activity is launched without extras, in which case no React application
     * is mounted.
     */
    private var reactRootView: ReactRootView? = null
    /**
     * When true, back presses go to the React instance; when false they go straight to Navigation
     * and bypass React's handler.
     */
    private var useDefaultBack = true
    /**
     * Replaced in onCreate by the moduleName extra when present; it names the React component to
     * run and is passed to every Navigation callback.
     */
    private var moduleName: String = "reactNativeApp"
    private var sceneResult: String? = null
    /**
     * Supplied through the image-picker permissions callback and consulted in
     * onRequestPermissionsResult.
     */
    private var listener: PermissionListener? = null

    override fun updateAnalyticsValues() {
        screenName = moduleName
        pageCategory = "react-native"
    }

    /**
     * Called once the React context is ready, so the first focus notice can reach Navigation even
     * if onResume ran before the context existed.
     */
    override fun onReactContextInitialized(context: ReactContext?) {
        Navigation.instance?.onWillFocus(moduleName)
    }

    override fun setPermissionListener(listener: PermissionListener) {
        this.listener = listener
    }

    /**
     * React calls this when JS does not handle a hardware back press, so the activity falls back
     * to the platform back behaviour.
     */
    override fun invokeDefaultOnBackPressed() {
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to React modules, whatever its code, before the Navigation notice
        // below.
        reactInstanceManager.onActivityResult(this, requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Only successful results tell Navigation that this scene got a result; cancelled or
            // failed results are forwarded to React only.
            Navigation.instance?.onSceneResult(moduleName)
        }
    }

    override fun onBackPressed() {
        if (!useDefaultBack) {
            // Custom back handling: the JS navigation layer decides what happens, and the activity
            // is not finished here.
            Navigation.instance?.onBackPressed()
        } else {
            // React first offers the press to JS; if nothing handles it, it calls
            // invokeDefaultOnBackPressed because this activity was registered as the back handler
            // in onResume.
            reactInstanceManager.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RoverApplication.component(this).inject(this)
        // Everything below depends on extras; an intent without extras leaves the screen empty and
        // the defaults unchanged.
        intent.extras?.also { extras ->
            extras.getString(MODULE_NAME_KEY)?.let { moduleName = it }
            reactRootView = ReactRootView(this)
            // Defaults to true, so only an explicit false extra switches to Navigation-driven back
            // handling.
            useDefaultBack = extras.getBoolean("useDefaultBack", true)
            // The props bundle that the factories and startActivity build; it becomes the root
            // component's initial props and may be null.
            val initialProps = extras.getBundle(INITIAL_PROPERTIES_KEY)
            reactRootView?.startReactApplication(reactInstanceManager, moduleName, initialProps)
            // A missing topBarHidden reads as false, so the toolbar is shown unless a factory or
            // option asked to hide it.
            if (extras.getBoolean("topBarHidden")) {
                setContentView(reactRootView)
            } else {
                reactRootView?.let { rootView ->
                    val fragment = RoverFragmentHelper(null)
                    // addActionBar wraps the root view in a layout containing the toolbar found by
                    // R.id.action_bar below; setContentView must run before that lookup.
                    val contentView = fragment.addActionBar(rootView)
                    setContentView(contentView)
                    val toolbar = contentView.findViewById<Toolbar>(R.id.action_bar)
                    setupToolbar(toolbar)
                    // Gets the whole extras bundle, so toolbar keys put directly on the intent by
                    // the factories, such as topBarTitleText, apply at launch.
                    updateToolbar(toolbar, extras)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tells React the host is gone before unmounting the root view.
        reactInstanceManager.onHostDestroy(this)
        reactRootView?.unmountReactApplication()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_MENU) {
            // Menu key opens React's developer options dialog, and returning true consumes the
            // event.
            reactInstanceManager.showDevOptionsDialog()
            true
        } else {
            super.onKeyUp(keyCode, event)
        }
    }

    override fun onPause() {
        super.onPause()
        reactInstanceManager.onHostPause(this)
        // Paired with the add in onResume, so React context events only reach this activity while
        // it is in the foreground.
        reactInstanceManager.removeReactInstanceEventListener(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The picker's listener sees the result before the superclass handles it.
        listener?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        Navigation.instance?.onWillFocus(moduleName)
        // Passing this as the second argument registers the activity as the default back handler
        // used by onBackPressed.
        reactInstanceManager.onHostResume(this, this)
        reactInstanceManager.addReactInstanceEventListener(this)
    }

    fun setEditSceneResult(url: String) {
        sceneResult = url
        // Only the ModifyRecurringSchedule screen refreshes the stored conversation for the given
        // URL; nothing is stored when the lookup returns null.
        if (moduleName == "ModifyRecurringSchedule") {
            val conversation = roverData.getConversation(url)
            if (conversation != null) {
                roverData.storeConversation(conversation)
            }
        }
    }

    /**
     * Called only on the toolbar path of onCreate; it creates the single right-bar menu item that
     * updateToolbar later finds by RIGHT_BAR_MENU_ITEM_ID.
     */
    private fun setupToolbar(toolbar: Toolbar) {
        RoverFragmentHelper.setHomeType(toolbar, RoverFragmentHelper.HomeType.BACK)
        toolbar.elevation = resources.getDimensionPixelOffset(R.dimen.toolbar_shadow_height).toFloat()
        toolbar.setNavigationOnClickListener { navigateUp(null) }

        // Starts hidden with an empty title; it appears only once updateToolbar receives a text or
        // a known image.
        val menuItem = toolbar.menu.add(Menu.NONE, RIGHT_BAR_MENU_ITEM_ID, Menu.NONE, "")
        menuItem.isVisible = false
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        // Any menu item tap reports a right-button press to Navigation; the item id is not
        // checked.
        toolbar.setOnMenuItemClickListener {
            Navigation.instance?.onRightBarButton(moduleName)
            true
        }
    }

    /**
     * Applies only the keys present in options, so absent keys leave the toolbar as it is; this
     * lets setNavigationOptions send partial updates.
     */
    private fun updateToolbar(toolbar: Toolbar, options: Bundle) {
        if (options.containsKey("backButtonHidden")) {
            val backGesture = if (options.getBoolean("backButtonHidden")) RoverFragmentHelper.HomeType.NONE else RoverFragmentHelper.HomeType.BACK
            RoverFragmentHelper.setHomeType(toolbar, backGesture)
        }

        if (options.containsKey("topBarTitleText")) {
            toolbar.title = options.getString("topBarTitleText", "")
        }

        // The text branch runs before the image branch, so an image key can override visibility
        // set by text.
        val menuItem = toolbar.menu.findItem(RIGHT_BAR_MENU_ITEM_ID)
        if (options.containsKey("rightBarButtonText")) {
            val title = options.getString("rightBarButtonText", "")
            menuItem.title = title
            menuItem.isVisible = true
        }
        if (options.containsKey("rightBarButtonImage")) {
            val imageName = options.getString("rightBarButtonImage")
            val icon = when (imageName) {
                "rightBarButtonImageEdit" -> Icons.EDIT
                "rightBarButtonImageCheck" -> Icons.CHECK
                else -> null
            }
            // An unknown image name hides the item. For example, options with rightBarButtonText
            // "Save" and rightBarButtonImage "other" leave it hidden, since the image check runs
            // last.
            if (icon != null) {
                menuItem.icon = FontRover.menuIcon(this, icon)
                menuItem.isVisible = true
            } else {
                menuItem.isVisible = false
            }
        }
        if (options.containsKey("rightBarButtonDisabled")) {
            // Stored as disabled-true, so the item is enabled only when the flag is false.
            menuItem.isEnabled = !options.getBoolean("rightBarButtonDisabled")
        }
    }

    /**
     * Runtime counterpart of the launch options: JS can change the title, back button and right
     * button after the screen is shown. A null map still calls updateToolbar, with an empty bundle
     * that changes nothing.
     */
    fun setNavigationOptions(options: ReadableMap?) {
        val bundle = Bundle()
        navigationSetOptionsStringKeys.forEach { key ->
            if (options?.hasKey(key) == true) {
                val dynamic = options.getDynamic(key)
                val type = dynamic.type
                when (type) {
                    // Null values share the string branch, so a JS null is stored under the key
                    // through asString.
                    ReadableType.String, ReadableType.Null -> {
                        bundle.putString(key, dynamic.asString())
                    }
                    ReadableType.Boolean -> {
                        bundle.putBoolean(key, dynamic.asBoolean())
                    }
                    ReadableType.Number -> {
                        // Numbers go in as Double; updateToolbar reads only strings and booleans.
                        bundle.putDouble(key, dynamic.asDouble())
                    }
                    else -> {
                        // Arrays and maps are logged and skipped, leaving that key out of the
                        // bundle.
                        Log.w("ReactNativeActivity", "Unexpected navigation option value type")
                    }
                }
            }
        }
        // R.id.action_bar is the toolbar added by addActionBar in onCreate's non-hidden branch.
        val toolbar = findViewById<Toolbar>(R.id.action_bar)
        updateToolbar(toolbar, bundle)
    }

    companion object {
        private const val MODULE_NAME_KEY = "moduleName"
        /**
         * When an intent carries this key, startActivity launches it for a result with this value
         * as the request code.
         */
        private const val RESULT_KEY = "result"
        private const val INITIAL_PROPERTIES_KEY = "initialProps"
        /**
         * Id of the right-bar item created in setupToolbar and looked up again in updateToolbar.
         */
        private const val RIGHT_BAR_MENU_ITEM_ID = 1001
        /**
         * Keys newIntent copies from JS launch options; it includes useDefaultBack and
         * topBarHidden, which onCreate reads only once.
         */
        private val navigationOptionsStringKeys = arrayOf(
                "useDefaultBack",
                "backButtonHidden",
                "topBarHidden",
                "topBarTitleText",
                "rightBarButtonDisabled",
                "rightBarButtonText",
                "rightBarButtonImage"
        )
        /**
         * Keys setNavigationOptions accepts at runtime; the two launch-only keys are left out
         * because nothing reapplies them after onCreate.
         */
        private val navigationSetOptionsStringKeys = arrayOf(
                "backButtonHidden",
                "topBarTitleText",
                "rightBarButtonDisabled",
                "rightBarButtonText",
                "rightBarButtonImage"
        )
        /**
         * Full-screen page with no native toolbar, using React's back handling; the conversation
         * URI is built from url_id.
         */
        @JvmStatic
        fun newAddCreditCardPageIntent(context: Context, conversation: Conversation): Intent {
            val intent = Intent(context, ReactNativeActivity::class.java)
            intent.putExtra(MODULE_NAME_KEY, "AddCreditCardPage")
            val props = Bundle()
            props.putString("conversationUri", "rover://conversations/" + conversation.url_id())
            props.putString("addCreditCardUri", conversation.urls.add_payment_info)
            intent.putExtra(INITIAL_PROPERTIES_KEY, props)
            intent.putExtra("useDefaultBack", true)
            intent.putExtra("topBarHidden", true)
            return intent
        }

        /**
         * Only props are set, so this screen gets the default toolbar and back handling; pets are
         * passed as JSON.
         */
        @JvmStatic
        fun newCareInstructionIntent(context: Context, pets: List<Pet>): Intent {
            val intent = Intent(context, ReactNativeActivity::class.java)
            intent.putExtra(MODULE_NAME_KEY, "CareInstructionsPage")
            val props = Bundle()
            props.putString("petsJson", Gson().toJson(pets))
            intent.putExtra(INITIAL_PROPERTIES_KEY, props)
            return intent
        }

        @JvmStatic
        fun newDirectBookingContainerIntent(context: Context, conversation: Conversation): Intent {
            val intent = Intent(context, ReactNativeActivity::class.java)
            intent.putExtra(MODULE_NAME_KEY, "DirectBookingPage")
            val props = Bundle()
            props.putString("conversationUri", "rover://conversations/" + conversation.url_id())
            props.putString("checkoutUri", conversation.urls.checkout_web_url)
            intent.putExtra(INITIAL_PROPERTIES_KEY, props)
            intent.putExtra("useDefaultBack", true)
            intent.putExtra("topBarHidden", true)
            return intent
        }

        /**
         * The request code makes startActivity wait for a result; a null pet gives an add title
         * and a null petUrl prop, otherwise an edit title, and both show the check button.
         */
        @JvmStatic
        fun newEditPetProfileIntent(context: Context, pet: Pet?): Intent {
            val intent = Intent(context, ReactNativeActivity::class.java)
            intent.putExtra(RESULT_KEY, Constants.REQUEST_EDIT_PET)
            intent.putExtra(MODULE_NAME_KEY, "EditPetProfile")
            val props = Bundle()
            props.putString("petUrl", pet?.url)
            intent.putExtra(INITIAL_PROPERTIES_KEY, props)
            intent.putExtra("topBarTitleText", context.resources.getString(if (pet == null) R.string.add_pet else R.string.edit_pet))
            intent.putExtra("rightBarButtonImage", "rightBarButtonImageCheck")
            return intent
        }

        @JvmStatic
        fun newHomeProfileIntent(context: Context, conversation: Conversation): Intent {
            val intent = Intent(context, ReactNativeActivity::class.java)
            intent.putExtra(MODULE_NAME_KEY, "HomeProfile")
            val props = Bundle()
            props.putString("conversationUrl", conversation.url)
            props.putString("ownerName", conversation.requester.first_name)
            intent.putExtra(INITIAL_PROPERTIES_KEY, props)
            intent.putExtra("useDefaultBack", true)
            intent.putExtra("topBarHidden", true)
            return intent
        }

        @JvmStatic
        fun newHomeProfileListingIntent(context: Context, conversation: Conversation): Intent {
            val intent = Intent(context, ReactNativeActivity::class.java)
            intent.putExtra(MODULE_NAME_KEY, "HomeProfileListing")
            val props = Bundle()
            props.putString("conversationUrl", conversation.url)
            props.putString("ownerName", conversation.requester.first_name)
            intent.putExtra(INITIAL_PROPERTIES_KEY, props)
            intent.putExtra("useDefaultBack", true)
            intent.putExtra("topBarHidden", true)
            return intent
        }

        /**
         * Launch path used from JS: props are converted with Arguments.toBundle, and options are
         * filtered by navigationOptionsStringKeys. Everything goes into one bundle that putExtras
         * merges into the intent.
         */
        @JvmStatic
        fun newIntent(context: Context, moduleName: String, props: ReadableMap, options: ReadableMap?): Intent {
            val intent = Intent(context, ReactNativeActivity::class.java)
            val bundle = Bundle()
            bundle.putString(MODULE_NAME_KEY, moduleName)

            // Only these three module names get a request code; any other name launches without
            // waiting for a result.
            when (moduleName) {
                "EditPetProfile" -> {
                    intent.putExtra(RESULT_KEY, Constants.REQUEST_EDIT_PET)
                }
                "TemplateEditorPage" -> {
                    intent.putExtra(RESULT_KEY, Constants.REQUEST_TEMPLATE_PAGE)
                }
                "ModifyCurrentWeek" -> {
                    intent.putExtra(RESULT_KEY, Constants.REQUEST_RECURRING_EDIT_CURRENT_WEEK)
                }
            }

            bundle.putBundle(INITIAL_PROPERTIES_KEY, Arguments.toBundle(props))

            if (options != null) {
                navigationOptionsStringKeys.forEach { key ->
                    if (options.hasKey(key)) {
                        val dynamic = options.getDynamic(key)
                        val type = dynamic.type
                        when (type) {
                            ReadableType.String, ReadableType.Null -> {
                                bundle.putString(key, dynamic.asString())
                            }
                            ReadableType.Boolean -> {
                                bundle.putBoolean(key, dynamic.asBoolean())
                            }
                            ReadableType.Number -> {
                                bundle.putDouble(key, dynamic.asDouble())
                            }
                            else -> {
                                Log.w("ReactNativeActivity", "Unexpected navigation option value type")
                            }
                        }
                    }
                }
            }
            intent.putExtras(bundle)
            return intent
        }

        /**
         * relationshipUrl is null when the conversation has no recurring relationship.
         */
        @JvmStatic
        fun newModifyRecurringScheduleIntent(context: Context, selfUrl: String, conversation: Conversation): Intent {
            val intent = Intent(context, ReactNativeActivity::class.java)
            intent.putExtra(MODULE_NAME_KEY, "ModifyRecurringSchedule")
            val props = Bundle()
            props.putString("meUrl", selfUrl)
            props.putString("conversationUrl", conversation.url)
            props.putString("relationshipUrl", conversation.recurring_relationship?.url)
            intent.putExtra(INITIAL_PROPERTIES_KEY, props)
            return intent
        }

        /**
         * JvmOverloads gives Java callers a version without allowDeletion, which then defaults to
         * false.
         */
        @JvmOverloads
        @JvmStatic
        fun newPetProfileIntent(context: Context, pet: Pet, allowDeletion: Boolean = false): Intent {
            val activity = ViewHelper.getActivity(context)
            val intent = Intent(context, ReactNativeActivity::class.java)
            // Only launches from a ProfileActivity carry the refresh request code, so only that
            // screen is started for a result.
            if (activity is ProfileActivity) {
                intent.putExtra(RESULT_KEY, ProfileActivity.REQUEST_PROFILE_REFRESH)
            }
            intent.putExtra(MODULE_NAME_KEY, "PetProfile")
            val props = Bundle()
            props.putString("petUrl", pet.url)
            props.putString("petJson", Utils.getGson().toJson(pet))
            props.putString("meUrl", RoverApplication.component(context).data()?.self?.url)
            props.putBoolean("allowDeletion", allowDeletion)
            intent.putExtra(INITIAL_PROPERTIES_KEY, props)
            intent.putExtra("topBarTitleText", pet.name)
            // Add edit button for active pets owned by requesting user
            if (pet.active) {
                // Compares the signed-in person with the pet owner using equals; a missing key
                // provider or key gives null, so no edit button is added.
                if (RoverApplication.component(context).apiKeyProvider()?.get()?.person == pet.owner) {
                    intent.putExtra("rightBarButtonImage", "rightBarButtonImageEdit")
                }
            }
            return intent
        }

        /**
         * Only the conversation id is passed; default toolbar and back handling apply.
         */
        @JvmStatic
        fun newPetReviewIntent(context: Context, conversationOpk: String): Intent {
            val intent = Intent(context, ReactNativeActivity::class.java)
            intent.putExtra(MODULE_NAME_KEY, "PetReviewsPage")
            val props = Bundle()
            props.putString("conversationOpk" ,conversationOpk)
            intent.putExtra(INITIAL_PROPERTIES_KEY, props)
            return intent
        }

        @JvmStatic
        fun newPhoneVerificationContainerIntent(context: Context, countryCode: String?, phoneNumber: String?): Intent {
            val intent = Intent(context, ReactNativeActivity::class.java)
            intent.putExtra(MODULE_NAME_KEY, "PhoneVerificationPage")
            val props = Bundle()
            props.putString("countryCode", countryCode)
            props.putString("phoneNumber", phoneNumber)
            props.putBoolean("blockUntilVerified", false)
            intent.putExtra(INITIAL_PROPERTIES_KEY, props)
            // With this request code and a hidden top bar, the screen runs full-screen and its
            // result returns to the caller's onActivityResult.
            intent.putExtra(RESULT_KEY, Constants.REQUEST_ADD_OR_VALIDATE_PHONE_NUMBER)
            intent.putExtra("useDefaultBack", true)
            intent.putExtra("topBarHidden", true)
            return intent
        }

        /**
         * Here context itself must be a ProfileActivity to get the reload code, unlike the pet
         * profile factories, which resolve the activity through ViewHelper.
         */
        @JvmStatic
        fun newSavedSittersPageIntent(context: Context): Intent {
            val intent = Intent(context, ReactNativeActivity::class.java)
            if (context is ProfileActivity) {
                intent.putExtra(RESULT_KEY, ProfileActivity.REQUEST_PROFILE_RELOAD)
            }
            intent.putExtra(MODULE_NAME_KEY, "SavedSitters")
            intent.putExtra("useDefaultBack", true)
            intent.putExtra("topBarTitleText", context.getString(R.string.saved_sitters))
            return intent
        }

        @JvmStatic
        fun newSelectBackupProviderIntent(context: Context, conversation: Conversation): Intent {
            val intent = Intent(context, ReactNativeActivity::class.java)
            intent.putExtra(MODULE_NAME_KEY, "SelectBackupProvider")
            val props = Bundle()
            props.putString("recommendedProvidersUrl", conversation.urls.recommended_providers)
            props.putString("providersUrl", conversation.urls.providers)
            props.putString("conversationOpk", conversation.url_id())
            props.putString("primarySitter", conversation.provider.first_name)
            intent.putExtra(INITIAL_PROPERTIES_KEY, props)
            // Back presses go to Navigation, and backButtonHidden switches the toolbar home type
            // to NONE.
            intent.putExtra("useDefaultBack", false)
            intent.putExtra("backButtonHidden", true)
            return intent
        }

        /**
         * Without JvmOverloads, Java callers must pass isFailing. When true, the failing-inquiry
         * URL is used and failingInquiryLayout is added; when false the flag is absent rather than
         * false.
         */
        @JvmStatic
        fun newSelectRecommendedProviderIntent(context: Context, conversation: Conversation, isFailing: Boolean = false): Intent {
            val intent = Intent(context, ReactNativeActivity::class.java)
            intent.putExtra(MODULE_NAME_KEY, "SelectRecommendedProvider")
            val props = Bundle()
            props.putString("recommendedProvidersUrl", if (!isFailing) conversation.urls.recommended_providers else conversation.urls.recommended_providers_for_failing_inquiry)
            props.putString("providersUrl", conversation.urls.providers)
            props.putString("conversationOpk", conversation.url_id())
            if (isFailing) {
                props.putBoolean("failingInquiryLayout", true)
            }
            intent.putExtra(INITIAL_PROPERTIES_KEY, props)
            return intent
        }

        @JvmStatic
        fun newSitterDescriptionIntent(context: Context, firstName: String, personSummary: PersonSummary, providerProfile: PersonProviderProfile?): Intent {
            val intent = Intent(context, ReactNativeActivity::class.java)
            intent.putExtra(MODULE_NAME_KEY, "SitterDescriptionPage")
            val props = Bundle()
            props.putString("firstName", firstName)
            // Null text fields are sent as empty strings, so the React screen gets no null values
            // for these props.
            props.putString("personDescription", personSummary.description ?: "")
            props.putString("requestedPetInfo", providerProfile?.requested_dog_info ?: "")
            props.putString("petsExperience", providerProfile?.dogs_experience ?: "")
            intent.putExtra(INITIAL_PROPERTIES_KEY, props)
            return intent
        }

        /**
         * Expected entry point for these intents: it makes sure an initial props bundle exists and
         * stamps startTime in milliseconds since the epoch, which reaches React as an initial
         * prop.
         */
        @JvmStatic
        fun startActivity(context: Context, intent: Intent) {
            val bundle = intent.getBundleExtra(INITIAL_PROPERTIES_KEY) ?: Bundle().also { intent.putExtra(INITIAL_PROPERTIES_KEY, it) }
            bundle.putLong("startTime", Date().time)
            // The request code is read back from the extras; without it the launch goes through
            // context with no result expected.
            if (intent.hasExtra(RESULT_KEY)) {
                val activity = ViewHelper.getActivity(context)
                activity.startActivityForResult(intent, intent.extras!!.getInt(RESULT_KEY))
            } else {
                context.startActivity(intent)
            }
        }

        /**
         * Lighter variant keyed only by URL: it sends no pet JSON, title or edit button and uses
         * the reload code instead of refresh, again only when launched from a ProfileActivity.
         */
        @JvmStatic
        fun newPetProfileIntent(context: Context, petUrl: String): Intent {
            val activity = ViewHelper.getActivity(context)
            val intent = Intent(context, ReactNativeActivity::class.java)
            if (activity is ProfileActivity) {
                intent.putExtra(RESULT_KEY, ProfileActivity.REQUEST_PROFILE_RELOAD)
            }
            intent.putExtra(MODULE_NAME_KEY, "PetProfile")
            val props = Bundle()
            props.putString("petUrl", petUrl)
            props.putString("meUrl", RoverApplication.component(context).data()?.self?.url)
            intent.putExtra(INITIAL_PROPERTIES_KEY, props)
            return intent
        }
    }
}
