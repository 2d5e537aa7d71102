/*
 * Static helpers for views: one disables a clickable until a task finishes, and the others find
 * the Activity behind a view or context by unwrapping ContextWrapper layers.
 */
package com.eltatra.android.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import bolts.Task;

import com.eltatra.android.RoverActivity;
import com.eltatra.api.async.RoverExecutors;

public class ViewHelper {

    /**
     * The view is re-enabled on the UI executor whether the task succeeds, fails or is cancelled,
     * because continueWith runs for every outcome.
     */
    public static <T> void debounce(final View clickable, Task<T> forTask) {
        clickable.setEnabled(false);
        forTask.continueWith(task -> {
                clickable.setEnabled(true);
                return null;
            }, RoverExecutors.UI_THREAD_EXECUTOR());
    }

    public static Activity getActivity(View view) {
        return getActivity(view.getContext());
    }

  public static FragmentActivity getFragmentActivity(View view) {
    return (FragmentActivity) getActivity(view.getContext());
  }

  public static RoverActivity getRoverActivity(View view) {
    return (RoverActivity) getActivity(view.getContext());
  }

  public static boolean isActivityDestroyed(Context context) {
    return getActivity(context).isDestroyed();
  }

    public static Activity getActivity(Context context)
    {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            // Each non-Activity context is cast to ContextWrapper and replaced by its base context
            // until an Activity or null is reached.
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
