/*
 * Shows a dialog where the user picks a reason for archiving a conversation, and possibly a
 * follow-up context, then hands the picks back to the hosting activity. On view creation it wires
 * the click listeners and subscribes to the presenter's two subjects before calling
 * fetchArchiveReasons. That order matters because PublishSubject does not replay, so the first
 * list would otherwise be lost. Each emitted list rebuilds the radio options and header. The
 * decline button drives selectNext, whose emitted list becomes the activity result under
 * EXTRA_REASONS. All subscriptions are collected in compositeDisposable.
 */
package com.eltatra.android.ui.conversation.archive

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.eltatra.android.arg
import com.eltatra.android.R
import com.eltatra.android.api.ClientHelper
import com.eltatra.android.injection.RoverDialogFragment
import com.eltatra.android.ui.views.RadioButtonExpanded
import com.eltatra.android.ui.views.RadioGroupCustomView
import com.eltatra.android.ui.views.extension.setVisible
import com.eltatra.android.utils.rx.disposeBy

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import javax.inject.Inject

class ArchiveReasonDialogFragment : RoverDialogFragment() {
    @Inject lateinit var archiveReasonPresenter: ArchiveReasonPresenter
    /**
     * Keyed by CONVERSATION_URL and passed unchanged to selectNext when decline is tapped.
     */
    private val conversationUrl by arg<String>(CONVERSATION_URL)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListeners()

        // Decline acts as the next button: the presenter emits false after each new list and true
        // after a pick, and a disabled button is drawn at half opacity.
        archiveReasonPresenter.nextButtonEnabled
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    requireView().findViewById<Button>(R.id.decline).isEnabled = it
                    requireView().findViewById<Button>(R.id.decline).alpha = if (it) 1f else .5f
                }).disposeBy(compositeDisposable)

        archiveReasonPresenter.results
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { response ->
                    clearOptions()
                    // selectItem uses the clicked value as an index into the same results, so
                    // options must be added in this order; a null message becomes an empty body.
                    response.results.forEach { addOption(it.title, it.message ?: "") }

                    // Without displayInfo the cancel and decline labels keep their previous text.
                    response.displayInfo?.let {
                        requireView().findViewById<TextView>(R.id.title).text = it.displayTitle
                        requireView().findViewById<TextView>(R.id.description).text = it.displayDescription
                        requireView().findViewById<TextView>(R.id.cancel).text = it.negativeActionText
                        requireView().findViewById<Button>(R.id.decline).text = it.positiveActionText
                    }

                    // Each header view is shown only when its field is non-null, so a follow-up
                    // list without text hides it.
                    requireView().findViewById<TextView>(R.id.title).setVisible(response.displayInfo?.displayTitle != null)
                    requireView().findViewById<TextView>(R.id.description).setVisible(response.displayInfo?.displayDescription != null)
                })
                .disposeBy(compositeDisposable)

        // The success value is ignored because doOnSuccess has already pushed it into results; on
        // error a generic message is shown and the dialog is closed.
        archiveReasonPresenter.fetchArchiveReasons()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {}, Consumer { throwable ->
                    ClientHelper.commonErrorResponse(context, throwable, getString(R.string.error_generic))
                    activity?.onBackPressed()
                }).disposeBy(compositeDisposable)
    }

    override fun updateAnalyticsValues() {
        screenName = archiveReasonPresenter.screenName
    }

    /**
     * Each option is a RadioButtonExpanded that spans the group's width.
     */
    private fun addOption(title: String, body: String) {
        val radioButton = RadioButtonExpanded(requireContext()).apply {
            setText(title, body)
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        }
        requireView().findViewById<RadioGroupCustomView>(R.id.radioGroup).addView(radioButton)
    }

    private fun clearOptions() = requireView().findViewById<RadioGroupCustomView>(R.id.radioGroup).removeAllViews()

    private fun setClickListeners() {
        requireView().findViewById<TextView>(R.id.cancel).setOnClickListener { activity?.onBackPressed() }

        // selectNext completes empty when a follow-up list is shown, when nothing is picked, or
        // when archiving fails, so the result is set only after a successful archive.
        requireView().findViewById<Button>(R.id.decline).setOnClickListener {
            archiveReasonPresenter.selectNext(conversationUrl)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        // The list holds the reason, then the context, which may be null.
                        activity?.setResult(RESULT_OK, Intent().apply { putStringArrayListExtra(EXTRA_REASONS, it) })
                        activity?.onBackPressed()
                    })
                    .disposeBy(compositeDisposable)
        }

        // The clicked value goes to selectItem, which re-enables decline.
        requireView().findViewById<RadioGroupCustomView>(R.id.radioGroup).onClickListener = {
            archiveReasonPresenter.selectItem(it)
        }
    }

    /**
     * CONVERSATION_URL is the argument key; EXTRA_REASONS is the result extra key.
     */
    companion object {
        const val CONVERSATION_URL = "conversationUrl"
        const val EXTRA_REASONS = "reasons"
    }
}
