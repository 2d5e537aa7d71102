package com.eltatra.android.location;

import java.util.HashSet;
import java.util.Set;

/**
 * Conversation ids currently inside a fence. Held only in this instance and lost when the process
 * ends.
 */
public final class GeofenceShortTermMemory {
    Set<String> active;

    public GeofenceShortTermMemory() {
        active = new HashSet<>();
    }

    /**
     * returns true if the geofence is not already marked as active
     */
    public boolean enter(String conversationId) {
        return active.add(conversationId);
    }

    public void exit(String conversationId) {
        active.remove(conversationId);
    }

    /**
     * Removes all entries except for the specified.
     * @param exceptions conversationIds not to be removed
     * @return the set of removed entries
     */
    public Set<String> exitNonExisting(Set<String> exceptions) {
        // Works on a copy so that exit can remove from active while the loop runs.
        Set<String> set = new HashSet<>();
        set.addAll(active);
        set.removeAll(exceptions);
        for (String conversationId : set) {
            exit(conversationId);
        }
        return set;
    }

    public HashSet<String> getActiveGeofences() {
        // Returns a copy, so changes by callers do not reach memory.
        return new HashSet<>(active);
    }
}
