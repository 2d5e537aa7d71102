/*
 * Hosts the screen where a pending visit is reviewed and sent. It reads a client id from its
 * arguments, has the presenter load the pending visit, and only once a visit is emitted builds the
 * walk map, start/stop summary, message field, photo gallery and per-pet event cards. Nearly every
 * step is an Rx chain observed on the main thread and disposed through compositeDisposable, with
 * results written into views via requireView(). The photo gallery moves between a normal mode and
 * a selection mode, kept in step by startEditingPhotos, stopEditingPhotos and
 * updatePhotoToolbarTitle from the adapter's selection flag and the selected-photo LiveData.
 */
package com.eltatra.android.ui.dashboard.v2.precommit

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.eltatra.android.R
import com.eltatra.android.injection.BaseRoverFragment
import com.eltatra.android.rating.AppRatingPresenter
import com.eltatra.android.storage.room.VisitPhoto
import com.eltatra.android.ui.AsyncTaskWithDialog
import com.eltatra.android.ui.dashboard.DashboardFragment
import com.eltatra.android.ui.dashboard.v2.ActiveVisitPhotoPresenter
import com.eltatra.android.ui.dashboard.v2.PetPhotoAdapter
import com.eltatra.android.ui.dashboard.v2.PetPhotoItemDecoration
import com.eltatra.android.ui.dashboard.v2.PetPhotoPresentation
import com.eltatra.android.ui.dashboard.v2.SDVError
import com.eltatra.android.ui.dashboard.v2.SDVErrorType
import com.eltatra.android.ui.dashboard.v2.SDVEvent
import com.eltatra.android.ui.dashboard.v2.SDVScreen
import com.eltatra.android.ui.dashboard.v2.dialog.MediaTypeSelectorDialog
import com.eltatra.android.ui.maps.WalkMapView
import com.eltatra.android.ui.views.extension.gone
import com.eltatra.android.ui.views.extension.setVisible
import com.eltatra.android.ui.views.extension.visible
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.api.LogManager
import com.eltatra.api.models.Pet
import com.eltatra.api.models.servicedelivery.VisitEvent

import io.reactivex.Completable
import io.reactivex.Maybe

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_precommit_editor_v2.view.*

class PrecommitEditorFragmentV2 : BaseRoverFragment(), OnEventCountChangeListener {

    // Supplies the data and actions for every section; the setup methods that read from it run
    // only after its updatePendingVisitCache has emitted a visit.
    @Inject
    lateinit var presenter: PrecommitEditorPresenter

    // Backs the photo grid and holds both the current photo list and the selection-mode flag,
    // which the menu and title logic below read.
    @Inject
    lateinit var petPhotoAdapter: PetPhotoAdapter

    // Receives the loaded visit in onViewCreated, then provides photo presentations, the
    // selected-photo LiveData, add and delete actions, and a stream of error messages shown as
    // snackbars.
    @Inject
    lateinit var activeVisitPhotoPresenter: ActiveVisitPhotoPresenter

    @Inject
    lateinit var mediaTypeSelectorDialog: MediaTypeSelectorDialog

    // Asked to show its pre-prompt or rating dialog once sending completes.
    @Inject
    lateinit var appRatingPresenter: AppRatingPresenter

    companion object {

        /**
         * Argument key written by newInstance and read in onViewCreated; the two must match or the
         * screen closes at once.
         */
        private const val KEY_CLIENT_ID = "clientId"
        private const val PHOTO_GRID_COLUMN_COUNT = 3

        /**
         * Creates the fragment with the client id in its arguments; without that argument
         * onViewCreated navigates back instead of loading a visit.
         */
        fun newInstance(clientId: String): PrecommitEditorFragmentV2 {
            val fragment = PrecommitEditorFragmentV2()
            val args = Bundle()
            args.putString(KEY_CLIENT_ID, clientId)
            fragment.arguments = args

            return fragment
        }

        val TAG: String = PrecommitEditorFragmentV2::class.java.simpleName
    }

