/*
 * Runs a full-screen dialog that takes a phone number, asks the presenter to send a verification
 * code by message or voice call, and submits a five-character code automatically. User input flows
 * out through button clicks and text watchers to PhoneVerificationPresenter. The presenter's
 * streams flow back on the main thread to set titles, prompts, errors, prefilled text and the
 * switch from number entry to code entry. Every subscription is added to compositeDisposable,
 * which is also handed to the presenter and disposed in onDestroy.
 */
package com.eltatra.android.requesteditor.phoneverification

import android.app.ProgressDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.eltatra.android.R
import com.eltatra.android.ui.AsyncTaskWithDialog
import com.eltatra.android.ui.FontRover
import com.eltatra.android.ui.FullScreenDialogFragment
import com.eltatra.android.ui.Icons
import com.eltatra.android.ui.app.RoverFragmentHelper
import com.eltatra.android.ui.views.extension.gone
import com.eltatra.android.ui.views.extension.visible
import com.eltatra.android.utils.PhoneNumberFormatter
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.android.utils.rx.RoverSchedulers
import com.eltatra.api.LogManager
import com.eltatra.func.Callback

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_phone_verification_dialog.*

class PhoneVerificationDialogFragment : FullScreenDialogFragment() {

    companion object {
        /**
         * Arguments key for the number to prefill; the whole arguments bundle is passed to
         * presenter.init.
         */
        const val EXISTING_PHONE_NUMBER = "existing_phone_number"

        /**
         * Puts the number in the fragment's arguments rather than a field, so the framework
         * restores it when the fragment is recreated.
         */
        @JvmStatic
        fun newInstance(phoneNumber: String): PhoneVerificationDialogFragment {
            val dialog = PhoneVerificationDialogFragment()
            val bundle = Bundle()
            bundle.putString(EXISTING_PHONE_NUMBER, phoneNumber)
            dialog.arguments = bundle
            return dialog
        }
    }

