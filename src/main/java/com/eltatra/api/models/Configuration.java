package com.eltatra.api.models;

import java.util.HashMap;
import java.util.Map;

/**
 * Remote configuration: values shared by all clients, feature flags, and values for Android only.
 */
public class Configuration implements Model {
    public Map<String, Object> configuration = new HashMap<>();
    public Map<String, Boolean> flags = new HashMap<>();
    public Map<String, Object> android_configuration = new HashMap<>();
}
