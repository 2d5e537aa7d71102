// Stand-in for Firebase JobDispatcher (com.firebase:firebase-jobdispatcher), which no registry serves.
package com.firebase.jobdispatcher;

public final class Trigger {
    public static final JobTrigger.ImmediateTrigger NOW = new JobTrigger.ImmediateTrigger();

    private Trigger() {
    }

    /** A window of windowStart to windowEnd seconds from the time the job is scheduled. */
    public static JobTrigger.ExecutionWindowTrigger executionWindow(int windowStart, int windowEnd) {
        if (windowStart < 0 || windowEnd < windowStart) {
            throw new IllegalArgumentException("bad window " + windowStart + ".." + windowEnd);
        }
        return new JobTrigger.ExecutionWindowTrigger(windowStart, windowEnd);
    }
}
