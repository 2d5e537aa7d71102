/*
 * Shows today's dashboard items in a list and turns taps on them into visits, report cards,
 * conversations and dialogs. All data and side effects go through the injected
 * TodayDashboardPresenter. Dependencies are injected in onAttach. onCreate subscribes to the
 * presenter's item LiveData, onViewCreated builds the adapter that the LiveData callback later
 * fills, and each onResume starts a refresh and rebinds the header. Visit screens return through
 * onActivityResult, which sets comingFromActiveVisit; the next onResume reads that flag to decide
 * whether its refresh posts results. Long-lived subscriptions collect in compositeDisposable until
 * onDestroy, while refreshes each keep one replaceable disposable.
 */
package com.eltatra.android.ui.dashboard

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import bolts.Continuation
import bolts.Task

import com.eltatra.android.R
import com.eltatra.android.config.Config
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.ui.AsyncTaskWithDialog
import com.eltatra.android.ui.FragmentHelper
import com.eltatra.android.ui.conversation.ConversationActivity
import com.eltatra.android.ui.dashboard.today.InconsistencyDetectedLinearLayoutManager
import com.eltatra.android.ui.dashboard.today.TodayDashboardAdapter
import com.eltatra.android.ui.dashboard.today.TodayDashboardPresenter
import com.eltatra.android.ui.dashboard.today.TodayItemButtonState
import com.eltatra.android.ui.dashboard.today.TodayItemPresentation
import com.eltatra.android.ui.dashboard.v2.SDVAction
import com.eltatra.android.ui.dashboard.v2.SDVEvent
import com.eltatra.android.ui.dashboard.v2.SDVScreen
import com.eltatra.android.ui.dashboard.v2.adhoc.StartAdHocVisitActivity
import com.eltatra.android.ui.home.NavBarActivity
import com.eltatra.android.ui.notification.NotificationPresenter
import com.eltatra.android.ui.servicedelivery.ReportCardActivity
import com.eltatra.android.ui.today.SendCardDialogFragmentV2
import com.eltatra.android.ui.views.AvatarStack
import com.eltatra.android.ui.widgets.InfoCardViewPresentation
import com.eltatra.android.utils.rx.RoverSchedulers
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.api.LogManager
import com.eltatra.api.TaskHelper
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.CountryConfiguration
import com.eltatra.api.models.ServicePolicy
import com.eltatra.api.models.servicedelivery.PendingVisit
import com.eltatra.api.models.servicedelivery.Step

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.Callable

import javax.inject.Inject

/**
 * Passes itself to TodayDashboardAdapter as the EventHandler, so the item callbacks adHocClicked,
 * handleCtaClick and itemSelected land here.
 */
class DashboardFragment : Fragment(), EventHandler {

	@Inject
	lateinit var todayDashboardPresenter: TodayDashboardPresenter
	@Inject
	lateinit var notificationPresenter: NotificationPresenter
	@Inject
	lateinit var config: Config
	@Inject
	lateinit var injectInflater: LayoutInflater
	@Inject
	lateinit var roverSchedulers: RoverSchedulers
	@Inject
	lateinit var countryConfiguration: CountryConfiguration

	/**
	 * Holds only the latest presenter refresh; every new refresh disposes the previous one first,
	 * and onPause disposes it.
	 */
	internal var refreshDisposable: Disposable? = null
	/**
	 * A non-null, undisposed value blocks tryStartVisit from starting a second visit.
	 */
	private var startVisitDisposable: Disposable? = null
	/**
	 * Cache-only refresh started by onActivityResult; it is replaced on each call and cancelled on
	 * pause and destroy.
	 */
	private var offlineRefreshDisposable: Disposable? = null
	internal val compositeDisposable = CompositeDisposable()
	/**
	 * Set by onActivityResult and consumed (reset to false) by the following onResume.
	 */
	private var comingFromActiveVisit = false
	lateinit var adapter: TodayDashboardAdapter
	/**
	 * URL parked by performCTAClickIfNeeded when injection has not happened yet; the next onResume
	 * replays it once and clears it.
	 */
	private var comingFromConversation: String? = null

