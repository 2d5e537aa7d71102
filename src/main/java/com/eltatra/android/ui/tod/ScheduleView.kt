/*
 * Lets the user schedule either specific dates or recurring days of the week, or just a time for
 * today, and shows one time-of-day row per chosen date or day. Every selection is written back to
 * the injected ScheduleViewController. setUp must run after construction: it gets a presentation
 * from the controller and picks the starting mode from the controller's time frame. The active
 * mode is never kept in a field; it is read back from whether the date selector or the days bar is
 * visible, so the order of show and hide calls decides which branch later code takes. A user
 * change typically rebuilds the rows, pushes the selections to the controller, then notifies the
 * form listener so the host can re-run isFormComplete.
 */
package com.eltatra.android.ui.tod

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.google.common.collect.MultimapBuilder
import com.google.common.collect.Multimap
import com.eltatra.android.R
import com.eltatra.android.RoverApplication
import com.eltatra.android.ui.assignment.owner.InquiryFormData
import com.eltatra.android.ui.views.extension.gone
import com.eltatra.android.ui.views.extension.isVisible
import com.eltatra.android.ui.views.extension.setVisible
import com.eltatra.android.ui.views.extension.visible
import com.eltatra.android.ui.widgets.DateScheduleSelector
import com.eltatra.android.ui.widgets.OnChangeListener
import com.eltatra.android.ui.widgets.OnCheckedListener
import com.eltatra.android.ui.widgets.Toggle
import com.eltatra.android.ui.widgets.ToggleButton
import com.eltatra.android.ui.widgets.ToggleButtonBar
import com.eltatra.android.ui.widgets.ToggleButtonPresentation
import com.eltatra.android.ui.widgets.ValidationForm
import com.eltatra.android.ui.widgets.tod2.TimeOfDayList2
import com.eltatra.android.utils.RoverTextUtils
import com.eltatra.android.utils.date.DisplayFormat
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.dates.SimpleTime
import com.eltatra.api.dates.SimpleTimeI
import com.eltatra.api.dates.StayDates
import com.eltatra.api.models.Inquiry
import com.eltatra.api.search.Days
import java.io.Serializable

import javax.inject.Inject

/**
 * Sets up the appropriate Time Picker views depending on the context the widget is being used in.
 * Decides which time picker submission should be collected based on user interaction with the widget.
 *
 * The set up of the field is controlled by [InquiryFormData]
 */
class ScheduleView : LinearLayout, ValidationForm {
    /**
     * Stays null until setUp, so notifications fired before then are dropped by the safe call in
     * notifyFormListener.
     */
    private var formListener: ValidationForm.ValidationFormListener? = null
    /**
     * Null until setUp. While it is null, updateTimePicker builds empty row lists, because every
     * row is created inside presentation?.let.
     */
    private var presentation: ScheduleViewController.Presentation? = null

    /**
     * Injected only outside edit mode. In the layout editor it stays uninitialized, and any member
     * that reads it would throw UninitializedPropertyAccessException.
     */
    @Inject lateinit var controller: ScheduleViewController

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Clipping is turned off so that children may draw outside their own bounds and outside the
     * padding. Injection and inflation are skipped in edit mode, so a layout preview does not need
     * the application component.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = LinearLayout.VERTICAL
        clipChildren = false
        clipToPadding = false

