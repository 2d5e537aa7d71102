/*
 * Shows one visit's report card. onCreate works out the visit URL from the launching intent and
 * starts the walk map in a loading state. Each onResume fetches the complete report card and
 * stores its conversation on the background executor. On the UI thread, the resulting visit and
 * conversation are cached in fields, and markAsRead, updateSummary and updateUi read those fields.
 * updateSummary downloads the report card image to a file off the main thread, then adds a share
 * item to the toolbar menu that onResume clears.
 */
package com.eltatra.android.ui.servicedelivery

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.DrawableCompat
import bolts.Task
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.eltatra.android.R
import com.eltatra.android.RoverApplication
import com.eltatra.android.RoverData
import com.eltatra.android.config.Config
import com.eltatra.android.deeplink.DeeplinkParser
import com.eltatra.android.injection.BaseRoverActivity
import com.eltatra.android.rating.AppRatingPresenter
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.ui.RoundedAvatarTarget
import com.eltatra.android.ui.maps.WalkMapLoader
import com.eltatra.android.ui.maps.WalkMapView
import com.eltatra.android.ui.pet.PetHelper
import com.eltatra.android.ui.referrals.SimpleReferralView
import com.eltatra.android.ui.views.extension.gone
import com.eltatra.android.ui.views.extension.visible
import com.eltatra.android.ui.widgets.ViewHelper
import com.eltatra.android.utils.UrlHelper
import com.eltatra.android.utils.date.DisplayFormat
import com.eltatra.android.utils.date.UIDates
import com.eltatra.api.LogManager
import com.eltatra.api.async.RoverExecutors
import com.eltatra.api.models.ApiKey
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.CountryConfiguration
import com.eltatra.api.models.servicedelivery.Visit
import java.io.File
import java.util.concurrent.Callable
import javax.inject.Inject
import javax.inject.Provider

class ReportCardActivity : BaseRoverActivity() {

    @Inject
    lateinit var countryConfiguration: CountryConfiguration
    @Inject
    lateinit var roverData: RoverData
    @Inject
    lateinit var config: Config
    @Inject
    lateinit var reportCardDataClient: ReportCardDataClient
    @Inject
    lateinit var apiKey: Provider<ApiKey>
    @Inject
    lateinit var appRatingPresenter: AppRatingPresenter
    @Inject
    lateinit var uiDates: UIDates
    @Inject
    lateinit var deeplinkParser : DeeplinkParser

    /**
     * Set by updateSummary from the Glide download and read by setShareButton, which adds no share
     * item while this is null.
     */
    var shareFile: File? = null
    /**
     * Resolved once in onCreate and passed to the map loader, the fetch and the mark-as-read call.
     * It can be null if a rover link cannot be mapped to an API URL or the extra is absent.
     */
    var visitUrl: String? = null
    private var walkMapLoader: WalkMapLoader? = null
    var visit: Visit? = null
    private var conversation: Conversation? = null

