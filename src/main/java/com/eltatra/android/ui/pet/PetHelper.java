/*
 * Builds display strings for lists of breeds and pets, and maps pets to a species selection value.
 * breedNames and formatNames join names in the form "A, B & C". The petNames overloads all lead
 * into the three-argument form, which skips filtered-out pets, numbers unnamed ones and adds an
 * ampersand before the last name unless commasOnly is set. petSelectionType reduces the pets, or a
 * fallback set of types, to a dog, cat or combined server name.
 */
package com.eltatra.android.ui.pet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Function;
import com.google.common.base.Strings;
import com.eltatra.api.models.Breed;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.PetType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PetHelper {
    private static final String AND_STRING = " & ";
    private static final String SEPARATOR_STRING = ", ";
    private static final String PET_STRING = "Pet ";

    public static CharSequence breedNames(List<Breed> breeds) {
        if (breeds==null || breeds.size() == 0) {
            return "";
        } else {
            List<String> strings = new ArrayList<>();
            for (Breed b : breeds) {
                strings.add(b.getName());
            }
            return formatNames(strings);

        }
    }

    /**
     * With three names the loop leaves appIdx at 4, the start of the last ", " in "A, B, C", and
     * the replace turns it into "A, B & C". Two names give "A & B", and a single name is returned
     * unchanged.
     */
    public static CharSequence formatNames(List<String> names) {
        if (names==null || names.size() == 0) {
            return "";
        } else if (names.size() == 1) {
            return names.get(0);
        } else {
            StringBuilder sb = new StringBuilder();
            int appIdx = -1;
            for (int ii = 0; ii<names.size(); ii++) {
                appIdx = sb.length();
                if (sb.length()>0) {
                    sb.append(SEPARATOR_STRING);
                }
                sb.append(names.get(ii));
            }
            if (appIdx != -1) {
                sb.replace(appIdx, appIdx + SEPARATOR_STRING.length(), AND_STRING);
            }
            return sb;
        }
    }

    public static String petNames(List<Pet> pets) {
        return petNames(pets, false);
    }

    /**
     * Types come from the pets, or from petTypes only when pets is empty and petTypes is non-null.
     * The result is null unless DOG or CAT is present. With both present, the cat name comes
     * first, joined to the dog name by "+". A null pets list throws.
     */
    public static String petSelectionType(@NonNull List<Pet> pets, Set<PetType> petTypes) {
        Set<PetType> newPetTypes = new HashSet<>();

        if (pets.isEmpty() && petTypes != null) {
            newPetTypes = petTypes;
        } else {
            for (Pet pet : pets) {
                newPetTypes.add(pet.pet_type);
            }
        }

        String petSelectionType = null;

        if (newPetTypes.contains(PetType.DOG)) {
            petSelectionType = PetType.DOG.getServerName();
        }

        if (newPetTypes.contains(PetType.CAT)) {
            petSelectionType = PetType.CAT.getServerName();
        }

        if (newPetTypes.contains(PetType.DOG) && newPetTypes.contains(PetType.CAT)) {
            petSelectionType = String.format("%s+%s", PetType.CAT.getServerName(), PetType.DOG.getServerName());
        }

        return petSelectionType;
    }

    public static String petNames(List<Pet> pets, boolean commasOnly) {
        return petNames(pets, null, commasOnly);
    }

    public static String petNames(@Nullable Conversation conversation) {
        return petNames(conversation, false);
    }

    /**
     * A null conversation yields an empty string; otherwise only the pets accepted by the
     * conversation's own filter are named.
     */
    public static String petNames(@Nullable Conversation conversation, boolean commasOnly) {
        if (conversation==null) {
            return "";
        }
        return petNames(conversation.pets, conversation.petFilter(), commasOnly);
    }

    /**
     * andLocation ends at the last separator, and p counts only included pets, so an unnamed third
     * included pet reads "Pet 3". For "A, B" the comma is replaced by " & ", giving "A &  B". For
     * three or more pets, " & " is inserted after the last comma, giving "A, B, &  C". The final
     * replaceAll collapses these doubled spaces, and any run of spaces inside names, to one.
     */
    public static String petNames(List<Pet> pets, @Nullable Function<Pet, Boolean> filter, boolean commasOnly) {
        StringBuilder sb = new StringBuilder();
        int andLocation = -1;
        int p = 0;
        for (Pet pet : pets) {
            if (filter!=null && !filter.apply(pet)) {
                continue;
            }
            if (sb.length() > 0) {
                andLocation = sb.length();
                sb.append(SEPARATOR_STRING);
            }
            p++;
            if (Strings.isNullOrEmpty(pet.name)) {
                sb.append(PET_STRING).append(p);
            } else {

                sb.append(pet.name);
            }
        }
        if (andLocation>0 && !commasOnly) {
            if (p==2) {
                sb.replace(andLocation, andLocation + 1, AND_STRING);
            } else if (p>2) {
                sb.insert(andLocation + 1, AND_STRING);
            }
        }
        return sb.toString().replaceAll("  +", " ");
    }
}
