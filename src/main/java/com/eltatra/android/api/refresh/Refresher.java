/*
 * Common contract for any job that refreshes local data and signals completion through a bolts
 * Task.
 */
package com.eltatra.android.api.refresh;

import bolts.Task;

public interface Refresher {
    Task<Void> refresh();
}
