// Stand-in for Firebase JobDispatcher (com.firebase:firebase-jobdispatcher), which no registry serves.
package com.firebase.jobdispatcher;

import android.os.Bundle;

/** What a JobService is told about the job it runs. */
public interface JobParameters {
    String getTag();

    String getService();

    Bundle getExtras();

    boolean isRecurring();

    int getLifetime();

    JobTrigger getTrigger();

    RetryStrategy getRetryStrategy();

    int[] getConstraints();

    boolean shouldReplaceCurrent();
}
