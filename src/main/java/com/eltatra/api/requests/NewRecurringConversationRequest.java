/*
 * POSTs the fields for opening a recurring conversation: parties, service, start date, weekday
 * schedule in days and pet references, with a RecurringConversation response. WithPhoneNumber adds
 * a phone_number field that its constructor leaves null for the caller to assign.
 */
package com.eltatra.api.requests;

import com.eltatra.api.RoverUrl;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.RecurringConversation;
import com.eltatra.api.models.WeekDaysWithNumUnits;

import java.util.List;

public class NewRecurringConversationRequest extends RequestBase<RecurringConversation> {
    public String                    original_conversation;
    public String                    requester;
    public String                    sender;
    public String                    service;
    public String                    content;
    public ShortDate start_date;
    /**
     * Held as a list of strings; no helper here converts Pet objects, so callers supply the
     * strings.
     */
    public List<String> pets;
    public WeekDaysWithNumUnits[]    days;
    public boolean                   extended_stay_conversation;
    public Boolean sms_notify_opt_out;

    public NewRecurringConversationRequest(ApiKey apiKey, RoverUrl baseUrl) {
        super(apiKey, baseUrl);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    public static class WithPhoneNumber extends NewRecurringConversationRequest {
        public String phone_number;
        public WithPhoneNumber(final ApiKey apiKey, final RoverUrl baseUrl) {
            super(apiKey, baseUrl);
        }
    }
}
