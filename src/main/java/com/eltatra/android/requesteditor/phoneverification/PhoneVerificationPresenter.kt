/*
 * Drives a two-step phone verification screen: a submitted number is stored through the client, a
 * token is requested, and the code the user then enters is checked against the verify URL the
 * server returned. Results reach the view only through the public PublishSubjects, which do not
 * replay, so the view must subscribe before init is called. init must run first, because it sets
 * the context and the disposable container that every other method uses. A successful token
 * request switches state to ENTER_CODE and re-emits the screen contents through updateFromState.
 */
package com.eltatra.android.requesteditor.phoneverification

import android.content.Context
import android.os.Bundle

import androidx.annotation.VisibleForTesting

import com.eltatra.android.R
import com.eltatra.android.permissions.AndroidPermissionsWrapper
import com.eltatra.android.utils.parseError
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.api.LogManager
import com.eltatra.api.requesteditor.PhoneVerificationClient
import com.eltatra.api.requesteditor.VerifiedPhoneData
import com.eltatra.api.requesteditor.VerifyPhoneBody

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import retrofit2.HttpException

class PhoneVerificationPresenter @Inject constructor(
    private val phoneVerificationClient: PhoneVerificationClient,
    private val permissionsWrapper: AndroidPermissionsWrapper
) {
    val toolbarTitle = PublishSubject.create<String>()
    val userActionPrompt = PublishSubject.create<String>()
    val userActionCodePrompt = PublishSubject.create<String>()
    val showVerifyNumberLayout = PublishSubject.create<Boolean>()
    val phoneInputText = PublishSubject.create<String>()
    val codeInputText = PublishSubject.create<String>()
    val editTextError = PublishSubject.create<String>()
    val codeVerificationResponse = PublishSubject.create<CodeVerificationResponse>()

    @VisibleForTesting
    enum class State { INPUT_PHONE, ENTER_CODE }

    private lateinit var context: Context
    @VisibleForTesting
    var state: State = State.INPUT_PHONE
    /**
     * Set together with verificationMethond only after a token request succeeds, and read by
     * verifyCode.
     */
    private var verificationURL: String = ""
    private var verificationMethond: String = ""
    private var existingArguments: Bundle? = null
    private lateinit var compositeDisposable: CompositeDisposable

    fun init(context: Context, arguments: Bundle?, compositeDisposable: CompositeDisposable) {
        this.context = context
        this.compositeDisposable = compositeDisposable
        existingArguments = arguments

        updateFromState()
    }

    /**
     * Behaves like sendVerificationToken, except that a failure is only logged remotely and no
     * error is shown in the input field.
     */
    fun reSendVerificationToken(phoneNumber: String, verificationMethod: VerificationMethod = VerificationMethod.SMS) {
        // The localized label, not the enum, is what gets passed to the token request and later
        // sent in VerifyPhoneBody.
        val method = context.getString(verificationMethod.nameResource)
        // Emitted before the request starts, so the prompt names the method and number even if the
        // request then fails.
        userActionCodePrompt.onNext(context.getString(R.string.enter_the_five_digit_code, method, phoneNumber))
        phoneVerificationClient.setPhone(phoneNumber)
                .subscribe({
                              onPhoneUpdated(it, method)
                          }, {
                              LogManager.Remote.sendLog(
                                  "error_resending_token",
                                  it,
                                  "Error when asking to send phone verification" +
                                      "token again."
                              )
                          }).disposeBy(compositeDisposable)
    }

    fun sendVerificationToken(phoneNumber: String, verificationMethod: VerificationMethod = VerificationMethod.SMS) {
        val method = context.getString(verificationMethod.nameResource)
        userActionCodePrompt.onNext(context.getString(R.string.enter_the_five_digit_code, method, phoneNumber))
        phoneVerificationClient.setPhone(phoneNumber)
                .subscribe({
                               onPhoneUpdated(it, method)
                           }, {
                               // Only HTTP errors get a parsed server message; other failures, or
                               // a null parse result, fall back to the generic error text.
                               val errorText = if (it is HttpException) {
                                   it.parseError()
                               } else null
                               editTextError.onNext(errorText ?: context.getString(R.string.error_generic))
                           })
                .disposeBy(compositeDisposable)
    }

    @VisibleForTesting
    fun updateFromState() {
        // Re-emits every value for the current state, so the view can be rebuilt after each state
        // change.
        when (state) {
            State.INPUT_PHONE -> {
                toolbarTitle.onNext(context.getString(R.string.add_phone_number))
                userActionPrompt.onNext(context.getString(R.string.why_verify))
                userActionCodePrompt.onNext(context.getString(R.string.enter_the_five_digit_code))
                // Prefills the phone field from the existing_phone_number argument, or with an
                // empty value if that key is absent; nothing is emitted when no arguments were
                // given.
                existingArguments?.let {
                    phoneInputText.onNext(it.getString("existing_phone_number", ""))
                }
            }
            State.ENTER_CODE -> {
                showVerifyNumberLayout.onNext(true)
                toolbarTitle.onNext(context.getString(R.string.verify_your_number))
            }
        }
    }

    fun verifyCode(code: String) {
        // Only this call moves its result to the main thread. Any error, network failures
        // included, is reported as an incorrect or expired code.
        phoneVerificationClient.verifyPhone(verificationURL, VerifyPhoneBody(verificationMethond, code))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                               val responseText = context.getString(R.string.phone_verified)
                               codeVerificationResponse.onNext(CodeVerificationResponse(responseText, true))
                           }, {
                               val responseText = context.getString(R.string.incorrect_expired_code)
                               codeVerificationResponse.onNext(CodeVerificationResponse(responseText, false))
                           })
                .disposeBy(compositeDisposable)
    }

    /**
     * Second step after setPhone: it asks the server to send the token using the returned URLs,
     * and only on success records the verify URL and method and enters ENTER_CODE.
     */
    private fun onPhoneUpdated(verifiedPhoneData: VerifiedPhoneData, method: String) {
        phoneVerificationClient.requestVerificationToken(verifiedPhoneData.urls, method)
                .subscribe({
                               verificationURL = verifiedPhoneData.urls.verifyUrl
                               verificationMethond = method
                               state = State.ENTER_CODE
                               updateFromState()
                           }, {
                               LogManager.Remote.sendLog(
                                   "error_verification_token_request",
                                   it,
                                   "Error when asking to send phone verification" +
                                       "token."
                               )
                               // After an earlier success the state is already ENTER_CODE, so a
                               // later failure is only logged and shows no field error.
                               if (state == State.INPUT_PHONE) editTextError.onNext(context.getString(R.string.error_generic))
                           })
                .disposeBy(compositeDisposable)
    }
}
