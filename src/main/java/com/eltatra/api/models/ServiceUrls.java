/*
 * Holds the related, calendar, calendar-settings, settings and holiday-rate-check URL strings for
 * a service.
 */
package com.eltatra.api.models;

public class ServiceUrls implements Model {
    public String related;
    public String calendar;
    public String calendar_settings;
    public String settings;
    public String holiday_rate_check;
}
