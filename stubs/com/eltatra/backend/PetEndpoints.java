// Stand-in backend (see BackendServer): pets, kept in BackendState (those seeded and those the app's pet editor or
// its React Native bridge posts), in the shape of com.eltatra.api.models.Pet.
//   POST /api/v6/pets/         NewPetRequestV2 -> 201 the pet, owned by the caller
//   GET  /api/v6/pets/{opk}/   the pet
//   PUT  /api/v6/pets/{opk}/   UpdatePetRequestV2 -> the pet (its owner only)
// A person's pets (Self.pets) are pets(call, account).
package com.eltatra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.eltatra.backend.BackendServer.Auth.REQUIRED;
import static com.eltatra.backend.BackendServer.error;
import static com.eltatra.backend.BackendServer.ok;

public final class PetEndpoints {
    private PetEndpoints() {
    }

    static void register(BackendServer server) {
        server.route("POST", "/api/v6/pets/", REQUIRED, call -> {
            String name = call.field("name");
            if (name == null || name.trim().isEmpty()) return error(400, "name", "This field may not be blank.");
            Pet pet = call.server.state().addPet(call.account, name.trim());
            edit(pet, call.request.json());
            return BackendServer.json(201, pet(call, pet));
        });
        server.route("GET", "/api/v6/pets/{opk}/", REQUIRED, call -> {
            Pet pet = call.server.state().findPet(call.params.get("opk"));
            return pet == null ? error(404, "detail", "Not found.") : ok(pet(call, pet));
        });
        server.route("PUT", "/api/v6/pets/{opk}/", REQUIRED, call -> {
            Pet pet = call.server.state().findPet(call.params.get("opk"));
            if (pet == null || pet.owner != call.account) return error(404, "detail", "Not found.");
            String name = call.field("name");
            if (name != null) pet.name = name.trim();
            edit(pet, call.request.json());
            return ok(pet(call, pet));
        });
    }

    private static void edit(Pet pet, JsonObject sent) {
        JsonElement weight = sent.get("weight");
        if (weight != null && !weight.isJsonNull()) pet.weight = weight.getAsInt();
        JsonElement birthday = sent.get("birthday");
        if (birthday != null && !birthday.isJsonNull()) pet.birthday = birthday.getAsString();
        JsonElement type = sent.get("pet_type");
        if (type != null && !type.isJsonNull()) pet.animalType = type.getAsString();
        JsonElement breeds = sent.get("breeds");
        if (breeds != null && breeds.isJsonArray() && breeds.getAsJsonArray().size() > 0) {
            pet.breed = breeds.getAsJsonArray().get(0).getAsString();
        }
    }

    /** The account's pets, as its person lists them. */
    public static JsonArray pets(BackendServer.Call call, Account account) {
        JsonArray out = new JsonArray();
        for (Pet pet : call.server.state().petsOf(account)) out.add(pet(call, pet));
        return out;
    }

    static JsonObject pet(BackendServer.Call call, Pet pet) {
        JsonObject json = new JsonObject();
        json.addProperty("url", call.absolute(pet.path()));
        json.addProperty("web_url", call.absolute("/dogs/" + pet.opk + "/"));
        json.addProperty("name", pet.name);
        json.addProperty("owner", call.absolute(pet.owner.personPath()));
        json.addProperty("active", true);
        json.addProperty("pet_type", pet.animalType);
        json.addProperty("weight", pet.weight == null ? 0 : pet.weight);
        JsonArray breeds = new JsonArray();
        JsonArray details = new JsonArray();
        if (pet.breed != null) {
            breeds.add(pet.breed);
            JsonObject breed = new JsonObject();
            String name = pet.breed.substring(0, 1).toUpperCase(java.util.Locale.ROOT) + pet.breed.substring(1).replace('-', ' ');
            breed.addProperty("slug", pet.breed);
            breed.addProperty("name", name);
            breed.addProperty("short_name", name);
            details.add(breed);
        }
        json.add("breeds", breeds);
        json.add("breeds_detail", details);
        json.addProperty("birthday", pet.birthday);
        long years = pet.birthday == null ? -1
                : java.time.temporal.ChronoUnit.YEARS.between(java.time.LocalDate.parse(pet.birthday), java.time.LocalDate.now());
        json.addProperty("birthday_display", years < 0 ? "" : years == 0 ? "Under a year old" : years == 1 ? "1 year old" : years + " years old");
        json.addProperty("care_instructions", pet.careInstructions == null ? "" : pet.careInstructions);
        json.addProperty("veterinary_information", pet.veterinaryInformation == null ? "" : pet.veterinaryInformation);
        // Its photo, else the stand-in's placeholder for it.
        String photo = pet.imageUrl != null ? pet.imageUrl : call.absolute("/images/pets/" + pet.opk + "/");
        JsonObject image = new JsonObject();
        for (String size : new String[]{"small", "medium", "big_thumb", "wide"}) image.addProperty(size, photo);
        json.add("default_image", image);
        JsonObject urls = new JsonObject();
        urls.addProperty("images", call.absolute(pet.path() + "images/"));
        json.add("urls", urls);
        return json;
    }
}
