/*
 * Holds the string links a conversation exposes, such as pricing, meet-and-greet, video call,
 * cancel, checkout and modify. Gson fills each field by its exact name, and Conversation stores
 * the whole object as one JSON column.
 */
package com.eltatra.api.models;

public class ConversationUrls implements Model {
    public String providers;
    public String pricing;
    public String recommended_providers;
    public String meet_and_greet;
    public String video_call;
    public String cancel_web_url;
    public String checkout_web_url;
    public String modify_web_url;
    public String switch_to_recurring;
    public String add_payment_info;
    public String meet_and_greet_survey;
    public String events;
    public String locked_service_add_on_url;
    public String report;
    public String video_call_relationship;
    public String recommended_providers_for_failing_inquiry;
    public String next_providers_tier;
    public String home_profile;
}
