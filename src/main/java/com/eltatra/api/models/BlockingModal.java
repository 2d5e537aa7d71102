package com.eltatra.api.models;

/**
 * A screen the user must go through before using the app; action is the deep link that opens it.
 */
public class BlockingModal implements Model {
    public String action;
}
