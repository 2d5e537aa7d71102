/*
 * Visit model stored through ORMLite, with its lists and the Urls object saved as JSON and its
 * start and end dates saved through RoverDateType. Static helpers tally visit events per pet:
 * getCountsByPet builds the whole tally in one pass, and getEventCountsForPet reads one pet's
 * entry from it. hasRouteImage scans the walks, and reportCardEquals compares two visits on three
 * fields.
 */
package com.eltatra.api.models.servicedelivery;

import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.db.JsonType;
import com.eltatra.api.db.RoverDateType;
import com.eltatra.api.models.ImageInfo;
import com.eltatra.api.models.ModelBase;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@DatabaseTable()
public class Visit extends ModelBase {

    @DatabaseField
    public String client_id;

    @DatabaseField
    public String conversation;

    @DatabaseField(persisterClass = RoverDateType.class)
    public LongDate end;

    @DatabaseField(persisterClass = JsonType.class)
    public List<ImageInfo> images;

    /**
     * Carries only a Gson name and no DatabaseField, so ORMLite does not store it in the table;
     * the same holds for localStart.
     */
    @SerializedName("local_end")
    public String localEnd;

    @SerializedName("local_start")
    public String localStart;

    @DatabaseField
    public String note;

    @DatabaseField
    public String provider;

    @DatabaseField
    public boolean read;

    @DatabaseField
    public String report_card_image_url;

    @DatabaseField
    public String requester;

    @DatabaseField(persisterClass = JsonType.class)
    public List<VisitEvent> service_events;

    @DatabaseField
    public String service_type;

    @DatabaseField(persisterClass = RoverDateType.class)
    public LongDate start;

    @DatabaseField
    public String title;

    @DatabaseField(persisterClass = JsonType.class)
    public Urls urls;

    @DatabaseField(persisterClass = JsonType.class)
    public List<Walk> walks;

    /**
     * Returns a map from pet id to counts, in the order each pet first appears; a null or empty
     * list gives an empty map. Example: [A PEE, B MEAL, A PEE] gives A with pee 2, then B with
     * meal 1.
     */
    public static Map<String, EventCount> getCountsByPet(List<VisitEvent> p_events) {
        Map<String, EventCount> counts = new LinkedHashMap<>();
        if (p_events == null || p_events.size() == 0) return counts;
        for (VisitEvent event : p_events) {
            // The entry is created before the switch, so a pet gets a zero EventCount even when
            // its event type matches no case.
            if (!counts.containsKey(event.pet)) {
                EventCount count = new EventCount();
                counts.put(event.pet, count);
            }
            switch (event.event_type) {
                case PEE:
                    counts.get(event.pet).pee += 1;
                    break;
                case POOP:
                    counts.get(event.pet).poop += 1;
                    break;
                case MEAL:
                    counts.get(event.pet).meal += 1;
                    break;
                case WATER:
                    counts.get(event.pet).water += 1;
                    break;
            }
        }
        return counts;
    }

    /**
     * Builds the full tally on every call and never returns null: a pet with no events gets a
     * fresh all-zero count.
     */
    public static EventCount getEventCountsForPet(String p_petId, List<VisitEvent> p_events) {
        EventCount count = getCountsByPet(p_events).get(p_petId);
        return count == null ? new EventCount() : count;
    }

    /**
     * Compares url, read and report_card_image_url with null-tolerant equality; read is boxed for
     * the comparison.
     */
    public static boolean reportCardEquals(Visit v1, Visit v2) {
        return Objects.equal(v1.url, v2.url) &&
                Objects.equal(v1.read, v2.read) &&
                Objects.equal(v1.report_card_image_url, v2.report_card_image_url);
    }

    /**
     * True as soon as any walk has a route image whose wide full-size variant is non-null; a null
     * walk list gives false.
     */
    public boolean hasRouteImage() {
        if (walks != null) {
            for (Walk walk : walks) {
                if (walk.route_image != null && walk.route_image.getFullSizeWide() != null) {
                    return true;
                }
            }
        }
        return false;
    }

    public static class EventCount {
        public int pee, poop, meal, water;

        /**
         * True only when all four counters are zero.
         */
        public boolean noEvents() {
            return poop == 0 && pee == 0 && meal == 0 && water == 0;
        }
    }

    public static class Urls implements Serializable {
        public String images;
        public String walks;
    }

}
