/*
 * Holds link strings for checkout, meet-and-greet, pricing and switching actions.
 */
package com.eltatra.api.models;

public class RecurringConversationUrls implements Model {
    public String checkout_web_url;
    public String meet_and_greet;
    public String pricing;
    public String switch_to_one_time;
}
