/*
 * Fetches an inquiry's UI elements from the presenter on the io scheduler. Back on the main thread
 * it hides the progress bar and turns each element into views, in the order the list gives. Most
 * elements become vertical rows appended to the elements container. The toolbar and action-button
 * elements update views already in the layout instead. The load, booking and declining all run as
 * Rx subscriptions held in compositeDisposable. Any failure is shown as a toast with the error's
 * message, or the generic error text when there is none.
 */
package com.eltatra.android.assignment.confirmation

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.bumptech.glide.Glide
import com.eltatra.android.R
import com.eltatra.android.config.Config
import com.eltatra.android.injection.BaseRoverActivity
import com.eltatra.android.ui.RoundedAvatarTarget
import com.eltatra.android.utils.RoverTextUtils
import com.eltatra.api.models.Inquiry

import io.reactivex.Completable

import java.text.DateFormat
import java.util.Date
import java.util.TimeZone

import javax.inject.Inject

/**
 * Provider-side confirmation of an assignment request (V2 graph). Started with the inquiry in the
 * "inquiry" extra; the presenter (grooming or on-demand, picked by its module from that extra)
 * loads the request and hands back the UI elements, which are shown in order. The action buttons
 * book or decline through the presenter.
 */
class AssignmentConfirmationActivity : BaseRoverActivity() {

    @Inject
    lateinit var config: Config

    @Inject
    lateinit var presenter: AssignmentConfirmationPresenter

    /**
     * Lazy, so the lookup happens on first use, after setContentView has inflated the layout.
     */
    private val container: LinearLayout by lazy { findViewById<LinearLayout>(R.id.elementsContainer) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_assignment_confirmation_v2)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        toolbar.setNavigationContentDescription(R.string.abc_action_bar_up_description)
        // Back navigation is handed to the presenter rather than finishing the activity here.
        toolbar.setNavigationOnClickListener { presenter.goBack() }