    override fun updateAnalyticsValues() {
        screenName = "confirmation"
        pageCategory = "rover-card"
    }

    // Only called while setHasOptionsMenu(true) is in effect, which setupSendButton sets when the
    // bottom send button is not shown, so the toolbar send item stands in for it.
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_precommit_v3, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    // The send button's click listener is attached to the freshly inflated root before the root is
    // handed back.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView =  inflater.inflate(R.layout.fragment_precommit_editor_v2, container, false)
        setupSendButton(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val clientId = arguments?.getString(KEY_CLIENT_ID)
        if (clientId != null) {
            // The three callbacks map to a visit being found, a failure and an empty result;
            // failure and empty both log, toast and finish the activity, while success passes the
            // visit to the photo presenter before any section is built.
            presenter.updatePendingVisitCache(clientId)
                .subscribe({
                    activeVisitPhotoPresenter.updatePendingVisitCache(it)
                    setupMap()
                    setupDistanceSummary()
                    setupMessageInfo()
                    setupPhotoGallery()
                    setupPetEvents()
                }, {
                    presenter.sendLog(SDVEvent.Error(it, clientId, description = "Local SDV not found"))
                    Toast.makeText(context, R.string.error_generic, Toast.LENGTH_SHORT).show()
                    // Finishing is skipped when the activity is already finishing, so finish is
                    // not requested twice.
                    activity?.apply {
                        if (!isFinishing) {
                            finish()
                        }
                    }
                }, {
                    val error = SDVError(SDVErrorType.UNKNOWN, message = "Local SDV not found")
                    presenter.sendLog(SDVEvent.Error(error, clientId))
                    Toast.makeText(context, R.string.no_results_found_database_sdv, Toast.LENGTH_SHORT).show()
                    activity?.apply {
                        if (!isFinishing) {
                            finish()
                        }
                    }
                }).disposeBy(compositeDisposable)

            // The empty error handler keeps a failure of this stream from reaching RxJava's
            // default error handler; only emitted messages reach the user.
            activeVisitPhotoPresenter.onMessageError
                .observeOn(schedulers.mainThread())
                .subscribe({ errorMessage ->
                    showSnackBar(errorMessage)
                }, { }).disposeBy(compositeDisposable)


            // Logged once per view creation, and only when a client id is present.
            presenter.sendLog(SDVEvent.Screen(SDVScreen.PRE_COMMIT))
        } else {
            activity?.onBackPressed()
        }

    }

    // With no walks the map is hidden and the chain completes empty, which reaches the completion
    // callback and sets FAILED on the hidden view; with walks it shows GENERATING and loads an
    // image URL, falling back to FAILED on error or an empty result.
    private fun setupMap() {
        presenter
                .getAllWalks()
                .observeOn(schedulers.mainThread())
                .flatMapMaybe { visitWalks ->
                    if (visitWalks.isEmpty()) {
                        requireView().map.visibility = View.GONE
                        Maybe.empty()
                    } else {
                        requireView().map.setLoading(WalkMapView.LoadState.GENERATING)
                        presenter.loadWalkImage()
                    }
                }
                .observeOn(schedulers.mainThread())
                .subscribe({
                   requireView().map?.setImageUrl(it)
                }, {
                    requireView().map?.setLoading(WalkMapView.LoadState.FAILED)
                }, {
                    requireView().map?.setLoading(WalkMapView.LoadState.FAILED)
                }).disposeBy(compositeDisposable)
    }

    // On failure the start/stop view is hidden rather than left uninitialised.
    private fun setupDistanceSummary() {
        presenter.setupStartStop()
                .observeOn(schedulers.mainThread())
                .subscribe({
                    requireView().startStop.initialize(it)
                }, {
                    requireView().startStop.setVisible(false)
                    LogManager.e(TAG, "Couldn't initialize startStopViewV2")
                })
                .disposeBy(compositeDisposable)
    }

