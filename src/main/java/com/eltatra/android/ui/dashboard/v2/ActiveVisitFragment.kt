/*
 * Drives the screen of a visit in progress. Once the pending visit for the client id argument is
 * loaded, each section is wired to it and filled from presenter streams observed on the main
 * thread. Most subscriptions go into compositeDisposable. The active walk row and its location
 * updates live in walkDisposables instead, which updateWalkLayout clears and refills each time it
 * runs. Photo adding flips the uploading subject so that uploadingObservable can wait for it.
 * Helpers such as PetBarWalkHandler call back into the public methods to redraw the walk section.
 */
package com.eltatra.android.ui.dashboard.v2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Chronometer
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.eltatra.android.R
import com.eltatra.android.injection.BaseRoverFragment
import com.eltatra.android.storage.room.VisitWalk
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.ui.dashboard.v2.dialog.MediaTypeSelectorDialog
import com.eltatra.android.ui.dashboard.v2.precommit.PrecommitEditorFragmentV2
import com.eltatra.android.ui.widgets.IconButton
import com.eltatra.android.ui.widgets.IconButtonBar
import com.eltatra.android.ui.widgets.IconButtonPresentation
import com.eltatra.android.utils.EmergencyContact
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.interfaces.InquiryI
import com.eltatra.api.models.servicedelivery.PendingVisit
import com.eltatra.api.models.servicedelivery.VisitEvent

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

/**
 * The visit in progress: the new-walk bar and the walk being tracked, finished walks, pet events,
 * photos, the note, care info, calls, and the finish button that leads to the precommit editor.
 */
class ActiveVisitFragment : BaseRoverFragment() {

    @Inject
    lateinit var activeVisitPresenter: ActiveVisitPresenter

    @Inject
    lateinit var activeVisitPhotoPresenter: ActiveVisitPhotoPresenter

    @Inject
    lateinit var mediaTypeSelectorDialog: MediaTypeSelectorDialog

    @Inject
    lateinit var petPhotoAdapter: PetPhotoAdapter

    @Inject
    lateinit var completedWalksAdapter: ActiveVisitCompletedWalksAdapter

    @Inject
    lateinit var emergencyContact: EmergencyContact

    /**
     * Set only in the success branch of the load in onViewCreated, so reading it earlier throws;
     * handleError guards this with pendingVisitLoaded.
     */
    lateinit var pendingVisit: PendingVisit

    /**
     * True while photos are being added or uploaded.
     */
    private val uploading = BehaviorSubject.createDefault(false)

    /**
     * Completes as soon as no photo upload is running.
     */
    val uploadingObservable: Completable
        get() = uploading.filter(NotUploadingPredicate).firstElement().ignoreElement()

    /**
     * Location tracking of the active walk; replaced whenever the walk layout is refreshed.
     */
    private val walkDisposables = CompositeDisposable()