    /**
     * When this activity is the root of its task, the report-cards-list link is passed to
     * navigateUp before the default back handling runs.
     */
    override fun onBackPressed() {
        if (isTaskRoot) {
            navigateUp(Uri.parse("rover://report-cards-list"))
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val uri = intent.data
        visitUrl = when {
            uri?.scheme != null -> {
                if (uri.scheme == "rover") {
                    deeplinkParser.deeplinkToApiUrl(uri)?.asString()
                } else {
                    uri.toString()
                }
            }
            else -> {
                intent.getStringExtra(VISIT_URL_KEY)
            }
        }

        setContentView(R.layout.activity_report_card)

        // The map view only gets the loader's image URL data and a loading state here. The actual
        // load starts in updateUi, and only when the visit has walks.
        walkMapLoader = WalkMapLoader(visitUrl, reportCardDataClient, false)
        findViewById<WalkMapView>(R.id.mapArea).setImageUrlData(walkMapLoader!!.imageUrl)
        findViewById<WalkMapView>(R.id.mapArea).setLoading(WalkMapView.LoadState.LOADING)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.report_card)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // Clearing the menu on each resume keeps the share item from being added twice.
        // updateSummary adds it again once the image file is ready.
        toolbar.menu.clear()
        // Runs on every resume. Storing the conversation happens on the background executor, and
        // views are only touched in the second continuation on the UI thread. If that task
        // faulted, the error is shown when nothing was loaded before; otherwise the views stay
        // as they were.
        reportCardDataClient.getCompleteReportCard(visitUrl)
                .continueWith({ task ->
                    if (task.isFaulted) {
                        LogManager.Remote.sendLog("sdv_error", "Today Dashboard - opening completed rover card failed")
                        // Rethrowing keeps the task faulted, so no conversation is stored and the
                        // UI continuation takes its error branch.
                        throw task.error
                    }
                    roverData.storeConversation(task.result.conversation)
                    task.result
                }, RoverExecutors.BACKGROUND_EXECUTOR())
                .continueWith<Any>({ task ->
                    if (!task.isFaulted) {
                        val cards = task.result
                        visit = cards.visit
                        conversation = cards.conversation

                        // updateSummary only starts a background download, so updateUi builds the
                        // screen straight away, without waiting for the share button.
                        markAsRead(visit)
                        updateSummary()
                        updateUi()
                    } else if (visit == null) {
                        updateUi()
                    }
                    null
                }, RoverExecutors.UI_THREAD_EXECUTOR())
    }

    /**
     * Returns early only for a visit already marked read. A null visit still sends the
     * mark-as-read request for visitUrl.
     */
    private fun markAsRead(visit: Visit?) {
        if (visit != null && visit.read) {
            return
        }
        reportCardDataClient.markReportCardAsRead(visitUrl)
    }

    /**
     * Needs both a conversation and a downloaded shareFile. The share text is built from the pet
     * names and the sitter's short name.
     */
    private fun setShareButton(conversation: Conversation?) {

        if (conversation == null) {
            return
        }

        val shareFile = this.shareFile

        if (shareFile != null) {
            val summary = this.getString(R.string.pets_visit_with_sitter, PetHelper.petNames(conversation.pets), conversation.provider.short_name)
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            val shareDrawable = ContextCompat.getDrawable(this, R.drawable.ic_share)
            // If the icon drawable cannot be loaded, no share item is added.
            if (shareDrawable != null) {
                DrawableCompat.setTint(shareDrawable, ContextCompat.getColor(this, R.color.white))
                val shareMenuItem = toolbar.menu.add(R.string.share).setIcon(shareDrawable)

                shareMenuItem.setOnMenuItemClickListener {

                    val shareIntent = Intent(Intent.ACTION_SEND)
                    // The content URI uses the package name as the FileProvider authority. The
                    // read-permission flag lets the chosen app open the JPEG.
                    val contentUri = FileProvider.getUriForFile(applicationContext, packageName, shareFile)
                    shareIntent.type = "image/jpeg"
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, summary)
                    shareIntent.putExtra(Intent.EXTRA_TEXT, summary)
                    shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    startActivity(Intent.createChooser(shareIntent, null))
                    true
                }
                shareMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        }
    }

    /**
     * The visit is copied to a local val so that its image URL check still holds inside the
     * background lambda.
     */
    private fun updateSummary() {
        val visit = visit
        if (visit?.report_card_image_url != null) {
            // Glide's downloadOnly(...).get() blocks, so it runs on the background executor. It is
            // skipped if the activity is already destroyed. The UI continuation adds the share
            // item only when a file was produced.
            Task.call(Callable consumer@ {
                if (!ViewHelper.isActivityDestroyed(this@ReportCardActivity)) {
                    shareFile = Glide.with(this@ReportCardActivity)
                            .load(UrlHelper.fixUriString(visit.report_card_image_url))
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get()
                }
            }, RoverExecutors.BACKGROUND_EXECUTOR()).continueWith({ if (shareFile != null) setShareButton(conversation) }, RoverExecutors.UI_THREAD_EXECUTOR())
        }
    }

