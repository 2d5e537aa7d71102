/*
 * Shows a vertical list of rows, each with a horizontal time picker and a "use defaults" switch,
 * and keeps the chosen times per row key. One row, the first with isToday or addAsap, edits
 * defaultTimes. Any row whose key is missing from selectedTimesMap follows those defaults through
 * getTimesForRow. updateRows stores the rows, picks the default row, drops overlapping times and
 * rebuilds the views, reusing existing ones by key. Picker callbacks go to onSelectionChanged and
 * switch toggles go to onCheckedChanged; both refresh the views and notify listener, while
 * getSelections and isFormComplete read the resulting state.
 */
package com.eltatra.android.ui.widgets.tod2

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.common.collect.ArrayListMultimap
import com.google.common.collect.Multimap
import com.eltatra.android.R
import com.eltatra.android.ui.models.TimeItem
import com.eltatra.android.ui.views.extension.gone
import com.eltatra.android.ui.views.extension.isVisible
import com.eltatra.android.ui.views.extension.setVisible
import com.eltatra.android.ui.views.extension.visible
import com.eltatra.android.ui.widgets.FormToolTip
import com.eltatra.android.ui.widgets.OnChangeListener
import com.eltatra.android.ui.widgets.ValidationForm
import com.eltatra.api.dates.SimpleTime
import com.eltatra.api.dates.SimpleTimeI
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.SortedSet
import java.util.TreeSet

/**
 * Use this TimeOfDayList when the set of rows will be updated after the initial [updateRows]
 */
