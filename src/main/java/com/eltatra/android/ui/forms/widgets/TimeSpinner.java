/*
 * Shows a time of day as text and lets the user change it. A click opens a time picker seeded with
 * the stored hour and minute. The picker's callback goes through setTime, which stores both
 * values, makes the view visible and writes the time in the device's locale format. Hour and
 * minute start at zero, so a picker opened before any setTime call starts at 00:00.
 */
package com.eltatra.android.ui.forms.widgets;

import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import com.eltatra.android.R;

import java.sql.Time;

public class TimeSpinner extends RoverSpinnerBase
{

    public TimeSpinner(Context context)
    {
        super(context);
    }

    public TimeSpinner(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public TimeSpinner(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public int getHour()
    {
        return hour;
    }

    public int getMinute()
    {
        return minute;
    }

    /**
     * Hour of day as the picker reports it (0 to 23). getHour reads it back, and the next dialog
     * opens with it.
     */
    private int hour;
    private int minute;

    @Override
    public boolean performClick()
    {
        Context context = getContext();

        final TimeSpinner spinner = this;
        // The wrapper applies the dialog style over the view's own context, so the picker and its
        // 24-hour check both see that theme.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.Rover_Dialog_AlertBase);
        // The chosen time goes through setTime, so a pick updates the fields and the label exactly
        // as a direct call would.
        TimePickerDialog.OnTimeSetListener onTimeSetListener = (view, hourOfDay, minute) -> spinner.setTime(hourOfDay, minute);

        // Wrap the normal time dialog in our own context so we can apply styling that varies
        // from the default application theme
        TimePickerDialog timePickerDialog = new TimePickerDialog(wrapper,
                onTimeSetListener,
                hour, minute, android.text.format.DateFormat.is24HourFormat(wrapper));
        timePickerDialog.show();
        // Returning true reports the click as handled.
        return true;
    }

    public void setTime(int hour, int minute)
    {
        this.hour = hour;
        this.minute = minute;
        setVisibility(VISIBLE);

        // The (hour, minute, second) constructor builds a value on the epoch date in the default
        // time zone, and the formatter keeps only the time. For example, 14 and 5 render as "2:05
        // PM" or "14:05", depending on the device's 24-hour setting.
        Time time = new Time(hour, minute, 0);
        super.setText(android.text.format.DateFormat.getTimeFormat(getContext()).format(time));
    }
}
