/*
 * Static helpers that turn the app's models into localized display text, using Android string and
 * plural resources and a UIDates formatter. Most methods map one enum value, slug or object to one
 * resource string, and return null, "" or a fixed fallback when nothing matches. The schedule and
 * request-summary builders chain together: the public conversationScheduleString overloads feed
 * one private builder, and the summary builders and inboxItemScheduleSummaryLine call it to add
 * the date part. getRequestSummaryDateStringSDT also appends the time windows that
 * getRequestTimesString builds through formatTimeRanges. The top-level class keeps no fields; only
 * Ellipsizer holds per-instance state.
 */
package com.eltatra.android.utils;

import android.Manifest;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.eltatra.android.R;
import com.eltatra.android.api.ServiceTypeFromSlug;
import com.eltatra.android.api.ServiceTypeSlug;
import com.eltatra.android.utils.date.DisplayFormat;
import com.eltatra.android.utils.date.Relative;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.api.LogManager;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.dates.ServiceDateTime;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.dates.SimpleTimeRange;
import com.eltatra.api.dates.TimeRanges;
import com.eltatra.api.models.Address;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.DistanceObject;
import com.eltatra.api.models.Gender;
import com.eltatra.api.models.Inbox;
import com.eltatra.api.models.InboxItem;
import com.eltatra.api.models.Inquiry;
import com.eltatra.api.models.MarketOffering;
import com.eltatra.api.models.Message;
import com.eltatra.api.models.Person;
import com.eltatra.api.models.PetType;
import com.eltatra.api.models.Service;
import com.eltatra.api.models.ShortDateWithNumUnits;
import com.eltatra.api.models.StayStatus;
import com.eltatra.api.models.SystemMessage;
import com.eltatra.api.models.VideoInfo;
import com.eltatra.api.models.WeekDaysWithNumUnits;
import com.eltatra.api.models.conversation.Event;
import com.eltatra.api.models.conversation.EventContentType;
import com.eltatra.api.models.conversation.ImageContent;
import com.eltatra.api.models.payments.CreditCardPaymentMethod;
import com.eltatra.api.models.payments.PayPalPaymentMethod;
import com.eltatra.api.models.payments.PaymentMethod;
import com.eltatra.api.models.payments.PromoPaymentMethod;
import com.eltatra.api.models.payments.WalletPaymentMethod;
import com.eltatra.api.models.servicedelivery.VisitEvent;
import com.eltatra.api.search.Days;
import com.eltatra.api.search.HomeType;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;

import jodd.util.StringUtil;

/**
 * Every top-level method is static and reads only its arguments and the given Context or
 * Resources, so calls can come in any order.
 */
public class RoverTextUtils {

    /**
     * Picks between the title-case and lowercase plural resources in getAssignmentWalkString and
     * getCountServiceString; any value other than TITLE_CASE, null included, gives the lowercase
     * form there.
     */
    public enum Capitalization {
        LOWER_CASE,
        TITLE_CASE
    }

    /**
     * Builds the date line for an on-demand Inquiry by formatting only its first date-time, then
     * swapping the scratch output for a template that wraps that date. The scratch is returned
     * rather than a String so callers such as inboxItemScheduleSummaryLine can also read its
     * relative-date part. The inquiry must have at least one date-time, because get(0) is taken on
     * the converted list.
     */
    public static UIDates.Scratch assignmentUnitScheduleString(final UIDates uiDates, final Inquiry inquiry, final DisplayFormat format) {
        // A null format falls back to DayShortWithDateShort; inboxItemScheduleSummaryLine always
        // passes null, so inbox rows get this format.
        final DisplayFormat dateFormat = format != null ? format : DisplayFormat.DayShortWithDateShort;
        // Relative.YesTodayTom and the true flag go to UIDates.formatScratch, which fills the
        // scratch's output and relative-date part.
        final UIDates.Scratch dateScratch = uiDates.formatScratch(ServiceDateTime.toShortDateList(inquiry.getDateTimes()).get(0),
                dateFormat, Relative.YesTodayTom, true);
        final String timeString;
        // Gathers the times of every date-time into one list in their order, with nothing removed
        // as duplicate, so a single formatList call renders all of them.
        final List times = new ArrayList<>();
        for (int ii = 0; ii < inquiry.getDateTimes().size(); ii++) {
            times.addAll(inquiry.getDateTimes().get(ii).getTimes());
        }
        // With no times at all the time part is "", and the template below still gets both of its
        // arguments.
        if (!times.isEmpty()) {
            timeString = uiDates.formatList(times);
        } else {
            timeString = "";
        }

        // A NOW inquiry that is still live takes the "now" template, which is given only the date,
        // and this test runs before the format test. A NOW inquiry in PAST or ARCHIVED falls
        // through to the templates that add the time list.
        if (inquiry.getTimeFrame() == Inquiry.TimeFrame.NOW && inquiry.inbox != Inbox.PAST && inquiry.inbox != Inbox.ARCHIVED) {
            dateScratch.setOutput(uiDates.getResources().getString(R.string.schedule_summary_date_with_now, dateScratch.getOutput()));
        } else if (dateFormat == DisplayFormat.DateShortWithoutYear) {
            dateScratch.setOutput(uiDates.getResources().getString(R.string.visor_title_with_length, dateScratch.getOutput(), timeString));
        } else {
            dateScratch.setOutput(uiDates.getResources().getString(R.string.schedule_summary_date_with_time, dateScratch.getOutput(), timeString));
        }

        return dateScratch;
    }

    /**
     * Keeps the text before the first comma. For example "Springfield, 12345" becomes
     * "Springfield", and text without a comma comes back unchanged. Because '.' does not match a
     * line break, only the rest of the current line after the comma is dropped.
     */
    public static String cleanPostCodeFromLocation(String location) {
        try {
            // A null location throws inside the try. That is caught and logged remotely, and the
            // method then returns "".
            return location.replaceAll(",.*", "");
        } catch (Exception ex) {
            LogManager.Remote.sendLog("RoverTextUtils", ex, "Could not clean postcode from given location");
        }
        return "";
    }

    /**
     * Default overload: DayFull format, times shown inline, the at_separator resource between date
     * and time, and years not spanned.
     */
    public static String conversationScheduleString(final Context context, final UIDates uiDates, final Conversation conversation) {
        return conversationScheduleString(uiDates, conversation, DisplayFormat.DayFull, true, true, context.getString(R.string.at_separator), false);
    }

    /**
     * Same as the overload above, but with the caller's format; that format only reaches the
     * recurring next-week branch of the private builder.
     */
    public static String conversationScheduleString(final Context context, final UIDates uiDates, final Conversation conversation, final DisplayFormat format) {
        return conversationScheduleString(uiDates, conversation, format, true, true, context.getString(R.string.at_separator), false);
    }

    /**
     * A null timeSeparator falls back to the at_separator resource, so callers can pass null to
     * mean the default.
     */
    public static String conversationScheduleStringWithTimes(final Context context, final UIDates uiDates, final Conversation conversation, final DisplayFormat format, boolean spanYears, String timeSeparator) {
        return conversationScheduleString(uiDates, conversation, format, true, true, timeSeparator != null ? timeSeparator : context.getString(R.string.at_separator), spanYears);
    }

    /**
     * Chooses one of four renderings. A recurring conversation shows this week's dates or next
     * week's weekdays. A one-time conversation shows grouped dates when its service supports
     * non-contiguous dates, or else one start-to-end range. The format argument is read only in
     * the next-week branch, and inline only in the grouped-with-times branch.
     */
    private static String conversationScheduleString(final UIDates uiDates, final Conversation conversation, final DisplayFormat format, final boolean showTimes, final boolean inline, final String timeSeparator, final boolean spanYears) {
        if (conversation.isRecurring()) {
            // useThisWeeksData decides whether concrete dates (DateShort) or weekday names are
            // shown. The this-week branch never shows times and ignores showTimes.
            if (conversation.useThisWeeksData()) {
                return uiDates.formatList(ShortDateWithNumUnits.toShortDateList(conversation.getThisWeeksDates()), DisplayFormat.DateShort);
            } else {
                final List<Days> days = (WeekDaysWithNumUnits.toDaysList(conversation.getNextWeeksDays()));
                // When times are hidden an empty list is passed instead, so the day formatter
                // still gets a times argument.
                final List<List<SimpleTimeRange>> times = (showTimes ? WeekDaysWithNumUnits.toTimesList(conversation.getNextWeeksDays()) : new ArrayList<>());
                // showTimes true uses the multiline days formatter with the real times. false uses
                // formatListOfDaysWithTimesAndSeparator with the empty times list built above.
                return showTimes ? uiDates.formatListOfDaysWithAndSeparatorMultiline(days, times, format, timeSeparator) : uiDates.formatListOfDaysWithTimesAndSeparator(days, times, format, timeSeparator);
            }
        } else {
            // A conversation with no service_type is treated as contiguous and gets the plain
            // range rendering below.
            final boolean groupedDates = conversation.service_type == null ? false : conversation.service_type.supports_non_contiguous_dates;
            if (groupedDates) {
                final List<ShortDate> dates = (ShortDateWithNumUnits.toShortDateList(conversation.dates));
                // The day name is added to each date only when the conversation has times, so a
                // date-only list stays in the shorter DateShort form.
                final DisplayFormat dateOnlyFormat = conversation.hasTimes() ? DisplayFormat.DayShortWithDateShort : DisplayFormat.DateShort;
                // Both grouped calls get a new empty HashSet and the conversation's url_id. With
                // times, the inline and timeSeparator settings are passed through; without times,
                // the grouped range list uses DateShort.
                return showTimes ? uiDates.formatRangeListWithTimes(dates, ShortDateWithNumUnits.toTimesList(conversation.dates), dateOnlyFormat, (new HashSet<>()),
                        conversation.url_id(), inline, timeSeparator, spanYears) : uiDates.formatGroupedRangeList(dates, DisplayFormat.DateShort, (new HashSet<>()), conversation
                        .url_id(), spanYears);
            } else {
                // One continuous range from start_date to end_date joined by " - ". This path
                // never shows times, and start_date and end_date must be set.
                return uiDates.formatRangeWithSeparator(conversation.start_date, conversation.end_date, DisplayFormat.DateShort, (new HashSet<>()), false, " - ", spanYears);
            }
        }
    }

