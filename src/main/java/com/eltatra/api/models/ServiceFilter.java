/*
 * Enumerates four criteria for filtering services: approval, browsability, away status and
 * acceptance of new customers.
 */
package com.eltatra.api.models;

public enum ServiceFilter {
    APPROVED,
    BROWSABLE,
    NOT_AWAY,
    ACCEPTING_NEW_CUSTOMERS,
}
