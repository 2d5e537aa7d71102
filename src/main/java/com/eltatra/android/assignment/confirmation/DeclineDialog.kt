/*
 * Asks the user to confirm declining the inquiry held in the activity intent, and reports Decline
 * or Cancel through a Single. Subclasses supply the body text, and the title uses the inquiry's
 * service name. Each subscription shows a fresh dialog and sends a page view.
 */
package com.eltatra.android.assignment.confirmation

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.eltatra.android.R
import com.eltatra.android.api.ServiceTypeFromSlug
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.ui.app.RRoverDialog
import com.eltatra.api.models.Inquiry
import io.reactivex.Single

abstract class DeclineDialog(
    private val activity: FragmentActivity
) {
    /**
     * Read on first use, which is when show() builds the title, so the intent needs the extra only
     * by then.
     */
    protected val inquiry by lazy {
        activity.intent.getSerializableExtra("inquiry") as Inquiry
    }

    protected fun getServiceName(): String =
        activity.resources.getQuantityString(
            ServiceTypeFromSlug.getServiceTypeSlug(inquiry).displayableText.shortNameLowercase, 1
        )

    fun show(): Single<DeclineResult> = Single.create<DeclineResult> { emitter ->
        AnalyticEvent.sendPageView("inquiry-decline-prompt", "notRequired", null)

        RRoverDialog.newInstance(
            activity.getString(R.string.decline_request_dialog_title, getServiceName()),
            bodyText(),
            activity.getString(R.string.cancel),
            activity.getString(R.string.decline)

        ).apply {
            // Logs and emits Cancel for any cancellation, including back press and outside
            // touch; a second emit after the secondary button is ignored.
            onCancelListener = DialogInterface.OnCancelListener {
                AnalyticEvent(AnalyticEvent.Type.DeclineRequestCancel).putExtra("inquiryID", inquiry.url_id()).send()
                emitter.onSuccess(DeclineResult.Cancel)
            }
            setSecondaryClickListener {
                emitter.onSuccess(DeclineResult.Cancel)
                cancel()
            }
            setPrimaryClickListener {
                // Decline is emitted without an analytics event here, unlike the cancel path.
                emitter.onSuccess(DeclineResult.Decline)
                dismiss()
            }

        }.show(activity.supportFragmentManager, null)
    }

    abstract protected fun bodyText(): String
}
