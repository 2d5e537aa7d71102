/*
 * Shows a screen for editing the note of one pending visit, found by an id passed in the launching
 * intent. onCreate asks the injected presenter for the visit, and only when it arrives fills the
 * toolbar and text field and wires the save button. If the lookup errors or completes, the screen
 * logs the failure, shows a generic error toast and finishes as cancelled. Saving calls the
 * presenter only when the text differs from the stored note, then finishes with RESULT_OK. Back
 * and the close icon both finish as cancelled.
 */
package com.eltatra.android.ui.dashboard.v2

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.eltatra.android.R
import com.eltatra.android.injection.BaseRoverActivity
import com.eltatra.android.ui.pet.PetHelper
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.api.models.servicedelivery.PendingVisit
import javax.inject.Inject

class ActiveVisitNoteActivity : BaseRoverActivity() {

    companion object {
        /**
         * Intent extra key for the pending visit id. A missing extra gives a null id, which is
         * still handed to the presenter.
         */
        const val EXTRA_PENDING_VISIT_ID = "pendingVisitId"
    }

    /**
     * Must be injected before onCreate reads it, or the lateinit access throws. All data access
     * and logging from this screen go through it.
     */
    @Inject lateinit var activeVisitPresenter: ActiveVisitPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_active_visit_add_note)

        val extras = intent.extras
        val pendingVisitId = extras?.getString(EXTRA_PENDING_VISIT_ID)


        // The presenter result goes to three handlers: a value, an error, and completion. The
        // error and completion handlers both log, show a toast and finish with RESULT_CANCELED.
        val disposable = activeVisitPresenter
                .getPendingVisit(pendingVisitId)
                .subscribe({ pendingVisit ->
                    setupToolbar(pendingVisit)

                    findViewById<EditText>(R.id.addNoteEditText).setText(pendingVisit.note)
                    // Puts the cursor after the last character, so typing adds to the end of the
                    // existing note.
                    findViewById<EditText>(R.id.addNoteEditText).setSelection(findViewById<EditText>(R.id.addNoteEditText).text.length)

                    findViewById<Button>(R.id.save).isActivated = true
                    findViewById<Button>(R.id.save).setOnClickListener {
                        // Only a changed note is sent to the presenter and confirmed with a toast.
                        // An unchanged note still closes with RESULT_OK. If the stored note is
                        // null and the field is empty, null differs from "", so updateNote runs
                        // with an empty string.
                        if (pendingVisit.note != findViewById<EditText>(R.id.addNoteEditText).text.toString()) {
                            activeVisitPresenter.updateNote(pendingVisit, findViewById<EditText>(R.id.addNoteEditText).text.toString())
                            Toast.makeText(this@ActiveVisitNoteActivity, R.string.note_added, Toast.LENGTH_SHORT).show()
                        }
                        setResult(Activity.RESULT_OK)
                        finish()
                    }

                }, { error ->
                    activeVisitPresenter.sendLog(SDVEvent.Error(error, pendingVisitId, description = "Local SDV not found"))
                    Toast.makeText(this@ActiveVisitNoteActivity, R.string.error_generic, Toast.LENGTH_SHORT).show()
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }, {
                    activeVisitPresenter.sendLog(SDVEvent.Error(SDVError(SDVErrorType.UNKNOWN, "Local SDV not found"), pendingVisitId))
                    Toast.makeText(this@ActiveVisitNoteActivity, R.string.error_generic, Toast.LENGTH_SHORT).show()
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                })
        // Adds the subscription to the base activity's compositeDisposable, so it is disposed
        // together with the activity's other subscriptions.
        disposable.disposeBy(compositeDisposable)

        // Logs the screen view whether or not the visit lookup succeeds.
        activeVisitPresenter.sendLog(SDVEvent.Screen(SDVScreen.NOTE))
    }

    /**
     * Sets the title and shows the pet names as the subtitle. The close icon is routed to
     * onBackPressed, so it behaves exactly like back.
     */
    private fun setupToolbar(pendingVisit: PendingVisit) {
        findViewById<Toolbar>(R.id.toolbar).setTitle(R.string.add_note_dialog_title)
        findViewById<Toolbar>(R.id.toolbar).subtitle = PetHelper.petNames(pendingVisit.pets)

        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_close_24dp)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Back always finishes as cancelled, so leaving without saving never reports RESULT_OK, even
     * after the text was edited.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Sets the analytics screen name and category fields inherited from the base activity.
     */
    override fun updateAnalyticsValues() {
        screenName = "add-note"
        pageCategory = "rover-card"
    }
}
