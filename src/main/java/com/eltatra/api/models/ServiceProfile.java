/*
 * Serializable set of flags for which dogs a service accepts: uncrated dogs, females in heat,
 * unspayed females and non-neutered males.
 */
package com.eltatra.api.models;

import java.io.Serializable;

public class ServiceProfile implements Serializable {
    public boolean accepts_uncrated_dogs;
    public boolean accepts_females_in_heat;
    public  boolean accepts_unspayed_females;
    public  boolean accepts_non_neutered_males;
}
