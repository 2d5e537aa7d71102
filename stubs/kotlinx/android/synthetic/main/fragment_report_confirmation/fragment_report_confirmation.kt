// Stand-in for the Kotlin Android Extensions accessors of fragment_report_confirmation.xml (views by id in the fragment's view)

@file:JvmName("FragmentReportConfirmationKt")

package kotlinx.android.synthetic.main.fragment_report_confirmation

import com.eltatra.android.R
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViewFinder

val Fragment.cancelBooking
    get() = SyntheticViewFinder.find<android.view.View>(this, R.id.cancelBooking)

val Fragment.reportConfirmationDescription
    get() = SyntheticViewFinder.find<android.widget.TextView>(this, R.id.reportConfirmationDescription)

val Fragment.reportConfirmationTitle
    get() = SyntheticViewFinder.find<android.widget.TextView>(this, R.id.reportConfirmationTitle)

val Fragment.returnToInbox
    get() = SyntheticViewFinder.find<android.view.View>(this, R.id.returnToInbox)

val Fragment.safetyIssueText
    get() = SyntheticViewFinder.find<android.widget.TextView>(this, R.id.safetyIssueText)

val Fragment.toolbar
    get() = SyntheticViewFinder.find<androidx.appcompat.widget.Toolbar>(this, R.id.toolbar)
