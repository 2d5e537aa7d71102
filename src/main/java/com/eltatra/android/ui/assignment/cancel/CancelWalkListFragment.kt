/*
 * Lets the user pick which walks to cancel from an injected cancellation payload, then moves on to
 * the cancellation-reason screen. When the observed payload arrives, the fragment shows either an
 * empty state or date-grouped rows of scheduled walks plus a card of recurring walks. Each row's
 * checkbox adds or removes that walk's url in one of two injected selection sets. Every change
 * re-runs `updateFormValidation`, which marks the continue button activated when either set is
 * non-empty. The continue click checks the same two sets again before it navigates.
 */
package com.eltatra.android.ui.assignment.cancel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.eltatra.android.R
import com.eltatra.android.injection.BaseRoverFragment
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.api.models.conversation.TimeFrame
import javax.inject.Inject

/**
 * Selections live in the injected live data objects, not in fields, so rows and the continue
 * button always read the current sets back from them.
 */
class CancelWalkListFragment : BaseRoverFragment() {

    @Inject
    lateinit var cancellationLiveData: CancellationLiveData

    @Inject
    lateinit var selectedRecurringWalksLiveData: SelectedRecurringWalksLiveData

    @Inject
    lateinit var selectedScheduledWalksLiveData: SelectedScheduledWalksLiveData