    companion object {
        private const val KEY_CLIENT_ID = "clientId"
        private const val REQUEST_NOTE = 1
        private const val PHOTO_GRID_COLUMN_COUNT = 3

        val TAG: String = ActiveVisitFragment::class.java.simpleName

        // The client id may be null; it is stored as is and passed unchanged to getPendingVisit in
        // onViewCreated.
        fun newInstance(clientId: String?): ActiveVisitFragment {
            val fragment = ActiveVisitFragment()
            val args = Bundle()
            args.putString(KEY_CLIENT_ID, clientId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Fixed analytics names for this screen.
     */
    override fun updateAnalyticsValues() {
        screenName = "active"
        pageCategory = "rover-card"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_active_visit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val clientId = arguments?.getString(KEY_CLIENT_ID)
        // The lookup succeeds, fails or completes empty. Empty means the visit is missing from
        // local storage: that case is logged as an error, a toast is shown and the hosting
        // activity is closed.
        activeVisitPresenter.getPendingVisit(clientId)
            .observeOn(schedulers.mainThread())
            .subscribe({ visit ->
                pendingVisit = visit
                // The photo presenter reads its own copy of the visit, so it has to be set before
                // setupViews subscribes to photo streams.
                activeVisitPhotoPresenter.updatePendingVisitCache(visit)
                activeVisitPresenter.sendLog(SDVEvent.Screen(SDVScreen.ACTIVE, visit.client_id, visit.conversation))
                // The views are built only after the visit arrives, because every setup step reads
                // pendingVisit.
                setupViews(view)
            }, OnViewCreatedErrorIgnorer, {
                activeVisitPresenter.sendLog(SDVEvent.Error(SDVError(SDVErrorType.UNKNOWN, "Local SDV not found"), clientId))
                Toast.makeText(requireContext(), R.string.no_results_found_database_sdv, Toast.LENGTH_SHORT).show()
                requireActivity().finish()
            })
            .disposeBy(compositeDisposable)

        // Photo errors from the presenter, such as skipped corrupted images, become snackbar
        // messages. The empty error consumer keeps a failed stream from crashing.
        activeVisitPhotoPresenter.onMessageError
            .observeOn(schedulers.mainThread())
            .subscribe({ showSnackBar(it) }, { })
            .disposeBy(compositeDisposable)
    }

    override fun onDestroyView() {
        // Stops the active walk's location subscriptions together with the view, since they write
        // into views that are going away.
        walkDisposables.clear()
        super.onDestroyView()
    }

    private fun setupViews(view: View) {
        // May be null, which hides the care info button below; callOwner is still handed the null
        // value.
        val conversation = activeVisitPresenter.getConversation(pendingVisit.conversation)

        view.findViewById<View>(R.id.newWalkBar).setOnClickListener(PetBarClickListener(this, pendingVisit.pets))
        view.findViewById<Button>(R.id.stopWalkButton).setOnClickListener(ActiveWalkRowClickListener(this))
        view.findViewById<RecyclerView>(R.id.completedWalks).run {
            adapter = completedWalksAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        // Only walks that have an end are listed; the walk still running is shown in the active
        // walk row instead.
        activeVisitPresenter.observeCompletedWalks(pendingVisit)
            .observeOn(schedulers.mainThread())
            .subscribe({ completedWalksAdapter.items = it.filter { walk -> walk.end != null } }, CompletedWalksErrorLogger)
            .disposeBy(compositeDisposable)
        // A visit that is itself the walk gets its walk here; the layout then follows the walk.
        activeVisitPresenter.showNewWalk(pendingVisit)
            .observeOn(schedulers.mainThread())
            .doOnSuccess(PetBarWalkVisibilityFunction(this))
            .subscribe({ updateWalkLayout() }, PetBarErrorHandler(this))
            .disposeBy(compositeDisposable)

        // Pet events, photos and note each read pendingVisit, so they run only from here.
        setupPetEvents(view)
        setupPhotos(view)
        setupNote(view)

        val careInfo = view.findViewById<View>(R.id.careInfoButton)
        if (conversation != null) {
            careInfo.setOnClickListener(BottomBarCareInfoClickListener(this, conversation))
        } else {
            careInfo.visibility = View.GONE
        }
        view.findViewById<View>(R.id.callOwnerButton).setOnClickListener {
            sendEvent(AnalyticEvent.Type.CallOwner)
            startActivity(activeVisitPresenter.callOwner(conversation))
        }
        view.findViewById<View>(R.id.emergencyButton).setOnClickListener {
            emergencyContact.call(requireContext())
        }
        view.findViewById<Button>(R.id.finishButton).run {
            text = activeVisitPresenter.getFinishButtonText(pendingVisit)
            setOnClickListener(FinishButtonClickListener(this@ActiveVisitFragment))
        }

        // Walks are tracked by location, so ask for it once the screen is up; a refusal only
        // means the distance stays dashed.
        activeVisitPresenter.requestLocationPermissions()
            .subscribe({ }, { Log.w(TAG, "Location not granted", it) })
            .disposeBy(compositeDisposable)
    }

    private fun setupPetEvents(view: View) {
        val bar = view.findViewById<IconButtonBar>(R.id.petEventContainer)
        // One IconButton per VisitEvent.Type constant, in declaration order. The icon and title
        // come from the iconRes and titleRes extension getters.
        for (type in VisitEvent.Type.values()) {
            val eventView = IconButton(requireContext())
            eventView.bind(IconButtonPresentation(
                type.iconRes,
                null,
                getString(type.titleRes),
                type.apiName,
                false,
                ActiveVisitPetEventListener(this, eventView)
            ))
            // Each type gets its own count subscription, so a dot shows per recorded type.
            bar.addView(eventView)
            // Already recorded event types get their dot.
            activeVisitPresenter.eventCount(pendingVisit.url, type)
                .observeOn(schedulers.mainThread())
                .subscribe(EventCountConsumer(eventView), CreateEventViewErrorIgnorer)
                .disposeBy(compositeDisposable)
        }
    }

    private fun setupPhotos(view: View) {
        // The presenter implements OnSelectedImageChanged, so selection changes in the grid reach
        // its selected-photos LiveData.
        petPhotoAdapter.addCallback(activeVisitPhotoPresenter)
        view.findViewById<RecyclerView>(R.id.photos).run {
            adapter = petPhotoAdapter
            // With 3 columns, PetPhotoItemDecoration reads the same span count and drops the top
            // gap of positions 0 to 2.
            layoutManager = GridLayoutManager(requireContext(), PHOTO_GRID_COLUMN_COUNT)
            addItemDecoration(PetPhotoItemDecoration())
        }
        view.findViewById<View>(R.id.addPhotoButton).setOnClickListener {
            sendEvent(AnalyticEvent.Type.AddPhotoStart)
            addPhoto()
        }
        // The presentation completes empty when the visit has no photos, and the completion branch
        // then hides the grid through bindPhotos(null).
        activeVisitPhotoPresenter.petPhotoPresentation()
            .observeOn(schedulers.mainThread())
            .subscribe({ bindPhotos(it) }, PetPhotosErrorLogger, { bindPhotos(null) })
            .disposeBy(compositeDisposable)
    }

    private fun bindPhotos(presentation: PetPhotoPresentation?) {
        // A null presentation gives an empty list and a hidden grid; otherwise the grid shows the
        // given images.
        petPhotoAdapter.photos = presentation?.images.orEmpty()
        view?.findViewById<RecyclerView>(R.id.photos)?.visibility =
            if (presentation == null) View.GONE else View.VISIBLE
    }

    private fun setupNote(view: View) {
        view.findViewById<View>(R.id.noteButton).setOnClickListener {
            sendEvent(AnalyticEvent.Type.WriteNoteStart)
            val intent = Intent(requireContext(), ActiveVisitNoteActivity::class.java)
            // The note screen is keyed by the visit's client id; REQUEST_NOTE lets
            // onActivityResult recognise its return.
            intent.putExtra(ActiveVisitNoteActivity.EXTRA_PENDING_VISIT_ID, pendingVisit.client_id)
            startActivityForResult(intent, REQUEST_NOTE)
        }
        updateNote()
    }

    private fun updateNote() {
        // Each call starts a fresh one-shot read. An empty note hides the text view, and the safe
        // calls on view skip the update once the view is gone.
        activeVisitPresenter.getNote(pendingVisit.client_id)
            .observeOn(schedulers.mainThread())
            .subscribe({ note ->
                view?.findViewById<TextView>(R.id.noteText)?.run {
                    text = note
                    visibility = if (note.isEmpty()) View.GONE else View.VISIBLE
                }
            }, { Log.w(TAG, "Error reading the note", it) })
            .disposeBy(compositeDisposable)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return re-reads the note; a cancelled editor leaves the shown text as
        // it was.
        if (requestCode == REQUEST_NOTE && resultCode == Activity.RESULT_OK) {
            updateNote()
        }
    }

    fun sendEvent(type: AnalyticEvent.Type) {
        AnalyticEvent(type).send()
    }

    /**
     * Undoes one recorded event of the given type for this visit and hands the result to
     * UndoPetEventsHandler, which updates the button it came from.
     */
    fun undoPetEvents(eventView: IconButton, type: VisitEvent.Type, identifier: String) {
        activeVisitPresenter.undoPetEvent(pendingVisit.url, type, identifier)
            .observeOn(schedulers.mainThread())
            .subscribe(UndoPetEventsHandler(eventView), UndoPetEventErrorLogger)
            .disposeBy(compositeDisposable)
    }

    fun addPhoto() {
        // Set before the media dialog opens, so uploadingObservable also waits while the user is
        // still choosing photos.
        uploading.onNext(true)
        view?.findViewById<ProgressBar>(R.id.photoUploadProgressBar)?.visibility = View.VISIBLE
        // The presenter emits after each photo is stored and again after each upload ends, so the
        // grid refreshes several times per pick.
        activeVisitPhotoPresenter.addPhoto()
            .observeOn(schedulers.mainThread())
            .doFinally {
                // doFinally runs on completion, error and disposal alike, so the flag and the
                // spinner are always reset.
                uploading.onNext(false)
                view?.findViewById<ProgressBar>(R.id.photoUploadProgressBar)?.visibility = View.GONE
            }
            .subscribe({ bindPhotos(it) }, { handleError(it) }, {
                // Photo count analytics are sent only when the whole add sequence completed, not
                // on error.
                activeVisitPhotoPresenter.sendAnalytics(pendingVisit.client_id).subscribe().disposeBy(compositeDisposable)
            })
            .disposeBy(compositeDisposable)
    }

    /**
     * Shows the row of the walk being tracked, or the new-walk bar when there is none.
     */
    fun updateWalkLayout() {
        // May be called after the view is destroyed, for example from PetBarWalkHandler, and then
        // does nothing.
        val root = view ?: return
        // Drops the previous walk lookup and location subscriptions so repeated calls don't stack
        // duplicate distance updates.
        walkDisposables.clear()
        val row = root.findViewById<View>(R.id.activeWalkRow)
        activeVisitPresenter.getActiveWalk(pendingVisit)
            .observeOn(schedulers.mainThread())
            .subscribe({ walk ->
                row.visibility = View.VISIBLE
                setNewWalkVisibility(false)
                root.findViewById<Chronometer>(R.id.activeWalkTimer).run {
                    // Chronometer shows elapsedRealtime minus base. If the walk began 90000 ms ago
                    // by wall clock, base is now minus 90000, and the timer starts at 1:30.
                    base = SystemClock.elapsedRealtime() - (System.currentTimeMillis() - walk.start.time)
                    start()
                }
                trackWalk(root, walk)
            }, { handleError(it) }, {
                row.visibility = View.GONE
                root.findViewById<Chronometer>(R.id.activeWalkTimer).stop()
                // A visit that is itself the walk is not given a second walk.
                setNewWalkVisibility(!pendingVisit.policy.visitStartsWalk)
            })
            .disposeBy(walkDisposables)
    }

    private fun trackWalk(root: View, walk: VisitWalk) {
        // The distance is first computed from the stored walk, then replaced on each location
        // update of this visit's walk.
        val distance = root.findViewById<TextView>(R.id.activeWalkDistance)
        distance.text = activeVisitPresenter.getDistanceText(walk)
        activeVisitPresenter.getWalkLocationUpdates(pendingVisit)
            .observeOn(schedulers.mainThread())
            .subscribe({ distance.text = activeVisitPresenter.getDistanceText(it) }, IgnoreLocationUpdateError)
            .disposeBy(walkDisposables)
        // Keeps the location model running while the walk is tracked.
        activeVisitPresenter.getLocationUpdates()
            .subscribe(FunctionConsumer { }, IgnoreLocationUpdateError)
            .disposeBy(walkDisposables)
    }

    fun setNewWalkVisibility(visible: Boolean) {
        view?.findViewById<View>(R.id.newWalkBar)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Swaps this screen for the precommit editor of the same visit.
     */
    fun navigateToPrecommit() {
        // Only an ActiveVisitActivity host can swap in the editor, and a detached fragment does
        // nothing.
        val activity = activity as? ActiveVisitActivity ?: return
        if (!isAdded) return
        // Replaces this fragment in content_frame, then tells the activity its new state and
        // refreshes the toolbar for the same visit.
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.content_frame, PrecommitEditorFragmentV2.newInstance(pendingVisit.client_id))
            .commit()
        activity.updateCurrentState(ActiveVisitActivity.CurrentState.PrecommitEditor)
        activity.updateToolbar(pendingVisit)
    }

    fun showCareInfo(conversation: Conversation, unit: InquiryI?) {
        val intent = Intent(requireContext(), CareInfoActivity::class.java)
        intent.putExtra(CareInfoActivity.EXTRA_CONVERSATION, conversation)
        // The inquiry extra is added only when given, so the care info screen may open with the
        // conversation alone.
        if (unit != null) {
            intent.putExtra(CareInfoActivity.EXTRA_INQUIRY, unit)
        }
        startActivity(intent)
    }

    fun handleError(e: Throwable) {
        Log.w(TAG, "Active visit error", e)
        // Before the visit is loaded there are no ids to attach, so only the local warning and the
        // snackbar happen.
        if (pendingVisitLoaded()) {
            activeVisitPresenter.sendLog(SDVEvent.Error(e, pendingVisit.client_id, pendingVisit.conversation))
        }
        view?.let { Snackbar.make(it, R.string.error_generic, Snackbar.LENGTH_SHORT).show() }
    }

    /**
     * Checks the lateinit backing field without reading it, which would otherwise throw.
     */
    private fun pendingVisitLoaded() = ::pendingVisit.isInitialized
}
