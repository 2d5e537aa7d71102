/*
 * Shows an editor where the user picks either specific dates or recurring weekdays, plus the times
 * for them, and keeps the result in `nonRecurringSchedule` or `recurringSchedule`. The view must
 * be inflated before `init` is called, because `onFinishInflate` looks up the two time lists and
 * `uiDates`. `init` copies the starting schedules from a `SchedulePresentation`, hides every
 * section, then builds the date or day section, the time section and the time rows. Every later
 * user change follows the same path: a listener may call `updateTimePicker` to rebuild the rows,
 * then `storeSelections` to rebuild the schedules from the widgets, then `notifyCallback` to
 * record `showBlocks` and call the callback. All these steps share `timeRange` and the two
 * schedule fields, and nearly every method reads `serviceRequestServiceType`, so none of them may
 * run before `init`.
 */
package com.eltatra.android.ui.tod

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.LinearLayoutCompat

import com.eltatra.android.R
import com.eltatra.android.RoverApplication
import com.eltatra.android.api.ServiceTypeFromSlug
import com.eltatra.android.requesteditor.SchedulePresentation
import com.eltatra.android.ui.calendar.picker.CalendarOptions
import com.eltatra.android.ui.forms.widgets.DateSelectionSpinner
import com.eltatra.android.ui.forms.widgets.TimeRangePicker
import com.eltatra.android.ui.forms.widgets.TimeRangePickerPresentation
import com.eltatra.android.ui.models.TimeItem
import com.eltatra.android.ui.views.extension.gone
import com.eltatra.android.ui.views.extension.isVisible
import com.eltatra.android.ui.views.extension.setVisible
import com.eltatra.android.ui.views.extension.visible
import com.eltatra.android.ui.widgets.DateScheduleSelector
import com.eltatra.android.ui.widgets.OnChangeListener
import com.eltatra.android.ui.widgets.OnCheckedListener
import com.eltatra.android.ui.widgets.Toggle
import com.eltatra.android.ui.widgets.Toggle.State.LEFT
import com.eltatra.android.ui.widgets.Toggle.State.RIGHT
import com.eltatra.android.ui.widgets.ToggleButton
import com.eltatra.android.ui.widgets.ToggleButtonBar
import com.eltatra.android.ui.widgets.ToggleButtonPresentation
import com.eltatra.android.ui.widgets.tod2.TimeOfDayList2
import com.eltatra.android.utils.RoverTextUtils
import com.eltatra.android.utils.date.DisplayFormat
import com.eltatra.android.utils.date.UIDates
import com.eltatra.api.LogManager
import com.eltatra.api.dates.NonRecurringSchedule
import com.eltatra.api.dates.RecurringSchedule
import com.eltatra.api.dates.ServiceDateTime
import com.eltatra.api.dates.ServiceDayTime
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.dates.SimpleTime
import com.eltatra.api.dates.SimpleTimeI
import com.eltatra.api.dates.SimpleTimeRange
import com.eltatra.api.dates.TimeRanges
import com.eltatra.api.search.Days
import com.eltatra.func.Callback

import java.util.TreeSet

/**
 * Lets the user pick the dates or recurring days of a schedule together with their times, and reports
 * every change through the callback set with [setCallback].
 */
class EditScheduleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Assigned only in `onFinishInflate`, which returns early in edit mode, so reading these
     * before inflation throws `UninitializedPropertyAccessException`.
     */
    private lateinit var uiDates: UIDates
    private lateinit var dayTimeList: TimeOfDayList2<Days>
    private lateinit var dateTimeList: TimeOfDayList2<ShortDate>

    /**
     * Read-only from outside; `storeSelections` replaces the whole object after each change
     * instead of mutating it.
     */
    var nonRecurringSchedule: NonRecurringSchedule = NonRecurringSchedule()
        private set

    /**
     * Filled from `stayDayTimes` in `init` and rebuilt by `storeSelections` only while the
     * recurring toggle side is showing.
     */
    var recurringSchedule: RecurringSchedule = RecurringSchedule()
        private set

    /**
     * The shared drop-off and pick-up ranges, used by both range pickers and by flexible-time
     * schedules; `storeSelections` turns an empty value into null.
     */
    private var timeRange: TimeRanges? = null
    private var callback: Callback<EditScheduleView>? = null
    /**
     * Minute step for both range pickers and for the time-list rows; rows use `longTimeInterval`
     * (60) instead when the presentation is a long visit.
     */
    private val timeInterval = 30
    private val longTimeInterval = 60

    /**
     * Set first thing in `init`; almost every helper dereferences it and its `serviceType!!`.
     */
    private lateinit var serviceRequestServiceType: SchedulePresentation

    /**
     * The flag given to the most recent `notifyCallback`, which the callback can read through
     * `showBlocks()`.
     */
    private var showBlocks: Boolean = false

    /**
     * Switching the toggle rebuilds the visible views for the chosen side and always notifies with
     * `showBlocks` false.
     */
    private var toggleListener = object : Toggle.ToggleListener {
        override fun onLeftButtonClicked(toggle: Toggle?) {
            showNonRecurringViews()
            notifyCallback(false)
        }
        override fun onRightButtonClicked(toggle: Toggle?) {
            showRecurringViews()
            notifyCallback(false)
        }
    }

    /**
     * A plural resource id found through the service type's slug; it is formatted with quantity 1
     * for the time title and 2 for the day title.
     */
    private val formattedServiceType: Int
        get() = ServiceTypeFromSlug.serviceTypeFromSlug(serviceRequestServiceType.serviceType!!.slug).displayableText.shortNameLowercase

    /**
     * Tests can replace these lambdas; every "is it today" check and every `now` minimum goes
     * through them.
     */
    @VisibleForTesting var now: () -> SimpleTime = { SimpleTime.now() }

    @VisibleForTesting var today: () -> ShortDate = { ShortDate.today() }

    /**
     * Reads the toggle's state directly, even when the toggle itself is hidden.
     */
    val isShowingRecurring: Boolean
        get() = findViewById<Toggle>(R.id.recurringToggle).state == RIGHT


    /**
     * Turning off clipping lets children draw outside this layout's bounds and padding.
     */
    init {
        clipChildren = false
        clipToPadding = false
    }

    /**
     * Edit mode stops here, so layout previews never touch the application component or the lists.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        if (isInEditMode) {
            return
        }
        uiDates = RoverApplication.component(context).uiDates()
        dayTimeList = findViewById(R.id.dayTimeOfDayList)
        dateTimeList = findViewById(R.id.dateTimeOfDayList)
    }

    private fun hideNonRecurringViews() {
        findViewById<DateScheduleSelector>(R.id.dateScheduleSelector).gone()
    }

    private fun hideRecurringViews() {
        findViewById<TextView>(R.id.daySectionTitle).gone()
        findViewById<ToggleButtonBar>(R.id.daysOfWeekSelector).gone()
        findViewById<DateScheduleSelector>(R.id.startDateSelector).gone()
        findViewById<LinearLayout>(R.id.recurringInfoLayout).gone()
    }

    /**
     * True for a date-range service whose range ends today; the pick-up picker then cannot go
     * earlier than `now()`.
     */
    private fun isContiguousAndEndsToday(): Boolean = isContiguousDatesService && nonRecurringSchedule.endDate == today()

    /**
     * True for a date-range service whose range starts today; the drop-off picker then cannot go
     * earlier than `now()`.
     */
    private fun isContiguousAndStartsToday(): Boolean = isContiguousDatesService && nonRecurringSchedule.startDate == today()

    private val isContiguousDatesService: Boolean get() = !serviceRequestServiceType.serviceType!!.supports_non_contiguous_dates

    /**
     * True when a date-range service covers one day, for example start and end both on the 5th;
     * pick-up may then be floored at the drop-off start.
     */
    private fun isContiguousForSingleDay(): Boolean = isContiguousDatesService && nonRecurringSchedule.startDate == nonRecurringSchedule.endDate

    private val isNonContiguousDateService: Boolean get() = serviceRequestServiceType.serviceType!!.supports_non_contiguous_dates

    /**
     * For example, dates [today] gives true, and [today, tomorrow] gives false because the size is
     * not 1.
     */
    private fun isNonContiguousOnlyForToday(): Boolean = isNonContiguousDateService && nonRecurringSchedule.dates.firstOrNull()?.date == today() && nonRecurringSchedule.dates.size == 1

    private val isShowingNonRecurring: Boolean
        get() = findViewById<Toggle>(R.id.recurringToggle).state == LEFT

    /**
     * The flag is stored before the callback runs, so a callback that reads `showBlocks()` sees
     * the new value.
     */
    private fun notifyCallback(showBlocks: Boolean) {
        this.showBlocks = showBlocks
        callback?.accept(this)
    }

    fun setCallback(callback: Callback<EditScheduleView>) {
        this.callback = callback
    }

    fun showBlocks(): Boolean {
        return showBlocks
    }

    /**
     * Each list is shown only for its own toggle side, and the range pickers only when
     * `showTimeRangePickers()` is true, so passing true never shows both kinds of time input at
     * once.
     */
    private fun setTimeSectionVisible(visible: Boolean) {
        findViewById<View>(R.id.timeSectionDivider).setVisible(visible)
        findViewById<TextView>(R.id.timeSectionTitle).setVisible(visible)
        dateTimeList.setVisible(visible && isShowingNonRecurring)
        dayTimeList.setVisible(visible && isShowingRecurring)
        if (visible && showTimeRangePickers()) {
            LogManager.Remote.send(TOPIC, "eventDescription", "Show time range pickers")
        }
        findViewById<TimeRangePicker>(R.id.dropOffTimePicker).setVisible(visible && showTimeRangePickers())
        findViewById<TimeRangePicker>(R.id.pickUpTimePicker).setVisible(visible && showTimeRangePickers())
    }

    /**
     * Multi-day selection fits services that accept scattered dates; the rest select a single
     * start-to-end range.
     */
    private fun setupCalendarOptions() {
        val options: CalendarOptions = when {
            serviceRequestServiceType.serviceType!!.supports_non_contiguous_dates -> CalendarOptions(CalendarOptions.SelectionMode.MULTI_DAY).showToggleArrow(false)
            else -> CalendarOptions(CalendarOptions.SelectionMode.DATE_RANGE).showToggleArrow(false)

        }
        findViewById<DateScheduleSelector>(R.id.dateScheduleSelector).calendarOptions = options
    }

    private fun setupCopy() {
        // The time header uses the singular form of the service type name.
        findViewById<TextView>(R.id.timeSectionTitle).text = resources.getString(R.string.sf_time_picker_header, resources.getQuantityString(formattedServiceType, 1))
    }

    /**
     * A service without non-contiguous dates gets only the date-range selector, with no toggle and
     * no recurring views; the other branch configures the toggle, day buttons, start date and
     * multi-date selector.
     */
    private fun setupDateDaySection() {

        if (!serviceRequestServiceType.serviceType!!.supports_non_contiguous_dates) {

            findViewById<Toggle>(R.id.recurringToggle).gone()

            hideRecurringViews()

            findViewById<DateScheduleSelector>(R.id.dateScheduleSelector).run {
                visible()
                if (nonRecurringSchedule.startDate != null && nonRecurringSchedule.endDate != null) {
                    // Both ends must be set; otherwise the selector starts with nothing chosen.
                    setPreSelectedDates(listOf(nonRecurringSchedule.startDate, nonRecurringSchedule.endDate))
                }
            }

        } else {
            // The toggle appears only when recurring is offered and the toggle/start-date option
            // is on.
            findViewById<Toggle>(R.id.recurringToggle).setVisible(serviceRequestServiceType.showRecurring && serviceRequestServiceType.showToggleAndStartDate)

            findViewById<Toggle>(R.id.recurringToggle).state = if (serviceRequestServiceType.showRecurring) {
                // Null `stayDayTimes` gives true through the elvis, so the recurring side starts
                // selected only when recurring is offered and the stored recurring schedule is
                // non-empty.
                if (serviceRequestServiceType.stayDayTimes?.run { this.isEmpty() } ?: true) LEFT else RIGHT
            } else LEFT

            findViewById<LinearLayout>(R.id.recurringInfoLayout).setVisible(findViewById<Toggle>(R.id.recurringToggle).state == RIGHT && findViewById<Toggle>(R.id.recurringToggle).isVisible)

            findViewById<TextView>(R.id.daySectionTitle).apply {
                text = resources.getString(R.string.sf_day_picker_header, resources.getQuantityString(formattedServiceType, 2))
                setVisible(isShowingRecurring)
            }

            findViewById<ToggleButtonBar>(R.id.daysOfWeekSelector).run {
                // Clearing first keeps repeated `init` calls from adding a second row of day
                // buttons.
                removeAllViews()
                for (day in Days.localizedValues()) {
                    addView(ToggleButton(context).apply {
                        bind(ToggleButtonPresentation(day.icon, RoverTextUtils.getOneLetterDayDescription(context, day), day.apiName(), object : OnCheckedListener {
                            override fun onCheckedChanged(tag: String, checked: Boolean) {
                                updateTimePicker()
                                storeSelections()
                                // `showBlocks` is true here exactly when no weekday remains
                                // selected.
                                notifyCallback(this@EditScheduleView.findViewById<ToggleButtonBar>(R.id.daysOfWeekSelector).selected.isEmpty())
                            }
                        }))
                    })
                }
            }

            // Restores the saved weekdays; entries with a null day are skipped.
            recurringSchedule.days.map { it.day }.forEach {
                it?.run {
                    findViewById<ToggleButtonBar>(R.id.daysOfWeekSelector).select(apiName())
                }
            }
            findViewById<ToggleButtonBar>(R.id.daysOfWeekSelector).setVisible(isShowingRecurring)

            findViewById<DateScheduleSelector>(R.id.startDateSelector).run {
                // The start date selector is shown only on the recurring side, and only if the
                // presentation allows the toggle and start date.
                setVisible(serviceRequestServiceType.showToggleAndStartDate && isShowingRecurring)
                setPreSelectedDate(recurringSchedule.startDate)
            }

            findViewById<DateScheduleSelector>(R.id.dateScheduleSelector).run {
                setVisible(!isShowingRecurring)
                // Preselects every stored date, so a multi-day service reopens with the same
                // scattered dates.
                setPreSelectedDates(nonRecurringSchedule.dates.map { it.date })
            }
        }
    }

    /**
     * On a change the rows are rebuilt before storing, because `storeSelections` reads times per
     * selected date; a cancel only re-reports whether a valid selection remains.
     */
    private fun setupDateScheduleSelectorListener() {
        findViewById<DateScheduleSelector>(R.id.dateScheduleSelector).run {
            setListener(object : OnChangeListener {
                override fun onChanged(view: View?) {
                    updateTimePicker()
                    storeSelections()
                    notifyCallback(!findViewById<DateScheduleSelector>(R.id.dateScheduleSelector).hasValidSelection())
                }
            })
            setCancelListener(object : DateSelectionSpinner.OnCanceledListener {
                override fun onCancel() {
                    notifyCallback(!findViewById<DateScheduleSelector>(R.id.dateScheduleSelector).hasValidSelection())
                }
            })
        }
    }

    /**
     * Same sequence as the date selector, for the recurring start date; `storeSelections` keeps
     * the old start date while this selector has no valid selection.
     */
    private fun setupDateSelectorListener() {
        findViewById<DateScheduleSelector>(R.id.startDateSelector).run {
            setListener(object : OnChangeListener {
                override fun onChanged(view: View?) {
                    updateTimePicker()
                    storeSelections()
                    notifyCallback(!findViewById<DateScheduleSelector>(R.id.startDateSelector).hasValidSelection())
                }
            })
            setCancelListener(object : DateSelectionSpinner.OnCanceledListener {
                override fun onCancel() {
                    notifyCallback(!findViewById<DateScheduleSelector>(R.id.startDateSelector).hasValidSelection())
                }
            })
        }
    }

    /**
     * A time change leaves the dates as they are, so the rows are not rebuilt; blocking holds
     * while no time is selected.
     */
    private fun setupDateTimeListListener() {
        dateTimeList.listener = object : OnChangeListener {
            override fun onChanged(view: View?) {
                storeSelections()
                notifyCallback(dateTimeList.getSelections().isEmpty())
            }
        }
    }

    private fun setupDayTimeListListener() {
        dayTimeList.listener = object : OnChangeListener {
            override fun onChanged(view: View?) {
                storeSelections()
                notifyCallback(dayTimeList.getSelections().isEmpty())
            }
        }
    }

    /**
     * Replaces only the drop-off half of `timeRange` and keeps the current pick-up half, then
     * stores and reports `isComplete()`, or false when there is no range.
     */
    private fun setupDropOffListener() {

        fun dropOffTimeChangeHandler(timeRange: SimpleTimeRange) {
            updateTimeRanges(timeRange, this.timeRange?.endTimeRange)
            storeSelections()
            notifyCallback(this.timeRange?.isComplete() ?: false)
        }

        val presentation = TimeRangePickerPresentation(timeInterval, serviceRequestServiceType.dropOffTimeRangeText
                ?: resources.getString(R.string.drop_off_range), ::dropOffTimeChangeHandler)
        findViewById<TimeRangePicker>(R.id.dropOffTimePicker).run {
            setup(presentation)
            // Seeds the picker with the drop-off half already held, which `setupTimeSection` has
            // set by the time `init` calls this.
            timeRange = this@EditScheduleView.timeRange?.startTimeRange
            setText(presentation.titleText)
            setMiddleClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    (if (isContiguousAndStartsToday() || isNonContiguousOnlyForToday()) {
                        minimumTime = now()
                    } else {
                        minimumTime = null
                    })
                    findViewById<TimeRangePicker>(R.id.dropOffTimePicker).show()
                }
            })
        }
    }

    /**
     * Runs last in `init`, after the first store, so the initial setup does not fire these
     * listeners.
     */
    private fun setupListeners() {
        setupRecurringToggleListener()
        setupDateScheduleSelectorListener()
        setupDateSelectorListener()
        setupDateTimeListListener()
        setupDayTimeListListener()
        setupDropOffListener()
        setupPickUpListener()
    }

    private fun setupPickUpListener() {
        // Mirror of the drop-off handler: keeps the drop-off half and replaces the pick-up half.
        fun pickUpTimeChangeHandler(timeRange: SimpleTimeRange) {
            updateTimeRanges(this.timeRange?.startTimeRange, timeRange)
            storeSelections()
            notifyCallback(this.timeRange?.isComplete() ?: false)
        }

        val presentation = TimeRangePickerPresentation(timeInterval, serviceRequestServiceType.pickUpTimeRangeText
                ?: resources.getString(R.string.pick_up_range), ::pickUpTimeChangeHandler)

        findViewById<TimeRangePicker>(R.id.pickUpTimePicker).run {
            setup(presentation)
            timeRange = this@EditScheduleView.timeRange?.endTimeRange
            setText(presentation.titleText)
            setMiddleClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    (if (isContiguousForSingleDay() && this@EditScheduleView.findViewById<TimeRangePicker>(R.id.dropOffTimePicker).timeRange?.startTime != null) {
                        findViewById<TimeRangePicker>(R.id.pickUpTimePicker).minimumTime = this@EditScheduleView.findViewById<TimeRangePicker>(R.id.dropOffTimePicker).timeRange?.startTime
                    } else if (isContiguousAndEndsToday() || isNonContiguousOnlyForToday()) {
                        minimumTime = now()
                    } else {
                        minimumTime = null
                    })
                    findViewById<TimeRangePicker>(R.id.pickUpTimePicker).show()
                }
            })
        }
    }

    private fun setupRecurringToggleListener() {
        findViewById<Toggle>(R.id.recurringToggle).setListener(toggleListener)
    }

    /**
     * The recurring start date is always picked as one day.
     */
    private fun setupStartDateSelectorOptions() {
        findViewById<DateScheduleSelector>(R.id.startDateSelector).setFreeStyleOptions(context.getString(R.string.start_date), CalendarOptions(CalendarOptions.SelectionMode.SINGLE_DAY).showToggleArrow(false))
    }

    /**
     * An existing range is kept. Otherwise the recurring side takes the first day's first flexible
     * range, and the other side takes the first date's first flexible range; the elvis fallback to
     * `nonRecurringSchedule.timeRanges` binds only to that else branch.
     */
    private fun setupTimeSection() {
        //grab the initial time range
        timeRange = timeRange ?: if (isShowingRecurring) recurringSchedule.days.firstOrNull()?.flexibleTimes?.firstOrNull() else
            nonRecurringSchedule.dates.firstOrNull()?.flexibleTimes?.firstOrNull()
                    ?: nonRecurringSchedule.timeRanges
        // Sets `timeRange` again and refreshes both picker subtexts, even when both halves are
        // null.
        updateTimeRanges(timeRange?.startTimeRange, timeRange?.endTimeRange)
    }

    /**
     * The listener is detached around the state assignment and then restored, so any notice the
     * Toggle gives on a state change does not reach `toggleListener` again.
     */
    private fun showNonRecurringViews() {
        val toggle = findViewById<Toggle>(R.id.recurringToggle)
        toggle.setListener(null)
        toggle.state = LEFT
        toggle.setListener(toggleListener)
        findViewById<DateScheduleSelector>(R.id.dateScheduleSelector).visible()
        hideRecurringViews()
        updateTimePicker()
    }

    /**
     * Same detach-and-restore pattern as `showNonRecurringViews`, for the recurring side.
     */
    private fun showRecurringViews() {
        val toggle = findViewById<Toggle>(R.id.recurringToggle)
        toggle.setListener(null)
        toggle.state = RIGHT
        toggle.setListener(toggleListener)
        findViewById<TextView>(R.id.daySectionTitle).visible()
        findViewById<ToggleButtonBar>(R.id.daysOfWeekSelector).visible()
        findViewById<DateScheduleSelector>(R.id.startDateSelector).visible()
        findViewById<LinearLayout>(R.id.recurringInfoLayout).visible()
        hideNonRecurringViews()
        updateTimePicker()
    }

    /**
     * Drop-off/pick-up range pickers are used unless the service supports non-contiguous dates
     * without flexible time ranges.
     */
    private fun showTimeRangePickers(): Boolean {
        if ((isNonContiguousDateService && serviceRequestServiceType.serviceType!!.usesFlexibleTimeRanges.not())) {
            return false
        }
        return true
    }

    /**
     * Rebuilds a schedule from the widgets in one of three ways: a date-range service stores start
     * and end; a multi-date service on the dates side stores one entry per date; otherwise the
     * weekdays are stored.
     */
    private fun storeSelections() {
        val selectedDates = findViewById<DateScheduleSelector>(R.id.dateScheduleSelector).getSelectedDates(true)

        // An empty range becomes null, so schedules never hold an empty `TimeRanges`.
        if (timeRange?.isEmpty() ?: false) {
            timeRange = null
        }

        if (isContiguousDatesService) {
            // For a date-range service, the first and last selected dates become start and end,
            // and both stay null unless the selection is valid.
            nonRecurringSchedule = NonRecurringSchedule(
                    timeRanges = timeRange,
                    startDate = if (findViewById<DateScheduleSelector>(R.id.dateScheduleSelector).hasValidSelection()) selectedDates[0] else null,
                    endDate = if (findViewById<DateScheduleSelector>(R.id.dateScheduleSelector).hasValidSelection()) selectedDates[selectedDates.size - 1] else null)
        } else if (isShowingNonRecurring) {

            // With flexible ranges, each date gets the one shared range, or an empty list when
            // there is none. Without them, each picked time becomes a zero-length range, for
            // example 10:00 becomes 10:00–10:00.
            nonRecurringSchedule = NonRecurringSchedule(dates = selectedDates.map { date ->
                if (serviceRequestServiceType.serviceType!!.usesFlexibleTimeRanges)
                    ServiceDateTime(date, flexibleTimes = timeRange?.let { mutableListOf(it) } ?: mutableListOf())
                else ServiceDateTime(date, times = dateTimeList.getSelections()[date]!!.map {
                    val time = it as SimpleTime
                    SimpleTimeRange(time, time)
                }.toMutableList())
            }.toMutableList())

        } else {
            // Weekdays come from the button tags' API names; the start date falls back to the
            // previous one when the selector has no valid choice.
            recurringSchedule = RecurringSchedule(days = (findViewById<ToggleButtonBar>(R.id.daysOfWeekSelector).selected).map { apiName ->
                val day = Days.fromApiName(apiName)
                if (serviceRequestServiceType.serviceType!!.usesFlexibleTimeRanges)
                    ServiceDayTime(day = day, flexibleTimes = timeRange?.let { mutableListOf(it) } ?: mutableListOf())
                else ServiceDayTime(day = day, times = dayTimeList.getSelections()[day]!!.map {
                    val time = it as SimpleTime
                    SimpleTimeRange(time, time)
                }.toMutableList())
            }.toMutableList(), startDate = if (findViewById<DateScheduleSelector>(R.id.startDateSelector).hasValidSelection()) findViewById<DateScheduleSelector>(R.id.startDateSelector).selectedDates[0] else recurringSchedule.startDate)
        }
    }

    /**
     * A set range reads as "start–end" through `R.string.range`. With no range it reads as "add
     * times", plus "optional" for date-range services whose times are not mandatory.
     */
    private fun timePickerText(timeRange: SimpleTimeRange?): String {
        return timeRange?.run {
            context.getString(R.string.range, TimeItem.forSimpleTime(context, timeRange.startTime).description, TimeItem.forSimpleTime(context, timeRange.endTime).description)
        } ?: if (isContiguousDatesService and (serviceRequestServiceType.isContigTimesMandatory.not())) resources.getString(R.string.add_times) + " " + resources.getString(R.string.optional) else
            resources.getString(R.string.add_times)
    }

    private fun updateTimePicker() {
        // Set globally before any descriptions are built, so row labels follow the device's
        // 12/24-hour setting.
        TimeItem.use24HourFormat = DateFormat.is24HourFormat(context)
        val serviceType = ServiceTypeFromSlug.serviceTypeFromSlug(serviceRequestServiceType.serviceType!!.slug)
        if (showTimeRangePickers()) {
            LogManager.Remote.send(TOPIC, "eventDescription", "Show time range pickers")
            // In range-picker mode the whole time section is hidden first, then only the divider
            // and the two pickers are shown again, leaving the title and both lists hidden.
            setTimeSectionVisible(false)
            findViewById<View>(R.id.timeSectionDivider).visible()
            findViewById<TimeRangePicker>(R.id.dropOffTimePicker).visible()
            findViewById<TimeRangePicker>(R.id.pickUpTimePicker).visible()
        } else if (isShowingNonRecurring) {
            // The time section for the dates side appears only once the date selection is valid.
            setTimeSectionVisible(findViewById<DateScheduleSelector>(R.id.dateScheduleSelector).hasValidSelection())
            val todayDate = today()
            dateTimeList.updateRows(findViewById<DateScheduleSelector>(R.id.dateScheduleSelector).getSelectedDates(true).map { date ->
                TimeOfDayList2.Row(date, serviceRequestServiceType.timesToDisplay.map { it to TimeItem.forSimpleTime(context, it).description
                }.toMap(LinkedHashMap<SimpleTimeI, String>()), { true }, if (serviceRequestServiceType.isLongVisit) longTimeInterval else timeInterval, serviceType.displayableText.shortNameLowercase).apply {
                    // A row for today is titled with the today heading; other dates use the short
                    // formats from `uiDates`.
                    if (todayDate == date) {
                        isToday = true
                        rowTitle = context.getString(R.string.today_heading)
                        shortTitle = context.getString(R.string.today_heading)
                    } else {
                        rowTitle = uiDates.format(date, DisplayFormat.DateShortWithDayShort)
                        shortTitle = uiDates.format(date, DisplayFormat.DateShort)
                    }
                    if (nonRecurringSchedule.dates.isNotEmpty())
                        // Preselects the stored start times for this date; the `TreeSet` sorts
                        // them and drops duplicates.
                        initialTimes = TreeSet<SimpleTimeI>(nonRecurringSchedule.dates.filter { it.date == date && it.times.isNotEmpty() }.flatMap { it.times }.map { it.startTime }.toMutableList())
                }
            })
        } else {
            // The weekday time section needs at least one selected day and a valid start date.
            setTimeSectionVisible(findViewById<ToggleButtonBar>(R.id.daysOfWeekSelector).selected.isNotEmpty() && findViewById<DateScheduleSelector>(R.id.startDateSelector).hasValidSelection())

            dayTimeList.updateRows(findViewById<ToggleButtonBar>(R.id.daysOfWeekSelector).selected.map { Days.fromApiName(it) }.map { day ->
                TimeOfDayList2.Row(day, serviceRequestServiceType.timesToDisplay.map { it to TimeItem.forSimpleTime(context, it).description
                }.toMap(LinkedHashMap<SimpleTimeI, String>()), { true }, if (serviceRequestServiceType.isLongVisit) longTimeInterval else timeInterval, serviceType.displayableText.shortNameLowercase).apply {
                    // Long and short titles use 2 and 1 letters of the day's name.
                    rowTitle = RoverTextUtils.getCapitalDayDescription(context, day, 2)
                    shortTitle = RoverTextUtils.getCapitalDayDescription(context, day, 1)
                    if (recurringSchedule.days.isNotEmpty())
                        initialTimes = TreeSet<SimpleTimeI>(recurringSchedule.days.filter { it.day == day && it.times.isNotEmpty() }.flatMap { it.times }.map { it.startTime })
                }
            })
        }
    }

    /**
     * Always builds a new `TimeRanges` from both halves, so each picker handler passes the other
     * half through unchanged.
     */
    private fun updateTimeRanges(start: SimpleTimeRange?, end: SimpleTimeRange?) {
        timeRange = TimeRanges(start, end)
        val startTime = timePickerText(start)
        val endTime = timePickerText(end)
        LogManager.Remote.send(TOPIC, "eventDescription", "Updating drop-off/pick-up time ranges", "dropOffTimeRange", startTime, "pickUpTimeRange", endTime)
        findViewById<TimeRangePicker>(R.id.dropOffTimePicker).setSubtext(startTime)
        findViewById<TimeRangePicker>(R.id.pickUpTimePicker).setSubtext(endTime)
    }

    /**
     * Order matters: the schedules are read before the setup steps that display them, all sections
     * are hidden before setup shows the needed ones, `storeSelections` brings the schedules into
     * line with the widgets, and listeners are attached last.
     */
    fun init(schedulePresentation: SchedulePresentation) {

        serviceRequestServiceType = schedulePresentation

        recurringSchedule = serviceRequestServiceType.stayDayTimes ?: RecurringSchedule()

        nonRecurringSchedule = serviceRequestServiceType.stayDateTimes ?: NonRecurringSchedule()

        setTimeSectionVisible(false)
        hideRecurringViews()
        hideNonRecurringViews()
        setupCalendarOptions()
        setupStartDateSelectorOptions()
        setupCopy()
        setupDateDaySection()
        setupTimeSection()

        updateTimePicker()

        storeSelections()
        setupListeners()
    }

    companion object {
        private const val TOPIC = "requestEditor"

    }
}
