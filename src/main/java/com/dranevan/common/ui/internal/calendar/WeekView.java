/*
 * A horizontal header row of seven short weekday names, each given equal width, starting from the
 * day that DateHelper reports as the start of the week.
 */
package com.dranevan.common.ui.internal.calendar;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WeekView extends LinearLayout {
    public WeekView(Context context, DateHelper dateHelper) {
        super(context);

        setOrientation(LinearLayout.HORIZONTAL);

        int startOfWeek = dateHelper.getStartOfWeek();

        for (int i = 0; i < 7; i++) {
            // Wraps the day numbers within 1 to 7: with startOfWeek 2 and i equal to 6,
            // (2-1+6)%7+1 gives 1, so the row ends on day 1.
            String dayOfWeek = DateUtils.getDayOfWeekString((startOfWeek - 1 + i) % 7 + 1, DateUtils.LENGTH_SHORTER);
            TextView text = new TextView(context);
            text.setGravity(Gravity.CENTER_HORIZONTAL);
            text.setText(dayOfWeek);
            addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public WeekView setTextColor(int color) {
        for (int i = 0; i < getChildCount(); i++)
            ((TextView) getChildAt(i)).setTextColor(color);
        return this;
    }
}
