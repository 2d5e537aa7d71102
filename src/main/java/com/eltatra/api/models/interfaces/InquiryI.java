/*
 * Read-only contract for a serializable service inquiry: requester, address, pets, pet behavior
 * and location, home access and notes, plus isRequester to check an ApiKey against the requester.
 */
package com.eltatra.api.models.interfaces;

import com.eltatra.api.models.Address;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Person;
import com.eltatra.api.models.Pet;

import java.io.Serializable;
import java.util.List;

public interface InquiryI extends Serializable {

    String getAdditionalNotes();

    String getHomeAccess();

    Address getInquiryAddress();

    String getPetBehavior();

    String getPetLocation();

    List<Pet> getPets();

    Person getRequester();

    boolean isRequester(ApiKey key);
}
