/*
 * Runs a full-screen dialog where the user reports a conversation by picking a reason, optionally
 * adding text, and optionally blocking the other person. The presenter owns the step logic and
 * publishes a presentation stream; on view creation the dialog subscribes to that stream and sets
 * which views are shown and the action button's state and label. It then hands the report URL and
 * block flag to the presenter, and loads reasons if the presenter asks for them. The action button
 * either advances a step or, once no step is left, submits the report and closes the dialog. Every
 * subscription is added to compositeDisposable.
 */
package com.eltatra.android.ui.conversation.report

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.snackbar.Snackbar
import com.eltatra.android.R
import com.eltatra.android.RoverActivity
import com.eltatra.android.messaging.thread.MessageThreadActivity
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.tracking.Trackers
import com.eltatra.android.ui.AsyncTaskWithDialog
import com.eltatra.android.ui.FullScreenDialogFragment
import com.eltatra.android.ui.conversation.ConversationActivityComponent
import com.eltatra.android.ui.conversation.report.confirmation.ReportConfirmationData
import com.eltatra.android.ui.conversation.report.confirmation.ReportConfirmationDialog
import com.eltatra.android.ui.views.RRadioButton
import com.eltatra.android.ui.views.RadioGroupCustomView
import com.eltatra.android.ui.views.extension.gone
import com.eltatra.android.ui.views.extension.setVisible
import com.eltatra.android.utils.NetworkConnection
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.android.utils.rx.RoverSchedulers
import com.eltatra.api.LogManager
import com.eltatra.api.models.conversation.report.ReportReason

import javax.inject.Inject

class ReportConversationDialog : FullScreenDialogFragment() {

    companion object {

        private const val REPORT_URL = "reportUrl"
        private const val CONVERSATION_ID = "conversationId"
        private const val OTHER_PERSON_SHORT_NAME = "otherPersonShortName"
        private const val CANCEL_BOOKED_STAY_URL = "cancelBookedStayUrl"
        private const val BLOCK_USER_ENABLED = "blockUserEnabled"

        /**
         * A null conversationId is stored as an empty string. A null cancelBookedStayUrl is stored
         * as null, so its lazy property throws when it is first read.
         */
        @JvmStatic
        fun newInstance(url: String,
                        conversationId: String? = "",
                        otherPersonShortName: String = "",
                        cancelBookedStayUrl: String? = "",
                        blockUserEnabled: Boolean): ReportConversationDialog {
            return ReportConversationDialog().apply {
                arguments = Bundle().apply {
                    putString(REPORT_URL, url)
                    putString(CONVERSATION_ID, conversationId ?: "")
                    putString(OTHER_PERSON_SHORT_NAME, otherPersonShortName)
                    putString(CANCEL_BOOKED_STAY_URL, cancelBookedStayUrl)
                    putBoolean(BLOCK_USER_ENABLED, blockUserEnabled)
                }
            }
        }
    }

    @Inject lateinit var reportConversationPresenter: ReportConversationPresenter
    @Inject lateinit var roverSchedulers: RoverSchedulers
    @Inject lateinit var networkConnection: NetworkConnection
    @Inject lateinit var trackers: Trackers

    /**
     * These values are read from the arguments on first access, not at construction. A missing or
     * null string throws IllegalArgumentException at that moment.
     */
    private val reportUrl by lazy { requireArguments().getString(REPORT_URL) ?: throw IllegalArgumentException("Report url cannot be null !") }
    private val conversationId by lazy { requireArguments().getString(CONVERSATION_ID) ?: throw IllegalArgumentException("Conversation id cannot be null !") }
    private val otherPersonShortName by lazy { requireArguments().getString(OTHER_PERSON_SHORT_NAME) ?: throw IllegalArgumentException("Person name cannot be null !") }
    private val cancelBookedStayUrl by lazy { requireArguments().getString(CANCEL_BOOKED_STAY_URL) ?: throw IllegalArgumentException("Cancel booked stay url cannot be null !") }
    /**
     * getBoolean falls back to false if the key is absent.
     */
    private val blockUserEnabled by lazy { requireArguments().getBoolean(BLOCK_USER_ENABLED) }

