/*
 * Base for persisted inbox entries, holding the inbox, its status, pets, service type and the time
 * of the latest event. Lists can be sorted newest event first, or by the start date that findStart
 * derives from a Conversation or Inquiry subclass, with event time breaking ties. The static query
 * helpers add newest-event-first ordering to an ORMLite query, and one of them also filters by
 * inbox.
 */
package com.eltatra.api.models;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.common.base.Function;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.eltatra.api.LogManager;
import com.eltatra.api.dates.DateBase;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.dates.ServiceDateTime;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.dates.SimpleTimeRange;
import com.eltatra.api.db.JsonType;
import com.eltatra.api.db.RoverDateType;

import java.sql.SQLException;
import java.util.Comparator;
import java.util.List;

public abstract class InboxItem extends WebModelBase {
    /**
     * Far-future sentinel that findStart returns for items with no usable start, so they sort
     * after dated items in BY_START_DATE.
     */
    private static final ShortDate END_OF_TIME = ShortDate.from(2100, 1, 1);
    @DatabaseField
    public Inbox inbox;
    @SerializedName("inbox_status")
    @DatabaseField(persisterClass = JsonType.class)
    public InboxStatus inboxStatus;
    protected @DatabaseField(persisterClass = RoverDateType.class) LongDate most_recent_event_time;
    public @DatabaseField(persisterClass = JsonType.class) List<Pet> pets;
    @SerializedName("service_type")
    @DatabaseField
    private String service_type_slug;
    /**
     * Static and shared by all instances: when set, getServiceType returns it for every item
     * instead of that item's stored slug.
     */
    public static String serviceTypeSlugOverride;

    private static <T extends InboxItem> void defaultQuery(QueryBuilder<T, String> query) {
        // The false flag sorts descending, so the newest event comes first.
        query.orderBy("most_recent_event_time", false);
    }

    @Nullable
    public abstract Person getOther(String apiKeyPersonId);

    public boolean canArchive(ApiKey apiKey){
        return false;
    }

    public String getServiceType() {
        return serviceTypeSlugOverride != null ? serviceTypeSlugOverride : service_type_slug;
    }

    @VisibleForTesting
    public void setServiceType(String serviceType) {
        this.service_type_slug = serviceType;
    }

    public boolean isRequester(ApiKey apiKey) {
        return false;
    }

    public List<Pet> getPets() {
        return pets;
    }

    public void setPets(List<Pet> pets) {
        this.pets = pets;
    }
    public LongDate getMostRecentEventTime() {
        return most_recent_event_time;
    }

    public Function<Pet, Boolean> petFilter() {
        return null;
    }

    /**
     * Orders newest event first, and items with no event time go last and compare equal to each
     * other. Example: times 10 and 20 sort as 20 before 10, because rhs is compared against lhs.
     */
    public static final Comparator<InboxItem> BY_MOST_RECENT_EVENT_TIME = new Comparator<InboxItem>() {
        @Override
        public int compare(InboxItem lhs, InboxItem rhs) {
            if (rhs.getMostRecentEventTime() == null) {
                return lhs.getMostRecentEventTime() == null ? 0 : -1;
            } else if (lhs.getMostRecentEventTime() == null) {
                return 1;
            } else {
                return rhs.getMostRecentEventTime().compareTo(lhs.getMostRecentEventTime());
            }
        }
    };

    /**
     * Takes the first date found in this order. For a recurring Conversation it is the first of
     * this week's dates, then start_date, then the first listed date. For an Inquiry it is the
     * first service date joined with that date's first time range. Any other item, including those
     * subclasses when they have no dates, is logged unless its url is "loading", and gets
     * END_OF_TIME.
     */
    public static DateBase findStart(InboxItem item) {
        if (item instanceof Conversation) {
            Conversation conversation = (Conversation) item;
            if (conversation.isRecurring()) {
                List<ShortDateWithNumUnits> datesForThisWeek = conversation.getThisWeeksDates();
                if (datesForThisWeek != null && datesForThisWeek.size() > 0) {
                    return datesForThisWeek.get(0).date;
                }
            }
            if (conversation.start_date != null) {
                return conversation.start_date;
            } else if (conversation.dates != null && conversation.dates.size() > 0) {
                return conversation.dates.get(0).date;
            }
        } else if (item instanceof Inquiry) {
            List<ServiceDateTime> serviceDateTimeList = ((Inquiry) item).getDateTimes();
            if (serviceDateTimeList != null && serviceDateTimeList.size() > 0 && serviceDateTimeList.get(0).getTimes() != null && serviceDateTimeList.get(0).getTimes().size() > 0){
                SimpleTimeRange firstTimeRange = serviceDateTimeList.get(0).getTimes().get(0);
                return LongDate.fromShortDate(serviceDateTimeList.get(0).getDate(), firstTimeRange);
            }
        }
        if (!"loading".equals(item.url)) {
            LogManager.e(InboxItem.class.getSimpleName(), "Item did not have a start date");
        }
        return END_OF_TIME;
    }

    public static final Comparator<InboxItem> BY_START_DATE = new Comparator<InboxItem>() {
        @Override
        public int compare(InboxItem lhs, InboxItem rhs) {
            // findStart runs on both items in each comparison, so an undated item may be logged
            // once per comparison during a sort.
            int startDateComparison = findStart(lhs).compareTo(findStart(rhs));
            // Equal start dates fall back to newest event first.
            if (startDateComparison == 0) return BY_MOST_RECENT_EVENT_TIME.compare(lhs, rhs);
            else return startDateComparison;
        }
    };

    public static <T extends InboxItem> QueryBuilder<T, String> query(QueryBuilder<T, String> queryBuilder, @Nullable ApiKey apiKey, Inbox inbox) throws SQLException {
        defaultQuery(queryBuilder);
        Where<T, String> where = queryBuilder.where();
        where.eq("inbox", inbox);
        // With no key the filter becomes "inbox equals X and inbox not equal to X", which no row
        // meets, so the query returns nothing.
        if (apiKey == null) where.and().ne("inbox", inbox);
        return queryBuilder;
    }

    public static <T extends InboxItem> QueryBuilder<T, String> query(QueryBuilder<T, String> queryBuilder) throws SQLException {
        defaultQuery(queryBuilder);
        return queryBuilder;
    }

    @Nullable
    public Person getOther(@Nullable ApiKey apiKey) {
        // Delegates to the subclass lookup using the key's person field. A null key is reported
        // remotely and returns null instead of throwing.
        if (apiKey != null) {
            return getOther(apiKey.person);
        } else {
            LogManager.Remote.sendLog("InboxItem", "Not able to provide person's information, apiKey is null");
            return null;
        }
    }
}
