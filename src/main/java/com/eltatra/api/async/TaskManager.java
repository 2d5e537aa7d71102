package com.eltatra.api.async;

import com.eltatra.api.LogManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Users may configure this class with a custom host
 * execution strategy.
 */
public class TaskManager extends Executor {

  public static final int ABORT_WAIT_MS = 1000;

  /**
   * volatile so the unsynchronized first read in getExecutorService sees a fully built pool.
   */
  private volatile ExecutorService executorService;

  /**
   * Aborts all running background tasks.
   *
   * Running tasks are interrupted and a fresh executor takes the place of the old one.
   */
  public void abortAll() {
    // Nothing has run before the first submit creates a pool.
    if (executorService == null) {
      return;
    }
    ExecutorService oldExecutorService = executorService;
    // The new pool is swapped in before the shutdown, so submits arriving during the abort go to
    // the new pool rather than the one being shut down.
    executorService = Executors.newCachedThreadPool();

    // Don't block long on shutting down.
    oldExecutorService.shutdownNow();
    try {
      if(!oldExecutorService.awaitTermination(ABORT_WAIT_MS, TimeUnit.MILLISECONDS)) {
        LogManager.e("TaskManager", "Failed to terminate pending tasks within " + ABORT_WAIT_MS + " MS.");
      }
    } catch (InterruptedException e) {
      oldExecutorService.shutdownNow();
      // Restores the interrupt flag cleared by awaitTermination so callers still see it.
      Thread.currentThread().interrupt();
    }
  }

  public ExecutorService getExecutorService() {
    if (executorService == null) {
      // The lock is the class object, so it is shared by every TaskManager instance.
      synchronized(TaskManager.class) {
        if (executorService == null) {
          executorService = Executors.newCachedThreadPool();
        }
      }
    }
    return executorService;
  }

  @Override
  public void submit(Runnable command) {
    getExecutorService().execute(command);
  }

}
