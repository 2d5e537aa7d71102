package com.eltatra.api.async;

import androidx.annotation.NonNull;

import bolts.Continuation;
import bolts.Task;

import com.google.common.base.Function;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.eltatra.api.Result;
import com.eltatra.api.RoverApiError;
import com.eltatra.func.Callback;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The AsyncResult class is a wrapper for Tasks.
 *
 * The combinator methods take the result of the previous task and return the given result
 * operated on by the given function.
 */
public class AsyncResult<T> extends Result<T> {

  /**
   * Every combinator wraps a continuation of this task in a new AsyncResult; this one's task is
   * never replaced.
   */
  Task<T> task;

  public AsyncResult(Task<T> task) {
    this.task = task;
  }

  /**
   * The combined result lists values in the order the input iterable yields them, and it faults if
   * any input faults.
   */
  public static <T> AsyncResult<List<T>> all(Iterable<AsyncResult<T>> results) {
    return new AsyncResult<List<T>>(Task.whenAllResult(Lists.newArrayList(
      Iterables.transform(results, new Function<AsyncResult<T>, Task<T>>() {
          @Override
          public Task<T> apply(AsyncResult<T> result) {
            return result.asTask();
          }
        }))));
  }

  public static <T> AsyncResult<T> from(T result) {
    return new AsyncResult<T>(Task.forResult(result));
  }

  public Task<T> asTask() {
    return task;
  }

  @Override
  public T get() throws RoverApiError {
    try {
      // Like getError, isPresent and orNull, this blocks for at most 60 seconds.
      waitInternal();
      // A cancelled task is not faulted, so it falls through to getResult.
      if (task.isFaulted()) {
        throw getError();
      }
      return task.getResult();
    } catch (InterruptedException e) {
      throw new RoverApiError(e);
    } catch (TimeoutException e) {
      throw new RoverApiError(e);
    }
  }
  @Override
  public RoverApiError getError() {
    try {
      waitInternal();
      Throwable error = task.getError();
      // Only one level of cause is unwrapped, so a RoverApiError wrapped inside another exception
      // still comes back as itself.
      if (error.getCause() != null) {
        error = error.getCause();
      }
      if (error instanceof RoverApiError) {
        return (RoverApiError) error;
      } else {
        return new RoverApiError(error);
      }
    } catch (CancellationException e) {
      return new RoverApiError(e);
    } catch (InterruptedException e) {
      return new RoverApiError(e);
    } catch (TimeoutException e) {
      return new RoverApiError(e);
    }
  }

  public boolean isDone() {
    return task.isCompleted();
  }

  @Override
  public boolean isPresent() {
    // A timeout or interruption counts as not present.
    boolean success = false;
    try {
      // Block and wait until the async result is resolved into a success or failure.
      waitInternal();
      // Returns true for success | returns false for failure.
      success = !task.isFaulted();
    } catch (CancellationException | InterruptedException | TimeoutException e) {

    }
    return success;
  }

  @NonNull
  public AsyncResult<T> next(final Callback<T> callback) {
    // Here this calls an override on the next method below.
    // The variant here only takes a callback and no executor,
    // so it runs on the background executor.
    return next(callback, null);
  }
  /**
   * Execute on error with a callback and void result.
   */
  public AsyncResult<T> onError(final Callback<T> callback) {
    // We pass no executor so this should be executed on background thread
    return onError(callback, null);
  }

  @Override
  public T orNull() {
    // Wait on the async task to be done
    // This should take a maximum of 60 seconds before it times out
    T result = null;
    // A faulted task also ends up returning null here, because its result is empty.
    try {
      waitInternal();
      result = task.getResult();
    } catch (CancellationException | InterruptedException | TimeoutException e) {
      return null;
    }
    return result;
  }

  protected void waitInternal() throws InterruptedException, TimeoutException {
    // Block the current thread for up to 60 seconds until the task completes
    if(!task.waitForCompletion(60, TimeUnit.SECONDS)) {
      // A TimeoutException from here becomes a RoverApiError in get() and getError(), and null or
      // false in orNull() and isPresent().
      throw new TimeoutException();
    }
  }

