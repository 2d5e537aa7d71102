package com.dranevan.common.ui.internal.calendar;

import androidx.annotation.Nullable;

import com.dranevan.common.ui.DateInfo;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * How the cells of a calendar look: the date info of each day that has one, the info of the other
 * days of the range, the info of the blank cells that pad a month's grid, and whether month
 * headers show the year.
 */
public class DateFormat {
    private final Map<Integer, DateInfo> dateInfos = new HashMap<>();
    @Nullable private final DateInfo defaultDateInfo;
    @Nullable private final DateInfo blankDateInfo;
    public final boolean showYearInMonthHeaders;
    private final DateHelper dateHelper;

    public DateFormat(@Nullable Collection<? extends DateInfo> dateInfos, @Nullable DateInfo defaultDateInfo,
                      @Nullable DateInfo blankDateInfo, boolean showYearInMonthHeaders, DateHelper dateHelper) {
        this.dateHelper = dateHelper;
        if (dateInfos != null) {
            for (DateInfo info : dateInfos) {
                this.dateInfos.put(dateHelper.dayKey(info.date), info);
            }
        }
        this.defaultDateInfo = defaultDateInfo;
        this.blankDateInfo = blankDateInfo;
        this.showYearInMonthHeaders = showYearInMonthHeaders;
    }

    /**
     * The info of the day of {@code date}, else the default info (may be null).
     */
    @Nullable
    public DateInfo getDateInfo(long date) {
        DateInfo info = dateInfos.get(dateHelper.dayKey(date));
        return info != null ? info : defaultDateInfo;
    }

    @Nullable
    public DateInfo getBlankDateInfo() {
        return blankDateInfo;
    }
}
