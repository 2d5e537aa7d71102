/*
 * Shows a horizontally scrolling row of schedule boxes, one per date, weekday or (for flexible
 * grooming) per time, each with a title, an optional subtitle and one line per time. Each public
 * show method turns its input into a list of Box holders plus a minimum line count, then hands
 * both to rebuildUi, which replaces every child of the inner LinearLayout. The icon, the market
 * offering and the owner-flexibility flag are read only when rebuildUi runs, so they must be set
 * before the show call they should affect. The show methods also record how many time lines they
 * built, which getTimeCount returns.
 */
package com.eltatra.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Joiner;
import com.google.common.collect.ListMultimap;
import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.api.ServiceTypeSlug;
import com.eltatra.android.ui.models.TimeItem;
import com.eltatra.android.utils.RoverTextUtils;
import com.eltatra.android.utils.date.DisplayFormat;
import com.eltatra.android.utils.date.Relative;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.dates.SimpleTimeI;
import com.eltatra.api.dates.SimpleTimeRange;
import com.eltatra.api.models.MarketOffering;
import com.eltatra.api.search.Days;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ServiceScheduleRow extends ClickableHorizontalScrollView {

    private UIDates uiDates;
    /**
     * Zero means no leading icon box; any other value adds the icon box in front of the day boxes
     * on the next rebuild.
     */
    private @DrawableRes int typeDrawable = 0;
    private @Nullable MarketOffering marketOffering;
    /**
     * Number of time lines built by the last show call; the ASAP schedule counts as one.
     */
    private int timeCount = 0;
    /**
     * The only child added to this scroll view; it holds the icon box and the day boxes, with a
     * divider drawn only between neighbours.
     */
    private LinearLayout ll;
    /**
     * When true, grooming schedules get one box per time, the icon box shows an hours-and-minutes
     * duration, and box titles are not forced to capitals.
     */
    private Boolean ownerFlexibility = false;

    public ServiceScheduleRow(Context context) {
        super(context);
        init(null, 0);
    }

    public ServiceScheduleRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public ServiceScheduleRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    /**
     * Durations above one hour are split, e.g. 90 gives hours 1 and remainder 30 and uses the
     * hours-and-minutes string, while 120 gives remainder 0 and uses the hours-only string; 60 or
     * less, including 0, stays in minutes.
     */
    @NonNull
    private String getDurationCompound(int duration) {
        String durationString;
        if (duration > 60) {
            int remainderMinutes = duration % 60;
            int hours = duration / 60;

            durationString = remainderMinutes > 0 ? getContext().getString(R.string.xhour_xminutes, hours, remainderMinutes) :
                    getContext().getString(R.string.xhours, hours);
        } else {
            durationString = getContext().getString(R.string.xminutes, duration);
        }
        return durationString;
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Date formatter used by makeBox to build titles for date-based boxes.
        uiDates = RoverApplication.component(getContext()).uiDates();

        ll = new LinearLayout(getContext());
        ll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ll.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        ll.setDividerDrawable(getResources().getDrawable(R.drawable.divider_4));
        ll.setClickable(false);
        addView(ll);

        setHorizontalScrollBarEnabled(false);
    }

    public void show() {
        this.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a single box for today with one line, so timeCount is 1 and the minimum line count is
     * 1.
     */
    public void showAsapSchedule() {
        ArrayList<Box> boxes = new ArrayList<>();

        Box b = new Box();
        b.title = getResources().getString(R.string.today_heading);
        b.subtitle = RoverTextUtils.getShortDayDescription(getContext(), Days.today());
        b.lines.add(getResources().getString(R.string.asap));
        boxes.add(b);

        timeCount = 1;
        rebuildUi(boxes, 1);
    }

    /**
     * Passing no sorted days keeps the multimap's own key order, and a null service type becomes
     * UNKNOWN, which never selects the per-time grooming layout.
     */
    public void showLaterSchedule(ListMultimap<ShortDate, ? extends SimpleTimeI> availableTimesPerDate) {
        showLaterSchedule(availableTimesPerDate, null, null);
    }

    public void showRecurringSchedule(ListMultimap<Days, ? extends SimpleTimeI> availableTimesPerDay) {
        showRecurringSchedule(availableTimesPerDay, null);
    }

    /**
     * Only stores the resource; nothing is redrawn until the next show call.
     */
    public void showTypeIcon(@DrawableRes int drawResId) {
        typeDrawable = drawResId;
    }

    /**
     * Days come from sortedDays when given, otherwise from the multimap keys; a listed date with
     * no entries gets an empty list from ListMultimap.get, giving a box with no lines.
     */
    public void showLaterSchedule(ListMultimap<ShortDate, ? extends SimpleTimeI> availableTimesPerDate, @Nullable List<ShortDate> sortedDays, ServiceTypeSlug serviceTypeSlug) {
        ArrayList<Box> boxes = new ArrayList<>();
        timeCount = 0;

        Iterator<ShortDate> iter = sortedDays == null ? availableTimesPerDate.asMap().keySet().iterator() : sortedDays.iterator();
        // Starts at 1 so even a row of empty days reserves one text line per box.
        int maxHeight = 1;

        if(serviceTypeSlug == null) {
            serviceTypeSlug = ServiceTypeSlug.UNKNOWN;
        }

        while (iter.hasNext()) {
            ShortDate date = iter.next();
            List<? extends SimpleTimeI> availableTimes = availableTimesPerDate.get(date);

            // Flexible grooming splits each date into one box per time, so a date with three times
            // yields three boxes with the same title; maxHeight is left at 1 here because each box
            // holds one line.
            if (ownerFlexibility && serviceTypeSlug == ServiceTypeSlug.ASSIGNMENT_GROOMING) {
                for (SimpleTimeI time : availableTimes) {
                    Box day = makeBox(date);

                    // A range is shown as start and end through one format string; any other time
                    // is shown by its own description.
                    if (time instanceof SimpleTimeRange) {
                        SimpleTimeRange stTimeRange = (SimpleTimeRange) time;
                        TimeItem startTimeItem = TimeItem.forSimpleTime(null, stTimeRange.getStartTime());
                        TimeItem endTimeItem = TimeItem.forSimpleTime(null, stTimeRange.getEndTime());

                        String startEndTime = getContext()
                            .getResources()
                            .getString(R.string.start_end_time_grooming_row, startTimeItem.getDescription(), endTimeItem.getDescription());
                        day.lines.add(startEndTime);
                    } else {
                        TimeItem item = TimeItem.forSimpleTime(null, time);
                        day.lines.add(item.getDescription());
                    }
                    // timeCount starts from zero on each call and counts the times shown.
                    timeCount += 1;

                    boxes.add(day);
                }
            } else {
                Box day = makeBox(date);

                // For days holding 2, 4 and 1 times this ends at 4, and every box then reserves
                // four lines.
                maxHeight = Math.max(maxHeight, availableTimes.size());

                for (SimpleTimeI time : availableTimes) {
                    TimeItem item = TimeItem.forSimpleTime(null, time);
                    day.lines.add(item.getDescription());

                    timeCount += 1;
                }

                boxes.add(day);
            }
        }

        rebuildUi(boxes, maxHeight);
    }

    /**
     * Build the view showing list of services time slots per each day
     *
     * @param availableTimesPerDay available service times
     */
    public void showRecurringSchedule(ListMultimap<Days, ? extends SimpleTimeI> availableTimesPerDay, List<Days> sortedDays) {
        ArrayList<Box> boxes = new ArrayList<>();
        timeCount = 0;


        // Same ordering rule as the date-based schedule: the given day list wins over the
        // multimap's key order.
        Iterator<Days> iter = sortedDays == null ? availableTimesPerDay.asMap().keySet().iterator() : sortedDays.iterator();
        int maxHeight = 1;

        while (iter.hasNext()) {
            Days day = iter.next();
            Box dayBox = new Box();
            // Weekday boxes get no subtitle, so rebuildUi hides the subtitle view for them.
            dayBox.title = RoverTextUtils.getShortDayDescription(getContext(), day);

            List<? extends SimpleTimeI> availableTimes = availableTimesPerDay.get(day);

            maxHeight = Math.max(maxHeight, availableTimes.size());

            for (SimpleTimeI time : availableTimes) {
                TimeItem item = TimeItem.forSimpleTime(null, time);

                dayBox.lines.add(item.getDescription());

                timeCount += 1;
            }

            boxes.add(dayBox);
        }

        rebuildUi(boxes, maxHeight);
    }

    /**
     * Reflects only the most recent show call, since each one resets or sets the count.
     */
    public int getTimeCount() {
        return timeCount;
    }

    public void setMarketOffering(MarketOffering marketOffering) {
        this.marketOffering = marketOffering;
    }

    public void setOwnerFlexibility(boolean ownerFlexibility) {
        this.ownerFlexibility = ownerFlexibility;
    }

    private Box makeBox(ShortDate date) {
        Box day = new Box();

        // The date becomes the title, formatted relative to today, and its weekday becomes the
        // subtitle.
        day.title = uiDates.format(date, DisplayFormat.DateShort, Relative.Today);
        day.subtitle = RoverTextUtils.getShortDayDescription(getContext(), Days.fromShortDate(date));

        return day;
    }

    /**
     * Plain holder passed from the show methods to rebuildUi; a null subtitle hides the subtitle
     * view and the lines are shown one per text line.
     */
    private static class Box {

        String title;
        String subtitle;
        ArrayList<String> lines = new ArrayList<>();

    }

    private void rebuildUi(ArrayList<Box> boxes, int maxHeight) {
        // Clearing first makes each show call replace the previous boxes instead of appending to
        // them.
        ll.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        final List<View> boxViews = new ArrayList<>();

        if (typeDrawable != 0) {
            ViewGroup master = (ViewGroup) inflater.inflate(R.layout.schedule_box_image, ll, false);
            ll.addView(master);
            ((ImageView) master.findViewById(R.id.icon)).setImageResource(typeDrawable);

            TextView tv = (TextView) master.findViewById(R.id.text);
            // Matches the day boxes' minimum line count so the icon box starts at the same text
            // height.
            tv.setMinLines(maxHeight);

            if (marketOffering != null) {
                // With flexibility the offering's minutes go through getDurationCompound, e.g. 90
                // becomes hours plus minutes; otherwise the raw minutes fill the short minutes
                // string.
                String durationString = ownerFlexibility ? getDurationCompound(marketOffering.getDurationInMins())
                    : getResources().getString(R.string.x_minutes_short, marketOffering.getDurationInMins());

                tv.setText(durationString);
            } else {
                // Clears the text so no duration is shown when no offering was set.
                tv.setText("");
            }

            // The icon box takes part in the height equalizing below along with the day boxes.
            boxViews.add(master);
        }

        for (Box box : boxes) {
            View day = inflater.inflate(R.layout.schedule_box, ll, false);
            ll.addView(day);

            TextView tv = (TextView) day.findViewById(R.id.title);
            // Titles are forced to capitals except in owner-flexibility mode.
            tv.setAllCaps(!ownerFlexibility);
            tv.setText(box.title);

            tv = (TextView) day.findViewById(R.id.subtitle);
            tv.setText(box.subtitle);
            // GONE rather than INVISIBLE, so a box without a subtitle does not keep that line's
            // space.
            tv.setVisibility(box.subtitle == null ? GONE : VISIBLE);

            tv = (TextView) day.findViewById(R.id.text);
            // Lines such as two times become one string with a newline between them, one time per
            // text line.
            String joined = Joiner.on("\n")
                    .join(box.lines);
            tv.setText(joined);
            // Boxes with fewer times still reserve as many lines as the fullest box.
            tv.setMinLines(maxHeight);

            boxViews.add(day);
        }

        // Equalize all box heights to the tallest one once measured
        post(() -> {
            // Takes the largest measured height among all boxes, e.g. 120, 160 and 140 pixels give
            // 160.
            int height = 0;
            for (View view : boxViews) {
                if (view.getMeasuredHeight() > height) {
                    height = view.getMeasuredHeight();
                }
            }

            for (View view : boxViews) {
                // A fixed height replaces the wrap-content height from inflation, and
                // setLayoutParams requests a new layout with it.
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = height;
                view.setLayoutParams(params);
            }
        });
    }

}