  /**
   * Execute with a callback on the given executor, or the background executor if none.
   */
  @NonNull
  public AsyncResult<T> next(final Callback<T> callback, Executor executor) {
    // The next method takes the user given callback and runs it
    return next(new Next<T, T> () {
          // Only reached on success, because this goes through the onSuccess variant of next.
          @Override
          public T run(T result) {

            // Calls the user defined callback
            callback.accept(result);

            // Returns the same result (no modification)
            return result;
          }
        }, executor);
  }

  /**
   * Execute on error with a callback and void result.
   */
  public AsyncResult<T> onError(final Callback<T> callback, Executor executor) {
    // The callback receives null rather than the error, so it cannot tell which error occurred.
    return onError(new AsyncResult.Next<RoverApiError, Void>() {
      @Override
      public Void run(RoverApiError error) {

        // Run the callback with a null result value (since we are in error)
        callback.accept(null);

        // Return null
        return null;
      }
    }, executor);
  }

  /**
   * Execute then return a new AsyncResult.
   */
  public <U> AsyncResult<U> next(Next<T, U> next) {
    // A null executor falls back to the background executor, so the continuation never runs on the
    // calling thread by default.
    return this.next(next, null);
  }

  /**
   * Execute error check then return the same async result.
   */
  public AsyncResult<T> onError(Next<RoverApiError, Void> next) {
    return this.onError(next, null);
  }

  /**
   * Execute with an abstract Next type and background executor.
   */
  @NonNull
  public <U> AsyncResult<U> next(Next<T, U> next, Executor executor) {
    // Create a new async result passing the next method to the task
    // and if no executor (null is provided) then use our static background
    // executor that runs this in a background thread.
    return new AsyncResult<U>(task.onSuccess(next,
        executor == null ? RoverExecutors.BACKGROUND_EXECUTOR() : executor));
  }

  /**
   * Execute error check then return this async result.
   */
  public AsyncResult<T> onError(final Next<RoverApiError, Void> callback, Executor executor) {
    // Return a new async result
    return new AsyncResult<T>(task.continueWithTask(
        // Define a task that runs when this completed
        new Continuation<T, Task<T>>() {
          @Override
          public Task<T> then(Task<T> task) throws Exception {

            // This basically operates pass thru unless it is faulted
            // In that case it runs the user defined error callback on the
            // RoverApiError and also returns a task in error

            // Runs this runnable if task is faulted
            if (task.isFaulted()) {
              // Run the user defined error callback and return (task) in error
              callback.run(getError());
              // getError here reads this result's own task, which is already complete, so it does
              // not block. The downstream task keeps the raw error, and its getError unwraps it
              // again.
              return Task.<T>forError(task.getError());

            // Runs this runnable if task was cancelled
            } else if (task.isCancelled()) {
              // Cancellation passes through without invoking the error callback.
              return Task.cancelled();

            // Runs this runnable if task succeeded
            } else {
              // Runs on subsequent onSuccess or another onError
              return Task.forResult(task.getResult());
            }
          }
        }, executor == null ? RoverExecutors.BACKGROUND_EXECUTOR() : executor));
  }

  /**
   * Gets the results of the task or throws the appropriate exception.
   *
   * If the task is not complete, this will block the current thread.
   */
  public T get(long timeout, TimeUnit unit)
      throws InterruptedException,
      ExecutionException,
      TimeoutException {
    // A zero timeout is replaced by one millisecond
    if (timeout == 0) {
      // A zero wait would be taken as no limit, so one millisecond keeps a zero timeout as a short
      // poll.
      timeout = 1;
      unit = TimeUnit.MILLISECONDS;
    }
    if (!task.waitForCompletion(timeout, unit)) {
      throw new TimeoutException();
    }

    // Unlike get(), this does not turn faults into RoverApiError.
    return task.getResult();
  }

  /**
   * Definition for continuation method for next async results.
   *
   * This is conceptually the bind function of the result Monad.
   */
  public static abstract class Next<T, U> implements Continuation<T, U> {

    @Override
    public final U then(Task<T> task) throws Exception {
      // This class attaches Next only through onSuccess, so run sees only values of successful
      // tasks.
      return run(task.getResult());
    }

    /**
     * Takes the previous result and returns the new result.
     *
     * Keep in mind that usually in this context, any result in error
     * will automatically be propagated down the chain, so you really
     * only need to describe the happy path.
     */
    public abstract U run(T result);
  }
}
