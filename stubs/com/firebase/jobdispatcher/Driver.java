// Stand-in for Firebase JobDispatcher (com.firebase:firebase-jobdispatcher), which no registry serves.
package com.firebase.jobdispatcher;

/** Something that can run scheduled jobs. */
public interface Driver {
    int schedule(Job job);

    int cancel(String tag);

    boolean isAvailable();
}
