/*
 * Shows a full-screen confirmation after a report, built through newInstance, which stores
 * ReportConfirmationData in the fragment arguments. onAttach injects the presenter, schedulers and
 * deep link launcher from whichever host activity type is present. onViewCreated subscribes on the
 * main thread to the presenter's presentation stream and its emergency number stream, then hands
 * the data to the presenter. Each presentation sets the texts, shows or hides cancel booking, and
 * may ask the host activity to reload. All subscriptions are added to compositeDisposable.
 */
package com.eltatra.android.ui.conversation.report.confirmation

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.eltatra.android.R
import com.eltatra.android.RoverActivity
import com.eltatra.android.deeplink.DeepLinkLauncher
import com.eltatra.android.messaging.thread.MessageThreadActivity
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.ui.FullScreenDialogFragment
import com.eltatra.android.ui.conversation.ConversationActivity
import com.eltatra.android.ui.conversation.ConversationActivityComponent
import com.eltatra.android.ui.views.extension.setVisible
import com.eltatra.android.utils.rx.RoverSchedulers
import com.eltatra.android.utils.rx.disposeBy
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_report_confirmation.*

class ReportConfirmationDialog : FullScreenDialogFragment() {

  @Inject
  lateinit var reportConfirmationPresenter: ReportConfirmationPresenter

  @Inject
  lateinit var roverSchedulers: RoverSchedulers

  @Inject
  lateinit var deepLinkLauncher: DeepLinkLauncher

  // Read on first use, in onViewCreated. It throws if the arguments lack the entry, as happens
  // when the dialog is not created through newInstance.
  private val reportConfirmationData by lazy {
    requireArguments().getParcelable<ReportConfirmationData>(
      REPORT_CONFIRMATION_DATA
    ) ?: throw IllegalArgumentException("Report confirmation data cannot be null !")
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Fields are injected only for a RoverActivity or MessageThreadActivity host. onViewCreated
    // uses them, so the dialog must be attached to one of those.
    if (activity is RoverActivity) {
      roverActivity.getActivityComponent(
        ConversationActivityComponent::class.java
      ).inject(this)
    } else {
      val messageThreadActivity = activity as? MessageThreadActivity
      messageThreadActivity?.getComponent()?.inject(this)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_report_confirmation, container, false)
  }

  @SuppressLint("StringFormatInvalid")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupBackIcon()

    toolbar.setNavigationOnClickListener { dismiss() }

    // Closes both the dialog and its host activity.
    returnToInbox.setOnClickListener {
      dismiss()
      activity?.finish()
    }

    reportConfirmationPresenter.reportConfirmationPresentation
      .observeOn(roverSchedulers.mainThread())
      .subscribe { reportConfirmationPresentation ->
        // Cancel booking visibility & action
        cancelBooking.setVisible(reportConfirmationPresentation.showCancelBooking)
        reportConfirmationTitle.text = getString(reportConfirmationPresentation.reportConfirmationTitle)
        // The description string is formatted with the blocked person's short name.
        reportConfirmationDescription.text = getString(reportConfirmationPresentation.reportConfirmationDescription, reportConfirmationPresentation.blockedPersonShortName)

        // The listener is replaced on every emission. It does nothing when the URL is null or the
        // fragment has no context, and dismisses only after launching.
        cancelBooking.setOnClickListener {
          reportConfirmationPresentation.cancelBookingUrl?.let {
            context?.let { ctx ->
              deepLinkLauncher.launch(ctx, it)
              dismiss()
            }
          }
        }

        // refresh conversation to get latest data
        if (reportConfirmationPresentation.reloadData) {
          // A ConversationActivity reloads, a MessageThreadActivity refreshes, and any other host
          // is left alone.
          activity?.let {
            if (it is ConversationActivity) {
              it.reloadData()
            } else {
              (it as? MessageThreadActivity)?.refresh(true)
            }
          }
        }
      }.disposeBy(compositeDisposable)

    // Subscribing first means a presentation the presenter pushes in response to this call still
    // reaches the observer above, even if the stream does not replay.
    reportConfirmationPresenter.onScreenLoad(reportConfirmationData)

    // The number is formatted into the safety text, and the number itself becomes tappable.
    reportConfirmationPresenter.getEmergencyPhoneNumber()
        .observeOn(roverSchedulers.mainThread())
        .subscribe {
            setupEmergencyText(it)
    }.disposeBy(compositeDisposable)
  }

  private fun setupBackIcon() {

    context?.let { ctx ->
      val backIcon = ContextCompat.getDrawable(ctx, R.drawable.ic_arrow_back_24dp)

      backIcon?.let {
        DrawableCompat.setTint(backIcon, ContextCompat.getColor(ctx, R.color.black))
        toolbar.navigationIcon = backIcon
      }
    }
  }

  private fun setupEmergencyText(emergencyNumber: String) {
      context?.let {
          val ctx = it
          val clickableSpan = object : ClickableSpan() {
              override fun onClick(widget: View) {
                  // ACTION_VIEW with a tel: URI opens the dialer with the number filled in rather
                  // than placing the call. The analytics event is sent after the intent starts.
                  val dialNumberIntent = Intent(Intent.ACTION_VIEW)
                  dialNumberIntent.data = Uri.parse("tel:${emergencyNumber}")
                  ctx.startActivity(dialNumberIntent)

                  reportConfirmationPresenter.trackEvent(
                          AnalyticEvent(AnalyticEvent.Type.ContactSupportAttemptAfterReport)
                  )

              }
          }

          val text = getString(R.string.report_confirmation_safety_issue, emergencyNumber)
          val clickableSpannableString = SpannableString(text)
          // The span covers the first occurrence of the number. For example, a three-character
          // number found at index 20 spans 20 to 23. The formatted string must contain the number
          // so that start is not negative.
          val start = text.indexOf(emergencyNumber)
          val end = start + emergencyNumber.length
          // Exclusive bounds keep text inserted at either edge from joining the link.
          clickableSpannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
          clickableSpannableString.setSpan(StyleSpan(Typeface.BOLD), start, end, 0)
          safetyIssueText.text = clickableSpannableString
          // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
          safetyIssueText.movementMethod = LinkMovementMethod.getInstance()
      }

  }

  companion object {
    private const val REPORT_CONFIRMATION_DATA = "REPORT_CONFIRMATION_DATA"

    @JvmStatic
    fun newInstance(
      reportConfirmationData: ReportConfirmationData
    ): ReportConfirmationDialog {
      // Passing the data through arguments lets the framework restore it when the fragment is
      // recreated.
      val reportConfirmationDialog = ReportConfirmationDialog()
      val bundle = Bundle()
      bundle.putParcelable(REPORT_CONFIRMATION_DATA, reportConfirmationData)
      reportConfirmationDialog.arguments = bundle
      return reportConfirmationDialog
    }
  }
}
