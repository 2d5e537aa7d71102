/*
 * Wraps Bolts tasks with helpers that swallow failures, discard results, block with a timeout, or
 * retry a failing task with growing delays. Retrying calls a Callable that builds a fresh task for
 * each attempt. A Retries object carries the shared state across attempts, and DefaultRetry
 * supplies a countdown and a delay that quadruples after each retry. Retry continuations run on
 * the background executor, so the sleep between attempts blocks one of its threads.
 */
package com.eltatra.api;

import bolts.Continuation;
import bolts.Task;

import com.eltatra.api.async.RoverExecutors;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TaskHelper {

    /**
     * Returns null instead of an error result.
     */
    public static <T> Task<T> ignoreFailure(Task<T> task) {
        return task.continueWithTask(new Continuation<T, Task<T>>() {
            @Override
            public Task<T> then(Task<T> t) throws Exception {
                // Only a faulted task becomes a successful null result; a cancelled task is not
                // faulted and passes through unchanged.
                if (t.isFaulted())
                    return Task.forResult(null);
                return t;
            }
        });
    }

    /**
     * Attaches a no-op continuation, discarding the task's result.
     */
    public static void ignoreResult(Task voidTask) {
        // A null task is ignored without error.
        if(voidTask != null) {
            voidTask.continueWith(new Continuation<Object, Object>() {
                @Override
                public Object then(Task<Object> task) throws Exception {
                    return null;
                }
            }, RoverExecutors.BACKGROUND_EXECUTOR());
        }
    }

    /**
     * retryCount counts extra attempts, so 2 allows at most three attempts, waiting 50 ms and then
     * 200 ms.
     */
    public static <T> Task<T> taskWithRetries(final int retryCount, final Callable<Task<T>> creation) {
        return taskWithRetries(new DefaultRetry(retryCount) {
            public void willRetry() {}
        }, creation);
    }

    /**
     * Blocks the calling thread; a task still running after the timeout raises TimeoutException,
     * and a fault is rethrown wrapped in a plain Exception.
     */
    public static <T> T waitAndGetResult(Task<T> task, int timeout, TimeUnit units) throws Exception {
        boolean completed = task.waitForCompletion(timeout, units);
        if(!completed)
            throw new TimeoutException();

        if(task.isFaulted()) {
            Exception error = task.getError();
            throw new Exception(error);
        } else {
            return task.getResult();
        }
    }

    public static abstract class DefaultRetry implements Retries {
        int retries_remaining;
        /**
         * Delay in milliseconds before the next attempt; it is read before onRetry, so the waits
         * run 50, 200, 800 ms.
         */
        long last_timeout = 50;

        public DefaultRetry(int retry_count) {
            retries_remaining = retry_count;
        }

        public DefaultRetry(int retry_count, long start_timeout) {
            this(retry_count);
            last_timeout = start_timeout;
        }

        public boolean shouldRetry() {
            return retries_remaining > 0;
        }

        public void onRetry() {
            last_timeout *= 4;
            retries_remaining--;
        }

        public long timeout() { return last_timeout; }
    }

    public interface Retries {
        boolean shouldRetry();
        void onRetry();
        /** Called before waiting for the next attempt */
        void willRetry();
        long timeout();
    }

    /**
     * If creation throws, a faulted task is returned at once with no retry; only faults of the
     * returned task are retried.
     */
    public static <T> Task<T> taskWithRetries(final Retries retries, final Callable<Task<T>> creation) {
        Task<T> task;
        try {
            task = creation.call();
        } catch(Exception e) {
            return Task.forError(e);
        }

        return task.continueWithTask(new Continuation<T, Task<T>>() {
            @Override
            public Task<T> then(Task<T> task) throws Exception {
                if(task.isFaulted() && retries.shouldRetry()) {
                    retries.willRetry();
                    Thread.sleep(retries.timeout());
                    retries.onRetry();
                    // The recursive chain replaces the faulted task, so the outer task finishes
                    // only when a later attempt succeeds or retries run out, and then it carries
                    // the last fault.
                    task = taskWithRetries(retries, creation);
                }

                return task;
            }
        }, RoverExecutors.BACKGROUND_EXECUTOR());
    }
}