        if (!isInEditMode) {
            RoverApplication.component(context).inject(this)
            setUpNonEditMode()
        }
    }

    private fun setUpNonEditMode() {
        // Inflates with attachToRoot set to true, so the layout's views become children of this
        // view. Both lateinit lists are assigned right after this. They must be assigned before
        // showTimeSection and setupListeners run, because both read them.
        LayoutInflater.from(context).inflate(R.layout.schedule_form_2, this, true)

        dateTimeOfDayList = findViewById(R.id.dateTimeOfDayListView)
        dayTimeOfDayList = findViewById(R.id.dayTimeOfDayListView)

        // Puts the info icon in the end position, which is the third of the four slots (left, top,
        // right, bottom).
        findViewById<TextView>(R.id.repeatingWalkInfo)
            .setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                AppCompatResources.getDrawable(context, R.drawable.ic_24_info), null)

        // Adds one toggle per localized day. Each toggle is tagged with the day's apiName, and
        // getSelectedDaysOfWeek later maps that tag back to a Days value.
        Days.localizedValues().forEach {
            val dayToggle = ToggleButton(context)
            dayToggle.bind(ToggleButtonPresentation(
                it.icon,
                RoverTextUtils.getOneLetterDayDescription(context, it),
                it.apiName(),
                object : OnCheckedListener {
                    // The start-date visibility is updated first and the rows rebuilt second.
                    // storeSelections then reads times from rows that match the current set of
                    // days.
                    override fun onCheckedChanged(tag: String, checked: Boolean) {
                        maybeShowStartDate()
                        updateTimePicker()
                        storeSelections()

                        notifyFormListener()
                    }
                }))
            findViewById<ToggleButtonBar>(R.id.daysOfWeekSelectorView).addView(dayToggle)
        }

        // Every mode view and the time section start hidden, so no mode counts as showing until
        // setUp or the toggle selects one.
        hideDateModeView()
        hideDayModeViews()
        showTimeSection(false)

        setupListeners()
    }

    /**
     * The two visibility arguments are View constants such as GONE or VISIBLE. setUp passes them
     * as opposite pairs, so either the ASAP label or the recurring toggle is shown, not both.
     */
    private fun setUpScheduleAsapAndRecurringToggle(
        scheduleAsapLabel: String,
        scheduleAsapLabelVisibility: Int,
        toggleScheduledVisibility: Int) {

        findViewById<TextView>(R.id.scheduleAsap).apply {
            visibility = scheduleAsapLabelVisibility
            text = scheduleAsapLabel
        }

        findViewById<Toggle>(R.id.recurringToggle).visibility = toggleScheduledVisibility
    }

    /**
     * Shows no mode view, so isShowingDateMode and isShowingDayMode both stay false.
     * updateTimePicker can then reach only its ASAP branch, which shows rows when the controller
     * is consolidated and the booking is for today.
     */
    private fun showTodayTimePicker() {
        findViewById<Toggle>(R.id.recurringToggle).gone()
        updateTimePicker()
    }

    private fun hideDateModeView() {
        findViewById<DateScheduleSelector>(R.id.dateScheduleSelector).gone()
        // Re-evaluate the hidden selector without showing validations
        findViewById<DateScheduleSelector>(R.id.dateScheduleSelector).isFormComplete(false, null)
    }

    /**
     * Hiding the days bar is what makes isShowingDayMode false. The validation label is hidden
     * too, so an old error does not stay on screen.
     */
    private fun hideDayModeViews() {
        findViewById<TextView>(R.id.repeatingWalkInfo).gone()
        findViewById<TextView>(R.id.daySectionTitle).gone()
        findViewById<ToggleButtonBar>(R.id.daysOfWeekSelectorView).gone()
        findViewById<DateScheduleSelector>(R.id.startDateSelector).gone()
        findViewById<TextView>(R.id.daysOfWeekSelectorValidation).gone()
    }

    private fun notifyFormListener() {
        formListener?.onFormStateChanged()
    }

    /**
     * Sets the listeners for view interactions: the date / recurring mode toggle,
     * the [DateScheduleSelector]s and the time of day lists.
     */
    private fun setupListeners() {
        // The left button of the toggle selects date mode and the right button selects recurring
        // day mode; see onToggleListener.
        findViewById<Toggle>(R.id.recurringToggle).setListener(onToggleListener)

        // A date change first rebuilds the rows, then stores the selections, then notifies. This
        // way the stored times come from rows for the dates now selected.
        findViewById<DateScheduleSelector>(R.id.dateScheduleSelector)
            .setListener(object : OnChangeListener {
                override fun onChanged(view: View) {
                    updateTimePicker()
                    storeSelections()

                    notifyFormListener()
                }
            })

        // A start-date change follows the same order as the date selector, because the start
        // date's validity controls whether the day rows are shown.
        findViewById<DateScheduleSelector>(R.id.startDateSelector)
            .setListener(object : OnChangeListener {
                override fun onChanged(view: View) {
                    updateTimePicker()
                    storeSelections()

                    notifyFormListener()
                }
            })

        // A time change leaves the set of rows as it is, so it only stores the selections and
        // notifies, with no rebuild.
        dateTimeOfDayList
            .listener = object : OnChangeListener {
                override fun onChanged(view: View) {
                    storeSelections()
                    notifyFormListener()
                }
            }
        dayTimeOfDayList
            .listener = object : OnChangeListener {
                override fun onChanged(view: View) {
                    storeSelections()
                    notifyFormListener()
                }
            }
    }

    private fun storeSelections() {
        // With linkedHashKeys the keys keep their insertion order. With arrayListValues a single
        // date or day can hold several times.
        var timesForDates: Multimap<Serializable, SimpleTimeI> = MultimapBuilder.linkedHashKeys().arrayListValues().build()
        // Date mode is checked first. The ASAP branch is reached only when the date selector is
        // hidden, because isShowingAsapTimeMode also requires that. If no branch matches, nothing
        // is written to the controller.
        when {
            isShowingDateMode() -> {
                // Selected Dates
                controller.setStayDates(StayDates(
                        findViewById<DateScheduleSelector>(R.id.dateScheduleSelector).getSelectedDates(), 1
                ))

                // Selected Times
                timesForDates =
                        if (visibleTimeOfDayList() != null)
                            // In date mode, visibleTimeOfDayList returns dateTimeOfDayList, so the
                            // keys here are ShortDate values.
                            visibleTimeOfDayList()!!.getSelections()
                        else MultimapBuilder.linkedHashKeys().arrayListValues().build()

                controller.setTimesForDates(timesForDates)
            }
            this.isShowingDayMode() -> {
                // Selected Days
                controller.setDays(getSelectedDaysOfWeek())

                // Selected Times
                timesForDates =
                        if (visibleTimeOfDayList() != null)
                            visibleTimeOfDayList()!!.getSelections()
                        else MultimapBuilder.linkedHashKeys().arrayListValues().build()
                // In day mode the selections come from dayTimeOfDayList, so the keys are Days
                // values.
                controller.setTimesForDays(timesForDates)

                // Start Date
                val selectedStartDateList = findViewById<DateScheduleSelector>(R.id.startDateSelector).getSelectedDates()
                // Only the first selected start date is kept. An empty selection clears the
                // controller's start date to null.
                if (selectedStartDateList.isEmpty()) controller.setStartDate(null)
                else controller.setStartDate(selectedStartDateList[0])
            }
            this.isShowingAsapTimeMode() -> {
                // Selected Times
                timesForDates = visibleTimeOfDayList()?.getSelections()
                        ?: MultimapBuilder.linkedHashKeys().arrayListValues().build()
                // Any selected time flagged isNow sets the time frame to NOW. For example,
                // selections {today: [now, 09:00]} give NOW, while {today: [09:00]} gives LATER.
                val hasNow = timesForDates.values().find { it.isNow }
                controller.setTimeFrame(if (hasNow != null) Inquiry.TimeFrame.NOW else Inquiry.TimeFrame.LATER)
                // Selected Date
                if (controller.isTimeFrameLater()) {
                    // Only a LATER result fixes the stay dates to today. For NOW, the stay dates
                    // are left as they were.
                    controller.setStayDates(StayDates(listOf(ShortDate.today()), 1))
                }
                controller.setTimesForDates(timesForDates)
            }
        }
    }

    private fun isShowingDateMode(): Boolean =
        findViewById<DateScheduleSelector>(R.id.dateScheduleSelector).isVisible

    private fun isShowingDayMode(): Boolean =
        findViewById<ToggleButtonBar>(R.id.daysOfWeekSelectorView).isVisible

    /**
     * dateTimeOfDayList is made visible by the ASAP branch of updateTimePicker, and only while the
     * controller is consolidated.
     */
    private fun isShowingAsapTimeMode(): Boolean =
        getShouldShowAsapTimePicker() && dateTimeOfDayList.isVisible && !isShowingDateMode()

    /**
     * Converts the toggle tags, which are apiName strings, back to Days in the order the bar
     * returns them.
     */
    private fun getSelectedDaysOfWeek(): List<Days> {
        return findViewById<ToggleButtonBar>(R.id.daysOfWeekSelectorView)
            .getSelected().map {
                Days.fromApiName(it)
            }.toList()
    }

    /**
     * Makes the toggle visible and preselects the dates. showDateMode then sets the LATER time
     * frame and builds the rows for those dates.
     */
    private fun showDateModePreSelected(preselectedDates: StayDates) {
        findViewById<Toggle>(R.id.recurringToggle).visible()
        findViewById<DateScheduleSelector>(R.id.dateScheduleSelector)
            .setPreSelectedDates(preselectedDates)

        showDateMode()
    }

    /**
     * Selects each saved day on the bar and sets the start date, which may be null, before
     * switching to day mode. This way maybeShowStartDate and the row rebuild see the restored
     * state.
     */
    private fun setUpDaysOfWeekDateSelectors(selectedDays: List<Days>, startDate: ShortDate?) {
        selectedDays.forEach {
            findViewById<ToggleButtonBar>(R.id.daysOfWeekSelectorView)
                .select(it.apiName())
        }
        findViewById<DateScheduleSelector>(R.id.startDateSelector)
            .setPreSelectedDate(startDate)

        showDayMode()
    }

    /**
     * Rebuilds the rows for whichever mode is active, checking date mode, then day mode, then
     * ASAP. If none applies, the lists are left as they are.
     */
    private fun updateTimePicker() {
        when {
            isShowingDateMode() -> {
                // Shows the time section only once the date selector holds a valid selection.
                // showTimeSection also sets which list is visible.
                showTimeSection(findViewById<DateScheduleSelector>(R.id.dateScheduleSelector).hasValidSelection())
                val selectedDates = findViewById<DateScheduleSelector>(R.id.dateScheduleSelector).getSelectedDates()
                val rows = ArrayList<TimeOfDayList2.Row<ShortDate>>()

                // Read once per rebuild and compared with each selected date to mark the Today
                // row.
                val today = ShortDate.today()

                for (date in selectedDates) {
                    presentation?.let { ensureSafePresentation ->
                        val timeOptions = ensureSafePresentation.timeOptions
                        val timeAvailableRule = ensureSafePresentation.timeAvailableRule
                        val marketOffering = ensureSafePresentation.marketOffering
                        // When there is no market offering, each row uses a duration of 30
                        // minutes.
                        val durationInMins = marketOffering?.durationInMins ?: 30
                        val shortNamesLowercase = ensureSafePresentation.serviceTypeSlug.displayableText.shortNameLowercase
                        val holiday = controller.getHolidayPresentation(context.resources, date)
                        val row = TimeOfDayList2.Row(date,
                            timeOptions, timeAvailableRule, durationInMins, shortNamesLowercase,
                            holidayPresentation = holiday)

                        // For example, with today and tomorrow selected, the first row is marked
                        // isToday and titled with today_heading. The second row gets long and
                        // short titles formatted by the controller.
                        if (today == date) {
                            row.isToday = true
                            row.rowTitle = context.getString(R.string.today_heading)
                            row.shortTitle = context.getString(R.string.today_heading)
                        } else {
                            row.rowTitle =
                                controller.getDateRowTitle(date, DisplayFormat.DateShortWithDayShort)
                            row.shortTitle = controller.getDateRowTitle(date, DisplayFormat.DateShort)
                        }

                        // Preloads the times already stored in the controller for this date, so
                        // that rebuilding the rows keeps earlier choices.
                        row.initialTimes = controller.getTimesPerDate(date)
                        rows.add(row)
                    }
                }

                dateTimeOfDayList.updateRows(rows)
            }
            this.isShowingDayMode() -> {
                // Time rows appear only when at least one day is selected and the start date
                // selector holds a valid selection.
                showTimeSection(
                    findViewById<ToggleButtonBar>(R.id.daysOfWeekSelectorView).getSelected().isNotEmpty() &&
                            findViewById<DateScheduleSelector>(R.id.startDateSelector).hasValidSelection())
                val selectedDays = getSelectedDaysOfWeek()
                val rows = ArrayList<TimeOfDayList2.Row<Days>>()

                for (day in selectedDays) {
                    presentation?.let { ensureSafePresentation ->
                        val timeOptions = ensureSafePresentation.timeOptions
                        val timeAvailableRule = ensureSafePresentation.timeAvailableRule
                        val marketOffering = ensureSafePresentation.marketOffering
                        val durationInMins = marketOffering?.durationInMins ?: 30
                        val shortNamesLowercase = ensureSafePresentation.serviceTypeSlug.displayableText.shortNameLowercase
                        val heading = RoverTextUtils.getCapitalDayDescription(context, day, 2)
                        val shortHeading = RoverTextUtils.getCapitalDayDescription(context, day, 1)
                        // Times already stored for this day are passed into the new row, so that
                        // changing another day does not clear them.
                        val initialTimes = controller.getTimesPerDay(day)

                        rows.add(
                            TimeOfDayList2.Row(day,
                            timeOptions, timeAvailableRule, durationInMins, shortNamesLowercase,
                            rowTitle = heading, shortTitle = shortHeading, initialTimes = initialTimes))
                    }

                }

                dayTimeOfDayList.updateRows(rows)
            }
            // Reached only when neither mode view is showing, and the controller is both
            // consolidated and selected for today. It builds a single row for today.
            getShouldShowAsapTimePicker() -> {
                //No ASAP toggle when the schedule is NOT consolidated

                if (controller.isConsolidated) {
                    dateTimeOfDayList.visible()
                    val rows = ArrayList<TimeOfDayList2.Row<ShortDate>>()
                    val today = ShortDate.today()

                    presentation?.let { ensureSafePresentation ->
                        val timeOptions = ensureSafePresentation.timeOptions
                        val timeAvailableRule = ensureSafePresentation.timeAvailableRule
                        val marketOffering = ensureSafePresentation.marketOffering
                        val durationInMins = marketOffering?.durationInMins ?: 30
                        val shortNamesLowercase = ensureSafePresentation.serviceTypeSlug.displayableText.shortNameLowercase
                        val heading = controller.getDateRowTitle(today, DisplayFormat.DateShortWithDayShort)
                        val shortHeading = controller.getDateRowTitle(today, DisplayFormat.DateShort)
                        val initialTimes = controller.getTimesPerDate(today)
                        // addAsap and showReadOnly come from the controller and are passed by
                        // position, after the short name and before the two titles.
                        val addAsap = controller.addAsap
                        val showReadOnly = controller.isSelectedToday
                        val holiday = controller.getHolidayPresentation(context.resources,today)

                        rows.add(
                            TimeOfDayList2.Row(today, timeOptions,
                            timeAvailableRule, durationInMins,
                            shortNamesLowercase, showReadOnly, addAsap,
                            heading, shortHeading,
                            initialTimes = initialTimes,
                            holidayPresentation = holiday))
                    }

                    dateTimeOfDayList.updateRows(rows)
                } else dateTimeOfDayList.gone()
                // The day list is hidden in every ASAP case, whether or not the today row is
                // shown.
                dayTimeOfDayList.gone()
            }
        }
    }

    /**
     * Returns the list for the active mode, or null when no mode applies. storeSelections and
     * isFormComplete both treat null as no times.
     */
    private fun visibleTimeOfDayList(): TimeOfDayList2<*>? {
        return when {
            isShowingDateMode() || isShowingAsapTimeMode() -> dateTimeOfDayList
            this.isShowingDayMode() -> dayTimeOfDayList
            else -> null
        }
    }

    /**
     * Set up the form view depending on the form data passed.
     * [nowIshTime] is used to determine the time frame options.
     */
    @JvmOverloads
    fun setUp(formData: InquiryFormData,
              listener: ValidationForm.ValidationFormListener,
              isConsolidated: Boolean,
              selectedToday: Boolean,
              nowIshTime: SimpleTime = SimpleTime.now()) {
        // Stored before anything else, so notifications raised during the setup below reach the
        // new listener.
        this.formListener = listener

        // If the controller returns null, everything below is skipped and every mode view stays
        // hidden.
        presentation = controller.getPresentation(context, formData, isConsolidated, selectedToday, nowIshTime)
        presentation?.let { ensureSafePresentation ->

            dateTimeOfDayList.isToday = ensureSafePresentation.isToday
            dayTimeOfDayList.isToday = ensureSafePresentation.isToday

            findViewById<TextView>(R.id.repeatingWalkInfo).text =
                ensureSafePresentation.repeatingWalkInfoLabel

            findViewById<TextView>(R.id.timeSectionTitle).text =
                ensureSafePresentation.timeSectionLabel

            findViewById<TextView>(R.id.daySectionTitle).text =
                ensureSafePresentation.daySectionLabel

            // Both date selectors get the same rule on whether today may be chosen.
            findViewById<DateScheduleSelector>(R.id.startDateSelector)
                .allowSelectingToday(ensureSafePresentation.canBookLaterWalksForToday)
            findViewById<DateScheduleSelector>(R.id.dateScheduleSelector)
                .allowSelectingToday(ensureSafePresentation.canBookLaterWalksForToday)

            findViewById<DateScheduleSelector>(R.id.startDateSelector)
                .setFreeStyleOptions(
                    ensureSafePresentation.startDateTitle,
                    ensureSafePresentation.startDateCalendarOptions)

            findViewById<DateScheduleSelector>(R.id.dateScheduleSelector)
                .calendarOptions
                .addHolidays(ensureSafePresentation.dateSelectorHolidays)

            // When consolidated, or when the time frame is not NOW, the toggle is shown. Then NOW
            // gives the today picker, LATER gives the today picker if consolidated and selected
            // today and otherwise date mode with the saved stay dates, and RECURRING gives day
            // mode. When not consolidated and the time frame is NOW, only the ASAP label is shown.
            var timeFrameNow = controller.isTimeFrameNow()
            if (ensureSafePresentation.isConsolidated
                || !timeFrameNow) {
                setUpScheduleAsapAndRecurringToggle(ensureSafePresentation.scheduleAsapLabel, GONE, VISIBLE)
                if (timeFrameNow) {
                    // showTodayTimePicker hides the toggle that was just made visible, leaving
                    // only the today row.
                    showTodayTimePicker()
                } else if (controller.isTimeFrameLater()) {
                    if (ensureSafePresentation.isConsolidated && ensureSafePresentation.isSelectedToday) {
                        showTodayTimePicker()
                    } else {
                        val stayDates = ensureSafePresentation.formData.getStayDates()
                        showDateModePreSelected(stayDates)
                    }
                } else if (controller.isTimeFrameRecurring()) {
                    val days = ensureSafePresentation.formData.getDays()
                    setUpDaysOfWeekDateSelectors(days,
                        ensureSafePresentation.formData.getStartDate())
                }
            } else {
                setUpScheduleAsapAndRecurringToggle(ensureSafePresentation.scheduleAsapLabel, VISIBLE, GONE)
            }
        }
    }

    /**
     * The start date selector is shown only while at least one day toggle is selected.
     */
    private fun maybeShowStartDate() {
        findViewById<DateScheduleSelector>(R.id.startDateSelector).setVisible(
            findViewById<ToggleButtonBar>(R.id.daysOfWeekSelectorView).getSelected().isNotEmpty())
    }

    /**
     * Both controller flags must be true. A consolidated schedule not selected for today gets no
     * ASAP picker.
     */
    private fun getShouldShowAsapTimePicker(): Boolean {
        return controller.isConsolidated && controller.isSelectedToday
    }

    /**
     * List visibility also depends on the current mode, so callers must show or hide the mode
     * views before calling this.
     */
    private fun showTimeSection(showRowTimePicker: Boolean) {
        findViewById<View>(R.id.timeSectionDivider).setVisible(showRowTimePicker)
        findViewById<TextView>(R.id.timeSectionTitle).setVisible(showRowTimePicker)
        dateTimeOfDayList.setVisible(showRowTimePicker && isShowingDateMode())
        dayTimeOfDayList.setVisible(showRowTimePicker && this.isShowingDayMode())
    }

    private val onToggleListener = object : Toggle.ToggleListener {
        override fun onLeftButtonClicked(toggle: Toggle) {
            showDateMode()
            notifyFormListener()
        }

        override fun onRightButtonClicked(toggle: Toggle) {
            showDayMode()
            notifyFormListener()
        }
    }

    /**
     * The toggle listener is detached while the state is set and then reattached. Any callback
     * raised by assigning the state therefore finds no listener and cannot re-enter this method.
     */
    private fun showDateMode() {
        controller.setTimeFrame(Inquiry.TimeFrame.LATER)
        findViewById<Toggle>(R.id.recurringToggle).setListener(null)
        findViewById<Toggle>(R.id.recurringToggle).state = Toggle.State.LEFT
        findViewById<Toggle>(R.id.recurringToggle).setListener(onToggleListener)

        // Hiding the day views first means isShowingDayMode is false when updateTimePicker runs at
        // the end.
        hideDayModeViews()
        // Automatically open the calendar for non-consolidated schedules when switching
        // to date mode and no dates have been selected yet.
        if (!(controller.isConsolidated) && !isShowingDateMode()) {
            if (!findViewById<DateScheduleSelector>(R.id.dateScheduleSelector).hasValidSelection())
                findViewById<DateScheduleSelector>(R.id.dateScheduleSelector).performClick()
        }

        // Made visible only after the check above, so that check still sees whether date mode was
        // showing before this call.
        findViewById<DateScheduleSelector>(R.id.dateScheduleSelector).visible()
        updateTimePicker()
    }

    private fun showDayMode() {
        controller.setTimeFrame(Inquiry.TimeFrame.RECURRING)
        findViewById<Toggle>(R.id.recurringToggle).setListener(null)
        findViewById<Toggle>(R.id.recurringToggle).state = Toggle.State.RIGHT
        findViewById<Toggle>(R.id.recurringToggle).setListener(onToggleListener)

        // Hides the date selector, so isShowingDateMode is false and updateTimePicker takes the
        // day branch.
        hideDateModeView()
        findViewById<TextView>(R.id.daySectionTitle).visible()
        findViewById<TextView>(R.id.repeatingWalkInfo).visible()
        findViewById<ToggleButtonBar>(R.id.daysOfWeekSelectorView).visible()
        maybeShowStartDate()
        updateTimePicker()
    }

    /**
     * With showValidations false, no validation label is made visible and nothing is added to
     * invalidViews, but labels may still be hidden. With the NOW time frame, a visible ASAP label
     * or any selected ASAP time returns true before the other checks.
     */
    override fun isFormComplete(showValidations: Boolean, invalidViews: MutableList<View>): Boolean {
        var isFormValid = false
        var isFrameFormValid = false

        if (controller.isTimeFrameNow()) {
            // A visible ASAP label or a selected time in the ASAP picker completes the form
            if (findViewById<TextView>(R.id.scheduleAsap) != null && findViewById<TextView>(R.id.scheduleAsap).isVisible) {
                return true
            }
            if (isShowingAsapTimeMode()) {
                if (!dateTimeOfDayList.getSelections().isEmpty()) {
                    return true
                }
            }
        }

        // A schedule that is not consolidated requires the user to pick a side of the toggle.
        // NEITHER makes the form invalid.
        if (!controller.isConsolidated) {
            val toggle = findViewById<Toggle>(R.id.recurringToggle)
            if (toggle.state == Toggle.State.NEITHER) {
                if (showValidations) {
                    findViewById<TextView>(R.id.recurringToggleValidation).visible()
                    invalidViews.add(toggle)
                }
                isFormValid = false
            } else {
                findViewById<TextView>(R.id.recurringToggleValidation).gone()
                isFormValid = true
            }

        } else {
            findViewById<TextView>(R.id.recurringToggleValidation).gone()
            isFormValid = true
        }

        // Date mode passes only when the toggle check passed and the date selector reports itself
        // complete.
        if (isShowingDateMode()) {
            isFormValid = if (isFormValid && findViewById<DateScheduleSelector>(R.id.dateScheduleSelector).isFormComplete(showValidations, invalidViews)) {
                true
            } else {
                false
            }
        } else if (isShowingDayMode()) {
            // Day mode needs at least one selected day. The label is hidden again once a day is
            // chosen.
            if (findViewById<ToggleButtonBar>(R.id.daysOfWeekSelectorView).getSelected().isEmpty()) {
                if (showValidations) {
                    findViewById<TextView>(R.id.daysOfWeekSelectorValidation).visible()
                    invalidViews.add(findViewById<ToggleButtonBar>(R.id.daysOfWeekSelectorView))
                }
                isFormValid = false
            } else {
                findViewById<TextView>(R.id.daysOfWeekSelectorValidation).gone()
            }

            // The start date is validated only while it is visible, which means only while a day
            // is selected.
            if (findViewById<DateScheduleSelector>(R.id.startDateSelector).isVisible) {
                isFormValid = if (isFormValid && findViewById<DateScheduleSelector>(R.id.startDateSelector).isFormComplete(showValidations, invalidViews)) {
                    true
                } else {
                    false
                }
            }
        }

        // The time list must also be complete. For example, when no mode is showing,
        // visibleTimeOfDayList is null and the result is false, even if the toggle check passed.
        isFrameFormValid = isFormValid && visibleTimeOfDayList() != null && visibleTimeOfDayList()!!.isFormComplete(showValidations, invalidViews)

        return isFrameFormValid
    }

    /**
     * Both lists are assigned in setUpNonEditMode, so they stay uninitialized in edit mode.
     */
    lateinit var   dateTimeOfDayList: TimeOfDayList2<ShortDate>
    lateinit var   dayTimeOfDayList: TimeOfDayList2<Days>
}