    /**
     * Results are handled on the main thread. Both success and failure hide the loading indicator.
     * A failure shows the generic snackbar and is logged remotely.
     */
    private fun getReportReasonsList() {
        reportConversationPresenter.getReportReasonsList()
                .observeOn(roverSchedulers.mainThread())
                .subscribe(
                        { reportReasons ->
                            requireView().findViewById<ProgressBar>(R.id.loadingIndicator).gone()
                            setupReportReasonsList(reportReasons)
                        },
                        {
                            requireView().findViewById<ProgressBar>(R.id.loadingIndicator).gone()
                            showGenericError()
                            LogManager.Remote.send("error getting report reasons", it)
                        }).disposeBy(compositeDisposable)
    }

    private fun showGenericError() {
        Snackbar.make(
                requireView().findViewById<ConstraintLayout>(R.id.root),
                getString(R.string.error_generic),
                Snackbar.LENGTH_LONG
        ).show()
    }

    private fun setupClickListeners() {
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            // The dialog closes only when goBack returns true; otherwise it stays open.
            if (reportConversationPresenter.goBack()) {
                dismiss()
            }
        }

        requireView().findViewById<Button>(R.id.actionButton).setOnClickListener {
            // When moveToNextStep returns false there is no further step, so the tap becomes a
            // submission. A submission is only sent while connected; offline, the network dialog
            // is shown and nothing is sent.
            val canMoveToNextStep = reportConversationPresenter.moveToNextStep()
            if (canMoveToNextStep) {
                trackEvent(AnalyticEvent(AnalyticEvent.Type.ReportThisConversationNext))
            } else {
                when (networkConnection.isConnected()) {
                    true -> submitReportReason()
                    false -> networkConnection.showDialogIfNotConnected(requireActivity(), false)
                }
            }
        }
    }

    /**
     * Adds one radio button per reason, in list order, each holding its slug as the tag. The group
     * listener is set after all buttons exist. Any selection enables the action button and passes
     * the selection to the presenter.
     */
    private fun setupReportReasonsList(reportReasonsList: List<ReportReason>) {
        reportReasonsList.forEach { reportReason ->
            val reasonRadioButton = RRadioButton(requireContext()).apply {
                setText(reportReason.name)
                tag = reportReason.slug
                layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            }
            requireView().findViewById<RadioGroupCustomView>(R.id.reasonsList).addView(reasonRadioButton)
        }
        requireView().findViewById<RadioGroupCustomView>(R.id.reasonsList).onClickListener = {
            requireView().findViewById<Button>(R.id.actionButton).isEnabled = true
            reportConversationPresenter.onReasonSelected(it)
        }
    }

    /**
     * The button is disabled first so repeat taps cannot start a second submission while this one
     * is running. The server response is mapped together with this dialog's arguments into
     * ReportConfirmationData. The result is a Maybe, so there are three outcomes: a value, an
     * error, or completion with no value.
     */
    private fun submitReportReason() {
        requireView().findViewById<Button>(R.id.actionButton).isEnabled = false
        // The block toggle is read when the report is sent, so its current checked state goes with
        // the report.
        reportConversationPresenter.submitReportToServer(requireView().findViewById<Switch>(R.id.blockToggle).isChecked)
                .map { reportReasonResponse ->
                    ReportConfirmationData(
                            reportReasonResponse.block_status,
                            reportReasonResponse.canCancelActiveBookings,
                            otherPersonShortName,
                            cancelBookedStayUrl,
                            conversationId
                    )
                }
                .observeOn(roverSchedulers.mainThread())
                .compose(AsyncTaskWithDialog.fromMaybe(activity))
                .subscribe(
                        { reportConfirmationData ->
                            trackers.sendAnalyticEvent(
                                    AnalyticEvent(AnalyticEvent.Type.ReportThisConversationSubmit)
                                            .putExtra("conversationId", conversationId)
                                            .putExtra("hasBlock", if(reportConversationPresenter.isBlockUserEnabled) requireView().findViewById<Switch>(R.id.blockToggle).isChecked else false)
                            )
                            // The confirmation dialog, which carries the block status and the
                            // cancel-booking option, is shown only when blocking is enabled;
                            // otherwise a plain "reported" snackbar is shown. Either way, the
                            // submit event records hasBlock as false when blocking is disabled,
                            // whatever the toggle shows.
                            if (reportConversationPresenter.isBlockUserEnabled) {
                                activity?.let { activity ->
                                    ReportConfirmationDialog.newInstance(reportConfirmationData).show(activity.supportFragmentManager, "report-confirmation-dialog")
                                }
                            } else {
                                activity?.findViewById<View>(android.R.id.content)?.let{
                                    Snackbar.make(it, getString(R.string.conversation_reported), Snackbar.LENGTH_LONG).show()
                                }

                            }
                            // Dismissal happens after the confirmation dialog or snackbar has been
                            // started from the activity, so they outlive this dialog.
                            dismiss()
                        },
                        {
                            // Re-enabling the button lets the user retry after a failed
                            // submission.
                            requireView().findViewById<Button>(R.id.actionButton).isEnabled = true

                            showGenericError()

                            LogManager.Remote.send("error posting conversation report", it)
                        },
                        {
                            // Completion with no value is treated as a successful report without
                            // confirmation data: the same snackbar as the non-blocking case, then
                            // dismissal.
                            activity?.findViewById<View>(android.R.id.content)?.let{
                                Snackbar.make(it, getString(R.string.conversation_reported), Snackbar.LENGTH_LONG).show()
                            }
                            dismiss()
                        }).disposeBy(compositeDisposable)
    }

    /**
     * Every event sent through here carries the conversationId extra.
     */
    private fun trackEvent(analyticEvent: AnalyticEvent) {
        trackers.sendAnalyticEvent(analyticEvent.putExtra("conversationId", conversationId))
    }

    /**
     * Injection depends on the host: a RoverActivity supplies its conversation component, and a
     * MessageThreadActivity supplies its own component. Any other host injects nothing, and the
     * lateinit fields then throw on first use.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is RoverActivity) {
            roverActivity.getActivityComponent(ConversationActivityComponent::class.java).inject(this)
        } else {
            (activity as? MessageThreadActivity)?.getComponent()?.inject(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_report_conversation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears the toolbar title.
        view.findViewById<Toolbar>(R.id.toolbar).title = null
        // The screen-open event is sent each time the view is created.
        trackEvent(AnalyticEvent(AnalyticEvent.Type.ReportThisConversation))
        setupClickListeners()

        // Subscribing before onScreenLoad lets the views follow any presentation the presenter
        // emits during that call.
        reportConversationPresenter.reportConversationPresentation
                .observeOn(roverSchedulers.mainThread())
                .subscribe { presentation ->
                    view.findViewById<RadioGroupCustomView>(R.id.reasonsList).setVisible(presentation.showReasonsList)
                    view.findViewById<EditText>(R.id.reportText).setVisible(presentation.showReportText)
                    view.findViewById<ProgressBar>(R.id.loadingIndicator).setVisible(presentation.showLoadingBar)
                    view.findViewById<Button>(R.id.actionButton).apply {
                        isEnabled = presentation.actionButtonEnabled
                        // actionButtonText is a string resource id, resolved here.
                        text = getString(presentation.actionButtonText)
                    }
                    // The toggle, its label and the after-block message share one visibility flag.
                    view.findViewById<Switch>(R.id.blockToggle).setVisible(presentation.showBlockUser)
                    view.findViewById<TextView>(R.id.blockText).setVisible(presentation.showBlockUser)
                    view.findViewById<TextView>(R.id.onceBlockedMessage).setVisible(presentation.showBlockUser)
                }
                .disposeBy(compositeDisposable)

        // The presenter needs the report URL and the block flag before shouldGetReportReasons is
        // asked.
        reportConversationPresenter.onScreenLoad(reportUrl, blockUserEnabled)

        // The short name fills the placeholder in the block string.
        view.findViewById<TextView>(R.id.blockText).text = getString(R.string.block, otherPersonShortName)

        // Reasons are fetched only when the presenter asks for them, and the loading indicator is
        // hidden when the fetch ends.
        if (reportConversationPresenter.shouldGetReportReasons()) {
            getReportReasonsList()
        }

        view.findViewById<EditText>(R.id.reportText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Each edit sends the full current text, so the presenter always has the latest
                // value.
                reportConversationPresenter.setReportReasonText(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

        })

        // Toggling is only tracked here; the checked state itself is read at submission time.
        view.findViewById<Switch>(R.id.blockToggle).setOnCheckedChangeListener { _, _ ->
            trackEvent(AnalyticEvent(AnalyticEvent.Type.ReportThisConversationBlockToggle))
        }
    }
}
