/*
 * Shows a danger-styled dialog for a payment issue, with the title and description falling back to
 * empty text when null. When the issue carries both action text and a deeplink, the primary button
 * opens that link and a cancel button is added; otherwise only an OK button, which just closes it.
 */
package com.eltatra.android.ui.dashboard.v2.dialog

import android.content.Intent
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import com.eltatra.android.R
import com.eltatra.android.ui.app.RRoverDialog
import com.eltatra.api.models.conversation.PaymentIssue

import javax.inject.Inject

open class PaymentIssueDialog @Inject constructor(
    private val activity: FragmentActivity
) {
    open fun showDialog(paymentIssue: PaymentIssue) {
        // Both fields are required: with action text but a null deeplink, the dialog shows only OK
        // and opens nothing.
        val showDeeplink = (paymentIssue.actionText != null && paymentIssue.actionDeeplink != null)
        val primaryText =
            if (showDeeplink) paymentIssue.actionText else activity.getString(R.string.ok)
        val secondaryText = if (showDeeplink) activity.getString(R.string.cancel) else null

        val dialog = RRoverDialog.newInstance(
            paymentIssue.title.orEmpty(),
            paymentIssue.description.orEmpty(),
            secondaryText,
            primaryText,
            style = RRoverDialog.Style.DANGER
        )
        dialog.setSecondaryClickListener {
            dialog.dismiss()
        }
        dialog.setPrimaryClickListener {
            if (showDeeplink) {
                // The link is opened before dismissing, as an ACTION_VIEW intent for whatever
                // activity handles that URI.
                val uri = Uri.parse(paymentIssue.actionDeeplink)
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
            dialog.dismiss()
        }
        dialog.showAllowingStateLoss(
            activity.supportFragmentManager,
            PaymentIssueDialog::class.simpleName
        )
    }
}
