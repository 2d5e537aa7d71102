/*
 * Connects React Native JavaScript with the host Android activities in both directions. Native
 * code calls onBackPressed, onRightBarButton, onSceneResult and onWillFocus, and each of these
 * goes through handleNavigationEvent, which emits a device event to JavaScript with an optional
 * moduleName. JavaScript calls the @ReactMethod functions, which act on whatever activity is
 * current, often only when it is a ReactNativeActivity or NavBarActivity. Several of them switch
 * to that activity's UI thread before touching views. getConstants gives both sides the same
 * screen names and option keys, and the companion keeps the last created module so native code can
 * reach it.
 */
package com.eltatra.android.reactNative

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.eltatra.android.ReactNativeActivity
import com.eltatra.android.RoverApplication
import com.eltatra.android.deeplink.DeepLinkLauncher
import com.eltatra.android.messaging.thread.MessageThreadActivity
import com.eltatra.android.ui.AsyncTaskWithDialog
import com.eltatra.android.ui.FragmentHelper
import com.eltatra.android.ui.calendar.picker.CalendarOptions
import com.eltatra.android.ui.calendar.picker.CalendarPickerDialogFragment
import com.eltatra.android.ui.home.NavBarActivity
import com.eltatra.android.utils.ReactNativeUtils
import com.eltatra.api.dates.ShortDate

