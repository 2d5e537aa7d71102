// Stand-in for the Kotlin Android Extensions accessors of fragment_welcome.xml (views by id in the fragment's view)

@file:JvmName("FragmentWelcomeKt")

package kotlinx.android.synthetic.main.fragment_welcome

import com.eltatra.android.R
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViewFinder

val Fragment.center_container
    get() = SyntheticViewFinder.find<android.view.View>(this, R.id.center_container)

val Fragment.coupon
    get() = SyntheticViewFinder.find<android.view.View>(this, R.id.coupon)

val Fragment.coupon_subtitle
    get() = SyntheticViewFinder.find<android.widget.TextView>(this, R.id.coupon_subtitle)

val Fragment.coupon_title
    get() = SyntheticViewFinder.find<android.widget.TextView>(this, R.id.coupon_title)

val Fragment.loginOptions
    get() = SyntheticViewFinder.find<android.view.View>(this, R.id.loginOptions)

val Fragment.logo
    get() = SyntheticViewFinder.find<android.widget.ImageView>(this, R.id.logo)

val Fragment.primaryButton
    get() = SyntheticViewFinder.find<com.eltatra.android.kibble.button.Button>(this, R.id.primaryButton)

val Fragment.secondaryButton
    get() = SyntheticViewFinder.find<com.eltatra.android.kibble.button.Button>(this, R.id.secondaryButton)

val Fragment.sign_in
    get() = SyntheticViewFinder.find<android.view.View>(this, R.id.sign_in)

val Fragment.subtitle
    get() = SyntheticViewFinder.find<android.widget.TextView>(this, R.id.subtitle)

val Fragment.terms_of_service
    get() = SyntheticViewFinder.find<android.widget.TextView>(this, R.id.terms_of_service)
