package com.eltatra.api.async;

/**
 * Provides a platform flexible executor with implementation
 * for alternate executors.
 *
 * Used to wrap executables inside the Rover Api library
 * so that users of this library are free to inject a
 * single threaded execution strategy if desired.
 */
public abstract class Executor implements java.util.concurrent.Executor {

  /**
   * execute is final, so every caller, including Bolts, goes through submit. Subclasses supply the
   * strategy only via submit.
   */
  @Override
  public final void execute(Runnable command) {
    // Redirect all execute calls to this method
    // to the submit method implemented on the
    // concrete class
    submit(command);
  }

  public abstract void submit(Runnable command);
}
