/*
 * Handles SMS-received broadcasts by rebuilding the first PDU from the intent extras into an
 * SmsMessage. If the body contains "rover" in any letter case, every non-digit character is
 * dropped and the rest goes to the listener given at construction. A matching body with no digits
 * yields an empty code.
 */
package com.eltatra.android.requesteditor.phoneverification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.telephony.SmsMessage

class PhoneVerificationBroadcastReceiver(val listener: OnSMSReceivedListener) : BroadcastReceiver() {
    /**
     * Reads only the first PDU and returns null when "pdus" is missing or fails the cast; the
     * "format" extra is passed only on API 23 and later.
     */
    private fun getMessageBody(bundle: Bundle): SmsMessage? {
        return bundle.get("pdus")
            .let { it as? Array<ByteArray> }
            ?.firstOrNull()
            ?.let { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    SmsMessage.createFromPdu(it, bundle.getString("format"))
                else
                    SmsMessage.createFromPdu(it)
            }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // This also returns for a null intent, because a null action never equals the constant.
        if (intent?.action != SMS_RECEIVED) {
            return
        }

        // Missing extras, an unparsable PDU, a null body or a body without "rover" each end the
        // chain before the listener is called.
        intent.extras?.let { bundle ->
            getMessageBody(bundle)?.let { smsMessage ->
                smsMessage.messageBody
                    ?.takeIf { it.contains("rover", true) }
                    ?.filter { it.isDigit() }
                    ?.let { code ->
                        listener.processCode(code)
                    }
            }
        }
    }

    interface OnSMSReceivedListener {
        fun processCode(code: String)
    }

    companion object {
        const val SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED"
    }
}
