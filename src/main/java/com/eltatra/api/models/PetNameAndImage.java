package com.eltatra.api.models;

/**
 * A pet as listed on a today item: its name and image url.
 */
public class PetNameAndImage implements Model {
    public String name;
    public String image;
}
