/*
 * Shows a non-cancelable dialog that reports whether a pending visit's card was sent, and lets the
 * user retry a failed send. onCreate reads the visit, success title and success message from the
 * arguments after injection. showDialog asks the presenter whether the visit is completed and sets
 * the title, message and both buttons for the success or failure case. Retry swaps the content for
 * a progress panel, then either plays a fade animation that ends in another showDialog or calls
 * showDialog at once on error or when offline. retryInProgress stops onResume from redrawing while
 * a retry runs.
 */
package com.eltatra.android.ui.dashboard.v2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.eltatra.android.R
import com.eltatra.android.ui.views.extension.gone
import com.eltatra.android.ui.views.extension.visible
import com.eltatra.android.utils.NetworkConnection
import com.eltatra.android.utils.rx.RoverSchedulers
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.api.models.servicedelivery.PendingVisit

import dagger.android.support.AndroidSupportInjection

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class SendCardDialogFragmentV3 : DialogFragment() {
    @Inject
    lateinit var sendCardDialogPresenter: SendCardDialogPresenter

    @Inject
    lateinit var networkConnection: NetworkConnection

    @Inject
    lateinit var schedulers: RoverSchedulers

    /**
     * Its client_id is what the presenter checks in every showDialog call.
     */
    private var pendingVisit: PendingVisit? = null
    private val compositeDisposable = CompositeDisposable()

    private var messageText: String? = null
    private var titleText: String? = null
    private var loadingAnimator: ViewPropertyAnimator? = null
    /**
     * Set when retry is tapped and cleared by showDialog and onDestroyView.
     */
    private var retryInProgress = false

    /**
     * Shared by both buttons; it closes the dialog and also finishes the hosting activity, so
     * dismissing ends the whole screen.
     */
    private val dismissClick = View.OnClickListener {
        dialog?.dismiss()
        activity?.finish()
    }

    companion object {
        const val FRAGMENT_TAG = "SEND_CARD_DIALOG_FRAGMENT"
        private const val ARG_PENDING_VISIT = "pendingVisit"
        private const val ARG_SUCCESS_MESSAGE = "successMessage"
        private const val ARG_SUCCESS_TITLE = "successTitle"
        /**
         * In milliseconds, used both for each fade and for the pause after it, so success takes
         * 800 + 800 = 1600 ms before the dialog is redrawn.
         */
        private const val animationDuration = 800

        fun newInstance(pendingVisit: PendingVisit, message: String, title: String): SendCardDialogFragmentV3 {
            val bundle = Bundle()
            bundle.putSerializable(ARG_PENDING_VISIT , pendingVisit)
            bundle.putString(ARG_SUCCESS_MESSAGE, message)
            bundle.putString(ARG_SUCCESS_TITLE, title)
            val fragment = SendCardDialogFragmentV3()
            fragment.arguments = bundle
            // With this off, back presses and outside touches do not close the dialog; only the
            // buttons do.
            fragment.isCancelable = false
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the presenter and other injected fields are set
        // before any later callback uses them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The non-null cast throws if the argument is absent; newInstance always supplies it.
        pendingVisit = (arguments?.getSerializable(ARG_PENDING_VISIT) as PendingVisit)
        messageText = arguments?.getString(ARG_SUCCESS_MESSAGE, "")
        titleText = arguments?.getString(ARG_SUCCESS_TITLE, "")
    }

    override fun onStart() {
        super.onStart()
        // Makes the dialog window span the full width while its height wraps the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Window features must be requested before content is added, so this comes before
        // inflation.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.rover_dialog_send_sdv, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes any running retry so its callbacks cannot reach a destroyed view, and resets
        // the flag so the next resume redraws.
        compositeDisposable.clear()
        retryInProgress = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Detaching the listener stops the loading fade's end callback from scheduling a redraw
        // after dismissal.
        cancelPendingAnimations()
        super.onDismiss(dialog)
    }

    /**
     * Refreshes from the presenter's current completion state on every resume unless a retry is
     * still running.
     */
    override fun onResume() {
        super.onResume()
        if (!retryInProgress) showDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both buttons dismiss by default until showDialog assigns listeners for the current
        // state.
        requireView().findViewById<Button>(R.id.positive).setOnClickListener(dismissClick)
        requireView().findViewById<TextView>(R.id.negative).setOnClickListener(dismissClick)

        (requireView().findViewById<FrameLayout>(R.id.progress_panel)
                .findViewById<View>(R.id.progress_bar) as ProgressBar).indeterminateDrawable.setColorFilter(
                ContextCompat.getColor(
                        view.context,
                        R.color.green_600
                ), PorterDuff.Mode.SRC_ATOP)
    }

    private fun cancelPendingAnimations() {
        // Only the listener is removed; the fade itself keeps running.
        loadingAnimator?.setListener(null)
    }
    /**
     * The sent panel fades in while the loading panel fades out. When the fade ends, a delayed
     * step hides the sent panel, restores the loading panel and calls showDialog, which asks the
     * presenter again which branch to draw.
     */
    private fun animateSuccess() {
        val sentPanel = requireView().findViewById<LinearLayout>(R.id.sent_panel)
        val loadingPanel = requireView().findViewById<LinearLayout>(R.id.loading_panel)

        // make sure we're at the expected starting alpha values
        sentPanel?.alpha = 0f
        sentPanel?.visible()
        loadingPanel?.alpha = 1f

        // fade out the "loading" text and show the "completed" text
        sentPanel?.animate()?.alpha(1f)?.setDuration(animationDuration.toLong())?.setListener(null)
        loadingAnimator = loadingPanel?.animate()?.alpha(0f)?.setDuration(animationDuration.toLong())
                ?.setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        loadingPanel.postDelayed( {

                            // hide the "completed" text and reset the loading panel
                            sentPanel?.gone()
                            // Set back to opaque so a later retry starts with the loading panel
                            // visible.
                            loadingPanel.alpha = 1f

                            // now show the dialog itself
                            showDialog()
                        }, animationDuration.toLong())
                    }
                })
    }

    private fun showDialog() {
        // Cleared before the guards so onResume can redraw again even when this call returns
        // early.
        retryInProgress = false
        if (!isAdded or isRemoving) return
        // Stops requireView from throwing after the view is destroyed, for example when the
        // delayed step runs late.
        if (!isAdded or isRemoving or (view == null)) return
        // Brings back the content that retry hid and hides the progress panel.
        requireView().findViewById<LinearLayout>(R.id.buttons).visible()
        requireView().findViewById<TextView>(R.id.title).visible()
        requireView().findViewById<TextView>(R.id.message).visible()
        requireView().findViewById<FrameLayout>(R.id.progress_panel).gone()

        // A null visit passes a null client_id to the presenter.
        if (sendCardDialogPresenter.isVisitCompleted(pendingVisit?.client_id)) {
            requireView().findViewById<TextView>(R.id.title)?.text = titleText
            requireView().findViewById<TextView>(R.id.message)?.text = messageText
            requireView().findViewById<TextView>(R.id.negative).text = getString(R.string.dismiss)
            // The listeners are set again on every call so each button matches the branch being
            // shown.
            requireView().findViewById<TextView>(R.id.negative).setOnClickListener(dismissClick)
            requireView().findViewById<Button>(R.id.positive).text = getString(R.string.see_card)
            requireView().findViewById<Button>(R.id.positive).setOnClickListener {
                // The presenter builds the card intent. The dialog and activity close only after
                // the new activity is started.
                val intent = sendCardDialogPresenter.getRoverCardActivityIntent(pendingVisit, activity)
                startActivity(intent)
                dialog?.dismiss()
                activity?.finish()
            }
        } else {
            requireView().findViewById<TextView>(R.id.title).text = getString(R.string.end_visit_failed_title)
            // The failure text comes from the presenter and is built with the title view's
            // context.
            requireView().findViewById<TextView>(R.id.message).text = sendCardDialogPresenter.getFailedMessageText(requireView().findViewById<TextView>(R.id.title).context, pendingVisit)
            requireView().findViewById<TextView>(R.id.negative)?.text = getString(R.string.dismiss)
            requireView().findViewById<TextView>(R.id.negative).setOnClickListener(dismissClick)
            requireView().findViewById<Button>(R.id.positive).text = getString(R.string.retry)

            requireView().findViewById<Button>(R.id.positive).setOnClickListener {
                // Hides the content and shows the progress and loading panels while the retry
                // runs.
                requireView().findViewById<LinearLayout>(R.id.buttons).gone()
                requireView().findViewById<TextView>(R.id.title).gone()
                requireView().findViewById<TextView>(R.id.message).gone()
                requireView().findViewById<FrameLayout>(R.id.progress_panel).visible()
                requireView().findViewById<LinearLayout>(R.id.loading_panel).visible()
                dialog?.setTitle(null)
                // Keeps onResume from replacing the progress UI while the retry is still running.
                retryInProgress = true
                // Checks completion again. If the visit has already completed, it skips the
                // network and goes straight to the success animation.
                if (!sendCardDialogPresenter.isVisitCompleted(pendingVisit?.client_id)) {
                    if (networkConnection.isConnected()) {
                        pendingVisit?.let {
                            // Results are handled on the main thread because both callbacks change
                            // views. Success animates, and an error redraws the failure state. The
                            // disposable joins the composite so onDestroyView can cancel it.
                            sendCardDialogPresenter.retryFailed(it)
                                    .observeOn(schedulers.mainThread())
                                    .subscribe(
                                            { animateSuccess() },
                                            { showDialog() }
                                    )
                                    .disposeBy(compositeDisposable)
                        }
                    } else {
                        // When offline, the failure state is redrawn at once, which also clears
                        // retryInProgress.
                        showDialog()
                    }
                } else {
                    animateSuccess()
                }
            }
        }
    }
}
