/*
 * Hosts a RoverDialogFragment whose class name comes from the launching intent, and passes the
 * intent's extras to it as arguments.
 */
package com.eltatra.android.injection

import android.os.Bundle

class RoverDialogFragmentActivity : BaseRoverActivity() {

    companion object {
        val CLAZZ = "class"
        val RES = "res"
    }

    private lateinit var dialog: RoverDialogFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // The CLAZZ extra must name a RoverDialogFragment subclass with a public no-argument
        // constructor, otherwise the lookup, the instantiation or the cast throws.
        val fragment = Class.forName(intent.getStringExtra(CLAZZ)).newInstance() as RoverDialogFragment
        val arguments = Bundle()
        arguments.putInt(RES, intent.getIntExtra(RES, 0))
        // Only string extras are copied, and the class key is skipped. RES is copied separately as
        // an int because getString returns null for a non-string value.
        intent
            ?.extras
            ?.keySet()
            ?.map { it to intent?.extras?.getString(it) }
            ?.filter { it.second != null && it.first != "class"}
            ?.forEach {
                arguments.putString(it.first, it.second)
            }
        fragment.arguments = arguments

        super.onCreate(savedInstanceState)

        // After recreation the fragment manager already holds the dialog under the class-name tag,
        // so that dialog is kept and the new fragment is discarded. This check works only because
        // super.onCreate has restored the fragments first.
        val restored = supportFragmentManager.findFragmentByTag(intent.getStringExtra(CLAZZ)) as? RoverDialogFragment
        if (restored != null) {
            dialog = restored
            return
        }
        dialog = fragment
        fragment.isCancelable = true
        dialog.show(supportFragmentManager, intent.getStringExtra(CLAZZ))
    }

  override fun updateAnalyticsValues() {
        screenName = "notRequired"
    }
}
