/*
 * Describes one bookable service offering, read from JSON: its slug, display strings, duration,
 * rates, price adjustments and daily available hours. Booking checks compare the current time
 * against each available-hours window, placed on today's date in the market time zone taken from
 * the assignment configuration. Price adjustments are looked up by type string within the price
 * info. NoOp is a subclass with fixed empty strings, a default duration and fixed rates, and NO_OP
 * is one shared instance of it.
 */
package com.eltatra.api.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.eltatra.api.dates.DateBase;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.dates.SimpleTime;

import java.io.Serializable;
import java.util.List;

public class MarketOffering implements Serializable{

    /**
     * One daily booking window; the two times become today's date in the market time zone when
     * checked.
     */
    public static class AvailableHours implements Serializable {

        @SerializedName("start_time")
        protected SimpleTime startTime;
        @SerializedName("end_time")
        protected SimpleTime endTime;

    }

    public static class Strings implements Serializable {
        public String name;
        public String description;
        public String disclaimer;
        public String callout;

        @SerializedName("description_disabled")
        public String descriptionDisabled;

        @SerializedName("schedule_info")
        public String scheduleInfo;
    }

    public static class StringsGroup implements Serializable {
        @SerializedName("short")
        public Strings mobile;
    }

    /**
     * A single shared instance; its public strings object can be changed, and any change is seen
     * by every user of NO_OP.
     */
    public static final MarketOffering NO_OP = new NoOp();

    public static final String SLUG_SHORT_WALK = "classic";
    public static final String SLUG_LONG_WALK = "long_walks";
    public static final String SLUG_POTTY_BREAK = "potty_break";
    public static final String SLUG_CLEAN_ONLY = "clean-only";
    public static final String SLUG_HAIRCUT_CLEAN = "haircut-and-clean";
    protected String slug;

    public StringsGroup strings;

    @SerializedName("duration_in_minutes")
    protected int durationInMinutes;

    @SerializedName("default")
    protected boolean isDefault;

    @SerializedName("standard_rate")
    protected Price standardRate;

    @SerializedName("additional_dog_rate")
    protected Price additionalDogRate;

    @SerializedName("price_info")
    PriceInfo priceInfo;

    @SerializedName("available_hours")
    @Nullable
    public List<AvailableHours> availableHours;


    public int getDurationInMins() {
        return durationInMinutes;
    }

    private PriceAdjustment getPriceAdjustmentForType(@NonNull final String type) {
        // keeps the last adjustment that matches the type
        PriceAdjustment adjustment = null;
        if(priceInfo != null) {
            for (PriceAdjustment priceAdj : priceInfo.getPriceAdjustments()) {
                if (type.equals(priceAdj.getType())) {
                    adjustment = priceAdj;
                }
            }
        }

        return adjustment;
    }

    /**
     * Check if the current offering can be booked.
     *
     * @return true if the offering can be booked, otherwise false.
     */
    public boolean canBook(Inquiry.TimeFrame timeFrame, AssignmentConfig configuration, boolean isAnytimePermitted, boolean isLateHoursOnly) {
        // Only NOW bookings are checked against the current time; LATER and RECURRING always pass.
        if (timeFrame == Inquiry.TimeFrame.NOW) {
            LongDate now = LongDate.now();
            return isDuringMarketHours(configuration, now, isAnytimePermitted, isLateHoursOnly);
        } else {
            return true;
        }
    }

    /**
     * Checks if market offering can take walk laters for today
     *
     * @param configuration the configuration
     * @param now the current date
     * @return boolean if it can still take walk laters for today
     */

    public boolean canBookLaterWalksForToday(AssignmentConfig configuration, @NonNull LongDate now){

        // Moves "now" ahead by the booking buffer; for example, with a 60-minute buffer at 17:30,
        // a window ending at 18:00 is compared against 18:30 and does not count.
        now = now.addMinutes(configuration.walkLaterBookingBufferMinutes);

        if (availableHours != null) {
            for (AvailableHours times : availableHours) {
                // Passes as soon as any window ends strictly after the shifted time.
                if (LongDate.todayAt(times.endTime, configuration.marketTimezone).compareTo(now) > 0) {
                    return true;
                }
            }
            return false;
        }else{
            // Without available hours, later bookings for today are never allowed.
            return false;
        }
    }

    public boolean isDuringMarketHours(AssignmentConfig configuration, LongDate now, boolean isAnytimePermitted, boolean isLateHoursOnly) {
        if (availableHours != null) {
            for (AvailableHours times : availableHours) {
                DateBase startDate = LongDate.todayAt(times.startTime, configuration.marketTimezone);
                DateBase endDate = LongDate.todayAt(times.endTime, configuration.marketTimezone);
                // With anytime permitted and late hours only, any window that has not yet ended
                // today is enough.
                if (isAnytimePermitted && isLateHoursOnly) {
                    if (endDate.compareTo(now) >= 0) {
                        return true;
                    }
                } else if (isAnytimePermitted) {
                    // With anytime permitted alone, the first window returns true, so any
                    // non-empty list passes.
                    return true;
                } else if ((startDate.compareTo(now) <= 0) && endDate.compareTo(now) >= 0) {
                    return true;
                }
            }
            // An empty list fails in every mode.
            return false;
        } else {
            return false;
        }
    }

    public Price getStandardRate() {
        return standardRate;
    }

    public Price getAdditionalDogRate() {
        return additionalDogRate;
    }

    public PriceInfo getPriceInfo(){return priceInfo;}

    public boolean hasHolidayAdjustments() {
        // Checks only whether a holiday-type adjustment exists; getHolidayPriceAdjustment returns
        // the last one found.
        return priceInfo != null && priceInfo.hasPriceAdjustmentType("holiday");
    }

    public PriceAdjustment getHolidayPriceAdjustment() {
        return getPriceAdjustmentForType("holiday");
    }

    public PriceAdjustment getAsapPriceAdjustment() { return getPriceAdjustmentForType("asap"); }

    public String getSlug() {
        return slug;
    }

    public boolean isDefault() {
        return isDefault;
    }


    /**
     * Offering with an empty slug and empty name and description that reports itself as the
     * default and returns fresh fixed rates on every call.
     */
    public static final class NoOp extends MarketOffering {

        public NoOp() {
            this.slug = "";
            this.strings = new StringsGroup();
            this.strings.mobile = new Strings();
            this.strings.mobile.name = "";
            this.strings.mobile.description = "";
            // Uses the inquiry default of 30 minutes unless withWalkDuration overrides it.
            this.durationInMinutes = Inquiry.DEFAULT_WALK_LENGTH;
        }

        /**
         * Builds a new instance each time, so the shared NO_OP keeps its default duration.
         */
        public static MarketOffering.NoOp withWalkDuration(int durationInMin) {
            MarketOffering.NoOp market = new MarketOffering.NoOp();
            market.durationInMinutes = durationInMin;
            return market;
        }

        @Override
        public boolean isDefault() {
            return true;
        }

        @Override
        public Price getStandardRate() {
            return new Price(999f);
        }

        @Override
        public Price getAdditionalDogRate() {
            return new Price(999f);
        }

        @Override
        public String getSlug() {
            return "";
        }

    }
}
