/*
 * Requester location details and service area attached to an inquiry.
 */
package com.eltatra.api.models;

import com.eltatra.api.models.servicedelivery.Region;

public class InquiryMeta implements Model {
    public PersonAddress requester_location;
    public Region requester_area;
}
