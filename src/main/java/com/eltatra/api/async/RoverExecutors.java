/*
 * Holds process-wide executors shared by the async code: a TaskManager that doubles as the default
 * background executor, an optional UI executor and one single-thread service. Callers read them
 * through the static getters, and callInBackground runs a Callable on whichever background
 * executor is current.
 */
package com.eltatra.api.async;

import bolts.CancellationToken;
import bolts.Task;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RoverExecutors {

  private static TaskManager taskManager = new TaskManager();
  /**
   * Stays null until setUiExecutor is called, so UI_THREAD_EXECUTOR returns null before then.
   */
  private static Executor uiExecutor = null;
  private static Executor backgroundExecutor = taskManager;
  private static ExecutorService singleThreadedBackgroundExecutor = Executors.newSingleThreadExecutor();

  private RoverExecutors() {
  }

  public static Executor BACKGROUND_EXECUTOR() {
    return backgroundExecutor;
  }

  public static ExecutorService SINGLE_THREADED_BACKGROUND_EXECUTOR() {
    return singleThreadedBackgroundExecutor;
  }

  public static TaskManager TASK_MANAGER() {
    return taskManager;
  }

  public static Executor UI_THREAD_EXECUTOR() {
    return uiExecutor;
  }

  public static <T> Task<T> callInBackground(Callable<T> callable) {
    return Task.call(callable, backgroundExecutor);
  }

  /**
   * Replaces the task manager; it also becomes the background executor.
   */
  public static void setTaskManager(TaskManager taskManager) {
    // Both fields are reassigned together so the background executor keeps pointing at the current
    // task manager.
    RoverExecutors.taskManager = taskManager;
    backgroundExecutor = taskManager;
  }

  public static void setUiExecutor(Executor executor) {
    uiExecutor = executor;
  }

  public static <T> Task<T> callInBackground(Callable<T> callable, CancellationToken token) {
    return Task.call(callable, backgroundExecutor, token);
  }


}
