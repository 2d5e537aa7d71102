package com.eltatra.android.utils;

import com.eltatra.android.R;
import com.eltatra.api.models.Inquiry;

/**
 * Various image utilities.
 */
public class RoverImageUtils {

    /**
     * Convert a TimeFrame value to a walk icon resource id.
     *
     * @param timeFrame The timeframe value of an inquiry.
     * @return The walk icon resource id.
     */
    public static int toIconResource(Inquiry.TimeFrame timeFrame) {
        // Every TimeFrame other than NOW and RECURRING gets the scheduled-walk icon. A null
        // timeFrame throws NullPointerException.
        switch (timeFrame) {
            case NOW:
                return R.drawable.ic_asap;
            case RECURRING:
                return R.drawable.ic_recurring_walk;
            default:
                return R.drawable.ic_scheduled_walk;
        }
    }
}
