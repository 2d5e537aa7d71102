/*
 * Shows a booking confirmation screen filled from the string extras that newIntent packs, and
 * wires up its two buttons. newIntent stores each value under the name of a private Extra
 * constant. setupUi reads those values back with empty-string defaults and formats them into three
 * text views. setupUi runs from onResume, so text and click listeners are set again whenever the
 * screen returns to the foreground. Both buttons send the same analytic event, tagged with the
 * button used; the primary button goes back, and the secondary button opens the inquiry link when
 * one was passed.
 */
package com.eltatra.android.ui.assignment.sitter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.eltatra.android.R
import com.eltatra.android.injection.BaseRoverActivity
import com.eltatra.android.tracking.AnalyticEvent

class GroomingBookedConfirmationActivity : BaseRoverActivity() {

    /**
     * The constant names are the bundle keys, so renaming a constant changes the key that
     * newIntent and setupUi share.
     */
    private enum class Extra {
        SERVICE_NAME, PET_NAME, APPOINTMENT_TIME, START_DATE, END_DATE, OWNER_NAME, ADDRESS, INQUIRY_URL
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_grooming_booked_confirmation)
    }

    override fun onResume() {
        super.onResume()
        setupUi()
    }

    /**
     * Sends the inquiry text under "inquiryID" along with the tab label the caller passes.
     */
    private fun sendAnalytic(inboxOrRequests: String, inquiryUrl: String) {
        AnalyticEvent(AnalyticEvent.Type.ProviderQuickMatchConfirmationNext)
            .putExtra(
                "inquiryID",
                inquiryUrl)
            .putExtra(
                "inboxOrRequests",
                inboxOrRequests)
            .send()
    }

    private fun setupUi() {
        // With no extras at all, the three text views keep their layout text; a missing key
        // formats as empty text.
        intent.extras?.let { extra ->
            findViewById<TextView>(R.id.message).text = String.format(
                getString(R.string.booking_confirmed_message),
                extra.getString(Extra.SERVICE_NAME.name, ""),
                extra.getString(Extra.PET_NAME.name, ""),
                extra.getString(Extra.APPOINTMENT_TIME.name, ""),
                extra.getString(Extra.START_DATE.name, ""),
                extra.getString(Extra.END_DATE.name, ""))

            findViewById<TextView>(R.id.address).text = String.format(
                getString(R.string.colon_label),
                getString(R.string.address),
                extra.getString(Extra.ADDRESS.name, ""))

            findViewById<TextView>(R.id.remember).text = String.format(
                getString(R.string.booking_confirmed_remember),
                extra.getString(Extra.OWNER_NAME.name, ""))
        }

        // This is null when the intent was built without an inquiry URL.
        val inquiryUrl = intent.extras?.getParcelable<Uri>(Extra.INQUIRY_URL.name)

        findViewById<Button>(R.id.primaryButton).setOnClickListener {
            // With no URL, the string template turns the null into the text "null".
            sendAnalytic("request_tab", "$inquiryUrl")
            onBackPressed()
        }

        findViewById<Button>(R.id.secondaryButton).setOnClickListener {
            // With a null URL, no analytic is sent and the screen simply goes back.
            inquiryUrl?.let { url ->
                sendAnalytic("inbox", url.toString())

                deepLinkLauncher.launch(this, inquiryUrl, true)
            } ?: onBackPressed()
        }
    }

    override fun updateAnalyticsValues() {
        screenName = "notRequired"
        pageCategory = "notRequired"
    }

    companion object {
        @JvmStatic
        fun newIntent(
            context: Context,
            serviceName: String = "",
            petName: String = "",
            appointmentTime: String = "",
            startDate: String = "",
            endDate: String = "",
            ownerName: String = "",
            address: String = "",
            inquiryUrl: Uri? = null): Intent {

            return Intent(context, GroomingBookedConfirmationActivity::class.java).apply {
                putExtra(Extra.SERVICE_NAME.name, serviceName)
                putExtra(Extra.PET_NAME.name, petName)
                putExtra(Extra.APPOINTMENT_TIME.name, appointmentTime)
                putExtra(Extra.START_DATE.name, startDate)
                putExtra(Extra.END_DATE.name, endDate)
                putExtra(Extra.OWNER_NAME.name, ownerName)
                putExtra(Extra.ADDRESS.name, address)
                // The Uri is stored as a Parcelable, which is why setupUi reads it back with
                // getParcelable.
                putExtra(Extra.INQUIRY_URL.name, inquiryUrl)
            }
        }
    }
}