    /**
     * Runs after every fetch, so it rebuilds every part of the screen that changes.
     */
    private fun updateUi() {
        findViewById<View>(R.id.summaryLoadingSpinner).gone()
        findViewById<LinearLayout>(R.id.mainCard).visible()

        // The first child of scrollArea is kept and every view after it is removed. Otherwise the
        // pet cards, photo card and referral view would be added again on each resume. For
        // example, with 4 children, removeViews(1, 3) leaves one.
        if (findViewById<LinearLayout>(R.id.scrollArea).childCount > 1) {
            findViewById<LinearLayout>(R.id.scrollArea).removeViews(1, findViewById<LinearLayout>(R.id.scrollArea).childCount - 1)
        }

        val visit = this.visit
        // With no visit, the map and start/stop view are hidden and the comments field shows the
        // error string.
        if (visit == null) {
            findViewById<View>(R.id.mapArea).gone()
            findViewById<View>(R.id.startStopView).gone()
            findViewById<TextView>(R.id.comments).setText(R.string.report_card_error)
            return
        }

        if (!TextUtils.isEmpty(visit.note)) {
            findViewById<TextView>(R.id.comments).text = visit.note
        } else {
            findViewById<TextView>(R.id.comments).gone()
        }

        // Parse the local start and end times, ignoring the time zone
        val outsideTime = uiDates.parseDateTimeIgnoringTimeZone(visit.localStart)
        val insideTime = uiDates.parseDateTimeIgnoringTimeZone(visit.localEnd)

        // With no walks, the summary shows 0 walks plus the image count. With exactly one walk, it
        // shows the distance converted for the country configuration, which is null without a
        // conversation. With more walks, it shows only the walk count.
        val walks = visit.walks
        if (walks == null || walks.isEmpty()) {
            findViewById<View>(R.id.mapArea).gone()

            findViewById<StartStopView>(R.id.startStopView).setSummary(0, visit.images.size)
            findViewById<StartStopView>(R.id.startStopView).setTimes(outsideTime, insideTime)
        } else if (walks.size == 1) {
            // If there is only one walk, show the distance
            findViewById<StartStopView>(R.id.startStopView).setTotal(
                    conversation?.getDistanceForCountryConfig(countryConfiguration, walks[0].distanceInMiles()),
                    visit.start,
                    visit.end
            )
            findViewById<StartStopView>(R.id.startStopView).setTimes(outsideTime, insideTime)
        } else {
            // Otherwise, just show the number of walks
            findViewById<StartStopView>(R.id.startStopView).setSummary(walks.size, visit.images.size)
            findViewById<StartStopView>(R.id.startStopView).setTimes(outsideTime, insideTime)
        }

        // The map is shown and its image is loaded with the config only when there is at least one
        // walk.
        if (walks != null && !walks.isEmpty()) {
            findViewById<View>(R.id.mapArea).visible()
            walkMapLoader?.loadImageUrl(config)
        }

        // Stays empty unless the conversation has a pets list. It is used in the photo card title.
        var petNames = ""
        val conversation = this.conversation
        // Everything below needs the conversation. Without one, the title, subtitle, pet cards,
        // photos, referral view and review button are not set.
        if (conversation != null) {
            // Set the sitter's photo
            val provider = conversation.provider
            val defaultImage = provider?.default_image

            if (defaultImage?.icon != null) {
                // The avatar load is skipped once the activity is destroyed.
                if (!isDestroyed) {
                    Glide.with(this)
                            .asBitmap()
                            .load(UrlHelper.fixUriString(defaultImage.icon))
                            .into(RoundedAvatarTarget(findViewById<ImageView>(R.id.profileIcon)))
                }
            } else {
                // Clears any avatar left from an earlier load when the sitter has no icon.
                findViewById<ImageView>(R.id.profileIcon).setImageDrawable(null)
            }

            // Set the report card summary
            findViewById<TextView>(R.id.reportTitle).text = visit.title
            // The subtitle is the visit's end time in the short date format.
            findViewById<TextView>(R.id.subtitle).text = uiDates.format(visit.end, DisplayFormat.DateShort)

            // Add a PetEventCard for each pet
            val pets = conversation.pets
            if (pets != null) {
                petNames = PetHelper.petNames(pets)
                for (pet in pets) {
                    // Each card gets its pet's URL together with all of the visit's service
                    // events.
                    val card = PetEventCard(this@ReportCardActivity)
                    card.setEvents(pet.url, visit.service_events)
                    card.setPet(this@ReportCardActivity, pet)
                    findViewById<LinearLayout>(R.id.scrollArea).addView(card)
                }
            }

            findViewById<StartStopView>(R.id.startStopView).setIcon(conversation.service_type.icon)

            // The rating prompt is only considered when the requester URL matches the signed-in
            // person. Because updateUi runs after every successful resume, this check repeats each
            // time. The subscription is held in compositeDisposable.
            if (conversation.requester?.url == apiKey.get().person) {
                LogManager.leaveBreadcrumb("AppRating - Report Card View As Owner")
                val resultsObservable = appRatingPresenter.showPrePromptOrRatingDialog()
                compositeDisposable.add(
                        resultsObservable
                                .observeOn(schedulers.mainThread())
                                .subscribe({
                                    LogManager.Remote.send("app_rating_preprompt_complete")
                                }, { error ->
                                    LogManager.Remote.send("app_rating_preprompt_error", error)
                                })
                )
            }

            if (visit.images != null && visit.images.size > 0) {
                // The photo card is injected through the application component before setup. Its
                // title is filled with petNames.
                val summaryCard = PetPhotoCard(this)
                RoverApplication.component(this).inject(summaryCard)
                findViewById<LinearLayout>(R.id.scrollArea).addView(summaryCard)
                summaryCard.setup(getString(R.string.report_card_photos_of_fmt, petNames), visit.images, conversation)
            }

            findViewById<LinearLayout>(R.id.scrollArea).addView(SimpleReferralView(this))

            // Show/hide the review button
            if (conversation.canBeReviewed(apiKey.get()) && conversation.hasReviewsAction()) {
                if (conversation.isTippable) {
                    val reviewButton = findViewById<Button>(R.id.reviewButton)
                    reviewButton.text = this.resources.getString(R.string.review_or_tip)
                }
                findViewById<Button>(R.id.reviewButton).visible()
                findViewById<Button>(R.id.reviewButton).setOnClickListener {
                    AnalyticEvent(AnalyticEvent.Type.LeaveReviewRoverCard).putExtra("notificationUrl", conversation.url).send()

                    deepLinkLauncher.launch(this@ReportCardActivity, conversation.reviews_action)
                }
            } else {
                findViewById<Button>(R.id.reviewButton).gone()
            }
        }
    }

    /**
     * Sets the screen name and page category used for analytics on this screen.
     */
    override fun updateAnalyticsValues() {
        screenName = "display"
        pageCategory = "rover-card"
    }

    companion object {
        const val VISIT_URL_KEY = "visiturl"
        /**
         * The URL goes under VISIT_URL_KEY, which onCreate reads when the intent carries no data
         * URI with a scheme.
         */
        private fun getIntent(context: Context, visitUrl: String) = Intent(context, ReportCardActivity::class.java).apply {
            putExtra(VISIT_URL_KEY, visitUrl)
        }

        /**
         * Starts this activity from any context for the given visit URL.
         */
        @JvmStatic
        fun startFrom(context: Context, visitUrl: String) = context.startActivity(getIntent(context, visitUrl))
    }
}
