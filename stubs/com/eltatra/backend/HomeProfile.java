// Stand-in backend (see BackendServer): an owner's home profile as the stand-in server keeps it, once made (its
// editor is a React Native page, which can't run here; a test seeds it): what a house sitter finds at the home.
package com.eltatra.backend;

public final class HomeProfile {
    public final Account owner;
    /** The app's BuildingType, YardType and PlaceToSleep values ("hs", "fenced", "guest_bed"). */
    public String buildingType = "hs", yardType = "fenced", placeToSleep = "guest_bed";
    public boolean parkingSpace;
    /** Its photos (uploads), the first its default image. */
    public final java.util.List<Upload> images = new java.util.ArrayList<>();

    HomeProfile(Account owner) {
        this.owner = owner;
    }
}
