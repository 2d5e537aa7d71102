/*
 * Wraps a SimpleTimeI as a list item whose text is a 12-hour string, a 24-hour string, or the
 * R.string.asap text when the time reports isNow. forSimpleTime is the only way to create one. It
 * formats both strings once and keeps the item in a 32-entry LRU cache keyed by milliseconds of
 * day, so repeat requests for the same time return the same object. The static use24HourFormat
 * flag is read on every getDescription call, so changing it affects all existing items at once.
 */
package com.eltatra.android.ui.models;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import com.eltatra.android.R;
import com.eltatra.api.dates.SimpleTimeI;
import com.eltatra.api.models.ObjectWithDescription;
import com.eltatra.api.models.ObjectWithIcon;

import java.io.Serializable;

public class TimeItem implements Serializable, ObjectWithDescription, ObjectWithIcon, Comparable<TimeItem> {
    public static boolean use24HourFormat = false;
    /**
     * The key is getMillisOfDay alone, so the first Context given for a time decides whether that
     * cached item carries the asap label. Later calls with a different Context, or a null one, get
     * the same item back.
     */
    private static LruCache<Long, TimeItem> cache = new LruCache<>(32);
    private final String _12hour;
    private final String _24hour;
    private final String nowDescription;
    private final SimpleTimeI time;

    private TimeItem(Context c, String s, String s24, SimpleTimeI time) {
        _12hour = s;
        _24hour = s24;
        this.time = time;

        // With a null Context no label is stored, and getDescription then never returns the asap
        // text for this item.
        if (c != null) {
            nowDescription = c.getString(R.string.asap);
        } else {
            nowDescription = null;
        }
    }

    public static TimeItem forSimpleTime(Context c, SimpleTimeI t) {
        TimeItem result = cache.get(t.getMillisOfDay());

        if (result == null) {
            int h = t.getHour();

            boolean isPm = false;

            // Hour 0 becomes 12 AM, 12 stays 12 PM, and 15 becomes 3 PM. Hours 1 to 11 are left
            // unchanged and marked AM.
            if (h == 0) {
                h = 12;
            } else if (h == 12) {
                isPm = true;
            } else if (h > 12) {
                h = h - 12;
                isPm = true;
            }

            String s;

            // Pads minutes to two digits: 5 gives "05" and 30 gives "30".
            if (t.getMinutes() > 9) {
                s = "" + t.getMinutes();
            } else {
                s = "0" + t.getMinutes();
            }

            String s12 = h + ":" + s;
            s12 += isPm ? " PM" : " AM";

            // The 24-hour hour is not padded, so 9:05 gives "9:05" and 0:05 gives "0:05".
            String s24 = t.getHour() + ":" + s;

            result = new TimeItem(c, s12, s24, t);

            cache.put(t.getMillisOfDay(), result);
        }

        return result;
    }

    /**
     * Equality and hashing depend only on the wrapped time, not on the formatted strings or the
     * label.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof TimeItem) {
            return this.getTime().equals(((TimeItem) o).getTime());
        } else return false;
    }

    @Override
    public int hashCode() {
        return this.getTime().hashCode();
    }

    public SimpleTimeI getTime() {
        return time;
    }

    @Override
    public String toString() {
        return getDescription();
    }

    @Override
    public int compareTo(@NonNull TimeItem o) {
        return time.compareTo(o.time);
    }

    @Override
    public String getDescription() {
        // The asap label takes priority over both formats, but only when a Context supplied it and
        // the time reports isNow.
        if (nowDescription != null && time.isNow()) {
            return nowDescription;
        } else if (use24HourFormat) {
            return _24hour;
        } else {
            return _12hour;
        }
    }

    @Override
    public String getIcon() {
        return null;
    }

}