class Navigation(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    /**
     * Event emitter cached on first use. handleNavigationEvent fetches it only after it has
     * confirmed the bridge is active.
     */
    private var jsModule: DeviceEventManagerModule.RCTDeviceEventEmitter? = null
    /**
     * Read by handleNavigationEvent, both for the active-instance check and for the emitter
     * lookup.
     */
    private var reactContext: ReactContext = reactContext
    /**
     * Lazy, so the application component is queried only when a deep link is first launched, not
     * when the module is built.
     */
    private val deepLinkLauncher: DeepLinkLauncher by lazy {
        RoverApplication.component(reactContext).deepLinkLauncher()
    }

    /**
     * JavaScript looks this module up under this name, so changing it breaks every caller on the
     * JS side.
     */
    override fun getName(): String {
        return "ReactNativeNavigation"
    }

    /**
     * Most keys map to themselves so JavaScript can send back the exact native strings.
     * "ReactNativeApp" maps to "reactNativeApp", which differs in case. Only the listed names are
     * exported; constants such as MESSAGES or SAVED_SITTERS stay native-only.
     */
    override fun getConstants(): Map<String, Any> {
        return hashMapOf(
            HOME_SCREEN to HOME_SCREEN,
            DETAIL_SCREEN to DETAIL_SCREEN,
            "ReactNativeApp" to REACT_NATIVE_APP,
            PET_PROFILE to PET_PROFILE,
            EDIT_PET_PROFILE to EDIT_PET_PROFILE,
            SELECT_BACKUP_PROVIDER to SELECT_BACKUP_PROVIDER,
            CONFIRMATION to CONFIRMATION,
            USE_DEFAULT_BACK to USE_DEFAULT_BACK,
            BACK_BUTTON_HIDDEN to BACK_BUTTON_HIDDEN,
            TOP_BAR_HIDDEN to TOP_BAR_HIDDEN,
            TOP_BAR_TITLE_TEXT to TOP_BAR_TITLE_TEXT,
            RIGHT_BAR_BUTTON_DISABLED to RIGHT_BAR_BUTTON_DISABLED,
            RIGHT_BAR_BUTTON_TEXT to RIGHT_BAR_BUTTON_TEXT,
            RIGHT_BAR_BUTTON_IMAGE to RIGHT_BAR_BUTTON_IMAGE,
            RIGHT_BAR_BUTTON_IMAGE_EDIT to RIGHT_BAR_BUTTON_IMAGE_EDIT,
            RIGHT_BAR_BUTTON_IMAGE_CHECK to RIGHT_BAR_BUTTON_IMAGE_CHECK,
            LEFT_BAR_BUTTON_TEXT to LEFT_BAR_BUTTON_TEXT,
            SELECT_RECOMMENDED_PROVIDER to SELECT_RECOMMENDED_PROVIDER,
            CARE_INSTRUCTIONS_PAGE to CARE_INSTRUCTIONS_PAGE,
            PET_REVIEWS_PAGE to PET_REVIEWS_PAGE,
            SITTER_DESCRIPTION_PAGE to SITTER_DESCRIPTION_PAGE
        )
    }

    companion object {

        const val HOME_SCREEN = "HomeScreen"
        const val DETAIL_SCREEN = "DetailScreen"
        const val REACT_NATIVE_APP = "reactNativeApp"
        const val PET_PROFILE = "PetProfile"
        const val EDIT_PET_PROFILE = "EditPetProfile"
        const val SELECT_BACKUP_PROVIDER = "SelectBackupProvider"
        const val CONFIRMATION = "Confirmation"
        const val USE_DEFAULT_BACK = "useDefaultBack"
        const val BACK_BUTTON_HIDDEN = "backButtonHidden"
        const val TOP_BAR_HIDDEN = "topBarHidden"
        const val TOP_BAR_TITLE_TEXT = "topBarTitleText"
        const val RIGHT_BAR_BUTTON_DISABLED = "rightBarButtonDisabled"
        const val RIGHT_BAR_BUTTON_TEXT = "rightBarButtonText"
        const val RIGHT_BAR_BUTTON_IMAGE = "rightBarButtonImage"
        const val RIGHT_BAR_BUTTON_IMAGE_EDIT = "rightBarButtonImageEdit"
        const val RIGHT_BAR_BUTTON_IMAGE_CHECK = "rightBarButtonImageCheck"
        const val LEFT_BAR_BUTTON_TEXT = "leftBarButtonText"
        const val SELECT_RECOMMENDED_PROVIDER = "SelectRecommendedProvider"
        const val MODIFY_RECURRING_SCHEDULE = "ModifyRecurringSchedule"
        const val RECURRING_EDIT_CURRENT_WEEK = "ModifyCurrentWeek"
        const val PHONE_VERIFICATION_PAGE = "PhoneVerificationPage"
        const val SAVED_SITTERS = "SavedSitters"
        const val MESSAGES = "Messages"
        const val DIRECT_BOOKING_PAGE = "DirectBookingPage"
        const val HOME_PROFILE = "HomeProfile"
        const val HOME_PROFILE_LISTING = "HomeProfileListing"
        const val ADD_CREDIT_CARD_PAGE = "AddCreditCardPage"
        const val CARE_INSTRUCTIONS_PAGE = "CareInstructionsPage"
        const val TEMPLATE_EDITOR_PAGE = "TemplateEditorPage"
        const val PET_REVIEWS_PAGE = "PetReviewsPage"
        const val SITTER_DESCRIPTION_PAGE = "SitterDescriptionPage"

        /**
         * Null until initNavigation runs, and replaced each time it runs.
         */
        var instance: Navigation? = null

        /**
         * Used as the factory in NavigationManager's module spec, so the module React Native
         * creates is the one native code reaches through instance.
         */
        fun initNavigation(reactContext: ReactApplicationContext): Navigation {
            instance = Navigation(reactContext)
            return instance!!
        }
    }

    /**
     * Events are dropped rather than queued while no Catalyst instance is active, so anything sent
     * before JavaScript loads is lost.
     */
    fun handleNavigationEvent(eventName: String, moduleName: String?) {
        if (!reactContext.hasActiveCatalystInstance()) {
            return
        }
        if (jsModule == null) {
            jsModule = reactContext.getJSModule(
                DeviceEventManagerModule.RCTDeviceEventEmitter::class.java
            )
        }
        val params = Arguments.createMap()
        // A null moduleName sends an empty map. For example, onBackPressed emits "onBackPress"
        // with {}.
        if (moduleName != null) {
            params.putString("moduleName", moduleName)
        }
        jsModule?.emit(eventName, params)
    }

    fun onBackPressed() {
        handleNavigationEvent("onBackPress", null)
    }

    fun onRightBarButton(moduleName: String) {
        handleNavigationEvent("rightBarButton", moduleName)
    }

    fun onSceneResult(moduleName: String) {
        handleNavigationEvent("sceneResult", moduleName)
    }

    fun onWillFocus(moduleName: String) {
        handleNavigationEvent("willFocus", moduleName)
    }

    @ReactMethod
    fun navigateToServiceSelector() {
        // let without ?. is enough here because a null activity fails the is-check, so the call
        // does nothing.
        currentActivity.let {
            if (it is NavBarActivity) {
                it.runOnUiThread { it.loadSearchTab() }
            }
        }
    }

    @ReactMethod
    fun openConversationUrl(conversationUri: String) {
        // Shows a progress dialog, launches the deep link, then finishes this activity, but only
        // when the current activity is a ReactNativeActivity.
        currentActivity.let {
            if (it is ReactNativeActivity) {
                it.runOnUiThread {
                    val progressDialog = AsyncTaskWithDialog.createProgressDialog(it)
                    progressDialog.show()
                    deepLinkLauncher.launch(it, conversationUri)
                    // Dismissal is posted to the decor view's queue, so it runs after the work
                    // already queued on the UI thread rather than in the middle of it.
                    it.window.decorView.post { progressDialog.dismiss() }
                    it.finish()
                }
            }
        }
    }

    @ReactMethod
    fun openDeepLink(url: String) {
        val activity = currentActivity
        // Other activity types ignore the call.
        if (activity is ReactNativeActivity || activity is NavBarActivity) {
            activity?.runOnUiThread { deepLinkLauncher.launch(activity, url) }
        }
    }

    @ReactMethod
    fun openMessageThread(personUrl: String?, messagesUrl: String?) {
        // Works from any current activity and does not switch threads. Null URLs are stored as
        // null extras under the two keys.
        currentActivity?.let {
            with(
                Intent(it, MessageThreadActivity::class.java)
            ) {
                putExtra("person_url", personUrl)
                putExtra("messages_url", messagesUrl)
                it.startActivity(this)
            }
        }
    }

    @ReactMethod
    fun openRebookingFlow(personUrl: String?) {
        currentActivity?.let {
            // Needs both a NavBarActivity and a non-null personUrl; in any other case the call
            // does nothing.
            if (it is NavBarActivity && personUrl != null) {
                it.runOnUiThread { it.openRebookingActionSheet(personUrl) }
            }
        }
    }

    @ReactMethod
    fun openSitterProfile(sitterProfileUrl: String?) {
        currentActivity?.let { FragmentHelper.showProfile(it, sitterProfileUrl, null) }
    }

    @ReactMethod
    fun pop() {
        // Finishes whatever activity is current, whether or not it hosts React Native.
        currentActivity?.finish()
    }

    @ReactMethod
    fun push(moduleName: String, props: ReadableMap, options: ReadableMap?) {
        // A null options map becomes one that only hides the top bar. A supplied map is passed
        // through as is, without that default merged in.
        val defaultOptions = options ?: run {
            Arguments.createMap().apply { putBoolean(TOP_BAR_HIDDEN, true) }
        }

        // The intent is built from the application context but started only if an activity is
        // current; with no activity it is built and discarded.
        ReactNativeActivity.newIntent(this.reactApplicationContext, moduleName, props, defaultOptions).also {
            currentActivity?.let { activity ->
                ReactNativeActivity.startActivity(activity, it)
            }
        }
    }

    /**
     * Settles the promise from the dialog's callbacks. It resolves with the picked dates as
     * strings, or rejects with code "cancelled" when the dialog is dismissed.
     */
    @ReactMethod
    fun selectDatesFromCalendar(options: ReadableMap?, promise: Promise) {
        currentActivity.let {
            if (it is ReactNativeActivity) {
                it.runOnUiThread {
                    // A missing or unrecognised selectionMode falls back to DATE_RANGE. For
                    // example, "weekly" gives a date-range picker.
                    val selectionMode: CalendarOptions.SelectionMode =
                        when (ReactNativeUtils.getStringValueFromMap(options, "selectionMode") ?: "dateRange") {
                            "multiDay" -> CalendarOptions.SelectionMode.MULTI_DAY
                            "singleDay" -> CalendarOptions.SelectionMode.SINGLE_DAY
                            "dateRange" -> CalendarOptions.SelectionMode.DATE_RANGE
                            else -> CalendarOptions.SelectionMode.DATE_RANGE
                        }
                    val minDate = ReactNativeUtils.getStringValueFromMap(options, "minDate")
                    val maxDate = ReactNativeUtils.getStringValueFromMap(options, "maxDate")

                    val calendarOptions = CalendarOptions(selectionMode)
                    // Each bound is optional and parsed with ShortDate.fromString. An absent key
                    // leaves CalendarOptions' own default for that end.
                    minDate?.let { calendarOptions.firstSelectableDate = ShortDate.fromString(it) }
                    maxDate?.let { calendarOptions.lastSelectableDate = ShortDate.fromString(it) }

                    val fragmentDialog = CalendarPickerDialogFragment.newInstance(
                        calendarOptions,
                        ShortDate.today(),
                        12,
                        ArrayList()
                    )

                    fragmentDialog.setListener(object : CalendarPickerDialogFragment.DateSelectionListener {

                        override fun onDatesSelected(
                            selectedDates: MutableList<ShortDate>,
                            fragment: CalendarPickerDialogFragment
                        ) {
                            // Dates are converted with ShortDate.toString, keeping the order the
                            // listener supplies.
                            val selectedDatesList = selectedDates.map {
                                it.toString()
                            }
                            promise.resolve(Arguments.fromList(selectedDatesList))
                        }
                    })

                    fragmentDialog.setCancelListener(object : CalendarPickerDialogFragment.CancelListener {
                        override fun onDialogCancel(fragment: CalendarPickerDialogFragment) {
                            promise.reject("cancelled", "unable to select date from calendar")
                        }
                    })

                    fragmentDialog.show(it.supportFragmentManager, null)
                }
            }
        }
    }

    @ReactMethod
    fun setEditSceneResult(url: String) {
        val activity = currentActivity
        // The result is an ACTION_EDIT intent whose data is the URL. It is set on any current
        // activity, so whoever started it receives RESULT_OK when it finishes.
        val resultIntent = Intent(Intent.ACTION_EDIT, Uri.parse(url))
        activity?.setResult(Activity.RESULT_OK, resultIntent)
        // A ReactNativeActivity additionally gets the URL directly, on its UI thread.
        if (activity is ReactNativeActivity) {
            activity.runOnUiThread {
                (activity as ReactNativeActivity).setEditSceneResult(url)
            }
        }
    }

    @ReactMethod
    fun setOptions(options: ReadableMap?) {
        currentActivity?.let {
            if (it is ReactNativeActivity) {
                // A null map is passed straight through to setNavigationOptions.
                it.runOnUiThread { it.setNavigationOptions(options) }
            }
        }
    }
}