	/**
	 * Injection happens only under a NavBarActivity; with any other host the lateinit fields stay
	 * unset and touching them throws UninitializedPropertyAccessException.
	 */
	override fun onAttach(context: Context) {
		super.onAttach(context)
		if (context is NavBarActivity) {
			context.getComponent().inject(this)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		populateTodayItemList()
	}

	/**
	 * Uses the injected inflater rather than the parameter; attachToRoot is false because the
	 * fragment manager attaches the returned view.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return injectInflater.inflate(R.layout.fragment_dashboard, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		configureTodayItemListView()
	}

	/**
	 * After dispose, the composite also disposes anything later added to it, so late disposeBy
	 * calls cannot leak subscriptions.
	 */
	override fun onDestroy() {
		compositeDisposable.dispose()
		startVisitDisposable?.dispose()
		offlineRefreshDisposable?.dispose()
		super.onDestroy()
	}

	/**
	 * Pause cancels in-flight refreshes, and onResume starts a fresh one, so at most one refresh
	 * runs per visible period.
	 */
	override fun onPause() {
		refreshDisposable?.dispose()
		offlineRefreshDisposable?.dispose()
		super.onPause()
	}

	/**
	 * Android delivers onActivityResult before onResume. On return from an unfinished visit,
	 * onActivityResult has already started a cached refresh, so this network refresh runs with
	 * shouldPostResults false. The flag is then cleared so later resumes post normally.
	 */
	override fun onResume() {
		super.onResume()
		refreshDashboard(!comingFromActiveVisit)
		comingFromActiveVisit = false
		initHeader()
		if (this.comingFromConversation != null) {
			performCTAClickIfNeeded(comingFromConversation!!)
			comingFromConversation = null
		}
		todayDashboardPresenter.sendEnterScreenEvent()
	}

	private fun configureTodayItemListView() {
		requireView().findViewById<SwipeRefreshLayout>(R.id.today_swipe_refresh_layout).setColorSchemeResources(R.color.green_600)

		// Pull-to-refresh always posts results; doFinally hides the spinner whether the refresh
		// succeeds or fails.
		requireView().findViewById<SwipeRefreshLayout>(R.id.today_swipe_refresh_layout).setOnRefreshListener {
			refreshDisposable?.dispose()
			refreshDisposable = todayDashboardPresenter.refresh(true)
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally {
					requireView().findViewById<SwipeRefreshLayout>(R.id.today_swipe_refresh_layout).isRefreshing = false
				}
				.subscribe({}, { LogManager.Remote.logUnhandledException(it) })
		}

		val areServicesAwayTitle = resources.getString(R.string.services_away_title)

		val areServicesAwaySubtitle = resources.getString(R.string.services_away_button)

		// Tapping the "services away" card logs analytics and opens calendar settings; that
		// subscription lives until onDestroy.
		val areServicesAwayClickListener = View.OnClickListener {
			todayDashboardPresenter.sendSitterAwayAnalytics()
			val showCalendarDisposable = todayDashboardPresenter.showCalendarSettings().subscribe()
			showCalendarDisposable.disposeBy(compositeDisposable)
		}

		val allServicesAwayPresentation = InfoCardViewPresentation(R.drawable.ic_alert_caution, areServicesAwayTitle, areServicesAwaySubtitle, areServicesAwayClickListener)

		// The adapter must exist before handleTodayItems runs; LiveData observed with this
		// fragment as owner only delivers once the fragment is started, which is after
		// onViewCreated.
		adapter = TodayDashboardAdapter(todayDashboardPresenter.getUiDates(), this, todayDashboardPresenter.getLastUpdate(), allServicesAwayPresentation, config)

		requireView().findViewById<RecyclerView>(R.id.todayRecyclerView).recycledViewPool.clear()
		requireView().findViewById<RecyclerView>(R.id.todayRecyclerView).adapter = adapter
		requireView().findViewById<RecyclerView>(R.id.todayRecyclerView).layoutManager = InconsistencyDetectedLinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

		todayDashboardPresenter.sendLog(SDVEvent.Screen(SDVScreen.DASHBOARD))
	}

	private fun populateTodayItemList() {
		// Observing with the fragment as lifecycle owner removes the observer automatically when
		// the fragment is destroyed.
		todayDashboardPresenter.getTodayItemPresentationLiveData().observe(this, Observer<List<TodayItemPresentation>> { todayItemPresentationList ->
			handleTodayItems(todayItemPresentationList)
		})
	}

	/**
	 * Runs for every LiveData emission: it pushes the list and presenter flags into the adapter,
	 * stops any refresh spinner, and logs one TODAY_ITEM action per item, using "UNKNOWN" when the
	 * button state is null.
	 */
	private fun handleTodayItems(todayItemPresentationList: List<TodayItemPresentation>) {
		adapter.updateItems(todayItemPresentationList,
			todayDashboardPresenter.getLastUpdate(),
			todayDashboardPresenter.shouldShowBookings(),
			todayDashboardPresenter.getAreAllActiveServicesAway())
		requireView().findViewById<SwipeRefreshLayout>(R.id.today_swipe_refresh_layout).isRefreshing = false

		for (todayItemPresentation in todayItemPresentationList) {
			val params = mapOf("state" to (todayItemPresentation.buttonState?.name ?: "UNKNOWN"))
			todayDashboardPresenter.sendLog(SDVEvent.Action(SDVAction.TODAY_ITEM, conversationUrl = todayItemPresentation.conversationUrl, description = params))
		}
	}

	/**
	 * Runs on every resume, so each call re-initialises the header and replaces both click
	 * listeners; each subscription is added to compositeDisposable.
	 */
	private fun initHeader() {
		todayDashboardPresenter.getHeaderConfig()
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{ headerConfig ->
					requireView().findViewById<DashboardHeaderView>(R.id.headerView).init(
						headerConfig.title, headerConfig.backgroundColor, headerConfig.subtitle,
						headerConfig.imageUrl, headerConfig.icon
					)

					requireView().findViewById<DashboardHeaderView>(R.id.headerView).findViewById<ImageView>(R.id.notification_center_button).setOnClickListener {
						todayDashboardPresenter.notificationCenterClicked().subscribe().disposeBy(compositeDisposable)
						todayDashboardPresenter.sendDashboardAnalytics(DashboardAnalyticsOptions.NOTIFICATIONS)
					}

					requireView().findViewById<DashboardHeaderView>(R.id.headerView).findViewById<AvatarStack>(R.id.sitter_avatar).setOnClickListener {
						todayDashboardPresenter.sitterPictureClicked().subscribe().disposeBy(compositeDisposable)
						todayDashboardPresenter.sendDashboardAnalytics(DashboardAnalyticsOptions.PROFILE)
					}
				},
				{
					LogManager.Remote.sendLog("inbox_header_config", it, "InboxFragment: Error configuring header view")
				})
			.disposeBy(compositeDisposable)
	}

