/*
 * Loads a pending visit by the id in the launching intent and hosts one of two fragments in
 * content_frame: a precommit editor when the visit is still in its precommit stage and has a
 * usable URL, otherwise the active visit screen. currentState records which one is shown and
 * drives both back-button handling and how updateToolbar fills the toolbar. Leaving the editor, by
 * back press or the toolbar arrow, swaps in the active visit fragment and asks the presenter to
 * cancel the precommit. Every Rx subscription is handed to compositeDisposable.
 */
package com.eltatra.android.ui.dashboard.v2

import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.eltatra.android.R
import com.eltatra.android.api.serviceTypeFromSlug
import com.eltatra.android.injection.BaseRoverActivity
import com.eltatra.android.ui.dashboard.v2.precommit.PrecommitEditorFragmentV2
import com.eltatra.android.ui.pet.PetHelper
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.api.LogManager
import com.eltatra.api.models.servicedelivery.PendingVisit

import javax.inject.Inject

const val FROM_ACTIVE_VISIT = 7

class ActiveVisitActivity : BaseRoverActivity() {
    @Inject lateinit var activeVisitPresenter: ActiveVisitPresenter
    private lateinit var pendingVisit: PendingVisit
    enum class CurrentState {
        PrecommitEditor,
        ActiveVisit,
        None,
    }
    /**
     * Starts as None until the visit loads; in None, back press falls through to the default
     * behavior.
     */
    private var currentState: CurrentState = CurrentState.None
    /**
     * Read lazily from the extras and null when the extra is missing; the null is passed on to the
     * presenter as is.
     */
    private val clientId by lazy {
        intent.extras?.getString(EXTRA_PENDING_VISIT_ID)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_white_appbar_with_content)

