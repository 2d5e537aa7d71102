package com.eltatra.android.tracking;

import bolts.Continuation;
import bolts.Task;

import com.eltatra.api.async.AsyncResult;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.func.Callback;

/**
 * Bridges an AsyncResult to an AnalyticEvent: a non-null value sends the event, a null value sends
 * it as failed.
 */
public class AsyncAnalyticEvents implements Callback {
  private final AnalyticEvent event;

  private AsyncAnalyticEvents(AnalyticEvent event) {
    this.event = event;
  }

  /**
   * Add error and success handling for an AnalyticEvent associated with a Task
   */
  public static <T> Task<T> sendWhenComplete(final AnalyticEvent event, Task<T> inTask) {
    // Runs on the background executor. The original task is returned rather than the continuation,
    // so callers see the unchanged result.
    inTask.continueWith(new Continuation<T, Void>() {
      @Override
      public Void then(Task<T> task) throws Exception {
        if (task.isFaulted()) {
          event.sendAsFailed();
        } else {
          event.send();
        }

        return null;
      }
    }, RoverExecutors.BACKGROUND_EXECUTOR());

    return inTask;
  }

  /**
   * Add error and success handling for an AnalyticEvent associated with an AsyncResult
   */
  public static void sendWhenComplete(AnalyticEvent event, AsyncResult<?> inResult) {
    final AsyncAnalyticEvents callback = new AsyncAnalyticEvents(event);
    // The success path sends depending on whether accept receives null; errors always send as
    // failed.
    inResult.next(callback).onError(new Callback() {
      @Override
      public void accept(Object error) {
        callback.event.sendAsFailed();
      }
    });
  }

  @Override
  public void accept(Object value) {
    if (value != null) {
      this.event.send();
    } else {
      this.event.sendAsFailed();
    }
  }
}
