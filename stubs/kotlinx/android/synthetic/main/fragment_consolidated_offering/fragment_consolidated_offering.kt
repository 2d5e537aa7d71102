// Stand-in for the Kotlin Android Extensions accessors of fragment_consolidated_offering.xml (views by id in the fragment's view)

@file:JvmName("FragmentConsolidatedOfferingKt")

package kotlinx.android.synthetic.main.fragment_consolidated_offering

import com.eltatra.android.R
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViewFinder

/**
 * Each access searches the fragment's view again; the plugin's accessors cache each view until the
 * fragment's view is destroyed.
 */
val Fragment.assignmentPreferencesOption
    get() = SyntheticViewFinder.find<android.view.View>(this, R.id.assignmentPreferencesOption)

val Fragment.browsePreferencesOption
    get() = SyntheticViewFinder.find<android.view.View>(this, R.id.browsePreferencesOption)

val Fragment.nextButton
    get() = SyntheticViewFinder.find<android.view.View>(this, R.id.nextButton)

val Fragment.optionRecurring
    get() = SyntheticViewFinder.find<com.eltatra.android.ui.assignment.owner.ConsolidatedOfferingTimeOption>(this, R.id.optionRecurring)

val Fragment.optionToday
    get() = SyntheticViewFinder.find<com.eltatra.android.ui.assignment.owner.ConsolidatedOfferingTimeOption>(this, R.id.optionToday)

val Fragment.preferencesCard
    get() = SyntheticViewFinder.find<android.view.View>(this, R.id.preferencesCard)

val Fragment.preferencesGroup
    get() = SyntheticViewFinder.find<com.eltatra.android.ui.views.RadioViewGroup>(this, R.id.preferencesGroup)

val Fragment.preferencesTitle
    get() = SyntheticViewFinder.find<android.view.View>(this, R.id.preferencesTitle)

val Fragment.promoText
    get() = SyntheticViewFinder.find<android.widget.TextView>(this, R.id.promoText)

val Fragment.subtitle
    get() = SyntheticViewFinder.find<android.widget.TextView>(this, R.id.subtitle)

val Fragment.timeOptionGroup
    get() = SyntheticViewFinder.find<com.eltatra.android.ui.views.RadioViewGroup>(this, R.id.timeOptionGroup)

val Fragment.title
    get() = SyntheticViewFinder.find<android.widget.TextView>(this, R.id.title)
