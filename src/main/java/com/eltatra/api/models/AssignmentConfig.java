package com.eltatra.api.models;

import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableList;
import com.google.gson.annotations.SerializedName;
import com.eltatra.api.dates.ShortDayRangeList;
import com.eltatra.api.dates.SimpleTime;

import java.io.Serializable;
import java.util.List;

/**
 * Configuration of an assignment (on-demand) service in the user's market: whether the market
 * has it, its offerings, service hours in the market's time zone, holidays and the promotion
 * offered to the user.
 */
public class AssignmentConfig implements Model {

    @SerializedName("is_assignment_market")
    protected boolean isAssignmentMarket;

    @SerializedName("market_offerings")
    protected List<MarketOffering> marketOfferings;

    @SerializedName("start_time")
    protected SimpleTime startTime;

    @SerializedName("end_time")
    protected SimpleTime endTime;

    @SerializedName("market_timezone")
    protected String marketTimezone;

    @SerializedName("user_promotion")
    protected Promotion userPromotion;

    /** Minutes a later walk must start after now to be bookable today. */
    @SerializedName("walk_later_booking_buffer_minutes")
    public int walkLaterBookingBufferMinutes;

    @SerializedName("note_options")
    public NoteOptions noteOptions;

    public ShortDayRangeList holidays = new ShortDayRangeList();

    public boolean isAssignmentMarket() {
        return isAssignmentMarket;
    }

    /** Never null; empty when the market has no offerings. */
    public ImmutableList<MarketOffering> getMarketOfferings() {
        return marketOfferings == null ? ImmutableList.<MarketOffering>of() : ImmutableList.copyOf(marketOfferings);
    }

    @Nullable
    public SimpleTime getStartTime() {
        return startTime;
    }

    @Nullable
    public SimpleTime getEndTime() {
        return endTime;
    }

    @Nullable
    public String getMarketTimezone() {
        return marketTimezone;
    }

    @Nullable
    public Promotion getUserPromotion() {
        return userPromotion;
    }

    /** The configuration of a market without assignment services. */
    public static class NoOp extends AssignmentConfig {
        public NoOp() {
            isAssignmentMarket = false;
        }
    }

    /** The notes an owner can pick from when asking for an assignment. */
    public static class NoteOptions implements Serializable {
        public List<String> additional_notes;
    }

    /** A promotion code offered to the user, with the texts shown for it. */
    public static class Promotion implements Serializable {
        protected String code;
        protected String description;
        public Text text;

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

        public static class Text implements Serializable {
            @SerializedName("apply_popup_title") public String applyPopupTitle;
            @SerializedName("promo_terms_title") public String promoTermsTitle;
            @SerializedName("promo_button_title") public String promoButtonTitle;
            @SerializedName("onboarding_line_title") public String onboardingLineTitle;
            @SerializedName("onboarding_line_message") public String onboardingLineMessage;
            @SerializedName("service_selector_title") public String serviceSelectorTitle;
        }
    }
}
