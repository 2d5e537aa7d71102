package com.eltatra.api.models;

import java.io.Serializable;

/**
 * Marker interface for model objects.
 */
public interface Model extends Serializable {
}
