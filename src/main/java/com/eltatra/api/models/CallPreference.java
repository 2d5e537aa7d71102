package com.eltatra.api.models;

/**
 * How a party of a relationship may be called: the value sent to the server and its title.
 */
public class CallPreference implements Model {
    public String value;
    public String title;
    public boolean is_callable;
}
