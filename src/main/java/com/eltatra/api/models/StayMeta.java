/*
 * Holds the provider and requester addresses and returns one by location: provider_location for
 * PROVIDER_HOME, requester_location for REQUESTER_HOME, and null for null.
 */
package com.eltatra.api.models;

public class StayMeta implements Model {
    public Address provider_location;
    public Address requester_location;

    public Address location(Service.Type.Location type) {
        if(type==null) return null;
        return type==Service.Type.Location.PROVIDER_HOME?provider_location : requester_location;
    }

}
