/*
 * Recurring weekly visit schedule, with its days and a start date.
 */
package com.eltatra.api.models;

import com.eltatra.api.dates.ServiceDayTime;
import com.eltatra.api.dates.ShortDate;

import java.io.Serializable;
import java.util.List;

public class InquiryRecurringRelationship implements Serializable {
    public List<ServiceDayTime> days;
    public ShortDate start_date;
}