	/**
	 * Resolves to true at once when the conversation is already downloaded. Otherwise it passes 1
	 * to TaskHelper.taskWithRetries and maps the outcome to a Boolean: only a task that finished
	 * with result true gives true, while a faulted or cancelled task has no true result and gives
	 * false.
	 */
	private fun ensureStoredConversation(conversationUrl: String): Task<Boolean> {
		if (todayDashboardPresenter.hasDownloadedConversation(conversationUrl)) {
			return Task.forResult(true)
		}

		val task = TaskHelper.taskWithRetries(1, Callable { loadConversation(conversationUrl) })
		return task.continueWithTask(Continuation { result -> Task.forResult(result.isCompleted && result.result == true) })
	}

	/**
	 * Shows a progress dialog through AsyncTaskWithDialog while the presenter's task runs; when
	 * the presenter returns no task, the result is an immediate false.
	 */
	private fun loadConversation(conversationUrl: String): Task<Boolean> {
		val task = todayDashboardPresenter.getConversationTask(conversationUrl)
		task?.let {
			AsyncTaskWithDialog.fromTask(activity, task, 0, false)
		}

		task?.continueWithTask(Continuation { result -> Task.forResult(result.isCompleted && result.result == true) })
		return task ?: Task.forResult(false)
	}

	/**
	 * Disposing first keeps a single refresh subscription; shouldPostResults is handed straight to
	 * the presenter.
	 */
	private fun refreshDashboard(shouldPostResults: Boolean) {
		refreshDisposable?.dispose()
		refreshDisposable = todayDashboardPresenter.refresh(shouldPostResults)
			.subscribe({}, { LogManager.Remote.logUnhandledException(it) })
	}

