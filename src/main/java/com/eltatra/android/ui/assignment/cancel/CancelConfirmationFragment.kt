/*
 * The last screen of a cancellation: it shows the walks and reason being cancelled, and on confirm
 * submits the cancellation. The summary comes from the injected CancellationSummaryFactory and the
 * request from CancellationManager. On success the result goes back to the hosting activity, which
 * is then finished. On failure an error dialog appears and the user stays on this screen.
 */
package com.eltatra.android.ui.assignment.cancel

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import com.eltatra.android.R
import com.eltatra.android.api.ServiceTypeSlug
import com.eltatra.android.injection.BaseRoverFragment
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.ui.app.RRoverDialog
import com.eltatra.android.ui.views.RTitledTextFormRow
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.android.utils.rx.RoverSchedulers
import com.eltatra.api.RoverApiError

import javax.inject.Inject

class CancelConfirmationFragment : BaseRoverFragment() {
    @Inject
    lateinit var cancellationManager: CancellationManager
    @Inject
    lateinit var cancellationSummaryFactory: CancellationSummaryFactory
    @Inject
    lateinit var roverSchedulers: RoverSchedulers
    @Inject
    lateinit var serviceType: ServiceTypeSlug

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_cancel_confirmation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The quantity passed is 2, so the plural form of the service's short name is picked for
        // the title.
        val singularWalk = resources.getQuantityString(serviceType.displayableText.shortName, 2)
        requireView().findViewById<TextView>(R.id.title).text = getString(R.string.cancellation_title, singularWalk)

        // The summary is read once, when the view is created. Its walk title, preview and reason
        // fill the two form rows.
        val cancellationSummary = cancellationSummaryFactory.createConfirmationSummary()

        requireView().findViewById<RTitledTextFormRow>(R.id.walksFormRow).title = cancellationSummary.walkTitle
        requireView().findViewById<RTitledTextFormRow>(R.id.walksFormRow).text = cancellationSummary.walkPreview
        requireView().findViewById<RTitledTextFormRow>(R.id.reasonFormRow).text = cancellationSummary.reason

        requireView().findViewById<Button>(R.id.confirmButton).setOnClickListener {
            submitCancellation()
        }
    }

    /**
     * The screen name and page category attached to analytics for this screen.
     */
    override fun updateAnalyticsValues() {
        this.screenName = "cancellation-review-request"
        this.pageCategory = "inbox"
    }

    /**
     * The confirm event is sent before the request, so it is recorded even if the cancellation
     * fails. The progress bar stays visible until one of the two callbacks hides it.
     */
    private fun submitCancellation() {
        AnalyticEvent(AnalyticEvent.Type.InquiryCancelConfirmed).send()
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE

        // Results are observed on the main thread because both callbacks touch views. The
        // subscription is added to compositeDisposable so it is disposed along with the fragment.
        cancellationManager
                .submitCancellation()
                .observeOn(roverSchedulers.mainThread())
                .subscribe(
                        { cancellationResult ->
                            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE

                            // CancellationResultHelper packs the result into an intent, which is
                            // returned with RESULT_OK. If the fragment has no activity, the safe
                            // calls skip both setting the result and finishing.
                            val result = CancellationResultHelper.createResultIntent(cancellationResult)
                            activity?.setResult(Activity.RESULT_OK, result)
                            activity?.finish()
                        },
                        { throwable ->
                            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                            // A RoverApiError shows its primary validation error when it has one.
                            // Any other failure, or an API error without one, shows the generic
                            // error text.
                            val errorMessage = when (throwable) {
                                is RoverApiError -> throwable.primaryValidationError ?: getString(R.string.error_generic)
                                else -> getString(R.string.error_generic)
                            }
                            // The dialog has only a message and an OK button, and a click just
                            // dismisses it, leaving the user on this screen.
                            val errorDialog = RRoverDialog.newInstance(null, errorMessage, null,
                                    getString(R.string.okay)).apply {
                                setPrimaryCtaClickListener(View.OnClickListener {
                                    dismiss()
                                })
                            }
                            errorDialog.show(requireFragmentManager(), "error")
                        }
                ).disposeBy(compositeDisposable)
    }

    companion object {
        /**
         * Takes no arguments, since all the data this screen shows comes from its injected
         * dependencies.
         */
        fun newInstance(): CancelConfirmationFragment {
            return CancelConfirmationFragment()
        }
    }
}
