// Stand-in backend (see BackendServer): one pet as the stand-in server keeps it; seeded by a test or posted by
// the app (the pet editor).
package com.eltatra.backend;

public final class Pet {
    public final String opk;
    public final Account owner;
    public String name;
    /** "dog" or "cat". */
    public String animalType = "dog";
    public String breed;
    /** Weight in the country's unit (lbs). */
    public Integer weight;
    /** An image's URL on the stand-in, or null. */
    public String imageUrl;
    /** The photos the owner added (uploads registered on the pet), first added first. */
    public final java.util.List<Upload> images = new java.util.ArrayList<>();
    /** Born (yyyy-MM-dd); "m" or "f"; what the owner wrote about it, its care and its vet. */
    public String birthday = java.time.LocalDate.now().minusYears(2).toString();
    public String gender = "f";
    public String description = "", careInstructions = "", veterinaryInformation = "";
    /** The yes/no answers of its profile (spayed_neutered, house_trained, plays_children, plays_dogs, plays_cats, implant). */
    public final java.util.Map<String, Boolean> traits = new java.util.LinkedHashMap<>();

    Pet(String opk, Account owner, String name) {
        this.opk = opk;
        this.owner = owner;
        this.name = name;
    }

    public String path() {
        return "/api/v6/pets/" + opk + "/";
    }
}
