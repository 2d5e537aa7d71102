/*
 * Abstract result that exposes an optional value of T alongside a RoverApiError.
 */
package com.eltatra.api;

public abstract class Result<T> {
    public abstract T get ();
    public abstract T orNull();
    public abstract boolean isPresent();
    public abstract RoverApiError getError();
}
