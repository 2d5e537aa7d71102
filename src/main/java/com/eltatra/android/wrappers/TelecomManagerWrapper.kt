package com.eltatra.android.wrappers

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission
import com.eltatra.android.utils.inject.UseAppContext
import javax.inject.Inject

/**
 * The annotation makes lint require API 26 at every call site, including the constructor.
 */
@RequiresApi(Build.VERSION_CODES.O)
internal open class TelecomManagerWrapper @Inject constructor(
    @UseAppContext open val context: Context
) {

    companion
    object {
        /**
         * Re-exported so callers can build call extras without importing TelecomManager.
         */
        const val EXTRA_PHONE_ACCOUNT_HANDLE = TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE
        const val EXTRA_START_CALL_WITH_SPEAKERPHONE =
            TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE
    }

    /**
     * Looked up on each access rather than cached, always through the injected context.
     */
    private val telecomManager: TelecomManager
        get() = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager

    /**
     * Registers a new incoming call. A
     * [ConnectionService][android.telecom.ConnectionService] should invoke this method when it
     * is notified of a new incoming call.
     *
     * @param accountHandle [PhoneAccountHandle] the incoming call belongs to.
     * @param extras A bundle that will be passed through to the
     * [ConnectionService][android.telecom.ConnectionService].
     */
    open fun addNewIncomingCall(
        accountHandle: PhoneAccountHandle,
        extras: Bundle?
    ) {
        telecomManager.addNewIncomingCall(accountHandle, extras)
    }

    /**
     * `true` if there is an ongoing phone call (whether incoming or outgoing).
     */
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    open fun isInCall(): Boolean {
        return telecomManager.isInCall
    }

    /**
     * Returns whether a new incoming call can be added for the given [PhoneAccountHandle].
     */
    open fun isIncomingCallPermitted(accountHandle: PhoneAccountHandle): Boolean {
        return telecomManager.isIncomingCallPermitted(accountHandle)
    }

    /**
     * Returns whether an outgoing call can be placed using the given [PhoneAccountHandle].
     */
    open fun isOutgoingCallPermitted(accountHandle: PhoneAccountHandle): Boolean {
        return telecomManager.isOutgoingCallPermitted(accountHandle)
    }

    /**
     * Only lint enforces this; the wrapper makes no permission check of its own before calling the
     * platform.
     */
    @RequiresPermission(anyOf = [Manifest.permission.CALL_PHONE, Manifest.permission.MANAGE_OWN_CALLS])
    open fun placeCall(
        address: Uri,
        extras: Bundle
    ) {
        telecomManager.placeCall(address, extras)
    }

    /**
     * Open like the other members, so a subclass can replace each platform call.
     */
    open fun registerPhoneAccount(account: PhoneAccount) {
        telecomManager.registerPhoneAccount(account)
    }
}