class TimeOfDayList2<KEY> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), ValidationForm, CompoundButton.OnCheckedChangeListener
    where KEY : Comparable<in KEY>, KEY : Serializable {

    // Rows in display order. Their order decides child order in rebuildRowViewList and which row
    // counts as last for the holiday tooltip arrow.
    private var displayedRows: List<Row<KEY>> = listOf()

    // Chosen in findDefaultRow. It keeps its previous value when no displayed row is today or
    // ASAP.
    private var defaultRow: Row<KEY>? = null

    // the selected times are kept in a map and a treeset.
    // defaults refers to the row that acts as the defaults. if a row uses the defaults then the times belong here.
    private var defaultTimes = TreeSet<TimeItem>()
    // selectedTimesMap refers to the rest of the rows and their own selections.
    private val selectedTimesMap = HashMap<KEY, TreeSet<TimeItem>>()


    // Called after each switch toggle and each picker selection change, but not after updateRows.
    var listener: OnChangeListener? = null

    // Read only to choose the holiday tooltip arrow direction.
    var isToday = false

    init {
        orientation = VERTICAL
        // Lets rows draw outside their own bounds and this layout's padding.
        clipChildren = false
        clipToPadding = false
    }

    // A row is invalid when its effective times are empty, so a row following defaults passes only
    // if defaultTimes is non-empty. The loop does not stop early, so every invalid row is marked.
    // The red colour is not reset here; the next updateRow rebinds the label colour.
    override fun isFormComplete(showValidations: Boolean, invalidViews: MutableList<View>): Boolean {
        var valid = true
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Children without a RowViewHolder tag are skipped.
            val viewHolder = child.tag as? TimeOfDayList2<KEY>.RowViewHolder
            if (viewHolder != null && getTimesForRow(viewHolder.key).isEmpty()) {
                if (showValidations) {
                    viewHolder.itemView.findViewById<TextView>(R.id.selected).setTextColor(ContextCompat.getColor(context, R.color.text_error))
                    invalidViews.add(viewHolder.itemView)
                }
                valid = false
            }
        }
        return valid
    }

    // Today and ASAP rows cannot pick times earlier than one hour from now; other rows have no
    // lower bound.
    private fun getDisableBeforeTime(row: Row<KEY>): SimpleTime? = if (row.isToday || row.addAsap) {
        SimpleTime.now().addHours(1.0)
    } else {
        null
    }

    // Scroll target: the first selected time if there is one, else one hour ahead for today rows,
    // 30 minutes ahead for ASAP rows, or noon otherwise. For example, an empty plain row scrolls
    // to 12:00. isToday is tested first, so a row that is both today and ASAP uses the one-hour
    // bound.
    private fun getScrollToTime(viewHolder: RowViewHolder): SimpleTimeI? = when {
        getTimesForRow(viewHolder.key).isEmpty() && viewHolder.row.isToday -> {
            getDisableBeforeTime(viewHolder.row)
        }
        getTimesForRow(viewHolder.key).isEmpty() && viewHolder.row.addAsap -> SimpleTime.now().addMinutes(30)
        getTimesForRow(viewHolder.key).isEmpty() -> SimpleTime(12, 0, 0)
        else -> getTimesForRow(viewHolder.key).first().time
    }

    // A missing key means the row follows defaults. The returned set is the stored one, so callers
    // that mutate it, such as removeOverlappingTimes, change stored state, including defaultTimes.
    private fun getTimesForRow(key: KEY): SortedSet<TimeItem> {
        return selectedTimesMap[key] ?: defaultTimes
    }

    // Checked means "use defaults": removing the key makes getTimesForRow fall back to
    // defaultTimes. Unchecked with no own entry gives the row an empty set of its own. Only this
    // row is refreshed, with fromUser true, so an empty row keeps its switch state. The listener
    // fires even when the tag is missing.
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val viewHolder = buttonView.tag as? TimeOfDayList2<KEY>.RowViewHolder
        if (viewHolder != null) { // this Row is the one that had the switch toggled
            val row = viewHolder.key
            if (isChecked) { // we are switching from unchecked to checked for this Row
                selectedTimesMap.remove(row)
            } else if (!selectedTimesMap.containsKey(row)) {
                selectedTimesMap[row] = TreeSet()
            }
            updateRow(viewHolder, fromUser = true)
        }
        listener?.onChanged(this)
    }

    // The view is the picker, whose tag is the holder set in RowViewHolder's init. The default
    // row's selection is copied into defaultTimes in place, so every row following defaults sees
    // it. Other rows get their own copy, which detaches them from the defaults even when the copy
    // is empty. The rebuild uses fromUser true so rows left empty keep their switch state.
    fun onSelectionChanged(view: View, selected: List<TimeItem>) {
        val viewHolder = view.tag as? TimeOfDayList2<KEY>.RowViewHolder
        if (viewHolder != null) {
            val row = viewHolder.key
            if (row == defaultRow?.key) {
                defaultTimes.clear()
                defaultTimes.addAll(selected)
            } else {
                selectedTimesMap[viewHolder.key] = TreeSet(selected)
            }

        }
        this.rebuildRowViewList(fromUser = true)
        listener?.onChanged(this)
    }

    /**
     * @param fromUser true when the change comes from the user. An empty row then keeps the current
     * state of the "use defaults" switch instead of being switched to the defaults.
     *
     * Updates a UI row with a [viewHolder].
     */
    private fun updateRow(viewHolder: RowViewHolder, fromUser: Boolean = false) {
        val row: KEY = viewHolder.key
        val configRow: Row<KEY> = viewHolder.row
        // Records whether the picker was hidden before this update; if it becomes visible below,
        // it is set up again and scrolled.
        val pickerHidden = !viewHolder.horizontalTimePicker.isVisible
        val horizontalScroller = viewHolder.horizontalTimePicker
        val scrollToBeginningNeeded = pickerHidden
        // Own times only, which are empty for rows following defaults; the default row uses
        // defaultTimes instead.
        val times: SortedSet<TimeItem> = selectedTimesMap[row] ?: TreeSet()
        val useDefaults: Boolean
        var switchVisibility = View.GONE
        // Branch order matters: the default row comes first, then today and ASAP rows (whose
        // switch stays hidden), then empty rows by origin, then rows with their own times.
        when {
            row == defaultRow?.key -> {
                horizontalScroller.visible()
                setSelectedTimes(viewHolder.horizontalTimePicker, defaultTimes)
                useDefaults = false
            }
            viewHolder.row.isToday || viewHolder.row.addAsap -> {
                switchVisibility = View.GONE
                setSelectedTimes(viewHolder.horizontalTimePicker, times)
                useDefaults = false
            }
            // For a rebuild that is not from the user, an empty row is switched to the defaults
            // with its picker hidden.
            times.isEmpty() && !fromUser -> {
                // Removing the key makes the row follow defaults, so the label below shows the
                // default times.
                selectedTimesMap.remove(row)
                switchVisibility = View.VISIBLE
                horizontalScroller.gone()
                useDefaults = true
                setSelectedTimes(viewHolder.horizontalTimePicker, emptySet())
            }
            times.isEmpty() && fromUser -> {
                // we should be hiding the time picker only if the user explicitly wants defaults.
                switchVisibility = View.VISIBLE
                // By this point onCheckedChanged has already updated the map, so the switch state
                // decides whether the picker shows.
                val useDefaultsSwitch = viewHolder.itemView.findViewById<Switch>(R.id.use_default_switch)
                val useDefaultsChecked = useDefaultsSwitch.isChecked
                useDefaults = useDefaultsChecked
                horizontalScroller.setVisible(!useDefaultsChecked)
                setSelectedTimes(viewHolder.horizontalTimePicker, emptySet())
            }
            else -> {
                switchVisibility = View.VISIBLE
                horizontalScroller.visible()
                useDefaults = false
                setSelectedTimes(viewHolder.horizontalTimePicker, times)
            }
        }

        // Runs only when the picker went from hidden to visible. Setting it up again refreshes the
        // disable bound and scroll target for the current time. switchVisibility 0 is
        // View.VISIBLE, so the default row and today/ASAP rows skip the reselect and the scroll,
        // which is posted on this view 100 ms later.
        if (scrollToBeginningNeeded && horizontalScroller.isVisible) {
            viewHolder.bindHorizontalTimePicker()
            if (switchVisibility == 0) {
                setSelectedTimes(viewHolder.horizontalTimePicker, times)
                getScrollToTime(viewHolder)?.let {
                    postDelayed({
                        viewHolder.horizontalTimePicker.scrollToTime(it)
                    }, 100)
                }
            }
        }

        // Quantity 1 gives the singular service name for the prompts. The defaults prompt is an
        // empty string when there is no default row.
        val serviceName = resources.getQuantityString(configRow.serviceNameResource, 1)
        val useDefaultsPrompt = defaultRow?.let {
            resources.getString(configRow.useDefaultsFromPrompt, serviceName, it.shortTitle)
        } ?: ""
        viewHolder.bindDefaultSwitch(useDefaults, this, useDefaultsPrompt, switchVisibility)

        // Counts the effective times, so a row following defaults shows the defaults' count and
        // list. For example, two default times give the plural count text, then colon_label
        // appends the joined times.
        val selectedCount = getTimesForRow(row).size
        val (selectedText, selectedTextColor) = if (selectedCount == 0) {
            Pair(resources.getString(configRow.addOnePrompt, serviceName), R.color.text_tertiary)
        } else {
            val singularServiceName = resources.getQuantityString(configRow.serviceNameResource, selectedCount)
            var selectedText = resources.getQuantityString(configRow.selectionCountResource, selectedCount, selectedCount, singularServiceName)
            selectedText = resources.getString(R.string.colon_label, selectedText, getTimesForRow(row).joinToString())
            Pair(selectedText, R.color.text_primary)
        }

        val rowViewHolderPresentation = RowViewHolderPresentation(
                title = configRow.rowTitle ?: "",
                selectedText = selectedText,
                selectedTextColor = selectedTextColor
        )

        // Also resets the label colour that isFormComplete may have turned red.
        viewHolder.bind(rowViewHolderPresentation)

        // Holiday views are bound only when a presentation exists. bindHolidayViews then replaces
        // the title set by bind.
        configRow.holidayPresentation?.let { viewHolder.bindHolidayViews(it) }
    }

    // The default row must be known before overlap pruning and the rebuild, because createRowView
    // and updateRow compare keys against defaultRow.
    fun updateRows(rowsToShow: List<Row<KEY>>) {
        this.displayedRows = ArrayList(rowsToShow)
        this.findDefaultRow()
        this.removeOverlappingTimes()
        this.rebuildRowViewList()
    }

    /**
     * Creates a Horizontal Time Picker UI from the available Rows.
     * Important: State of the UI is not preserved here when
     * [Row.timeOptions] or [Row.isTimeAvailableRule] is changed.
     * Only the value of the selection is preserved based on the [Row.key]
     */
    private fun rebuildRowViewList(fromUser: Boolean = false) {

        // Existing row views are indexed by key so they survive reordering and keep their picker
        // state.
        val viewKeys = HashMap<KEY, View>(childCount)

        // getting existing views
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            (child.tag as? TimeOfDayList2<KEY>.RowViewHolder)?.key?.let { key ->
                viewKeys[key] = child
            }
        }

        // All children are detached without being removed, then reattached in displayedRows order;
        // views whose keys are no longer shown are removed at the end.
        detachAllViewsFromParent()

        for ((index, row) in displayedRows.withIndex()) {
            // If a key appears twice, the second row finds its view already taken and gets a new
            // one.
            val viewHolder = if (viewKeys.containsKey(row.key)) {
                val view = viewKeys.remove(row.key)
                (view?.tag as? TimeOfDayList2<KEY>.RowViewHolder)?.also { viewHolder ->
                    attachViewToParent(viewHolder.itemView, index, viewHolder.itemView.layoutParams)
                    viewHolder.updateRow(row)
                }
            } else {
                // New rows are appended, and since earlier indexes are already filled they land at
                // their index. createRowView seeds the selection state, and updateRow below then
                // rebinds the switch.
                createRowView(row).also {
                    addView(it.itemView)
                }
            }
            if (viewHolder != null) {
                updateRow(viewHolder, fromUser)
            }
        }

        viewKeys.values.forEach {
            removeDetachedView(it, false)
        }

    }

    // Seeds state from initialTimes. The default row replaces defaultTimes, and today/ASAP rows
    // always get their own set. Other rows keep their own set only when it differs from
    // defaultTimes as it stands at creation; otherwise they follow defaults. With no initial
    // times, today/ASAP rows get an empty set of their own, and other rows keep whatever entry the
    // map already holds.
    private fun createRowView(row: Row<KEY>): RowViewHolder {
        val inflater = LayoutInflater.from(context)
        val rowLayout = inflater.inflate(R.layout.time_of_day_row_2, this, false) as ViewGroup
        val viewHolder = RowViewHolder(rowLayout, row)
        var useDefaults = false
        if (row.initialTimes.isNotEmpty()) {
            val timeItems = TreeSet<TimeItem>()
            row.initialTimes.forEach {
                timeItems.add(TimeItem.forSimpleTime(context, it))
            }
            when {
                row.key == defaultRow?.key -> {
                    defaultTimes = timeItems
                    useDefaults = true
                }
                row.isToday || row.addAsap -> {
                    selectedTimesMap[viewHolder.key] = timeItems
                }
                defaultTimes != timeItems -> {
                    selectedTimesMap[viewHolder.key] = timeItems
                }
                else -> {
                    useDefaults = true
                }
            }
        } else {
            if (row.isToday || row.addAsap) {
                selectedTimesMap[viewHolder.key] = TreeSet()
            }
        }
        // Sets the switch's initial state; updateRow rebinds it right after during
        // rebuildRowViewList.
        viewHolder.bindDefaultSwitch(useDefaults, this)
        return viewHolder
    }

    // A greedy sweep keeps a time only if it starts at or after the last kept start plus
    // eventDuration. For example, with duration 60 and times 9:00, 9:30 and 10:00, 9:30 is dropped
    // and 10:00 is kept. For rows following defaults this prunes the shared defaultTimes using
    // that row's duration.
    private fun removeOverlappingTimes() {
        displayedRows.forEach { row ->
            var lastEventStart: SimpleTimeI? = null
            val overlappingSlots = mutableSetOf<TimeItem>()
            val selectedTimesForRow = getTimesForRow(row.key)
            // Iterating a copied list allows the stored set to be changed after the loop.
            val sortedTimes = selectedTimesForRow.toList().sorted()
            sortedTimes.forEach { option ->
                lastEventStart = if (lastEventStart == null || lastEventStart!!.addMinutes(row.eventDuration) <= option.time) {
                    option.time
                } else {
                    overlappingSlots.add(option)
                    lastEventStart
                }
            }
            selectedTimesForRow.removeAll(overlappingSlots)
        }
    }

    // When the default row changes, the new default's own entry is removed so its times come from
    // defaultTimes.
    private fun findDefaultRow() {
        val oldDefaultKey = defaultRow
        val newDefault = displayedRows.firstOrNull { it.isToday || it.addAsap }
        if (newDefault != null) {
            defaultRow = newDefault
        }
        if (oldDefaultKey != null && oldDefaultKey.key != defaultRow?.key) {
            selectedTimesMap.remove(defaultRow?.key)
        }
    }

    // The picker takes plain times, so each item's time is taken out.
    private fun setSelectedTimes(timePicker: HorizontalTimePicker, selectedTimes: Set<TimeItem>) {
        val times = ArrayList<SimpleTimeI>(selectedTimes.size)
        for (timeItem in selectedTimes) {
            times.add(timeItem.time)
        }
        timePicker.selectTimes(times)
    }

    // Results are keyed by row key in display order. Each row following defaults receives the
    // default times, and rows with no times add nothing. ArrayListMultimap keeps insertion order
    // per key.
    fun getSelections(): Multimap<Serializable, SimpleTimeI> {
        val selections: Multimap<Serializable, SimpleTimeI> = ArrayListMultimap.create()

        displayedRows.forEach { row ->
            val selectedTimesForRow = getTimesForRow(row.key)
            selectedTimesForRow.forEach {
                selections.put(row.key, it.time)
            }
        }
        return selections
    }

    // Configuration for one row. key identifies the row across rebuilds, and the rest feeds the
    // picker and the label texts.
    class Row<KEY> @JvmOverloads constructor(
            val key: KEY,

            // options to display to the user
            val timeOptions: LinkedHashMap<SimpleTimeI, String> = LinkedHashMap(),
            // a predicate that can disable some of the timeOptions based on the
            // complex logic of the flow.
            val isTimeAvailableRule: (SimpleTimeI) -> Boolean = { true },

            val eventDuration: Int = 0,

            @PluralsRes val serviceNameResource: Int = R.plurals.service_unknown_empty_plural,

            var isToday: Boolean = false,
            var addAsap: Boolean = false,

            // selected time prompt
            // TODO: get the strings out of this view class.
            var rowTitle: String? = null,
            var shortTitle: String? = null,
            @PluralsRes var selectionCountResource: Int = R.plurals.services_total,
            @StringRes var useDefaultsFromPrompt: Int = R.string.sf_use_default_prompt,
            @StringRes var addOnePrompt: Int = R.string.sf_add_times_prompt,

            /**
             * Times that the computation Logic wants to start with.
             * This is very specialized usage. The end user is allowed to change the contents on each update.
             */
            var initialTimes: TreeSet<SimpleTimeI> = TreeSet(),

            val holidayPresentation: HolidayPresentation? = null

    ) : Comparable<Row<KEY>> where KEY : Comparable<in KEY>, KEY : Serializable {
        // Compares by key alone, ignoring every other field.
        override fun compareTo(other: Row<KEY>): Int {
            return this.key.compareTo(other.key)
        }
    }

    // Display values passed to RowViewHolder.bind.
    class RowViewHolderPresentation(val title: String = "", val selectedText: String = "", @ColorRes val selectedTextColor: Int = R.color.text_tertiary)

    // The holder is stored as a tag on the row view, the picker and the switch, so callbacks can
    // find their row. key is fixed at construction while row can be replaced, so rebuild matching
    // by key stays stable.
    inner class RowViewHolder(val itemView: ViewGroup, var row: Row<KEY>) {

        val key: KEY = row.key

        val horizontalTimePicker: HorizontalTimePicker = itemView.findViewById(R.id.horizontal_time_picker)

        init {
            itemView.tag = this
            // Same view as horizontalTimePicker; onSelectionChanged reads this tag.
            itemView.findViewById<HorizontalScrollView>(R.id.horizontal_time_picker).tag = this
            bindHorizontalTimePicker()
        }

        fun bind(presentation: RowViewHolderPresentation) {
            itemView.findViewById<TextView>(R.id.title).text = presentation.title
            itemView.findViewById<TextView>(R.id.selected).text = presentation.selectedText
            itemView.findViewById<TextView>(R.id.selected).setTextColor(ContextCompat.getColor(itemView.context, presentation.selectedTextColor))
        }

        /**
         * The listener is removed while isChecked is set, so setting the switch from code does not
         * run onCheckedChanged, which would change the map and call updateRow again.
         */
        fun bindDefaultSwitch(
                isChecked: Boolean = false,
                onCheckedChangeListener: CompoundButton.OnCheckedChangeListener,
                text: String = "",
                visibility: Int = View.GONE
        ) {
            val defaultsSwitch = itemView.findViewById<Switch>(R.id.use_default_switch)
            defaultsSwitch.setOnCheckedChangeListener(null)
            defaultsSwitch.isChecked = isChecked
            defaultsSwitch.setOnCheckedChangeListener(onCheckedChangeListener)
            defaultsSwitch.tag = this
            defaultsSwitch.text = text
            defaultsSwitch.visibility = visibility
        }

        /**
         * Replaces the title with holidayTitle, or with null when rowTitle is null. The tooltip is
         * looked up from the root view, and its content is inflated only once.
         */
        fun bindHolidayViews(holidayPresentation: HolidayPresentation) {
            val holidayContainer = itemView.findViewById<LinearLayout>(R.id.holiday_container)
            holidayContainer.setVisible(holidayPresentation.shouldDisplayHolidayRates)
            val holidayRate = itemView.findViewById<TextView>(R.id.holiday_text)
            holidayRate.text = holidayPresentation.holidayRateLabel
            itemView.findViewById<TextView>(R.id.holiday_tooltip).text = holidayPresentation.getHolidayLink()
            itemView.findViewById<TextView>(R.id.holiday_tooltip).movementMethod = LinkMovementMethod.getInstance()
            itemView.findViewById<TextView>(R.id.title).text = row.rowTitle?.let { holidayPresentation.holidayTitle(it) }

            this@TimeOfDayList2.rootView.findViewById<FormToolTip>(R.id.holiday_formtooltip)?.run {
                this.setShowCloseButton(false)
                this.setPointerGravity(Gravity.START)
                if (!this.hasContent()) {
                    this.setContent(LayoutInflater.from(this@TimeOfDayList2.context).inflate(holidayPresentation.holidayTooltipLayout, this, false), null)
                }
                itemView.findViewById<TextView>(R.id.holiday_tooltip).setOnClickListener {
                    // Read at click time. The arrow points up only when the list is not for today
                    // and this row is last in displayedRows.
                    val isHolidayRowTheLast = displayedRows[displayedRows.size - 1].key == this@RowViewHolder.row.key
                    val arrowGravity = if (!isToday && isHolidayRowTheLast) {
                        Gravity.TOP
                    } else {
                        Gravity.BOTTOM
                    }
                    holidayPresentation.onTooltipClicked(this, it, arrowGravity)
                }
            }

        }

        /**
         * Sets the picker up fully from the current row and selection. It is called at
         * construction and again when updateRow shows a hidden picker, so the disable bound and
         * scroll target reflect the time of that call.
         */
        fun bindHorizontalTimePicker() {
            horizontalTimePicker.setup(HorizontalTimePicker.Presentation(
                    row.timeOptions,
                    row.isTimeAvailableRule,
                    row.eventDuration,
                    getTimeOverlapHint(),
                    { view, list ->
                        this@TimeOfDayList2.onSelectionChanged(view, list.map { TimeItem.forSimpleTime(context, it) })
                    },
                    getDisableBeforeTime(row),
                    getScrollToTime(this),
                    SimpleTime.asapTime(),
                    false))

        }

        /**
         * Replaces the row configuration but passes only the duration and hint to the picker.
         */
        fun updateRow(row: Row<KEY>) {
            this.row = row
            horizontalTimePicker.update(row.eventDuration, getTimeOverlapHint())
        }

        private fun getTimeOverlapHint(): String {
            // Quantity 2 gives the plural service name, which is formatted into the hint with
            // eventDuration.
            val serviceNames = this@TimeOfDayList2.resources.getQuantityString(row.serviceNameResource, 2)
            return this@TimeOfDayList2.resources.getString(R.string.time_of_day_overlapping_time_hint, row.eventDuration, serviceNames)
        }

    }

}
