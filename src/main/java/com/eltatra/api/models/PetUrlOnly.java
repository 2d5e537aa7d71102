package com.eltatra.api.models;

/**
 * A Pet that carries only its url.
 */
public class PetUrlOnly extends Pet {
    public PetUrlOnly(String url) {
        super();
        this.url = url;
    }
}
