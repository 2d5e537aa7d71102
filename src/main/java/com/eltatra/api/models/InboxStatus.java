/*
 * Groups a stay status with a title and subtitle for an inbox entry.
 */
package com.eltatra.api.models;

import java.io.Serializable;

public class InboxStatus implements Serializable {
    public StayStatus status;
    public String title;
    public String subtitle;
}
