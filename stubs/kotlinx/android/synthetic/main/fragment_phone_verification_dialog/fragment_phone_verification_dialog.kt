// Stand-in for the Kotlin Android Extensions accessors of fragment_phone_verification_dialog.xml (views by id in the fragment's view)

@file:JvmName("FragmentPhoneVerificationDialogKt")

package kotlinx.android.synthetic.main.fragment_phone_verification_dialog

import com.eltatra.android.R
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViewFinder

/**
 * Every access here repeats the lookup in the fragment's view; the plugin's accessors keep a cache
 * of found views per fragment instead.
 */
val Fragment.callInsteadButton
    get() = SyntheticViewFinder.find<android.view.View>(this, R.id.callInsteadButton)

val Fragment.codeInput
    get() = SyntheticViewFinder.find<android.widget.EditText>(this, R.id.codeInput)

val Fragment.enterCodeLayout
    get() = SyntheticViewFinder.find<android.view.View>(this, R.id.enterCodeLayout)

val Fragment.enterPhoneNumberLayout
    get() = SyntheticViewFinder.find<android.view.View>(this, R.id.enterPhoneNumberLayout)

val Fragment.errorText
    get() = SyntheticViewFinder.find<android.widget.TextView>(this, R.id.errorText)

val Fragment.howItWorksText
    get() = SyntheticViewFinder.find<android.view.View>(this, R.id.howItWorksText)

val Fragment.phoneInput
    get() = SyntheticViewFinder.find<android.widget.EditText>(this, R.id.phoneInput)

val Fragment.promptCodeText
    get() = SyntheticViewFinder.find<android.widget.TextView>(this, R.id.promptCodeText)

val Fragment.promptText
    get() = SyntheticViewFinder.find<android.widget.TextView>(this, R.id.promptText)

val Fragment.resendButton
    get() = SyntheticViewFinder.find<android.view.View>(this, R.id.resendButton)

val Fragment.resendIcon
    get() = SyntheticViewFinder.find<android.widget.ImageView>(this, R.id.resendIcon)

val Fragment.sendButton
    get() = SyntheticViewFinder.find<android.widget.ImageView>(this, R.id.sendButton)

val Fragment.toolbar
    get() = SyntheticViewFinder.find<androidx.appcompat.widget.Toolbar>(this, R.id.toolbar)
