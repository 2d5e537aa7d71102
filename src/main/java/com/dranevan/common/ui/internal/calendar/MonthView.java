/*
 * Builds one month block: a centred title, a weekday header row, and a seven-column grid of day
 * cells fed by a CellViewAdapter over the start and end dates. bind must run before contains,
 * getTitle or notifyDataSetChanged, since those use the title and grid it creates.
 */
package com.dranevan.common.ui.internal.calendar;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.dranevan.common.ui.DateInfo;
import com.dranevan.common.ui.R;

public class MonthView extends LinearLayout {
    private TextView title;
    private NoScrollGridView days;

    public MonthView(Context context) {
        super(context);
    }

    public void bind(long startDate, long endDate, DateHelper dateHelper, DateFormat dateFormat) {
        setOrientation(LinearLayout.VERTICAL);

        this.title = new TextView(getContext());
        WeekView weekView = new WeekView(getContext(), dateHelper);
        this.days = new NoScrollGridView(getContext());
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        // The title text is scaled to 1.5 times the TextView's default size; for example, a 14px
        // default becomes 21px.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (title.getTextSize() * 1.5));
        title.setText(dateHelper.getFormattedMonth(startDate, dateFormat.showYearInMonthHeaders));
        title.setTypeface(ResourcesCompat.getFont(getContext(), R.font.averta));
        days.setNumColumns(7);
        days.setAdapter(new CellViewAdapter(getContext(), startDate, endDate, dateHelper, dateFormat));

        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 16dp bottom margin, converted to pixels for the screen density, which only the title
        // receives.
        params.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());

        addView(title, params);
        addView(weekView);
        addView(days);
    }

    public boolean contains(DateInfo dateInfo) {
        // Delegates to the adapter's inMonth check on the DateInfo's timestamp.
        return ((CellViewAdapter) days.getAdapter()).inMonth(dateInfo.date);
    }

    public TextView getTitle() {
        return title;
    }

    public void notifyDataSetChanged() {
        ((CellViewAdapter) days.getAdapter()).notifyDataSetChanged();
    }
}
