/*
 * Reads label and action from a map; either one is null when its key is absent, and a null map
 * throws.
 */
package com.eltatra.api.models;

import java.io.Serializable;
import java.util.Map;

public class ErrorAction implements Serializable {
    public String action;
    public String label;

    public ErrorAction(Map<String, String> actionMap) {
        this.label = actionMap.get("label");
        this.action = actionMap.get("action");
    }
}