    private fun setupMessageInfo() {
        // The saved text is set before the watcher is attached, so the initial fill is not written
        // back to the presenter.
        requireView().message.setText(presenter.getMessageInfo())
        requireView().message.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke stores the whole current text, not the changed part.
                presenter.setMessageInfo(s.toString())
            }
        })
    }

    // The bottom button is made visible only when the presenter emits true, and the options menu
    // is enabled exactly when it emits false; on error the menu is the only send route and the
    // failure is sent to remote logging.
    private fun setupSendButton(parent: View) {
        presenter.isShowSendButton().observeOn(schedulers.mainThread())
            .subscribe({ isShowSendButton ->
                if (isShowSendButton) {
                    requireView().sendButton.visible()
                }
                setHasOptionsMenu(!isShowSendButton)
            }, {
                setHasOptionsMenu(true)
                LogManager.Remote.send("error_showing_bottom_send_button_sdv", it)
            }).disposeBy(compositeDisposable)

        // Marks the button activated so it draws in its activated state.
        parent.sendButton.isActivated = true
        parent.sendButton.setOnClickListener {
            send()
        }
    }

    // Inflates one card per pet mapping without attaching it, so it is set up and bound before
    // being added to formRoot; each card reports count changes to onEventCountChange through this
    // fragment.
    private fun setupPetEvents() {
        presenter.getPendingVisitPetsAndEvents()
                .observeOn(schedulers.mainThread())
                .subscribe({ petEventMappings ->
                    petEventMappings.forEach { petEventMapping ->
                        val petEventCard = layoutInflater.inflate(
                                R.layout.pet_event_edit_card_v2,
                                requireView().formRoot,
                                false) as PetEventEditCardV2

                        petEventCard.init()
                        petEventCard.setListener(this)
                        petEventCard.bind(petEventMapping.pet, petEventMapping.count)

                        requireView().formRoot.addView(petEventCard)
                    }
                }, {
                    LogManager.e(TAG, "Couldn't load pending visit pets and events")
                }).disposeBy(compositeDisposable)
    }

    private fun setupPhotoGallery() {
        petPhotoAdapter.addCallback(activeVisitPhotoPresenter)

        requireView().photoToolbar.apply {
            inflateMenu(R.menu.menu_photo_gallery)

            // Returns true for the three handled items and false for anything else, so unhandled
            // items fall through to other handlers.
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.menu_item_edit ->
                        startEditingPhotos()

                    // Deletes the selected photos, or an empty list when the LiveData holds none;
                    // a new presentation rebinds the grid, an empty result shows the empty state,
                    // and both leave selection mode, while an error keeps selection mode and shows
                    // a snackbar.
                    R.id.menu_item_delete ->
                        activeVisitPhotoPresenter.deletePhotos(activeVisitPhotoPresenter.getSelectedPhotosLiveData().value
                                .orEmpty())
                                .observeOn(schedulers.mainThread())
                                .subscribe({ presentation ->
                                    bindPetPhotoPresentation(presentation)
                                    stopEditingPhotos()
                                }, { e ->
                                    Log.w(TAG, "Error getting initial presentation", e)
                                    Snackbar.make(requireView().formRoot, R.string.error_generic, Snackbar.LENGTH_SHORT).show()
                                }, {
                                    bindPetPhotoPresentation(null)
                                    stopEditingPhotos()
                                }).disposeBy(compositeDisposable)

                    R.id.menu_item_add ->
                        addPhoto()
                    else ->
                        return@setOnMenuItemClickListener false
                }

                return@setOnMenuItemClickListener true
            }
        }

        // The navigation icon exists only in selection mode, so tapping it always means cancelling
        // the selection.
        requireView().photoToolbar.setNavigationOnClickListener {
            stopEditingPhotos()
        }

        // Lays the photos out in a grid of PHOTO_GRID_COLUMN_COUNT columns.
        requireView().photos.run {
            adapter = petPhotoAdapter
            layoutManager = GridLayoutManager(requireContext(), PHOTO_GRID_COLUMN_COUNT)
            addItemDecoration(PetPhotoItemDecoration())
        }

        // A presentation fills the grid and an empty result shows the empty state; both then call
        // stopEditingPhotos, which sets edit and add visibility from whether photos exist, while
        // an error is only logged.
        activeVisitPhotoPresenter.petPhotoPresentation()
            .observeOn(schedulers.mainThread())
            .subscribe({ presentation ->
                bindPetPhotoPresentation(presentation)
                stopEditingPhotos()
            }, { e ->
                Log.w(TAG, "Error getting initial presentation", e)
            }, {
                bindPetPhotoPresentation(null)
                stopEditingPhotos()
            }).disposeBy(compositeDisposable)

        // Observed with viewLifecycleOwner so updates stop with the view; each selection change
        // refreshes the title and the delete item.
        activeVisitPhotoPresenter.getSelectedPhotosLiveData().observe(viewLifecycleOwner,
            Observer { selectedPhotos ->
                updatePhotoToolbarTitle(selectedPhotos)
            })
    }

    @SuppressLint("CheckResult")
    fun addPhoto() {
        // Each emitted presentation shows the upload progress bar and rebinds the grid; on
        // completion the progress bar is hidden, the whole card is hidden if the adapter holds no
        // items, and analytics are sent for the pending visit id.
        activeVisitPhotoPresenter.addPhoto()
            .observeOn(schedulers.mainThread())
            .doOnComplete {
                // doOnComplete runs before the completion callback, so this check sees the adapter
                // before stopEditingPhotos is called.
                if (petPhotoAdapter.itemCount == 0) {
                    requireView().findViewById<CardView>(R.id.petPhotoCard)?.gone()
                }
                requireView().findViewById<ProgressBar>(R.id.photoUploadProgressBar)?.gone()
                activeVisitPhotoPresenter.sendAnalytics(presenter.getPendingVisitId()).subscribe().disposeBy(compositeDisposable)
            }
            .subscribe({ presentation ->
                requireView().findViewById<ProgressBar>(R.id.photoUploadProgressBar)?.visible()
                bindPetPhotoPresentation(presentation)
            }, { e ->
                LogManager.Remote.send("add_photo_failed", e)
                stopEditingPhotos()
            }, {
                stopEditingPhotos()
            }).disposeBy(compositeDisposable)
    }

    // A presentation shows the grid with its images; null clears the adapter and shows the empty
    // view, where both the view and its add button start addPhoto.
    fun bindPetPhotoPresentation(petPhotoPresentation: PetPhotoPresentation?) {
        if (petPhotoPresentation != null) {
            requireView().findViewById<RecyclerView>(R.id.photos)?.visible()
            requireView().findViewById<LinearLayout>(R.id.emptyView)?.gone()

            petPhotoAdapter.photos = petPhotoPresentation.images
        } else {
            petPhotoAdapter.photos = emptyList()
            requireView().findViewById<LinearLayout>(R.id.emptyView)?.visible()
            requireView().findViewById<RecyclerView>(R.id.photos)?.gone()
            requireView().findViewById<LinearLayout>(R.id.emptyView)?.setOnClickListener {
                addPhoto()
            }
            requireView().findViewById<Button>(R.id.addPhotoButton)?.setOnClickListener {
                addPhoto()
            }
        }
    }

    // Edit and add are hidden and a clear icon becomes the way out; whether delete shows is left
    // to updatePhotoToolbarTitle and the current selection count.
    fun startEditingPhotos() {
        petPhotoAdapter.startSelectionMode()

        requireView().photoToolbar.menu.findItem(R.id.menu_item_edit).isVisible = false
        requireView().photoToolbar.menu.findItem(R.id.menu_item_add).isVisible = false
        updatePhotoToolbarTitle(activeVisitPhotoPresenter.getSelectedPhotosLiveData().value)

        requireView().photoToolbar.setNavigationIcon(R.drawable.ic_clear_grey_24dp)
    }

    // Edit and add reappear only when the adapter has photos and delete is always hidden;
    // endSelectionMode is called before the title is refreshed so the title follows the adapter's
    // mode after the change.
    fun stopEditingPhotos() {
        petPhotoAdapter.endSelectionMode()

        requireView().photoToolbar.menu.findItem(R.id.menu_item_edit).isVisible = petPhotoAdapter.photos.isNotEmpty()
        requireView().photoToolbar.menu.findItem(R.id.menu_item_add).isVisible = petPhotoAdapter.photos.isNotEmpty()
        requireView().photoToolbar.menu.findItem(R.id.menu_item_delete).isVisible = false
        updatePhotoToolbarTitle(activeVisitPhotoPresenter.getSelectedPhotosLiveData().value)

        requireView().photoToolbar.navigationIcon = null
    }

    // In selection mode with two photos selected, delete is shown and the plural title gets the
    // count 2; with zero or null it falls to 0, delete is hidden and the remove-photos title is
    // used; outside selection mode the presenter supplies the title.
    private fun updatePhotoToolbarTitle(photos: List<VisitPhoto>?) {
        if (petPhotoAdapter.isInSelectionMode) {
            val selectedPhotoCount = photos?.size ?: 0

            if (selectedPhotoCount > 0) {
                requireView().photoToolbar.menu.findItem(R.id.menu_item_delete).isVisible = true
                requireView().photoToolbar.title = resources.getQuantityString(R.plurals.photos_selected,
                        selectedPhotoCount, selectedPhotoCount)
            } else {
                requireView().photoToolbar.menu.findItem(R.id.menu_item_delete).isVisible = false
                requireView().photoToolbar.setTitle(R.string.remove_photos)
            }
        } else {
            requireView().photoToolbar.title = presenter.getPhotoToolbarTitle()
        }
    }

    // Any endVisit error is logged and turned into Continue, so the sent dialog still runs;
    // Continue completes through that dialog, while any other result starts addPhoto and completes
    // at once.
    private fun send() {
        presenter.endVisit()
            .observeOn(schedulers.mainThread())
            .onErrorReturn {
                LogManager.Remote.send("check_out_failed", it)
                EndVisitResult.Continue
            }
            .flatMapCompletable {
                if (it == EndVisitResult.Continue) {
                    presenter.showSentDialog(requireActivity())
                } else {
                    addPhoto()
                    Completable.complete()
                }
            }
            .doOnComplete {
                LogManager.leaveBreadcrumb("AppRating - Rover Card Send")

                activity?.setResult(DashboardFragment.FROM_FINISHED_VISIT)
                appRatingPresenter.showPrePromptOrRatingDialog()
                    .observeOn(schedulers.mainThread())
                    .subscribe({
                        LogManager.Remote.send("app_rating_preprompt_complete")
                    }, {
                        LogManager.Remote.send("app_rating_preprompt_error", it)
                    }).disposeBy(compositeDisposable)
            }
            .compose(AsyncTaskWithDialog.fromCompletable(context))
            .subscribe({

            }, {
                LogManager.Remote.send("check_out_failed", it)
            }).disposeBy(compositeDisposable)
    }

    // Reconciles the stored count with the card's new count: with 3 stored, a new count of 5 adds
    // 2 events, 1 removes 2, and 3 does nothing.
    override fun onEventCountChange(type: VisitEvent.Type, pet: Pet, newCount: Int) {
        presenter.getPetEventCountForType(type, pet)
                .observeOn(schedulers.mainThread())
                .flatMapCompletable { existingCount ->
                    when {
                        newCount > existingCount -> presenter.addPetEvents(type, pet, newCount - existingCount)
                        newCount < existingCount -> presenter.removePetEvents(type, pet, existingCount - newCount)
                        else -> Completable.complete()
                    }
                }.subscribe()
                .disposeBy(compositeDisposable)
    }

    // The send item triggers the same send() as the bottom button.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.menu_item_send -> {
                send()
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
