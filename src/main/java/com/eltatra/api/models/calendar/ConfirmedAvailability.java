/*
 * Confirmed availability as a list of date items, each flag true, false or null, plus an optional
 * needs-attention flag; createDebugValue builds sample data.
 */
package com.eltatra.api.models.calendar;

import androidx.annotation.Nullable;

import com.eltatra.api.SerializeNull;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.models.ModelBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConfirmedAvailability extends ModelBase {

    protected Boolean needs_attention;

    public List<Item> availability;

    LongDate updated_at;

    public static class Item implements Serializable {
        public String date;
        @SerializeNull
        @Nullable
        public Boolean available;
    }

    public static ConfirmedAvailability createDebugValue(String value) {
        ConfirmedAvailability obj = new ConfirmedAvailability();
        obj.updated_at = LongDate.now();
        // Only the exact string "needs attention" sets the flag; any other value, null included,
        // leaves it null.
        if ("needs attention".equals(value)) {
            obj.needs_attention = true;
        }
        obj.availability = new ArrayList<>();

        // Builds 21 items; indices 4 through 17 get a flag, and the rest keep a null flag.
        for (int i = 0; i < 21; i++) {
            Item item = new Item();
            obj.availability.add(item);
            item.date = "2019-5-" + (5 + i);

            // Make some actually available days

            if (i > 3 && i < 18) {
                // Even indices are available and odd ones are not, for example i=4 is true and i=5
                // is false.
                if (i % 2 == 0) {
                    item.available = true;
                } else {
                    item.available = false;
                }
            }
        }
        return obj;
    }

    public boolean needsAttention() {
        // A null flag counts as false.
        return needs_attention != null && needs_attention;
    }
}
