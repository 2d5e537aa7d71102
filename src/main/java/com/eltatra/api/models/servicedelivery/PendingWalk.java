/*
 * A walk recorded inside a pending visit: start and end times, GPS steps, pets, battery level and
 * last location, linked to its visit by client id and, once the visit is saved, by URL. start() is
 * the factory that links a new walk into the visit's walks list, assigns its id and stamps the
 * start time with an empty step list. A grouping id can be set once and afterwards only set again
 * to the same value. Equality and hashing cover timing, pets, steps, commit and service flags,
 * visit link and grouping.
 */
package com.eltatra.api.models.servicedelivery;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.location.Location;
import com.eltatra.api.models.ClientModelBase;
import com.eltatra.api.models.Pet;

import java.util.ArrayList;
import java.util.List;

public class PendingWalk extends ClientModelBase {
    public LongDate start;
    public LongDate end; // might be null if a walk was started but not finished

    List<Step> steps;
    public List<Pet> pets;

    // Battery level at the start of this walk, -1 if unknown.
    public float startingBatteryPercentage = -1.0f;

    // Last known location for this walk.
    @Nullable
    public Location lastLocation;

    public boolean walkingService;
    public boolean committedToServer;
    public String pendingVisit;  //client_id of visit this walk belongs to
    public String pendingVisitUrl; // url of visit this walk belongs to once saved on the server.
    protected String grouping;
    public String conversationUrl;

    public static PendingWalk start(PendingVisit pendingVisit, List<Pet> pets) {
        PendingWalk pendingWalk = new PendingWalk();

        // Copies the visit's client_id as it is now; if the visit is assigned an id later,
        // PendingVisit.assignId overwrites this link.
        pendingWalk.pendingVisit = pendingVisit.client_id;
        pendingWalk.pendingVisitUrl = pendingVisit.visit_url;
        pendingWalk.conversationUrl = pendingVisit.conversation;

        // The walk is added to the visit before it gets its own id.
        pendingVisit.walks.add(pendingWalk);

        pendingWalk.assignId();
        pendingWalk.start = LongDate.now();
        pendingWalk.pets = pets;
        pendingWalk.steps = new ArrayList<>();

        return pendingWalk;
    }

    /** takes over the grouping id of the given walk */
    public void assignGroupingId(@NonNull PendingWalk newWalk) {
        // Throws IllegalArgumentException on a change: with this grouping "g1", a walk grouped
        // "g2" or ungrouped fails, while "g1" passes.
        Preconditions.checkArgument(this.grouping == null || this.grouping.equals(newWalk.getGroupingId()), "grouping should not be changed after first set");
        this.grouping = newWalk.grouping;
    }

    public long elapsed() {
        // An unfinished walk is measured up to now; the result is in milliseconds and start must
        // be set.
        LongDate endOrNow = (end == null) ? LongDate.now() : end;
        return endOrNow.getTime() - start.getTime();
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The base model must also match; battery level, last location, visit URL and conversation
        // URL are not compared.
        if (! super.equals(o)) return false;
        final PendingWalk that = (PendingWalk) o;
        return committedToServer == that.committedToServer &&
                walkingService == that.walkingService &&
                Objects.equal(start, that.start) &&
                Objects.equal(end, that.end) &&
                Objects.equal(pets, that.pets) &&
                Objects.equal(steps, that.steps) &&
                Objects.equal(pendingVisit, that.pendingVisit) &&
                Objects.equal(grouping, that.grouping);
    }

    @Nullable
    public String getGroupingId() {
        return grouping;
    }

    public List<Step> getSteps() {
        // Never returns null, but when no steps are stored the empty list it returns is not kept,
        // so use setSteps to store steps.
        return (steps == null) ? new ArrayList<Step>() : steps;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(start, end, pets, steps, committedToServer, pendingVisit, grouping, walkingService);
    }

    public void setSteps(@NonNull List<Step> newSteps) {
        // Copies the list, so later changes to the caller's list do not affect this walk.
        steps = new ArrayList<>(newSteps);
    }
}
