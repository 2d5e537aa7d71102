/*
 * Shows a full-screen survey dialog built from a Survey passed in its arguments, with one radio
 * button per option. Its presenter usually comes from the parent AvailabilityCalendarFragment, so
 * choices made here reach the calendar's presenter through selectItem. Submitting calls
 * submitSelection, then refreshCalendar reloads the calendar's loader and dismisses the dialog
 * once that refresh completes. Every subscription is tied to compositeDisposable.
 */
package com.eltatra.android.ui.calendar.avail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.eltatra.android.MainActivity
import com.eltatra.android.R
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.ui.AsyncTaskWithDialog
import com.eltatra.android.ui.FullScreenDialogFragment
import com.eltatra.android.ui.home.NavBarActivity
import com.eltatra.android.ui.profile.ProfileActivity
import com.eltatra.android.ui.views.RRadioButton
import com.eltatra.android.ui.views.RadioGroupCustomView
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.android.utils.rx.RoverSchedulers
import com.eltatra.api.models.calendar.Survey

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class SurveyDialogFragment @Inject constructor() : FullScreenDialogFragment() {

    /**
     * Set by injection in onCreate, then replaced with the parent calendar's presenter when there
     * is one; it must be set before onViewCreated uses it.
     */
    @Inject
    lateinit var availabilityCalendarPresenter : AvailabilityCalendarPresenter

    @Inject
    lateinit var schedulers : RoverSchedulers

    companion object {

        private const val ARG_SURVEY = "survey"

        /**
         * Stores the survey as a Serializable argument that onViewCreated reads back, so the
         * fragment must be created here rather than through the bare constructor.
         */
        @JvmStatic
        fun newInstance(survey: Survey): SurveyDialogFragment {

            val args = Bundle()

            args.putSerializable(ARG_SURVEY, survey)

            val fragment = SurveyDialogFragment()

            fragment.arguments = args

            return fragment
        }
    }

    /**
     * dismiss runs only when the refresh completes, on the main thread; a failed refresh leaves
     * the dialog open.
     */
    internal fun refreshCalendar() {
        availabilityCalendarPresenter
                .loader
                .refresh()
                .observeOn(schedulers.mainThread())
                .compose(AsyncTaskWithDialog.fromCompletable(activity))
                .doOnComplete { this.dismiss() }
                .subscribe()
                .disposeBy(compositeDisposable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Which injector is used depends on the host activity; any other host injects nothing,
        // leaving schedulers unset until it is first used.
        when (val a = activity) {
            is NavBarActivity -> {
                a.getComponent().inject(this)
            }
            is ProfileActivity -> {
                // If this activity's component is null, injection is skipped.
                a.component?.inject(this)
            }
            is MainActivity -> {
                AndroidSupportInjection.inject(this)
            }
        }
        // The survey, the selection, the snackbar and the loader are the calendar's own.
        (parentFragment as? AvailabilityCalendarFragment)?.let { availabilityCalendarPresenter = it.availabilityCalendarPresenter }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.survey_dialog, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Sent on every resume, so returning to the dialog counts as another page view.
        AnalyticEvent.sendPageView("holiday-survey", "calendar")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws when the survey argument is missing.
        val survey = arguments?.getSerializable(ARG_SURVEY) as Survey

        requireView().findViewById<Toolbar>(R.id.toolbar).title = survey.pageTitle
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_close_24dp)

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.title).text = survey.title

        requireView().findViewById<TextView>(R.id.description).text = survey.description

        // A null options list adds no buttons; each button's text falls back to an empty string
        // and its tag holds the option key.
        survey.options?.let {
            for (it in it) {
                val rButton = RRadioButton(requireContext())
                rButton.setText(it.text ?: "")
                rButton.tag = it.key

                rButton.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                )

                requireView().findViewById<RadioGroupCustomView>(R.id.options).addView(rButton)
            }
        }

        // Forwards the clicked index to the presenter, which keeps the selection that
        // submitSelection later sends.
        requireView().findViewById<RadioGroupCustomView>(R.id.options).onClickListener = { index ->
            availabilityCalendarPresenter.selectItem(index)
        }

        requireView().findViewById<RadioGroupCustomView>(R.id.options).selectOption(0)

        // doFinally refreshes on success or error, so the calendar reloads and the dialog closes
        // whatever the submission's outcome.
        requireView().findViewById<Button>(R.id.submitButton).setOnClickListener {
            availabilityCalendarPresenter
                    .submitSelection()
                    .observeOn(schedulers.mainThread())
                    .compose(AsyncTaskWithDialog.fromSingle(activity))
                    .doFinally{
                        refreshCalendar()
                    }
                    .subscribe()
                    .disposeBy(compositeDisposable)
        }
    }
}
