package com.eltatra.api.models;

/**
 * A button of a system message: its label and the deep link it opens.
 */
public class CallToAction implements Model {
    protected String label;
    protected String action;

    public String getLabel() {
        return label;
    }

    public String getAction() {
        return action;
    }
}