	/**
	 * Called from onActivityResult only; it reloads from the presenter's offline source without
	 * hitting the pull-to-refresh spinner.
	 */
	private fun refreshDashboardFromCache() {
		offlineRefreshDisposable?.dispose()
		offlineRefreshDisposable = todayDashboardPresenter.offlineRefresh()
			.subscribe({}, { LogManager.Remote.logUnhandledException(it) })
	}

	/**
	 * The location chain runs only when ServicePolicy says this conversation needs location to
	 * start; otherwise it goes straight to confirmation. In the settings step, a value triggers
	 * the settings request, an error is passed on, and an empty result counts as already
	 * satisfied. onErrorResumeNext then turns any settings failure into Unit, so only permission
	 * denial or empty settings results stop the start.
	 */
	private fun requestLocationPermissionAndSettings(conversation: Conversation, onSuccess: ((Boolean) -> Unit)? = null) {
		val permissionRequest: Maybe<Unit> = if (ServicePolicy.requiresLocationToStart(conversation)) {
			todayDashboardPresenter.askForLocationPermission()
				.flatMap {
					todayDashboardPresenter.askForLocationGoogleSettings()
						.flatMap({
							todayDashboardPresenter.requestLocationGoogleSettings(requireContext(), it)
						}, { Maybe.error(it) }, { Maybe.just(Unit) })
						.onErrorResumeNext(Maybe.just(Unit))
				}
		} else {
			Maybe.just(Unit)
		}

		// Settings already satisfied go on with Unit; a denied permission or declined settings complete
		// empty, and flatMapSingle's NoSuchElementException is logged below without onSuccess.
		permissionRequest.flatMapSingle {
			todayDashboardPresenter.confirmStartVisit(conversation)
		}
			.observeOn(roverSchedulers.mainThread())
			.subscribe({ confirmed ->
				onSuccess?.invoke(confirmed)
			}, { t: Throwable ->
				todayDashboardPresenter.sendLog(SDVEvent.Error(t, conversationUrl = conversation.url, description = "Error requesting location permissions"))
			})
			.disposeBy(compositeDisposable)
	}

	/**
	 * The visit starts only when the user confirmed and no start is already running; a posting
	 * refresh follows so the item's button state updates.
	 */
	internal fun tryStartVisit(conversation: Conversation) {
		requestLocationPermissionAndSettings(conversation) { confirmed ->
			if (confirmed && (startVisitDisposable == null || startVisitDisposable?.isDisposed == true)) {
				startVisitDisposable = todayDashboardPresenter.tryStartVisit(conversation)
				refreshDashboard(true)
			}
		}
	}