    /**
     * Used for multiline layouts: inline is false, the dot separator sits between date and time,
     * and years are spanned.
     */
    public static String conversationScheduleStringWithTimesMultiline(final Context context, final UIDates uiDates, final Conversation conversation, final DisplayFormat format) {
        return conversationScheduleString(uiDates, conversation, format, true, false, context.getString(R.string.dot_separator_with_spaces), true);
    }

    /**
     * Joins weekday names with the list separator, then swaps the last separator for the "and"
     * separator. Null or empty input gives "". A single day is returned as a String, and longer
     * lists as the StringBuilder itself. Each name uses the plural form for quantity 2.
     */
    public static CharSequence daysOfTheWeek(final Context context,
                                             final List<Days> dayList) {
        if (dayList == null || dayList.size() == 0) {
            return "";
        }
        if (dayList.size() == 1) {
            return getCapitalDayDescription(context, dayList.get(0), 2);
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            String separatorString = context.getString(R.string.list_separator);
            String separatorStringAnd = context.getString(R.string.list_separator_and);
            // Before each append the builder length is saved here. After the loop it holds the
            // offset where the last separator begins. For MON, WED, FRI the built text is
            // "Mon<sep>Wed<sep>Fri", and the second <sep> is then replaced with the "and"
            // separator.
            int andStartPoint = -1;
            for (int i = 0; i < dayList.size(); i++) {
                andStartPoint = stringBuilder.length();
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(separatorString);
                }
                stringBuilder.append(getCapitalDayDescription(context,
                        dayList.get(i), 2));
            }
            // This branch has at least two days, so andStartPoint always points at a real
            // separator when this replace runs; the -1 check only guards the initial value.
            if (andStartPoint != -1) {
                stringBuilder.replace(andStartPoint,
                        andStartPoint + separatorString.length(),
                        separatorStringAnd);
            }
            return stringBuilder;
        }
    }

    /**
     * Every element's toString is used, so a null element throws. Zero items give "", one item
     * gives itself, and two items fill x_amp_y directly. With three or more, the last item is
     * removed and becomes the second argument. The rest, passed through Joiner.on(", ").join, become the
     * first.
     */
    public static String delimitedListWithAmpersand(Context context, Iterable<?> objects) {
        // The list is built with each element's toString, so a null objects argument or a null
        // element throws before any formatting.
        final Iterator<?> iterator = objects.iterator();
        ArrayList<String> outputList = new ArrayList<>();
        while (iterator.hasNext()) {
            outputList.add(iterator.next().toString());
        }

        switch (outputList.size()) {
            case 0:
                return "";
            case 1:
                return outputList.get(0);
            case 2:
                return context.getString(R.string.x_amp_y, outputList.get(0), outputList.get(1));
            default:
                final String last = outputList.remove(outputList.size() - 1);
                return context.getString(R.string.x_amp_y, Joiner.on(", ").join(outputList), last);
        }
    }

    /**
     * Same steps as delimitedListWithAmpersand, with the x_and_y template. For "a", "b", "c" the
     * result is x_and_y("a, b", "c"). Items before the last are always joined with a literal ", ",
     * whatever the locale. A null element throws on toString.
     */
    public static String delimitedListWithAnd(Context context, Iterable<?> objects) {
        final Iterator<?> iterator = objects.iterator();
        ArrayList<String> outputList = new ArrayList<>();
        while (iterator.hasNext()) {
            outputList.add(iterator.next().toString());
        }

        switch (outputList.size()) {
            case 0:
                return "";
            case 1:
                return outputList.get(0);
            case 2:
                return context.getString(R.string.x_and_y, outputList.get(0), outputList.get(1));
            default:
                // Removing the last element before joining keeps it out of the comma-joined part,
                // so it appears only as the template's second argument.
                final String last = outputList.remove(outputList.size() - 1);
                return context.getString(R.string.x_and_y, Joiner.on(", ").join(outputList), last);
        }
    }

    /**
     * Same steps as delimitedListWithAnd, using x_or_y. For two items the template is filled
     * directly; for four items "a", "b", "c", "d" it gets "a, b, c" and "d".
     */
    public static String delimitedListWithOr(Context context, Iterable<?> objects) {
        final Iterator<?> iterator = objects.iterator();
        ArrayList<String> outputList = new ArrayList<>();
        while (iterator.hasNext()) {
            outputList.add(iterator.next().toString());
        }

        switch (outputList.size()) {
            case 0:
                return "";
            case 1:
                return outputList.get(0);
            case 2:
                return context.getString(R.string.x_or_y, outputList.get(0), outputList.get(1));
            default:
                final String last = outputList.remove(outputList.size() - 1);
                return context.getString(R.string.x_or_y, Joiner.on(", ").join(outputList), last);
        }
    }

    /**
     * Null or empty content gives the no_messages text. Otherwise the content is shown, prefixed
     * with message_prefix_you only when selfUserUrl is non-null and equals the sender exactly.
     */
    private static String extractMostRecentMessagePreview(final Resources resources, final Message mostRecentMessage, final String selfUserUrl) {
        String result;
        if (mostRecentMessage.content == null || mostRecentMessage.content.isEmpty()) {
            result = resources.getString(R.string.no_messages);
        } else {
            boolean messageIsFromSelf = selfUserUrl != null && selfUserUrl.equals(mostRecentMessage.sender);
            String prefix = "";
            if (messageIsFromSelf) {
                prefix = resources.getString(R.string.message_prefix_you);
            }
            result = prefix + mostRecentMessage.content;
        }
        return result;
    }

    /**
     * Prefers the body, falls back to the title when the body is null or empty, and falls back to
     * no_messages when both are missing. selfUserUrl does not affect the result.
     */
    private static String extractMostRecentSystemEventPreview(final Resources resources, final SystemMessage mostRecentSystemEvent, final String selfUserUrl) {
        String result;
        if (mostRecentSystemEvent.body == null || mostRecentSystemEvent.body.isEmpty()) {
            result = mostRecentSystemEvent.title;
        } else {
            result = mostRecentSystemEvent.body;
        }
        if (result == null || result.isEmpty()) {
            result = resources.getString(R.string.no_messages);
        }
        return result;
    }

    /**
     * The " - " between the two times is a fixed literal, not a resource, and time must be
     * non-null.
     */
    public static String formatTimeRange(@NonNull UIDates uiDates, SimpleTimeRange time) {
        return String.format("%s - %s", uiDates.formatSimpleTime(time.getStartTime()), uiDates.formatSimpleTime(time.getEndTime()));
    }

    /**
     * Fills the from_to template with two "start - end" ranges, then runs jodd's
     * StringUtil.capitalize on the result so it starts with a capital letter. Both the start range
     * and the end range must be non-null; getRequestTimesString checks this before calling.
     */
    public static String formatTimeRanges(@NonNull Context context, @NonNull UIDates uiDates, TimeRanges timeRange) {
        final String startTime = formatTimeRange(uiDates, timeRange.getStartTimeRange());
        final String endTime = formatTimeRange(uiDates, timeRange.getEndTimeRange());

        final String combinedTimeRanges = context.getString(R.string.from_to, startTime, endTime);
        return StringUtil.capitalize(combinedTimeRanges);
    }

    /**
     * Picks the inbox preview line from the event's content type. Each branch casts content to the
     * class that type implies, so a mismatched content object throws ClassCastException. Any type
     * without a branch gets no_messages.
     */
    public static String generateMostRecentEventPreview(Resources resources, Event mostRecentEvent, String selfUserUrl) {
        String result = "";
        final EventContentType mostRecentEventType = mostRecentEvent.content_type;
        if (mostRecentEventType == EventContentType.MESSAGE) {
            result = extractMostRecentMessagePreview(resources, (Message) mostRecentEvent.content, selfUserUrl);
        } else if (mostRecentEventType == EventContentType.IMAGE) {
            final ImageContent imageContent = (ImageContent) mostRecentEvent.content;
            // equals is called on the sender, not on selfUserUrl. A null selfUserUrl therefore
            // shows the "received" text, while a null sender throws.
            if (imageContent.sender.equals(selfUserUrl)) {
                result = resources.getString(R.string.message_you_sent_an_image);
            } else {
                result = resources.getString(R.string.message_you_received_an_image);
            }
        } else if (mostRecentEventType == EventContentType.VIDEO) {
            final VideoInfo videoEvent = (VideoInfo) mostRecentEvent.content;
            // Same rule as for images: uploaded_by must be non-null, and only an exact match with
            // selfUserUrl counts as sent.
            if (videoEvent.uploaded_by.equals(selfUserUrl)) {
                result = resources.getString(R.string.message_you_sent_a_video);
            } else {
                result = resources.getString(R.string.message_you_received_a_video);
            }
        } else if (mostRecentEventType == EventContentType.VISIT_CHECKIN) {
            result = resources.getString(R.string.message_visit_in_progress);
        } else if (mostRecentEventType == EventContentType.VISIT_CHECKOUT) {
            result = resources.getString(R.string.message_rover_card_available);
        } else if (mostRecentEventType == EventContentType.MEET_AND_GREET) {
            result = resources.getString(R.string.message_meet_and_greet_scheduled);
        } else if (mostRecentEventType == EventContentType.SYSTEM) {
            result = extractMostRecentSystemEventPreview(resources, (SystemMessage) mostRecentEvent.content, selfUserUrl);
        } else {
            result = resources.getString(R.string.no_messages);
        }
        return result;
    }

    /**
     * Only the "potty_break" slug gets its own name. A null offering, or any other slug, gets the
     * name of ASSIGNMENT_DOG_WALKING. getSlug() must not return null when the offering is present.
     */
    public static String getAssignmentServiceName(Context context, @Nullable MarketOffering marketOffering){
        if(marketOffering != null && marketOffering.getSlug().equals("potty_break")){
            return context.getString(R.string.potty_break);
        }
        return getServiceTypeName(context, Service.Type.ASSIGNMENT_DOG_WALKING);
    }
    /**
     * The count is used both to pick the plural form and as the format argument. For count 3 the
     * "other" form is chosen and 3 is put in. slug must be non-null, and "potty_break" returns
     * before serviceSlug is resolved.
     */
    public static String getAssignmentWalkString(Context context, int count, String slug, Capitalization cap, String serviceSlug) {
        if (slug.equals("potty_break")){
            return context.getResources().getQuantityString(R.plurals.potty_break, count, count);
        }
        final ServiceTypeSlug serviceTypeSlug = ServiceTypeFromSlug.serviceTypeFromSlug(serviceSlug);
        // TITLE_CASE picks the short-name resource; LOWER_CASE or null picks its lowercase
        // version.
        final int key = cap == RoverTextUtils.Capitalization.TITLE_CASE ?
                serviceTypeSlug.getDisplayableText().getShortName() :
                serviceTypeSlug.getDisplayableText().getShortNameLowercase();
        return context.getResources().getQuantityString(key, count, count);
    }

    /**
     * The quantity only picks the plural form; no format argument is passed, so the text comes
     * back as the resource has it. daysOfTheWeek always passes 2. A Days value with no case
     * returns null.
     */
    public static String getCapitalDayDescription(final Context context,
                                                  final Days day, final int quanitity) {
        switch (day) {
            case SUNDAY:
                return context.getResources().getQuantityString(R.plurals.sunday_capital_description, quanitity);
            case MONDAY:
                return context.getResources().getQuantityString(R.plurals.monday_capital_description, quanitity);
            case TUESDAY:
                return context.getResources().getQuantityString(R.plurals.tuesday_capital_description, quanitity);
            case WEDNESDAY:
                return context.getResources().getQuantityString(R.plurals.wednesday_capital_description, quanitity);
            case THURSDAY:
                return context.getResources().getQuantityString(R.plurals.thursday_capital_description, quanitity);
            case FRIDAY:
                return context.getResources().getQuantityString(R.plurals.friday_capital_description, quanitity);
            case SATURDAY:
                return context.getResources().getQuantityString(R.plurals.saturday_capital_description, quanitity);
            default:
                return null;
        }
    }

    /**
     * Maps a service slug to a counted plural such as walks or drop-ins, with n as both quantity
     * and argument. "on-demand-dog-walking" is matched with equals, so only the exact lowercase
     * slug counts, while the other slugs ignore case. A null or unmatched slug falls to the
     * generic visit plural.
     */
    public static String getCountServiceString(Context context, int n, String serviceSlug, Capitalization cap) {
        if ("dog-walking".equalsIgnoreCase(serviceSlug) || "on-demand-dog-walking".equals(serviceSlug)) {
            return context.getResources().getQuantityString(
                    cap == Capitalization.TITLE_CASE ? R.plurals.dog_walk_title_case : R.plurals.dog_walk, n, n);
        } else if ("drop-in".equalsIgnoreCase(serviceSlug)) {
            return context.getResources().getQuantityString(
                    cap == Capitalization.TITLE_CASE ? R.plurals.dog_drop_in_title_case : R.plurals.dog_drop_in, n, n);
        } else if ("doggy-day-care".equalsIgnoreCase(serviceSlug)) {
            return context.getResources().getQuantityString(
                    cap == Capitalization.TITLE_CASE ? R.plurals.dog_day_care_title_case : R.plurals.dog_day_care, n, n);
        } else if("overnight-boarding".equalsIgnoreCase(serviceSlug)){
            return context.getResources().getQuantityString(
                    cap == Capitalization.TITLE_CASE ? R.plurals.boarding_title_case : R.plurals.boarding, n, n);
        } else {
            return context.getResources().getQuantityString(
                    cap == Capitalization.TITLE_CASE ? R.plurals.visit_title_case : R.plurals.visit, n, n);
        }
    }

    /**
     * Returns a string resource ID, not text. isRecurringBillingAvailable is a Boolean that is
     * unboxed in the if, so null throws NullPointerException. true picks the _v2 resources. In
     * both branches an unmatched or null slug gets the default requester message.
     */
    @StringRes
    public static int getDefaultRecurringRequesterMessageByServiceShortName(String serviceSlug, Boolean isRecurringBillingAvailable) {
        if (isRecurringBillingAvailable) {
            if ("dog-walking".equalsIgnoreCase(serviceSlug)) {
                return R.string.recurring_message_requester_dog_walk_v2;
            } else if ("drop-in".equalsIgnoreCase(serviceSlug)) {
                return R.string.recurring_message_requester_drop_in_v2;
            } else if ("doggy-day-care".equalsIgnoreCase(serviceSlug)) {
                return R.string.recurring_message_requester_day_care_v2;
            } else {
                return R.string.default_message_requester_v2;
            }
        } else{
            if ("dog-walking".equalsIgnoreCase(serviceSlug)) {
                return R.string.recurring_message_requester_dog_walk;
            } else if ("drop-in".equalsIgnoreCase(serviceSlug)) {
                return R.string.recurring_message_requester_drop_in;
            } else if ("doggy-day-care".equalsIgnoreCase(serviceSlug)) {
                return R.string.recurring_message_requester_day_care;
            } else {
                return R.string.default_message_requester;
            }
        }
    }

    /**
     * Returns a resource ID for the default one-time request message. It matches the same three
     * slugs without regard to case, and every other slug, null included, gets
     * default_message_requester.
     */
    @StringRes
    public static int getDefaultRequesterMessageByServiceShortName(String serviceSlug) {
        if ("dog-walking".equalsIgnoreCase(serviceSlug)) {
            return R.string.default_message_requester_dog_walk;
        } else if ("drop-in".equalsIgnoreCase(serviceSlug)) {
            return R.string.default_message_requester_drop_in;
        } else if ("doggy-day-care".equalsIgnoreCase(serviceSlug)) {
            return R.string.default_message_requester_day_care;
        } else {
            return R.string.default_message_requester;
        }
    }

    /**
     * Switching on a null gender throws NullPointerException, as switching on any null enum does.
     */
    public static String getGenderDescription(final Context context,
                                              final Gender gender) {
        switch (gender) {
            case M:
                return context.getString(R.string.male);
            default:
                // Anything other than male is described as female
                return context.getString(R.string.female);
        }
    }

    /**
     * Both inner lookups use quantity 1, so the singular lowercase provider name and service short
     * name fill the home_access_extra template.
     */
    public static String getHomeAccessExtra(Resources resources, ServiceTypeSlug serviceTypeSlug) {
        return resources.getString(R.string.home_access_extra,
                resources.getQuantityString(serviceTypeSlug.getDisplayableText().getProviderStringLowercase(), 1),
                resources.getQuantityString(serviceTypeSlug.getDisplayableText().getShortNameLowercase(), 1));
    }

    /**
     * HomeType values with no case return null, and callers must handle that; a null homeType
     * throws.
     */
    public static String getHomeTypeDescription(final Context context,
                                                final HomeType homeType) {
        switch (homeType) {
            case ANY:
                return context.getString(R.string.home_type_any_description);
            case HOUSE:
                return context.getString(R.string.home_type_house_description);
            case APARTMENT:
                return context.getString(R.string.home_type_apartment_description);
            default:
                return null;
        }
    }

    /**
     * Unknown inboxes fall back to the pending heading, so only a null inbox can fail, by
     * throwing.
     */
    public static String getInboxLabel(final Context context, final Inbox inbox) {
        switch (inbox) {
            case PENDING:
                return context.getString(R.string.pending_heading);
            case UPCOMING:
                return context.getString(R.string.upcoming_heading);
            case PAST:
                return context.getString(R.string.past_heading);
            case ARCHIVED:
                return context.getString(R.string.archived_heading);
            default:
                return context.getString(R.string.pending_heading);
        }
    }

    /**
     * Under 60 minutes shows minutes. Otherwise a remainder under 6 minutes shows whole hours, and
     * anything more shows decimal hours. For example 45 gives the minute format with 45, 125 has
     * remainder 5 and gives the hour format with 2, and 90 has remainder 30 and passes 1.5 to the
     * decimal format.
     */
    public static String getMinutesOrHours(final Context context, int minutes) {
        String outString;
        if (minutes < 60) {
            outString = context.getResources().getString(R.string.report_card_min_fmt, minutes);
        } else if ((minutes % 60) < 6) {
            // Integer division truncates, so 125 minutes shows as 2 hours and the last 5 minutes
            // are dropped.
            outString = context.getResources().getString(R.string.report_card_hr_fmt, (minutes / 60));
        } else {
            outString = context.getResources().getString(R.string.report_card_hr_float_fmt, minutes / 60.0);
        }
        return outString;
    }

    public static String getMultilineAddress(Address address) {
        boolean hasSomeLine = false;

        final StringBuilder retVal = new StringBuilder();

        if (address == null) {
            return null;
        }

        // TextUtils.isEmpty treats null and "" alike, so each part may be missing.
        if (!TextUtils.isEmpty(address.address_line1)) {
            retVal.append(address.address_line1);
            hasSomeLine = true;
        }

        if (!TextUtils.isEmpty(address.address_line2)) {
            if (hasSomeLine) {
                retVal.append('\n');
            }
            retVal.append(address.address_line2);
            hasSomeLine = true;
        }

        // The third line is added only when at least one of city, state or zip has text.
        if (!(TextUtils.isEmpty(address.city) && TextUtils.isEmpty(address.state) && TextUtils.isEmpty(address.zip))) {
            if (hasSomeLine) {
                retVal.append('\n');
            }

            // From here hasSomeLine no longer tracks lines; it tracks whether a trailing ", " was
            // just added. For city "Springfield", state "ST" and no zip, the builder ends in "ST,
            // " and the last two characters are then deleted.
            hasSomeLine = false;
            if (!TextUtils.isEmpty(address.city)) {
                retVal.append(address.city).append(", ");
                hasSomeLine = true;
            }

            if (!TextUtils.isEmpty(address.state)) {
                retVal.append(address.state).append(", ");
                hasSomeLine = true;
            }

            if (!TextUtils.isEmpty(address.zip)) {
                retVal.append(address.zip);
            } else if (hasSomeLine) {
                // strip the trailing comma left by city or state
                retVal.delete(retVal.length() - 2, retVal.length());
            }

            // Entering this block means city, state or zip had text, so the result is non-empty
            // whatever the first two lines held.
            hasSomeLine = true;
        }

        if (hasSomeLine) {
            return retVal.toString();
        } else {
            return null;
        }
    }

    // Non-breaking spaces keep the text from wrapping at its spaces
    public static String getNonBreakable(String string) {
        // Only the ASCII space character is replaced; tabs and line breaks stay, and a null string
        // throws.
        return string.replace(" ", "\u00A0");
    }

    /**
     * Days values with no case return null; a null day throws.
     */
    public static String getOneLetterDayDescription(final Context context,
                                                    final Days day) {
        switch (day) {
            case SUNDAY:
                return context.getString(R.string.sunday_description);
            case MONDAY:
                return context.getString(R.string.monday_description);
            case TUESDAY:
                return context.getString(R.string.tuesday_description);
            case WEDNESDAY:
                return context.getString(R.string.wednesday_description);
            case THURSDAY:
                return context.getString(R.string.thursday_description);
            case FRIDAY:
                return context.getString(R.string.friday_description);
            case SATURDAY:
                return context.getString(R.string.saturday_description);
            default:
                return null;
        }
    }

    /**
     * Builds a one-line label for a payment method. Credit cards get a brand name and last four
     * digits, PayPal gets a fixed label, wallets get their balance, and promos get their
     * non_redeemable value. A null method, or a subclass not tested here, gives "".
     */
    public static String getPaymentMethodDescription(final Context context,
                                                     final PaymentMethod paymentMethod) {
        String info = "";
        if (paymentMethod instanceof CreditCardPaymentMethod) {
            final CreditCardPaymentMethod cc = (CreditCardPaymentMethod) paymentMethod;
            String cardType;

            switch (cc.card_type.toLowerCase(Locale.ROOT)) {
                case "visa":
                    cardType = "Visa";
                    break;
                case "mastercard":
                    cardType = "MasterCard";
                    break;
                case "discover":
                    cardType = "Discover";
                    break;
                // Card types outside the three listed fall back to a fixed English "Credit Card"
                // label, not a resource.
                default:
                    cardType = "Credit Card";
                    break;
            }

            info = context.getString(R.string.credit_card_description, cardType, cc.last_four);
        } else if (paymentMethod instanceof PayPalPaymentMethod) {
            info = context.getString(R.string.paypal_description);
        } else if (paymentMethod instanceof WalletPaymentMethod) {
            final WalletPaymentMethod walletPaymentMethod = (WalletPaymentMethod) paymentMethod;
            info = context.getString(R.string.wallet_description, walletPaymentMethod.balance());
        } else if (paymentMethod instanceof PromoPaymentMethod) {
            final PromoPaymentMethod promoPaymentMethod = (PromoPaymentMethod) (paymentMethod);
            info = context.getString(R.string.promo_description, promoPaymentMethod.non_redeemable);
        }
        return info;
    }

    /**
     * Only CAT and DOG have labels; other pet types return null.
     */
    public static String getPetTypeDisplayString(final Context context,
                                                 final PetType petType) {
        switch (petType) {
            case CAT:
                return context.getString(R.string.pet_type_cat);
            case DOG:
                return context.getString(R.string.pet_type_dog);
            default:
                return null;
        }
    }

    /**
     * Picks the walk plural for either walking slug and the visit plural for drop-in or day care,
     * matching without regard to case. The count only picks the plural form and is not passed as
     * an argument. Any other slug, or null, gives "".
     */
    public static String getPluralWalkOrVisit(Context context, String serviceSlug, int q) {
        if ("dog-walking".equalsIgnoreCase(serviceSlug) || "on-demand-dog-walking".equalsIgnoreCase(serviceSlug)) {
            return context.getResources().getQuantityString(R.plurals.dog_walk, q);
        } else if ("drop-in".equalsIgnoreCase(serviceSlug)
                || "doggy-day-care".equalsIgnoreCase(serviceSlug)) {
            return context.getResources().getQuantityString(R.plurals.visit, q);
        }
        return "";
    }

    /**
     * Exactly 1 picks alternative_rate_unit_translated. Every other count, 0 and negatives
     * included, picks alternative_rate_unit_plural. For example 1 night uses the singular field
     * and 3 nights the plural one.
     */
    public static String getRateUnit(Service.Type serviceType, int numDays) {
        String rateUnit;
        if (numDays == 1) {
            rateUnit = serviceType.alternative_rate_unit_translated;
        } else {
            rateUnit = serviceType.alternative_rate_unit_plural;
        }
        return rateUnit;
    }

    /**
     * Builds the schedule summary for a request card. The branch follows the service slug, and
     * recurring requests replace the one-time text with a per-day recurring line.
     * conversation.dates must be non-null. Slugs outside the five cases give "".
     */
    public static String getRequestSummaryDateString(Context context, UIDates uiDates, Conversation conversation) {
        int numUnits = 1;
        int numOccurances = 1;
        int numDays = 0;
        // numUnits comes from the first date only and stays 1 when there are no dates.
        // numOccurances is the date count, again 1 for an empty list.
        if (conversation.dates.size() > 0) {
            numUnits = conversation.dates.get(0).num_units;
        }
        if (conversation.dates.size() == 0) {
            numOccurances = 1;
        } else {
            numOccurances = conversation.dates.size();
        }
        ServiceTypeSlug serviceTypeSlug = ServiceTypeFromSlug.getServiceTypeSlug(conversation);
        int serviceName = serviceTypeSlug.getDisplayableText().getGenericName();
        String requestSummaryDateStringText = "";

        int pricePerDuration = conversation.getDuration();

        switch (serviceTypeSlug) {
            case DOG_WALKING:
            case DROP_IN:
                // Walks and drop-ins count units with totalNumberOfUnits here, unlike
                // getRequestSummaryDateStringV2, which multiplies the first date's units by the
                // date count.
                int totalUnits = conversation.totalNumberOfUnits();
                String unitPartText = context.getResources().getString(R.string.digit_space_string,
                        totalUnits, context.getResources().getQuantityString(serviceName, totalUnits));

                // The one-time line reads "<count> <service> · <minutes> · <schedule>." using the
                // default DayFull schedule string.
                requestSummaryDateStringText = unitPartText + context.getString(R.string.dot_separator_with_spaces)
                        + context.getString(R.string.num_minutes, pricePerDuration)
                        + context.getString(R.string.dot_separator_with_spaces)
                        + conversationScheduleString(context, uiDates, conversation) + context.getString(R.string.period);

                // The recurring text replaces the one-time line completely, and only when next
                // week's days are present.
                if (conversation.isRecurring() && (conversation.getNextWeeksDays() != null)) {
                    String scheduleRecurringText;

                    if (conversation.useThisWeeksData()) {
                        scheduleRecurringText = uiDates.formatList(ShortDateWithNumUnits.toShortDateList(
                                conversation.getThisWeeksDates()), DisplayFormat.DayCompact);
                        requestSummaryDateStringText = context.getString(R.string.num_visit_type_per_day_fmt,
                                numUnits, context.getResources().getQuantityString(serviceName, numUnits))
                                + context.getString(R.string.dot_separator_with_spaces)
                                + context.getString(R.string.num_minutes, pricePerDuration) + context.getString(R.string.dot_separator_with_spaces)
                                + context.getString(R.string.recurring_request_summary_body, context.getResources().getQuantityString(R.plurals.repeat_plural, 1), scheduleRecurringText);
                    } else {
                        scheduleRecurringText = uiDates.formatListOfDays(WeekDaysWithNumUnits.toDaysList(conversation.getNextWeeksDays()),
                                DisplayFormat.DayShort);

                        // The per-day count comes from next week's first day, so that list must be
                        // non-empty.
                        requestSummaryDateStringText = context.getString(R.string.num_visit_type_per_day_fmt, conversation.getNextWeeksDays().get(0).num_units,
                                context.getResources().getQuantityString(serviceName, conversation.getNextWeeksDays().get(0).num_units))
                                + context.getString(R.string.dot_separator_with_spaces)
                                + context.getString(R.string.num_minutes, pricePerDuration) + context.getString(R.string.dot_separator_with_spaces)
                                + context.getString(R.string.recurring_request_summary_body, context.getResources().getQuantityString(R.plurals.repeat_plural, 1), scheduleRecurringText);
                    }
                }
                break;
            case HOUSE_SITTING:
            case BOARDING:
                // Counts calendar days between the local dates of start and end in the JVM's
                // default time zone. A start and end three calendar days apart gives 3. A same-day
                // stay gives 0, which is raised to 1 below so the rate unit and plural stay
                // singular.
                numDays = org.joda.time.Days.daysBetween(new DateTime(conversation.start_date.getTime()).toLocalDate(),
                        new DateTime(conversation.end_date.getTime()).toLocalDate()).getDays();
                numDays = numDays == 0 ? 1 : numDays;
                requestSummaryDateStringText = context.getString(R.string.one_time_request_summary_body_single, numDays,
                        getRateUnit(conversation.service_type, numDays), context.getResources().getQuantityString(serviceName, numDays),
                        conversationScheduleString(context, uiDates, conversation));
                break;
            case DAY_CARE:
                // Day care total is units per date times date count. For example 2 units on each
                // of 3 dates gives 6.
                requestSummaryDateStringText = context.getString(R.string.one_time_daycare_summary_body,
                        numUnits * numOccurances, context.getResources().getQuantityString(serviceName, numUnits * numOccurances), conversationScheduleString(context, uiDates, conversation));

                // For recurring day care the recurring template replaces the whole line and
                // carries only the schedule text, not the count.
                if (conversation.isRecurring() && (conversation.getNextWeeksDays() != null)) {
                    String scheduleRecurringText = conversation.useThisWeeksData() ? uiDates.formatList(ShortDateWithNumUnits.toShortDateList(conversation.getThisWeeksDates()),
                            DisplayFormat.DayCompact) : uiDates.formatListOfDays(WeekDaysWithNumUnits.toDaysList(conversation.getNextWeeksDays()),
                            DisplayFormat.DayShort);
                    requestSummaryDateStringText = context.getString(R.string.recurring_daycare_summary_body,
                            context.getResources().getQuantityString(R.plurals.repeat_plural_title_case, 1), scheduleRecurringText);
                }
                break;
            default:
                break;
        }
        return requestSummaryDateStringText;
    }

    /**
     * The variant with time windows: every case uses totalNumberOfUnits as its count. Boarding,
     * house sitting and day care get the time-window text from getRequestTimesString appended
     * after one space. For walks and drop-ins that helper returns "", and the variable is then
     * only reused for the recurring schedule.
     */
    public static String getRequestSummaryDateStringSDT(Context context, UIDates uiDates, Conversation conversation) {
        String requestSummaryDateStringText = "";
        ServiceTypeSlug serviceTypeSlug = ServiceTypeFromSlug.getServiceTypeSlug(conversation);
        int serviceName = serviceTypeSlug.getDisplayableText().getGenericName();
        int pricePerDuration = conversation.getDuration();
        int totalUnits = conversation.totalNumberOfUnits();
        String scheduleRecurringText = getRequestTimesString(context, uiDates, conversation);
        switch (serviceTypeSlug) {
            case DOG_WALKING:
            case DROP_IN:
                String unitPartText = context.getResources().getString(R.string.digit_space_string,
                        totalUnits, context.getResources().getQuantityString(serviceName, totalUnits));

                // Unlike getRequestSummaryDateString, this uses num_minutes_each, and the
                // recurring line below uses a per-week count instead of a per-day count.
                requestSummaryDateStringText = unitPartText + context.getString(R.string.dot_separator_with_spaces)
                        + context.getString(R.string.num_minutes_each, pricePerDuration)
                        + context.getString(R.string.dot_separator_with_spaces)
                        + conversationScheduleString(context, uiDates, conversation) + context.getString(R.string.period);

                if (conversation.isRecurring() && (conversation.getNextWeeksDays() != null)) {

                    if (conversation.useThisWeeksData()) {
                        scheduleRecurringText = uiDates.formatList(ShortDateWithNumUnits.toShortDateList(
                                conversation.getThisWeeksDates()), DisplayFormat.DayCompact);
                    } else {
                        // Next week's days are shown with their times, joined by the at_separator
                        // resource.
                        scheduleRecurringText = uiDates.formatListOfDaysWithTimesAndSeparator(WeekDaysWithNumUnits.toDaysList(conversation.getNextWeeksDays()),
                                WeekDaysWithNumUnits.toTimesList(conversation.getNextWeeksDays()),
                                DisplayFormat.DayShort, context.getString(R.string.at_separator));
                    }
                    requestSummaryDateStringText = context.getString(R.string.num_visit_type_per_week_fmt,
                            totalUnits, context.getResources().getQuantityString(serviceName, totalUnits))
                            + context.getString(R.string.dot_separator_with_spaces)
                            + context.getString(R.string.num_minutes_each, pricePerDuration) + context.getString(R.string.dot_separator_with_spaces)
                            + context.getString(R.string.recurring_request_summary_body, context.getResources().getQuantityString(R.plurals.repeat_plural, 1), scheduleRecurringText);


                }
                break;
            case HOUSE_SITTING:
            case BOARDING:
                // totalUnits stands for nights here and also feeds getRateUnit, so a total of 1
                // gives the singular rate unit.
                requestSummaryDateStringText = context.getString(R.string.one_time_request_summary_body_single, totalUnits,
                        getRateUnit(conversation.service_type, totalUnits), context.getResources().getQuantityString(serviceName, totalUnits),
                        conversationScheduleString(context, uiDates, conversation));
                // Nothing is added when no time window was found, which leaves no stray trailing
                // space.
                if (!scheduleRecurringText.isEmpty()) {
                    requestSummaryDateStringText += (" " + scheduleRecurringText);
                }
                break;
            case DAY_CARE:
                // The schedule is requested in DateShort. That format only reaches the private
                // builder's recurring next-week branch, so for one-time day care the grouped or
                // range rendering decides the look.
                requestSummaryDateStringText = context.getString(R.string.one_time_daycare_summary_body,
                        totalUnits, context.getResources().getQuantityString(serviceName, totalUnits), conversationScheduleString(context, uiDates, conversation, DisplayFormat.DateShort));
                if (!scheduleRecurringText.isEmpty()) {
                    requestSummaryDateStringText += (" " + scheduleRecurringText);
                }
                if (conversation.isRecurring() && (conversation.getNextWeeksDays() != null)) {
                    String preTimeSchedule;
                    if (conversation.useThisWeeksData()) {
                        preTimeSchedule = uiDates.formatList(ShortDateWithNumUnits.toShortDateList(conversation.getThisWeeksDates()),
                                DisplayFormat.DayCompact);

                    } else {
                        preTimeSchedule = uiDates.formatListOfDaysWithTimesAndSeparator(WeekDaysWithNumUnits.toDaysList(conversation.getNextWeeksDays()),
                                WeekDaysWithNumUnits.toTimesList(conversation.getNextWeeksDays()),
                                DisplayFormat.DayShort, context.getString(R.string.at_separator));
                    }
                    // The ". " goes after the day list only when a time window follows, so a
                    // missing window leaves no dangling period.
                    if (!scheduleRecurringText.isEmpty()) {
                        preTimeSchedule += ". ";
                    }
                    // replace turns each pair of spaces into one in a single pass, so a run of
                    // three spaces ends as two.
                    requestSummaryDateStringText = context.getString(R.string.recurring_daycare_summary_body,
                            context.getResources().getQuantityString(R.plurals.repeat_plural_title_case, 1), preTimeSchedule + scheduleRecurringText).replace("  "," ");
                }
                break;
            default:
                break;
        }
        return requestSummaryDateStringText;
    }

    /**
     * Like getRequestSummaryDateString, but the walk count is computed from the dates, next week's
     * days show their times, and isSitter switches the recurring and day-care templates to their
     * sitter versions.
     */
    public static String getRequestSummaryDateStringV2(Context context, UIDates uiDates, Conversation conversation, boolean isSitter) {
        int numUnits = 1;
        int numOccurances = 1;
        int numDays = 0;
        if (conversation.dates.size() > 0) {
            numUnits = conversation.dates.get(0).num_units;
        }
        if (conversation.dates.size() == 0) {
            numOccurances = 1;
        } else {
            numOccurances = conversation.dates.size();
        }
        ServiceTypeSlug serviceTypeSlug = ServiceTypeFromSlug.getServiceTypeSlug(conversation);
        int serviceName = serviceTypeSlug.getDisplayableText().getGenericName();
        String requestSummaryDateStringText = "";

        int pricePerDuration = conversation.getDuration();

        switch (serviceTypeSlug) {
            case DOG_WALKING:
            case DROP_IN:
                // For example 2 units on each of 5 dates gives 10. conversation.dates must be
                // non-null, because size() is called on it above.
                int totalUnits = numUnits * numOccurances;
                String unitPartText = context.getResources().getString(R.string.digit_space_string,
                        totalUnits, context.getResources().getQuantityString(serviceName, totalUnits));

                requestSummaryDateStringText = unitPartText + context.getString(R.string.dot_separator_with_spaces)
                        + context.getString(R.string.num_minutes, pricePerDuration)
                        + context.getString(R.string.dot_separator_with_spaces)
                        + conversationScheduleString(context, uiDates, conversation) + context.getString(R.string.period);

                if (conversation.isRecurring() && (conversation.getNextWeeksDays() != null)) {
                    String scheduleRecurringText;

                    if (conversation.useThisWeeksData()) {
                        scheduleRecurringText = uiDates.formatList(ShortDateWithNumUnits.toShortDateList(
                                conversation.getThisWeeksDates()), DisplayFormat.DayCompact);
                        requestSummaryDateStringText = context.getString(R.string.num_visit_type_per_day_fmt,
                                numUnits, context.getResources().getQuantityString(serviceName, numUnits))
                                + context.getString(R.string.dot_separator_with_spaces)
                                + context.getString(R.string.num_minutes, pricePerDuration) + context.getString(R.string.dot_separator_with_spaces)
                                + context.getString(isSitter ? R.string.recurring_request_summary_body_sitter_v2 : R.string.recurring_request_summary_body_v2,
                                context.getResources().getQuantityString(R.plurals.repeat_plural, 1), scheduleRecurringText);
                    } else {
                        scheduleRecurringText = uiDates.formatListOfDaysWithTimesAndSeparator(WeekDaysWithNumUnits.toDaysList(conversation.getNextWeeksDays()),
                                WeekDaysWithNumUnits.toTimesList(conversation.getNextWeeksDays()),
                                DisplayFormat.DayShort, context.getString(R.string.at_separator));
                        // For next-week recurring walks the count is reset to the first weekday's
                        // units, so that list must be non-empty.
                        totalUnits = conversation.getNextWeeksDays().get(0).num_units;

                        requestSummaryDateStringText = context.getString(R.string.num_visit_type_per_day_fmt,
                                totalUnits,
                                context.getResources().getQuantityString(serviceName, totalUnits))
                                + context.getString(R.string.dot_separator_with_spaces)
                                + context.getString(R.string.num_minutes, pricePerDuration) + context.getString(R.string.dot_separator_with_spaces)
                                + context.getString(isSitter ? R.string.recurring_request_summary_body_sitter_v2 :
                                R.string.recurring_request_summary_body_v2,
                                context.getResources().getQuantityString(R.plurals.repeat_plural, 1), scheduleRecurringText);
                    }
                }
                break;
            case HOUSE_SITTING:
            case BOARDING:
                // The same calendar-day count as in getRequestSummaryDateString: local dates in
                // the default time zone, with 0 raised to 1.
                numDays = org.joda.time.Days.daysBetween(new DateTime(conversation.start_date.getTime()).toLocalDate(),
                        new DateTime(conversation.end_date.getTime()).toLocalDate()).getDays();
                numDays = numDays == 0 ? 1 : numDays;
                requestSummaryDateStringText = context.getString(R.string.one_time_request_summary_body_single, numDays,
                        getRateUnit(conversation.service_type, numDays), context.getResources().getQuantityString(serviceName, numDays),
                        conversationScheduleString(context, uiDates, conversation));
                break;
            case DAY_CARE:
                requestSummaryDateStringText = context.getString(R.string.one_time_daycare_summary_body,
                        numUnits * numOccurances, context.getResources().getQuantityString(serviceName, numUnits * numOccurances),
                        conversationScheduleString(context, uiDates, conversation));

                if (conversation.isRecurring() && (conversation.getNextWeeksDays() != null)) {
                    String scheduleRecurringText;
                    if (conversation.useThisWeeksData()) {
                        scheduleRecurringText = uiDates.formatList(ShortDateWithNumUnits.toShortDateList(
                                conversation.getThisWeeksDates()), DisplayFormat.DayCompact);
                    } else {
                        scheduleRecurringText = uiDates.formatListOfDaysWithTimesAndSeparator(WeekDaysWithNumUnits.toDaysList(conversation.getNextWeeksDays()),
                                WeekDaysWithNumUnits.toTimesList(conversation.getNextWeeksDays()),
                                DisplayFormat.DayShort, context.getString(R.string.at_separator));
                    }

                    requestSummaryDateStringText = context.getString(isSitter ? R.string.recurring_daycare_summary_body_sitter_v2 :
                            R.string.recurring_daycare_summary_body_v2,
                            context.getResources().getQuantityString(R.plurals.repeat_plural_title_case, 1), scheduleRecurringText);
                }
                break;
            default:
                break;
        }
        return requestSummaryDateStringText;
    }

    /**
     * Formats the stay price with RoverCurrencyUtils and wraps it in a recurring or single-stay
     * template. isSitter switches between the sitter and owner wording. getStayPriceObject() must
     * not return null.
     */
    public static String getRequestSummaryPriceString(Context context,
                                                      Conversation conversation, boolean isSitter) {
        String formattedPrice = RoverCurrencyUtils.formatCurrency(conversation.getStayPriceObject()
                        .getAmount(),
                conversation.getStayPriceObject().getCurrencyIso());
        if (conversation.isRecurring()) {
            return context.getString(isSitter ? R.string.request_price_recurring_fmt_sitter_v2 :
                    R.string.request_price_recurring_fmt, formattedPrice);
        } else {
            return context.getString(isSitter ? R.string.request_price_single_sitter_fmt :
                    R.string.request_price_single_fmt, formattedPrice);
        }
    }

    /**
     * Same choice as getRequestSummaryPriceString, except that formatCurrency gets an extra false
     * argument and the non-sitter recurring text uses request_price_recurring_fmt_v2.
     */
    public static String getRequestSummaryPriceStringV2(Context context,
                                                        Conversation conversation, boolean isSitter) {
        String formattedPrice = RoverCurrencyUtils.formatCurrency(conversation.getStayPriceObject()
                        .getAmount(),
                conversation.getStayPriceObject().getCurrencyIso(), false);
        if (conversation.isRecurring()) {
            return context.getString(isSitter ? R.string.request_price_recurring_fmt_sitter_v2 :
                    R.string.request_price_recurring_fmt_v2, formattedPrice);
        } else {
            return context.getString(isSitter ? R.string.request_price_single_sitter_fmt :
                    R.string.request_price_single_fmt, formattedPrice);
        }
    }

    /**
     * Returns the time-window text that getRequestSummaryDateStringSDT appends, or "" when the
     * service has none. Boarding and house sitting need both halves of conversation.timeRanges.
     * Day care takes the first flexible time of the first recurring day, or of the first date.
     */
    private static String getRequestTimesString(Context context, UIDates uiDates, Conversation conversation) {
        String requestTimesString = "";
        ServiceTypeSlug serviceTypeSlug = ServiceTypeFromSlug.getServiceTypeSlug(conversation);
        switch (serviceTypeSlug) {
            case BOARDING:
            case HOUSE_SITTING:
                if (conversation.timeRanges != null && conversation.timeRanges.getStartTimeRange() != null
                        && conversation.timeRanges.getEndTimeRange() != null) {
                    requestTimesString = formatTimeRanges(context, uiDates, conversation.timeRanges);
                }
                break;
            case DAY_CARE:
                if (conversation.isRecurring()) {
                    // Copies the recurring days into a list so the first one can be read by index.
                    // recurring_relationship and its days must be non-null, and so must each
                    // entry's flexible_times.
                    List<WeekDaysWithNumUnits> daysWithNumUnits = new ArrayList<>(Arrays.asList(conversation.recurring_relationship.days.toArray(new WeekDaysWithNumUnits[0])));
                    if (daysWithNumUnits.size() > 0) {
                        WeekDaysWithNumUnits weekWithNumUnits = daysWithNumUnits.get(0);
                        if (weekWithNumUnits.flexible_times.size() > 0) {
                            requestTimesString = formatTimeRanges(context, uiDates, weekWithNumUnits.flexible_times.get(0));
                        }
                    }
                } else {
                    // The same first-entry lookup on conversation.dates for one-time day care;
                    // only the first date's first window is shown, even if later dates differ.
                    List<ShortDateWithNumUnits> dates = new ArrayList<>(Arrays.asList(conversation.dates.toArray(new ShortDateWithNumUnits[0])));
                    if (dates.size() > 0) {
                        ShortDateWithNumUnits weekWithNumUnits = dates.get(0);
                        if (weekWithNumUnits.flexible_times.size() > 0) {
                            requestTimesString = formatTimeRanges(context, uiDates, weekWithNumUnits.flexible_times.get(0));
                        }
                    }
                }
                break;
            default:
                break;

        }
        return requestTimesString;
    }

    /**
     * Switches on the slug string. A null slug throws NullPointerException, and unknown slugs
     * return null.
     */
    public static String getServiceTypeDescription(final Context context,
                                                   final Service.Type serviceType) {
        switch (serviceType.getSlug()) {
            case "dog-walking":
                return context.getString(R.string.service_dog_walking_description);
            case "drop-in":
                return context.getString(R.string.service_drop_in_description);
            case "doggy-day-care":
                return context.getString(R.string.service_doggy_day_care_description);
            case "overnight-boarding":
                return context.getString(R.string.service_boarding_description);
            case "overnight-traveling":
                return context.getString(R.string.service_house_sitting_description);
            case "dog-grooming":
                return context.getString(R.string.service_grooming_description);
            case "on-demand-dog-walking":
                return context.getString(R.string.service_assignment_walking_description);
            default:
                return null;
        }
    }

    /**
     * Resolves the service type through ServiceTypeFromSlug and returns its full display name.
     */
    public static String getServiceTypeName(final Context context,
                                            final Service.Type serviceType) {
        return context.getString(ServiceTypeFromSlug.getServiceType(serviceType).getDisplayableText().getFullName());
    }

    /**
     * Same lookup as getServiceTypeName, but returns the lowercase header-status text.
     */
    public static String getServiceTypeNameV2(final Context context,
                                              final Service.Type serviceType) {
        return context.getString(ServiceTypeFromSlug.getServiceType(serviceType).getDisplayableText().getHeaderStatusLowercase());
    }

    /**
     * Days values with no case return null, as in getOneLetterDayDescription.
     */
    public static String getShortDayDescription(final Context context,
                                                final Days day) {
        switch (day) {
            case SUNDAY:
                return context.getString(R.string.sunday_short_description);
            case MONDAY:
                return context.getString(R.string.monday_short_description);
            case TUESDAY:
                return context.getString(R.string.tuesday_short_description);
            case WEDNESDAY:
                return context.getString(R.string.wednesday_short_description);
            case THURSDAY:
                return context.getString(R.string.thursday_short_description);
            case FRIDAY:
                return context.getString(R.string.friday_short_description);
            case SATURDAY:
                return context.getString(R.string.saturday_short_description);
            default:
                return null;
        }
    }

    /**
     * Joins the lines of getMultilineAddress with single spaces, so "line1\ncity, zip" becomes
     * "line1 city, zip". Where the multiline form gives null, this gives "".
     */
    public static String getSingeLineAddress(Address address) {
        if (address == null) {
            return "";
        }
        final String multilineAddress = getMultilineAddress(address);
        if (multilineAddress == null) {
            return "";
        }
        return multilineAddress.replace('\n', ' ');
    }

    /**
     * Unmatched statuses return "", and a null status throws.
     */
    public static String getStayStatusDescription(final Context context,
                                                  final StayStatus stayStatus) {
        switch (stayStatus) {
            case ACTIVE_STAY:
                return context.getString(R.string.stay_status_active);
            case PENDING_REQUEST:
                return context.getString(R.string.stay_status_pending);
            case PENDING_PAY:
                return context.getString(R.string.stay_status_pending_pay);
            case PENDING_REVIEWS:
                return context.getString(R.string.stay_status_pending_reviews);
            case UPCOMING_STAY:
                return context.getString(R.string.stay_status_upcoming_stay);
            case CANCELLED:
                return context.getString(R.string.stay_status_cancelled);
            case COMPLETED:
                return context.getString(R.string.stay_status_completed);
            case ARCHIVED:
                return context.getString(R.string.stay_status_archived);
            case LOADING:
                return context.getString(R.string.stay_status_loading);
            default:
                return "";
        }
    }

    /**
     * Any TimeFrame without a case falls back to the "now" label, the same as NOW.
     */
    public static String getTimeFrame(final Context context, final Inquiry.TimeFrame timeFrame) {
        switch (timeFrame) {
            case NOW:
                return context.getString(R.string.now);

            case LATER:
                return context.getString(R.string.later);

            case RECURRING:
                return context.getString(R.string.recurring);

            default:
                return context.getString(R.string.now);
        }
    }

    /**
     * Manifest.permission fields are compile-time String constants, which lets them serve as case
     * labels. An unlisted permission gives "", and a null string throws NullPointerException.
     */
    public static String getUserFriendlyPermissionString(final Context
                                                                 context, final String permissionString) {
        switch (permissionString) {
            case Manifest.permission.CAMERA:
                return context.getString(R.string.permission_camera);
            case Manifest.permission.RECORD_AUDIO:
                return context.getString(R.string.permission_mic);
            case Manifest.permission.ACCESS_FINE_LOCATION:
                return context.getString(R.string.permission_location);
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return context.getString(R.string.permission_storage);
            default:
                return "";
        }
    }

    /**
     * Unmatched event types give "" here but null in getVisitEventQuestion, so callers of that
     * method must handle null.
     */
    public static String getVisitEventDescription(final Context context,
                                                  final VisitEvent.Type type) {
        switch (type) {
            case MEAL:
                return context.getString(R.string.event_type_meal_description);

            case WATER:
                return context.getString(R.string.event_type_water_description);

            case POOP:
                return context.getString(R.string.event_type_poop_description);

            case PEE:
                return context.getString(R.string.event_type_pee_description);
            default:
                return "";
        }
    }

    /**
     * Returns the prompt for the same four event types; any other type gives null.
     */
    public static String getVisitEventQuestion(final Context context,
                                               final VisitEvent.Type type) {
        switch (type) {
            case MEAL:
                return context.getString(R.string.event_type_meal_question);

            case WATER:
                return context.getString(R.string.event_type_water_question);

            case POOP:
                return context.getString(R.string.event_type_poop_question);

            case PEE:
                return context.getString(R.string.event_type_pee_question);
            default:
                return null;
        }
    }

    /**
     * Walks come first. Any positive walk count gives the walk text, even when there are photos.
     * With no walks, zero photos gives no_photos, and any other photo count gives the counted
     * photo text.
     */
    public static String getVisitSummaryString(final Context context,
                                               final int walkCount, final int photoCount) {
        if (walkCount > 0) {
            return context.getResources().getQuantityString(R.plurals.report_card_walk_count_fmt, walkCount, walkCount);
        } else {
            if (photoCount == 0) {
                return context.getString(R.string.no_photos);
            } else {
                return context.getResources().getQuantityString(R.plurals.report_card_photo_count_fmt, photoCount, photoCount);
            }
        }
    }

    /**
     * Besides the case-insensitive slugs, the ASSIGNMENT_DROP_IN slug also counts as a visit, but
     * it is compared with equals and so must match exactly. Unmatched slugs give "".
     */
    public static String getWalkOrVisit(Context context, String slug) {
        if ("dog-walking".equalsIgnoreCase(slug) || "on-demand-dog-walking".equalsIgnoreCase(slug)) {
            return context.getString(R.string.walk);
        } else if ("drop-in".equalsIgnoreCase(slug)
                || "doggy-day-care".equalsIgnoreCase(slug)|| ServiceTypeSlug.ASSIGNMENT_DROP_IN.getSlug().equals(slug)) {
            return context.getString(R.string.visit);
        }
        return "";
    }

    /**
     * Returns null when there is no distance, even if both times are set. The duration is added
     * after " / " only when both times are present.
     */
    public static String getWalkSummaryString(final Context context, final DistanceObject distance, final LongDate startTime, final LongDate endTime) {
        Period walkTime = null;
        String outString = null;
        if (startTime != null && endTime != null) {
            // PeriodType.minutes() puts the whole span into minutes. For example 95 minutes
            // reaches getMinutesOrHours as 95, and its remainder of 35 passes 95/60.0 to the
            // decimal-hour format.
            walkTime = new Period(startTime.getTime(), endTime.getTime(), PeriodType.minutes());
        }
        if (distance != null) {
            // The unit resource follows the distance object's own kilometres setting, and its
            // value fills the format.
            int distanceString = distance.useKilometers() ? R.string.report_card_kilometers_fmt : R.string.report_card_miles_fmt;
            final StringBuilder finalString = new StringBuilder(context.getString(distanceString, distance.getValue()));
            if (walkTime != null) {
                finalString.append(" / ");
                String timePortion = getMinutesOrHours(context, walkTime.getMinutes());
                finalString.append(timePortion);
            }
            outString = finalString.toString();
        }
        return outString;
    }

    /**
     * Shows the other participant's short name. With no other participant it shows the unassigned
     * template filled with the singular provider name. A null item gives "".
     */
    public static String inboxItemConversantLine(final Context context, final InboxItem conversation, final ApiKey keysManager) {
        if (conversation == null) {
            return "";
        }
        Person conversant = conversation.getOther(keysManager);
        if (conversant != null) {
            return conversant.short_name;
        } else {
            ServiceTypeSlug serviceTypeSlug = ServiceTypeFromSlug.getServiceTypeSlug(conversation);
            int providerString = serviceTypeSlug.getDisplayableText().getProviderString();
            return context.getString(R.string.unassigned_walker_name, context.getResources().getQuantityString(providerString, 1));
        }
    }

    /**
     * The compact overload: dates without the year, the given showTimes, no year spanning, and a
     * padded separator between date and time.
     */
    public static String inboxItemScheduleSummaryLine(final Context context, final UIDates uiDates, final InboxItem conversation, boolean showTimes) {
        return inboxItemScheduleSummaryLine(context, uiDates, conversation, DisplayFormat.DateShortWithoutYear, showTimes, false, " \u2022 ");
    }

    /**
     * Uses DayFull and an empty separator, which the main overload turns into ", ". The Boolean
     * arguments are unboxed later, so null values throw.
     */
    public static String inboxItemScheduleSummaryLine(final Context context, final UIDates uiDates, final InboxItem conversation, Boolean showTimes, Boolean spanYears) {
        return inboxItemScheduleSummaryLine(context, uiDates, conversation, DisplayFormat.DayFull, showTimes, spanYears, "");
    }

    /**
     * Shows dates only, with no times and no year spanning, in the caller's format.
     */
    public static String inboxItemScheduleSummaryLine(final Context context, final UIDates uiDates, final InboxItem conversation, final DisplayFormat dateFormat) {
        return inboxItemScheduleSummaryLine(context, uiDates, conversation, dateFormat, false, false, "");
    }

    /**
     * Builds "<count of services> <schedule>" for an inbox row. Conversations use the private
     * schedule builder, and Inquiries use assignmentUnitScheduleString. Any other item type keeps
     * a count of 1 and an empty date string. timeSeparator must be non-null, because equals is
     * called on it for conversations.
     */
    public static String inboxItemScheduleSummaryLine(final Context context, final UIDates uiDates, final InboxItem conversation, final DisplayFormat dateFormat, final Boolean showTimes, final Boolean spanYears, final String timeSeparator) {
        int serviceCount = 1;
        String dateString = "";
        UIDates.Scratch scratch = null;

        if (conversation == null) {
            return "";
        }

        boolean isIndefinite = false;

        if (conversation instanceof Conversation) {
            final Conversation requestConversation = ((Conversation) conversation);
            isIndefinite = requestConversation.isRecurring();
            // A conversation's count is its number of dates, or 1 when dates is null.
            serviceCount = requestConversation.dates != null ? requestConversation.dates.size() : 1;
            // An empty separator becomes ", ". showTimes and spanYears are unboxed here, so nulls
            // throw NullPointerException.
            dateString = conversationScheduleString(uiDates, requestConversation, dateFormat, showTimes, true, timeSeparator.equals("") ? ", " : timeSeparator, spanYears);
        } else if (conversation instanceof Inquiry) {
            final Inquiry assignment = (Inquiry) conversation;
            // For an Inquiry the count is its total walks, and the scratch is kept so its
            // relative-date part can choose the template below.
            serviceCount = assignment.getTotalNumWalks();
            scratch = assignmentUnitScheduleString(uiDates, assignment, null);
            dateString = scratch.getOutput();
        }

        if (isIndefinite) {
            // Recurring conversations have no fixed end, so the largest int is used as the
            // quantity and the plural rules pick the form for a large count instead of the date
            // count.
            serviceCount = Integer.MAX_VALUE;
        }
        ServiceTypeSlug serviceTypeSlug = ServiceTypeFromSlug.getServiceTypeSlug(conversation);
        int groupQuantityName = serviceTypeSlug.getDisplayableText().getGroupQuantityName();
        // The count only picks the plural form of the group name; it is not passed as a format
        // argument.
        String numWalks = context.getResources().getQuantityString(groupQuantityName, serviceCount);

        // Only an Inquiry produces a scratch, so a Conversation always gets one of the first two
        // templates. When a scratch exists, Strings.isNullOrEmpty applied to its relative date part decides
        // between the plain date template and the relative one.
        if (scratch == null || Strings.isNullOrEmpty(scratch.getRelativeDatePart())) {
            if ((conversation instanceof Conversation) && ((Conversation) conversation).isRecurring()) {
                return context.getString(R.string.inbox_item_subtitle_schedule_line_day, numWalks, dateString);
            } else {
                return context.getString(R.string.inbox_item_schedule_line_date, numWalks, dateString);
            }
        } else {
            return context.getString(R.string.inbox_item_schedule_line_date_relative, numWalks, dateString);
        }
    }

    /**
     * Formats a number that is already a percentage; nothing is multiplied by 100, so 0.5 gives
     * "0.5%". Whole values such as 12.0 drop the decimals and give "12%". Others keep up to two
     * decimals. NumberFormat follows the default locale, so the decimal and grouping marks vary,
     * for example "1,234%" in an English locale. A null Float throws when unboxed.
     */
    public static String percentFromFloat(Float num) {
        NumberFormat defaultFormat = NumberFormat.getInstance();
        // Math.round on a Float returns an int, and the comparison is true only when the value has
        // no fractional part.
        if (num == Math.round(num)) {
            defaultFormat.setMaximumFractionDigits(0);
        } else {
            defaultFormat.setMaximumFractionDigits(2);
        }
        return defaultFormat.format(num) + "%";
    }

    /**
     * Attach as a layout-change listener to a TextView. Each time the view's measured width
     * changes, the listener shortens the given comma-separated text to fit, using
     * TextUtils.commaEllipsize with the one_other and more_other_fmt resources for the
     * hidden-count suffix.
     */
    public static class Ellipsizer implements View.OnLayoutChangeListener {

        /**
         * Starts at 0, so nothing is set while the view still measures 0 wide. The first non-zero
         * width triggers the first ellipsize.
         */
        private float lastMeasuredWidth = 0;
        /**
         * The full text is kept so each new width is fitted from the whole list, not from text
         * that was already shortened.
         */
        private CharSequence commaSeparated;

        public Ellipsizer(CharSequence commaSeparated) {
            this.commaSeparated = commaSeparated;
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Views that are not TextViews are ignored, so attaching the listener elsewhere does
            // nothing.
            if (!(v instanceof TextView)) {
                return;
            }

            TextView tv = (TextView) v;
            // Comparing against the last width stops the listener from setting the text again on
            // every layout pass when the width is unchanged, including passes caused by its own
            // setText.
            if (lastMeasuredWidth != tv.getMeasuredWidth()) {
                lastMeasuredWidth = tv.getMeasuredWidth();
                tv.setText(TextUtils.commaEllipsize(commaSeparated, tv.getPaint(), lastMeasuredWidth, tv.getContext().getString(R.string.one_other), tv.getContext().getString(R.string.more_other_fmt)));
            }
        }
    }
}