        // setup toolbar when we have pending visit
        val disposable = activeVisitPresenter.getPendingVisit(clientId)
            .subscribe({
                           pendingVisit = it
                           setupToolbar(pendingVisit)
                           // Copied to a local val so the null check below smart-casts it, which a
                           // delegated property does not allow.
                           val pendingVisitId = clientId
                           // Check to see if there is a useful visit url
                           if (pendingVisit.isInPrecommitStage && pendingVisitId != null &&
                               !(pendingVisit.visit_url.isNullOrBlank() && pendingVisit.url.isBlank())) {
                               // Reached only when the visit is in precommit stage, the id is
                               // present and visit_url or url is non-blank; for example, a null
                               // visit_url with a blank url goes to the else branch instead.
                               supportFragmentManager.beginTransaction()
                                   .replace(R.id.content_frame,
                                            PrecommitEditorFragmentV2.newInstance(pendingVisitId))
                                   .commit()
                               // Set before updateToolbar so the toolbar takes its precommit
                               // branch.
                               currentState = CurrentState.PrecommitEditor
                               updateToolbar(pendingVisit)
                               setResult(Activity.RESULT_OK)
                           } else if (savedInstanceState == null) {
                               // Skipped on recreation, where the fragment manager restores the
                               // fragment already in content_frame.
                               navigateToActiveVisitFragment()
                           }
                       },
                       {
                           // On failure, logs the throwable with the id, shows a generic error and
                           // closes with RESULT_CANCELED.
                           activeVisitPresenter.sendLog(SDVEvent.Error(it,
                                                                       clientId,
                                                                       null,
                                                                       "Local SDV not found"))
                           Toast.makeText(this, R.string.error_generic, Toast.LENGTH_SHORT).show()
                           setResult(Activity.RESULT_CANCELED)
                           finish()
                       },
                       {
                           // Completion is treated as the visit not being found locally: it logs
                           // an UNKNOWN error, tells the user no results were found and closes.
                           activeVisitPresenter.sendLog(SDVEvent.Error(SDVError(SDVErrorType.UNKNOWN, "Local SDV not found"), clientId))
                           Toast.makeText(this,
                                          R.string.no_results_found_database_sdv,
                                          Toast.LENGTH_SHORT)
                               .show()
                           setResult(Activity.RESULT_CANCELED)
                           finish()
                       })
        disposable.disposeBy(compositeDisposable)
    }
    override fun updateAnalyticsValues() {
        screenName = "active"
        pageCategory = "rover-card"
    }
    /**
     * Shows the active visit fragment in content_frame; when leaving the editor with a loaded
     * visit, it first starts a precommit cancel. The isInitialized check keeps the lateinit read
     * from throwing.
     */
    private fun navigateToActiveVisitFragment() {
        if (currentState == CurrentState.PrecommitEditor && ::pendingVisit.isInitialized) {
            val cancelDisposable = activeVisitPresenter.cancelPrecommit(pendingVisit)
            compositeDisposable.add(cancelDisposable)
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.content_frame, ActiveVisitFragment.newInstance(clientId))
            .commit()
        currentState = CurrentState.ActiveVisit
    }

    /**
     * Installs the toolbar as the action bar with no title, puts the pet names in an inflated
     * details layout, and routes the back arrow through onBackPressed so the state handling there
     * applies. The layout is inflated unattached and then added explicitly.
     */
    private fun setupToolbar(pendingVisit: PendingVisit) {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.title = null
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        val linearLayout = layoutInflater.inflate(R.layout.name_details_toolbar_v2,
                                                  findViewById(R.id.toolbar),
                                                  false)
        val pets = PetHelper.petNames(pendingVisit.pets)
        (linearLayout.findViewById<TextView>(R.id.details)).text = pets
        findViewById<Toolbar>(R.id.toolbar).addView(linearLayout)
        updateToolbar(pendingVisit)
    }
    /**
     * From the editor, back does not leave the activity but swaps in the active visit fragment.
     * The toolbar is refreshed afterward whenever a visit is loaded, including after the default
     * back handling.
     */
    override fun onBackPressed() {
        when (currentState) {
            CurrentState.ActiveVisit -> super.onBackPressed()
            CurrentState.PrecommitEditor -> navigateToActiveVisitFragment()
            else -> super.onBackPressed()
        }
        if (::pendingVisit.isInitialized) {
            updateToolbar(pendingVisit)
        }
    }
    /**
     * Changes only the recorded state; no fragment is swapped and the toolbar is not refreshed.
     */
    fun updateCurrentState(currentState: CurrentState) {
        this.currentState = currentState
    }
    /**
     * In the editor state, the name reads rover_card and right padding depends on the presenter's
     * isShowSendButton, applied on the main thread. Otherwise the name is the service type's
     * gerund (quantity 1) and the right buffer is always applied. Each editor-state call adds a
     * new subscription.
     */
    fun updateToolbar(pendingVisit: PendingVisit) {
        val bottomSheetLayout =
            findViewById<Toolbar>(R.id.toolbar).findViewById<LinearLayout>(R.id.bottom_sheet)
        if (currentState == CurrentState.PrecommitEditor) {
            val precommitName = bottomSheetLayout.findViewById<TextView>(R.id.name)
            precommitName.text = resources.getString(R.string.rover_card)
            val disposable = activeVisitPresenter.isShowSendButton()
                .observeOn(schedulers.mainThread())
                .subscribe({
                               if (it) {
                                   findViewById<Toolbar>(R.id.toolbar).setPadding(0,
                                                                                  0,
                                                                                  resources.getDimensionPixelSize(
                                                                                      R.dimen.nav_drawer_right_buffer),
                                                                                  0)
                               } else {
                                   findViewById<Toolbar>(R.id.toolbar).setPadding(0, 0, 0, 0)
                               }
                           },
                           { throwable ->
                               LogManager.Remote.send("error_showing_bottom_send_button_sdv", throwable)
                           })
            disposable.disposeBy(compositeDisposable)
        } else {
            // The service type comes from the visit policy's slug.
            val serviceType = serviceTypeFromSlug(
                pendingVisit.policy.slug)
            val serviceTypeName = bottomSheetLayout.findViewById<TextView>(R.id.name)
            serviceTypeName.text =
                resources.getQuantityString(serviceType.displayableText.gerundName, 1)
            findViewById<Toolbar>(R.id.toolbar).setPadding(0,
                                                           0,
                                                           resources.getDimensionPixelSize(
                                                               R.dimen.nav_drawer_right_buffer),
                                                           0)
        }
    }
    companion object {
        /**
         * Intent extra key holding the pending visit id that clientId reads.
         */
        const val EXTRA_PENDING_VISIT_ID = "pendingVisitID"
    }
}