	/**
	 * A null visit does nothing. Distance comes from the steps of the first walk, or 0.0 with no
	 * walks; for example, a visit with two walks uses only walks[0]. The dialog shows on the
	 * activity's fragment manager.
	 */
	private fun showReportDialog(visit: PendingVisit?, activity: FragmentActivity?) {
		visit?.let {
			todayDashboardPresenter.getConversation(visit.conversation)
				.subscribe({ conversation ->
					val distance = if (visit.walks.size > 0) Step.distanceInMiles(visit.walks[0].steps) else 0.0

					val dialogFragmentMessage = SendCardDialogFragmentV2.getSuccessMessage(conversation, distance, activity, countryConfiguration)

					FragmentHelper.showDialog(SendCardDialogFragmentV2.newInstance(
						visit,
						dialogFragmentMessage,
						SendCardDialogFragmentV2.getSuccessTitle(conversation.serviceType, activity)
					), activity?.supportFragmentManager)
				}, { e ->
					todayDashboardPresenter.sendLog(SDVEvent.Error(e, clientId = visit.client_id, conversationUrl = visit.conversation, description = "Loading conversation locally failed"))
				})
		}
	}

	/**
	 * Reuses FROM_ACTIVE_VISIT as the request code, so returning from an ad-hoc visit is handled
	 * like returning from an active visit.
	 */
	override fun adHocClicked() {
		if (context != null) {
			startActivityForResult(Intent(context, StartAdHocVisitActivity::class.java), FROM_ACTIVE_VISIT)
		}
	}

	/**
	 * Looks up the pending visit once for analytics, then branches on the button state; a null
	 * state does nothing.
	 */
	override fun handleCtaClick(todayItem: TodayItemPresentation) {
		val visit = todayDashboardPresenter.getPendingVisit(todayItem.conversationUrl)
		todayItem.buttonState?.let { buttonState ->
			when (buttonState) {
				TodayItemButtonState.START -> {
					todayDashboardPresenter.sendLog(SDVEvent.Action(SDVAction.CLICK_START_DASHBOARD, conversationUrl = todayItem.conversationUrl))

					// onSuccess skips faulted tasks, and a false result also stops here, so a
					// conversation that could not be stored never reaches the start flow.
					ensureStoredConversation(todayItem.conversationUrl)
						.onSuccess(Continuation<Boolean, Any?> { task ->
							if (task.result) {
								todayDashboardPresenter.getConversation(todayItem.conversationUrl)
									.subscribe({ conversation ->
										AnalyticEvent(AnalyticEvent.Type.SdvOpen).apply {
											// The analytics URL prefers visit_url, falls back to
											// the visit's conversation, and is null when there is
											// no pending visit.
											putExtra("sdvURL", visit?.visit_url ?: visit?.conversation)
											send()
										}
										tryStartVisit(conversation)
									}, { e ->
										todayDashboardPresenter.sendLog(SDVEvent.Error(e, conversationUrl = todayItem.conversationUrl, description = "Loading conversation locally failed"))
									})
									.disposeBy(compositeDisposable)
							}
						})
				}
				TodayItemButtonState.OPEN, TodayItemButtonState.OPEN_FINISH -> {
					AnalyticEvent(AnalyticEvent.Type.SdvOpen).apply {
						putExtra("sdvURL", visit?.visit_url ?: visit?.conversation)
						send()
					}
					// A null intent from the presenter means no active visit opens; when one does,
					// its result comes back under FROM_ACTIVE_VISIT.
					todayDashboardPresenter.openActiveVisit(todayItem.conversationUrl)?.let { visitIntent ->
						startActivityForResult(visitIntent, FROM_ACTIVE_VISIT)
					}
				}
				TodayItemButtonState.SEE_CARD -> {
					todayDashboardPresenter.sendLog(SDVEvent.Action(SDVAction.OPEN_CARD, conversationUrl = todayItem.conversationUrl))
					// Items without a deep link ignore the tap; otherwise the link becomes the
					// intent data for ReportCardActivity.
					todayItem.seeCardDeepLink?.let { deepLink ->
						startActivity(Intent(requireActivity(), ReportCardActivity::class.java).apply {
							data = Uri.parse(deepLink)
						})
					}
				}
				TodayItemButtonState.FAILED -> {
					showReportDialog(visit, activity)
				}
				// These states are shown but their taps deliberately do nothing.
				TodayItemButtonState.NONE, TodayItemButtonState.START_DISABLED -> {
				}
			}
		}
	}

