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
    /** Its birthday (yyyy-MM-dd), or null when the owner didn't give it. */
    public String birthday;
    /** What a sitter needs to know to care for it, and its vet; null when the owner gave none. */
    public String careInstructions, veterinaryInformation;
    /** An image's URL on the stand-in, or null. */
    public String imageUrl;

    Pet(String opk, Account owner, String name) {
        this.opk = opk;
        this.owner = owner;
        this.name = name;
    }

    public String path() {
        return "/api/v6/pets/" + opk + "/";
    }
}
