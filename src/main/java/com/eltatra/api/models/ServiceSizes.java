/*
 * Per-size flags for accepting dogs; puppies is boxed, so it stays null when the data omits it.
 */
package com.eltatra.api.models;

public class ServiceSizes implements Model {
    public boolean small;
    public boolean medium;
    public boolean large;
    public boolean giant;
    public Boolean puppies;
}
