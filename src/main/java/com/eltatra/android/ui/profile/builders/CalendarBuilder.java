/*
 * Builds the profile's availability calendar card from an asynchronously loaded
 * AvailabilityCalendar task. populate() either draws the calendar at once or, while the task is
 * still running, shows an indeterminate spinner and registers a continuation on the UI thread that
 * clears the container and draws the calendar when the task finishes. fillCalendar() turns each
 * dated availability day into a checked or unchecked cell and sets the adapter's date range to the
 * earliest and latest of them. onMore() opens the full calendar for the person when one is
 * present.
 */
package com.eltatra.android.ui.profile.builders;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;

import bolts.Continuation;
import bolts.Task;

import com.dranevan.common.ui.CalendarAdapter;
import com.dranevan.common.ui.DateInfo;
import com.google.common.base.Optional;
import com.eltatra.android.R;
import com.eltatra.android.ui.FragmentHelper;
import com.eltatra.android.ui.calendar.avail.PawCellState;
import com.eltatra.android.ui.calendar.avail.PawDateInfo;
import com.eltatra.android.utils.Executor;
import com.eltatra.api.LogManager;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.models.PersonSummary;
import com.eltatra.api.models.calendar.AvailabilityCalendar;
import com.eltatra.api.models.calendar.AvailableDay;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Builder for the calendar section on the profile activity
 */
public class CalendarBuilder extends CardBuilder {

    /**
     * Shared by populate(), fillCalendar() and dataLoadFailure(); its state decides between
     * spinner, error view and calendar.
     */
    @Inject
    Task<AvailabilityCalendar> data;

    @Inject
    Optional<PersonSummary> person;

    @Inject
    FragmentManager fragmentManager;

    @Inject
    Activity context;

    @Inject
    Executor executor;

    @Inject
    public CalendarBuilder() {
    }

    private void fillCalendar(ViewGroup p, LayoutInflater inflater) {
        // A faulted task has no result to read, so the error view is shown instead.
        if (dataLoadFailure()) {
            populateError(p, inflater);
        } else {
            List<DateInfo> dateInfoList = new ArrayList<>();
            // Starting at the extreme values lets the first dated day replace both bounds: for
            // days at 2000, 1000 and 3000 ms the range ends up 1000 to 3000.
            long minDate = Long.MAX_VALUE;
            long maxDate = Long.MIN_VALUE;
            PawCellState.DrawableProvider drawableProvider = new PawCellState.DrawableProvider(context);
            for (AvailableDay availabilitySlot : data.getResult().availability) {
                AvailableDay day = availabilitySlot;
                // Days without a date are skipped and do not affect the range.
                if (day.date != null) {
                    long date = day.date.getTime();
                    dateInfoList.add((new PawDateInfo(day, drawableProvider)).setChecked(day.isAvailable()));
                    minDate = Math.min(date, minDate);
                    maxDate = Math.max(date, maxDate);
                }
            }

            // With no dated days the bounds would stay at their extremes, so the calendar's own
            // start and end are used instead.
            if (dateInfoList.isEmpty()) {
                minDate = data.getResult().start.getTime();
                maxDate = data.getResult().end.getTime();
            }

            CalendarAdapter calendarAdapter = new CalendarAdapter(inflater.getContext());
            calendarAdapter.setMonthBackgroundResource(android.R.color.transparent);
            calendarAdapter.setDateRange(minDate, maxDate);
            // Dates not in the list are drawn with the NothingHappening and blank cell styles
            // passed here.
            calendarAdapter.setDateInfo(dateInfoList, new PawDateInfo.NothingHappening(drawableProvider), new PawDateInfo.BlankDateInfo());
            calendarAdapter.getMonth(0, p, true);
        }
    }

    @Override
    public boolean dataLoadFailure() {
        return data.isFaulted();
    }

    @Override
    public void onMore() {
        // The breadcrumb is logged even when no person is present and nothing opens.
        LogManager.leaveBreadcrumb("Profile: launch calendar");

        if (person.isPresent()) {
            FragmentHelper.showCalendar(person.get(), fragmentManager, "profile", "availability-calendar");
        }
    }

    @Override
    public void populate(final ViewGroup p, final LayoutInflater inflater) {
        // A completed task includes a faulted one, in which case fillCalendar() shows the error
        // view.
        if (data.isCompleted()) {
            fillCalendar(p, inflater);
        } else {
            // while the data is loading, show a progress bar
            ProgressBar progressBar = new ProgressBar(inflater.getContext());
            progressBar.setIndeterminate(true);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            progressBar.setLayoutParams(lp);
            p.addView(progressBar);
            // show the data once it has loaded
            data.continueWith(new Continuation<AvailabilityCalendar, Void>() {
                @Override
                public Void then(Task<AvailabilityCalendar> task) {
                    // Clears every child of p, not just the spinner, before drawing.
                    p.removeAllViews();
                    fillCalendar(p, inflater);
                    return null;
                }

            }, RoverExecutors.UI_THREAD_EXECUTOR());
        }
    }

    @Override
    public CharSequence seeMoreTitle() {
        return context.getString(R.string.full_calendar_title);
    }
}
