package com.eltatra.api.models;

/**
 * Status and version of a booking request, as sent back when it is updated.
 */
public class BookingRequestInfo implements Model {
    public BookingRequestStatus status;
    public String request_version;
}
