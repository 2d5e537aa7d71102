/*
 * Message with a title, body and icon, plus optional positive and negative calls to action.
 */
package com.eltatra.api.models;

/**
 * System Message model
 */
public class SystemMessage implements Model {
    public String body;
    public String title;
    public String icon;
    public CallToAction positive_cta;
    public CallToAction negative_cta;
}
