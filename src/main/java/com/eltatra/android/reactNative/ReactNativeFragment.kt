/*
 * Hosts a React Native screen inside a native fragment. A ReactRootView is made on attach, placed
 * in the inflated layout, and started with the module name and initial props taken from the
 * arguments. The injected ReactInstanceManager is told when the fragment resumes, pauses and is
 * destroyed. Back presses that JS leaves unhandled go to Navigation.
 */
package com.eltatra.android.reactNative

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.eltatra.android.R
import com.eltatra.android.injection.BaseRoverFragment
import javax.inject.Inject

class ReactNativeFragment :
    BaseRoverFragment(),
    DefaultHardwareBackBtnHandler,
    ReactInstanceManager.ReactInstanceEventListener {

    companion object {
        const val MODULE_NAME_KEY = "moduleName"
        const val INITIAL_PROPERTIES_KEY = "initialProps"

        /**
         * Builds arguments for the Messages screen: a module name and a localized top bar title,
         * with no initial props, so startReactApplication receives null props.
         */
        fun messagesBundle(context: Context): Bundle {
            val bundle = Bundle()
            bundle.putString(MODULE_NAME_KEY, "Messages")
            bundle.putString("topBarTitleText", context.getString(R.string.messages))
            return bundle
        }
    }

    @Inject
    lateinit var reactInstanceManager: ReactInstanceManager

    private var reactRootView: ReactRootView? = null
    /**
     * Used when the arguments give no module name; it is also the analytics screen name and the
     * focus target.
     */
    private var moduleName = "reactNativeApp"

    override fun invokeDefaultOnBackPressed() {
        Navigation.instance?.onBackPressed()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so the root view is already in the layout; with no arguments
        // nothing is started and the title is left unchanged.
        arguments?.let {
            it.getString(MODULE_NAME_KEY)?.let { moduleName = it }
            val initialProps = it.getBundle(INITIAL_PROPERTIES_KEY)
            reactRootView?.startReactApplication(reactInstanceManager, moduleName, initialProps)
            if(it.containsKey("topBarTitleText")) {
                val titleTextView = requireView().findViewById<TextView>(R.id.fragmentTitle)
                titleTextView.text = it.getString("topBarTitleText", "")
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        reactRootView = ReactRootView(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_react_native, container, false)
        val fragmentContainer = view.findViewById<LinearLayout>(R.id.fragmentContainer)
        (reactRootView?.parent as? ViewGroup)?.removeView(reactRootView)
        fragmentContainer.addView(reactRootView)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        reactInstanceManager.onHostDestroy(activity)
        reactRootView?.unmountReactApplication()
    }

    override fun onPause() {
        super.onPause()
        reactInstanceManager.onHostPause(activity)
        reactInstanceManager.removeReactInstanceEventListener(this)
    }

    override fun onReactContextInitialized(context: ReactContext?) {
        Navigation.instance?.onWillFocus(moduleName)
    }

    override fun onResume() {
        super.onResume()
        Navigation.instance?.onWillFocus(moduleName)
        // Passing this as the back handler makes React Native call invokeDefaultOnBackPressed for
        // back presses JS does not consume; the listener lets onReactContextInitialized repeat the
        // focus call once the context is ready.
        reactInstanceManager.onHostResume(activity, this)
        reactInstanceManager.addReactInstanceEventListener(this)
    }

    override fun updateAnalyticsValues() {
        screenName = moduleName
        pageCategory = "react-native"
    }

}
