package com.eltatra.api;

/**
 * Exception for accessing authenticated routes when the user is not logged in
 */
public class RoverNotLoggedInError extends RuntimeException {
    /**
     * Constructs a new {@code RoverNotLoggedInError} that includes the current stack trace.
     */
    public RoverNotLoggedInError() {
    }

    /**
     * Constructs a new {@code RoverNotLoggedInError} with the current stack trace and the
     * specified detail message.
     *
     * @param detailMessage the detail message for this exception.
     */
    public RoverNotLoggedInError(String detailMessage) {
        // Unchecked, so authenticated calls can throw it without declaring it; callers must catch
        // it explicitly if they want to handle it.
        super(detailMessage);
    }
}