	/**
	 * Opens by assignment unit when its URL is non-empty and the item is not a grooming
	 * conversation; otherwise it opens by conversation URL. The analytics event is sent only for a
	 * non-blank conversation URL.
	 */
	override fun itemSelected(todayItemPresentation: TodayItemPresentation) {
		val intent = Intent(activity, ConversationActivity::class.java)
		if (todayItemPresentation.assignmentUnitUrl?.isNotEmpty() == true && !todayItemPresentation.isGroomingConversation) {
			intent.putExtra("assignmentUnitUrl",
				todayItemPresentation.assignmentUnitUrl)
		} else {
			intent.putExtra("conversationUrl",
				todayItemPresentation.conversationUrl)
		}
		startActivity(intent)

		val event = AnalyticEvent(AnalyticEvent.Type.DashboardViewBooking)
		val conversationUrl = todayItemPresentation.conversationUrl
		if (!conversationUrl.isBlank()) {
			event.putExtra("conversationURL", conversationUrl)
			event.send()
		}
	}

	/**
	 * For visit results, FROM_FINISHED_VISIT leaves the flag false so onResume does a full posting
	 * refresh. Any other result, such as a cancel, sets the flag and reloads from cache. All other
	 * request codes go to the pre-commit editor dialog.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == FROM_ACTIVE_VISIT) {
			if (resultCode == FROM_FINISHED_VISIT) {
				comingFromActiveVisit = false
			} else {
				comingFromActiveVisit = true
				refreshDashboardFromCache()
			}
		} else {

			// Look for the pre-commit editor among the child fragments first,
			// then among the activity's fragments
			val findPreCommitEditorV2 = { manager: FragmentManager ->
				manager.findFragmentByTag(PRE_COMMIT_EDITOR_V2_TAG)
			}

			// The child fragment manager wins; the activity's manager is tried only when no child
			// fragment has that tag, and nothing happens if neither has one.
			findPreCommitEditorV2(childFragmentManager)?.let { fragment ->
				fragment.onActivityResult(requestCode, resultCode, data)
			} ?: run {
				activity?.supportFragmentManager?.let { parent ->
					findPreCommitEditorV2(parent)?.let { fragment ->
						fragment.onActivityResult(requestCode, resultCode, data)
					}
				}
			}
		}
	}

	companion object {
		/**
		 * FROM_ACTIVE_VISIT is the request code for visit and ad-hoc launches, while
		 * FROM_FINISHED_VISIT is compared against the returned result code.
		 */
		const val FROM_ACTIVE_VISIT = 7
		const val FROM_FINISHED_VISIT = 8

		const val CONVERSATION_URL_TO_START = "conversationUrlToStart"
		private const val PRE_COMMIT_EDITOR_V2_TAG = "precommit_dialog_v2"

		/**
		 * Stores the possibly null URL under CONVERSATION_URL_TO_START in the fragment arguments.
		 */
		fun newInstance(
			conversationUrlToStart: String?
		) = DashboardFragment().apply {
			arguments = Bundle().apply {
				putString(CONVERSATION_URL_TO_START, conversationUrlToStart)
			}
		}

		const val TAG = "DashboardFragment"
		const val EXTRA_NAV_TO_VISIT_CONVERSATION_URL = "conversationUrl"

	}

	/**
	 * Before injection the URL is only remembered, to be replayed in onResume. After injection it
	 * runs the CTA for the first current item with a matching conversation URL; if there is no
	 * LiveData value or no match, it does nothing.
	 */
	fun performCTAClickIfNeeded(url: String) {
		if (!::todayDashboardPresenter.isInitialized) {
			comingFromConversation = url
		} else {
			val todayItem = todayDashboardPresenter.getTodayItemPresentationLiveData().value?.find {
				it.conversationUrl == url
			}
			todayItem?.let {
				handleCtaClick(it)
			}
		}
	}
}