    /**
     * Binds one recurring-walk row against the recurring selection set. The checked state is
     * restored before the listener is attached, so restoring it neither re-adds the url nor
     * triggers validation.
     */
    private fun bindRecurringWalkView(view: View, recurringWalk: Walk) {
        view.findViewById<ImageView>(R.id.icon).apply {
            setImageResource(
                when (recurringWalk.timeFrame) {
                    TimeFrame.ASAP -> R.drawable.ic_asap
                    TimeFrame.SCHEDULED -> R.drawable.ic_scheduled_walk
                    TimeFrame.RECURRING -> R.drawable.ic_recurring_walk
                    // With no time frame, resource id 0 is passed, which leaves the icon without
                    // an image.
                    null -> 0
                })
        }
        view.findViewById<TextView>(R.id.timeRange).apply {
            text = recurringWalk.startTimes
        }

        // A missing person hides the label instead of leaving old or empty text visible.
        recurringWalk.withPerson?.let { person ->
            view.findViewById<TextView>(R.id.person).apply {
                text = person
                visibility = View.VISIBLE
            }
        } ?: run {
            view.findViewById<TextView>(R.id.person).apply {
                visibility = View.GONE
            }
        }

        // Only ever checks the box; a freshly inflated row starts unchecked, so unselected walks
        // need no step here.
        selectedRecurringWalksLiveData.value?.let { selectedRecurringWalks ->
            if (selectedRecurringWalks.contains(recurringWalk.url)) {
                view.findViewById<CheckBox>(R.id.checkBox).apply {
                    isChecked = true
                }
            }
        }

        // Tapping anywhere on the row flips the checkbox, which fires the change listener below,
        // so both paths share one selection logic.
        view.setOnClickListener {
            view.findViewById<CheckBox>(R.id.checkBox).apply {
                isChecked = isChecked.not()
            }
        }

        view.findViewById<CheckBox>(R.id.checkBox).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // `apply` mutates the set in place and returns it, and reassigning it to `value`
                // notifies observers. If the value is null, it stays null and nothing is recorded.
                selectedRecurringWalksLiveData.value = selectedRecurringWalksLiveData.value?.apply {
                    add(recurringWalk.url)
                }
            } else {
                selectedRecurringWalksLiveData.value = selectedRecurringWalksLiveData.value?.apply {
                    remove(recurringWalk.url)
                }
            }
            updateFormValidation()
        }
    }

    /**
     * Same binding as the recurring row, but it reads and writes the scheduled selection set.
     */
    private fun bindWalkView(view: View, walk: Walk) {
        view.findViewById<ImageView>(R.id.icon).apply {
            setImageResource(
                when (walk.timeFrame) {
                    TimeFrame.ASAP -> R.drawable.ic_asap
                    TimeFrame.SCHEDULED -> R.drawable.ic_scheduled_walk
                    TimeFrame.RECURRING -> R.drawable.ic_recurring_walk
                    null -> 0
                })
        }
        view.findViewById<TextView>(R.id.timeRange).apply {
            text = walk.startTimes
        }

        walk.withPerson?.let { person ->
            view.findViewById<TextView>(R.id.person).apply {
                text = person
                visibility = View.VISIBLE
            }
        } ?: run {
            view.findViewById<TextView>(R.id.person).apply {
                visibility = View.GONE
            }
        }

        selectedScheduledWalksLiveData.value?.let { selectedScheduledWalks ->
            if (selectedScheduledWalks.contains(walk.url)) {
                view.findViewById<CheckBox>(R.id.checkBox).apply {
                    isChecked = true
                }
            }
        }


        view.setOnClickListener {
            view.findViewById<CheckBox>(R.id.checkBox).apply {
                isChecked = isChecked.not()
            }
        }

        view.findViewById<CheckBox>(R.id.checkBox).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                selectedScheduledWalksLiveData.value = selectedScheduledWalksLiveData.value?.apply {
                    add(walk.url)
                }
            } else {
                selectedScheduledWalksLiveData.value = selectedScheduledWalksLiveData.value?.apply {
                    remove(walk.url)
                }
            }
            updateFormValidation()
        }
    }

    /**
     * Only reveals the empty group; it does not touch the content card or the continue button.
     */
    private fun showEmptyState() {
        requireView().findViewById<Group>(R.id.emptyGroup).apply {
            visibility = View.VISIBLE
        }
    }

    /**
     * Fills the header texts and optional blocks, preselects the inquiry's walk, then appends date
     * headers with walk rows and finally the recurring card.
     */
    private fun showListOfWalks(cancellableWalks: CancellableWalkPresentation) {
        requireView().findViewById<Group>(R.id.emptyGroup).apply {
            visibility = View.GONE
        }

        requireView().findViewById<CardView>(R.id.contentCard).apply {
            visibility = View.VISIBLE
        }
        requireView().findViewById<Button>(R.id.continueButton).apply {
            visibility = View.VISIBLE
        }

        requireView().findViewById<TextView>(R.id.title).apply {
            text = cancellableWalks.title
        }
        requireView().findViewById<TextView>(R.id.subtitle).apply {
            text = cancellableWalks.subtitle
        }

        cancellableWalks.through?.let { through ->
            requireView().findViewById<TextView>(R.id.scheduledThrough).apply {
                text = through
                visibility = View.VISIBLE
            }
        } ?: run {
            requireView().findViewById<TextView>(R.id.scheduledThrough).apply {
                visibility = View.GONE
            }
        }

        requireView().findViewById<TextView>(R.id.recurringWalkTitle).apply {
            // The title view is shown only when a recurring title exists; otherwise it is hidden.
            visibility = cancellableWalks.recurringInquiriesTitle?.let {
                View.VISIBLE
            } ?: View.GONE
            text = cancellableWalks.recurringInquiriesTitle
        }

        cancellableWalks.warning?.let { warning ->
            requireView().findViewById<LinearLayout>(R.id.sitterWarningBlurb).apply {
                visibility = View.VISIBLE
            }
            requireView().findViewById<TextView>(R.id.sitterWarningText).apply {
                text = warning
            }
        } ?: run {
            requireView().findViewById<LinearLayout>(R.id.sitterWarningBlurb).apply {
                visibility = View.GONE
            }
        }

        /* Preselect provided inquiry url if selectable and haven't seen it */
        val selectedScheduledWalks = selectedScheduledWalksLiveData.value
        // For example, with walks u1 and u2, an inquiryUrl of u2 and an empty selection, the
        // filter yields [u2] and u2 becomes selected. If inquiryUrl matches no walk, nothing is
        // added.
        selectedScheduledWalks?.let { selectedList ->
            val selectableUrls = cancellableWalks.walksByDate.flatMap { it.value }.map { it.url }
            val preSelectedList = selectableUrls.filter {
                it == cancellableWalks.inquiryUrl && selectedList.contains(it).not()
            }
            selectedList.addAll(preSelectedList)
        }
        // Written back before any row is bound, so `bindWalkView` sees the preselected url and
        // renders its checkbox checked.
        selectedScheduledWalksLiveData.value = selectedScheduledWalks

        // Each map key becomes a header text and its value list becomes the rows under it.
        // Inflating with the container but `attachToRoot` false gives correct layout params, and
        // `addView` then appends the view.
        cancellableWalks.walksByDate.forEach { entry ->

            val date = layoutInflater.inflate(
                R.layout.cancel_walk_list_header,
                requireView().findViewById(R.id.walksContainer),
                false
            ) as TextView
            date.text = entry.key
            requireView().findViewById<LinearLayout>(R.id.walksContainer).addView(date)

            entry.value.forEach { walk ->
                val walkCardView = layoutInflater.inflate(
                    R.layout.cancel_walk_list_item,
                    requireView().findViewById(R.id.walksContainer),
                    false
                )
                bindWalkView(walkCardView, walk)
                requireView().findViewById<LinearLayout>(R.id.walksContainer).addView(walkCardView)
            }
        }

        // Runs after the preselection so the button reflects the walk that may have just been
        // added.
        updateFormValidation()

        // The card is shown whenever the list is non-null, so an empty list shows the card with no
        // rows.
        cancellableWalks.recurringActiveInquiries?.let { recurringWalks ->
            requireView().findViewById<CardView>(R.id.recurringWalksCard).apply {
                visibility = View.VISIBLE
            }
            recurringWalks.forEach { recurringWalk ->
                val recurringWalkCardView = layoutInflater.inflate(
                    R.layout.cancel_walk_list_item,
                    requireView().findViewById(R.id.recurringWalksContainer),
                    false
                )
                bindRecurringWalkView(recurringWalkCardView, recurringWalk)
                requireView().findViewById<LinearLayout>(R.id.recurringWalksContainer)
                    .addView(recurringWalkCardView)
            }
        }
    }

    /**
     * The button is activated when either set has an entry; a null set counts as empty. For
     * example, no scheduled walks and one recurring url gives true.
     */
    private fun updateFormValidation() {
        requireView().findViewById<Button>(R.id.continueButton)?.apply {
            this@apply.isActivated =
                (selectedRecurringWalksLiveData.value.isNullOrEmpty().not() ||
                    selectedScheduledWalksLiveData.value.isNullOrEmpty().not())
        }
    }

    /******** Fragment Lifecycle ********/

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_cancel_walk_list, container, false)

    /**
     * Recomputes the button state from the live data each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        updateFormValidation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The activated state is only visual, so the click repeats the selection check itself.
        // With a selection, the reason screen replaces `content_frame` and is added to the back
        // stack, so Back returns here.
        requireView().findViewById<Button>(R.id.continueButton).setOnClickListener {
            val hasSelectedScheduledWalks =
                selectedScheduledWalksLiveData.value.isNullOrEmpty().not()
            val hasRecurringWalks =
                selectedRecurringWalksLiveData.value.isNullOrEmpty().not()
            if (hasSelectedScheduledWalks || hasRecurringWalks) {
                AnalyticEvent(AnalyticEvent.Type.InquiryCancelPickedWalks).send()
                requireFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, CancelReasonFragment.newInstance())
                    .addToBackStack(null)
                    .commit()
            } else {
                Snackbar.make(
                    requireView().findViewById<Button>(R.id.continueButton),
                    R.string.cancellation_no_walks_selected_validation,
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }

        // Observing with `viewLifecycleOwner` keeps updates tied to this view's lifetime, so
        // `requireView` is safe inside the callback.
        cancellationLiveData.observe(viewLifecycleOwner, Observer { cancellation ->
            if (cancellation != null) { // HAPPY PATH
                requireView().findViewById<Group>(R.id.progressGroup).apply {
                    visibility = View.GONE
                }
                // Despite the names, both flags are true when the collection is null or empty. For
                // example, no recurring inquiries and an empty `walksByDate` lead to the empty
                // state; a single walk leads to the list.
                val hasRecurringWalks =
                    cancellation.recurringActiveInquiries.isNullOrEmpty()
                val hasScheduledWalks = cancellation.walksByDate.isNullOrEmpty()
                if (hasRecurringWalks && hasScheduledWalks)
                    showEmptyState()
                else
                    showListOfWalks(cancellation)
            } else {
                // A null cancellation is treated as a failure: a generic error toast, the spinner
                // hidden and the empty state shown.
                Toast.makeText(context, R.string.error_generic, Toast.LENGTH_SHORT).show()
                requireView().findViewById<Group>(R.id.progressGroup).apply {
                    visibility = View.GONE
                }
                showEmptyState()
            }
        })
    }

    /** Analytics */
    override fun updateAnalyticsValues() {
        // Screen and category names reported with this fragment's analytics.
        screenName = "cancellation-walk-picker"
        pageCategory = "inbox"
    }
}