        // The inquiry must be in the extras. If it is missing or of another type, this cast
        // throws.
        val inquiry = intent.getSerializableExtra("inquiry") as Inquiry
        findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
        compositeDisposable.add(
            presenter.getUiElements(inquiry.url)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe({ elements ->
                    findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                    // Rows are appended, so the screen order is the order of the presenter's list.
                    elements.forEach { show(it) }
                }, { error ->
                    findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                    // Only the load's failure ends up here. The progress bar is hidden on both
                    // paths.
                    Toast.makeText(this, error.message ?: getString(R.string.error_generic), Toast.LENGTH_LONG).show()
                })
        )
    }

    private fun show(element: AssignmentUiElement) {
        // Each element kind maps to one branch. Item rows with a blank body are skipped. A
        // countdown's expiration is shown as expiration / 60 and expiration % 60, so 125 gives 2
        // and 5.
        when (element) {
            is AssignmentUiElement.Toolbar -> findViewById<Toolbar>(R.id.toolbar).apply {
                // The toolbar element only retitles the existing toolbar; it adds no row.
                title = element.ownerShortName
                subtitle = element.serviceName
            }
            is AssignmentUiElement.ActionButton -> showActionButtons(element)
            is RequesterInfo -> addRow(element.viewId, element.header, element.body, element.neighborhood).also { row ->
                element.imageUrl?.let { url ->
                    val avatar = ImageView(this)
                    // Index 0 puts the avatar above the row's header line.
                    row.addView(avatar, 0, LinearLayout.LayoutParams(
                        resources.getDimensionPixelSize(R.dimen.confirmation_avatar_size),
                        resources.getDimensionPixelSize(R.dimen.confirmation_avatar_size)))
                    // Glide loads the image as a bitmap in the background and delivers it to the
                    // avatar through RoundedAvatarTarget.
                    Glide.with(this).asBitmap().load(url).into(RoundedAvatarTarget(avatar))
                }
            }
            is AssignmentUiElement.Item -> if (element.body.isNotBlank()) addRow(element.viewId, element.header, element.body)
            is Map -> addRow(null, element.distance,
                RoverTextUtils.getMultilineAddress(element.address), element.rebookLabel)
            is Countdown -> addRow(null, element.title, element.subtitle,
                getString(R.string.confirmation_countdown_remaining, element.expiration / 60, element.expiration % 60))
            is Payout -> addRow(null, element.titleLabel, element.paymentLabel)
            is GroomingSchedule -> addRow(null, element.title, null).also { row ->
                element.dateTimes.indices.forEach { i ->
                    val (begin, end) = element.getArrivalWindow(i)
                    // For each date-time index, a service-time line is added first and then its
                    // arrival window.
                    row.addView(text(element.getAppointmentServiceTime(i), R.style.TextAppearance_AppCompat_Body2))
                    row.addView(text(getString(R.string.confirm_grooming_arrival, begin, end), R.style.TextAppearance_AppCompat_Body1))
                }
            }
            is Schedule -> addRow(null, element.title, null).also { row ->
                val format = DateFormat.getDateInstance(DateFormat.FULL).apply { timeZone = TimeZone.getTimeZone("UTC") }
                // The formatter runs in UTC, so the day shown is the UTC day of each time. Entries
                // with a null date are skipped.
                element.dateTimes.forEach { dateTime ->
                    dateTime.date?.let { row.addView(text(format.format(Date(it.time)), R.style.TextAppearance_AppCompat_Body1)) }
                }
            }
            is Pet -> addRow(null, element.title, null).also { row ->
                element.rightIcon?.let { icon ->
                    (row.getChildAt(0) as TextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
                }
                // Each pet becomes its own line. A tap on that line reports that pet to the
                // presenter.
                element.pets.forEach { pet ->
                    row.addView(text(pet.name, R.style.TextAppearance_AppCompat_Body1).apply {
                        setOnClickListener { presenter.onPetClicked(pet) }
                    })
                }
            }
        }
    }

    private fun showActionButtons(actionButton: AssignmentUiElement.ActionButton) {
        // The primary button is always shown once an action element arrives, and it books through
        // the presenter.
        findViewById<Button>(R.id.primaryButton).apply {
            visibility = View.VISIBLE
            text = actionButton.primaryButtonLabel
            setOnClickListener { run(presenter.book()) }
        }
        findViewById<Button>(R.id.secondaryButton).apply {
            // A null secondary label hides the decline button.
            visibility = if (actionButton.secondaryButtonLabel != null) View.VISIBLE else View.GONE
            text = actionButton.secondaryButtonLabel
            setOnClickListener { run(presenter.decline()) }
        }
    }

    /**
     * Subscribes to a presenter action and keeps the subscription in compositeDisposable. Success
     * needs no UI work here, and an error becomes a toast.
     */
    private fun run(action: Completable) {
        compositeDisposable.add(
            action.observeOn(schedulers.mainThread())
                .subscribe({}, { error ->
                    Toast.makeText(this, error.message ?: getString(R.string.error_generic), Toast.LENGTH_LONG).show()
                })
        )
    }

    /**
     * One vertical block: a header line and any non-null body lines under it.
     */
    private fun addRow(viewId: Int?, header: String?, vararg lines: String?): LinearLayout {
        // The padding is applied on all four sides. The view id is set only when one is given.
        val row = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            val padding = resources.getDimensionPixelSize(R.dimen.confirmation_row_padding)
            setPadding(padding, padding, padding, padding)
            viewId?.let { id = it }
        }
        header?.let { row.addView(text(it, R.style.TextAppearance_AppCompat_Subhead)) }
        // Null lines are dropped, so a row can hold just its header.
        lines.filterNotNull().forEach { row.addView(text(it, R.style.TextAppearance_AppCompat_Body1)) }
        container.addView(row)
        return row
    }

    /**
     * Uses the setTextAppearance overload that takes a Context.
     */
    private fun text(value: String?, style: Int) = TextView(this).apply {
        setTextAppearance(this@AssignmentConfirmationActivity, style)
        text = value
    }

    override fun updateAnalyticsValues() {
        screenName = "inquiry-confirmation"
        pageCategory = "inbox"
    }
}