    @Inject
    lateinit var presenter:PhoneVerificationPresenter
    @Inject
    lateinit var phoneFormatter:PhoneNumberFormatter
    @Inject
    lateinit var roverSchedulers:RoverSchedulers
    // Created in onViewCreated, shown when a code is submitted, and dismissed by every
    // codeVerificationResponse, whatever its outcome.
    private lateinit var progressDialog:ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so presenter, formatter and schedulers are set
        // before any later lifecycle callback reads them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_phone_verification_dialog, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the view subscriptions made in setupObservers, plus anything the presenter added to
        // the same container during init.
        compositeDisposable.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar()
        // Observers are subscribed before presenter.init is called at the end of this method, so
        // they are in place when the presenter starts.
        setupObservers()
        setupListeners()
        progressDialog = AsyncTaskWithDialog.createProgressDialog(context)
        sendButton.setImageDrawable(FontRover.menuIcon(requireContext(), Icons.SEND))
        resendIcon.setImageDrawable(FontRover.menuIcon(requireContext(), Icons.MESSAGE))
        presenter.init(requireActivity(), arguments, compositeDisposable)
    }

    private fun initToolBar() {
        RoverFragmentHelper.setHomeType(toolbar, RoverFragmentHelper.HomeType.BACK)
        // Back navigation just closes the dialog and sends nothing to the presenter.
        toolbar.setNavigationOnClickListener { dismiss() }
        toolbar.menu.clear()
    }

    private fun setupListeners() {
        sendButton.setOnClickListener {
            presenter.sendVerificationToken(phoneInput.text.toString())
        }
        resendButton.setOnClickListener {
            presenter.reSendVerificationToken(phoneInput.text.toString())
        }
        callInsteadButton.setOnClickListener {
            // Same resend call as the button above, but explicitly asking for a voice call instead
            // of the default method.
            presenter.reSendVerificationToken(phoneInput.text.toString(), VerificationMethod.VOICE)
        }
        // Guards against re-entry, since setText below triggers the watcher again
        var activate = true
        phoneInput.addTextChangedListener(phoneFormatter.phoneNumberFormattingTextWatcher(object : Callback<CharSequence> { override fun accept(param: CharSequence) { val it = param
            if (activate) {
                activate = false
                // Two characters or fewer are left as typed. Longer input is replaced by the
                // normalized form, and the caret is moved to its end, because setText resets the
                // selection.
                if (it.length > 2) {
                    // A null result from normalize leaves the field untouched.
                    phoneFormatter.normalize(it)?.apply {
                        phoneInput.setText(this)
                        phoneInput.setSelection(this.length)
                    }
                }
                activate = true
            }
        }}))

        // The send button is tinted green while the number field has focus and neutral otherwise.
        phoneInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) sendButton.setColorFilter(ContextCompat.getColor(requireContext(), R.color.green_24))
            else sendButton.setColorFilter(ContextCompat.getColor(requireContext(), R.color.neutral_84))
        }

        // A complete five-character code is submitted automatically
        codeInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (p0 != null) {
                    // Only an exact length of five submits; typing a sixth character does nothing.
                    // Disabling the field blocks edits until a non-dismissing response re-enables
                    // it, so one code is not sent twice.
                    if (p0.length == 5) {
                        progressDialog.show()
                        codeInput.isEnabled = false
                        presenter.verifyCode(p0.toString())
                    }
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
    }


    private fun setupObservers() {
        // Each stream follows the same pattern: it hops to the main thread before touching views,
        // and on error it logs remotely, after which that stream delivers nothing more.
        presenter.toolbarTitle.observeOn(roverSchedulers.mainThread()).subscribe({
            toolbar.title = it
        }, {
            LogManager.Remote.logUnhandledException(Exception(it.message))
        }).disposeBy(compositeDisposable)

        presenter.userActionPrompt.observeOn(roverSchedulers.mainThread()).subscribe({
            promptText.text = it
        }, {
            LogManager.Remote.logUnhandledException(Exception(it.message))
        }).disposeBy(compositeDisposable)

        presenter.userActionCodePrompt.observeOn(roverSchedulers.mainThread()).subscribe({
            promptCodeText.text = it
        }, {
            LogManager.Remote.logUnhandledException(Exception(it.message))
        }).disposeBy(compositeDisposable)

        // The emitted value is ignored; any emission hides the number-entry widgets and shows the
        // code-entry ones.
        presenter.showVerifyNumberLayout.observeOn(roverSchedulers.mainThread()).subscribe({

            promptText.gone()
            howItWorksText.gone()
            enterPhoneNumberLayout.gone()
            errorText.gone()
            sendButton.gone()

            promptCodeText.visible()
            resendButton.visible()
            callInsteadButton.visible()
            enterCodeLayout.visible()

        }, {
            LogManager.Remote.logUnhandledException(Exception(it.message))
        }).disposeBy(compositeDisposable)



        // Setting the text also runs the formatting watcher. The green tint matches what the focus
        // listener would apply.
        presenter.phoneInputText.observeOn(roverSchedulers.mainThread()).subscribe({
            phoneInput.setText(it)
            phoneInput.requestFocus()
            sendButton.setColorFilter(ContextCompat.getColor(requireContext(), R.color.green_24))
        }, {
            LogManager.Remote.logUnhandledException(Exception(it.message))
        }).disposeBy(compositeDisposable)

        presenter.editTextError.observeOn(roverSchedulers.mainThread()).subscribe({
            errorText.text = it

        }, {
            LogManager.Remote.logUnhandledException(Exception(it.message))
        }).disposeBy(compositeDisposable)

        // When showResponse is set, the dialog closes and the message goes in an indefinite
        // snackbar on the activity's content view, since the dialog is gone. Otherwise the code
        // field is re-enabled for another try and the message is shown as a toast.
        presenter.codeVerificationResponse.observeOn(roverSchedulers.mainThread()).subscribe({

            if (it.showResponse){
                dismiss()
                val snackbar = Snackbar.make(requireActivity().findViewById(android.R.id.content), it.text, Snackbar.LENGTH_INDEFINITE)
                snackbar.setAction(R.string.discard) { snackbar.dismiss() }
                snackbar.show()
            } else {
                codeInput.isEnabled = true
                codeInput.requestFocus()
                Toast.makeText(context, it.text, Toast.LENGTH_LONG).show()
            }
            progressDialog.dismiss()
        }, {
            LogManager.Remote.logUnhandledException(Exception(it.message))
        }).disposeBy(compositeDisposable)

        // A five-character value set here fires the code watcher, which submits it just as if it
        // had been typed.
        presenter.codeInputText.observeOn(roverSchedulers.mainThread()).subscribe({
            codeInput.setText(it)

        }, {
            LogManager.Remote.logUnhandledException(Exception(it.message))
        }).disposeBy(compositeDisposable)
    }
}
