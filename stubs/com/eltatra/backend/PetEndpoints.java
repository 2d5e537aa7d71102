// Stand-in backend (see BackendServer): pets, kept in BackendState (those seeded and those the app's pet editor or
// its React Native bridge posts), in the shape of com.eltatra.api.models.Pet.
//   POST /api/v6/pets/         NewPetRequestV2 -> 201 the pet, owned by the caller
//   GET  /api/v6/pets/{opk}/   the pet
//   PUT  /api/v6/pets/{opk}/   UpdatePetRequestV2 -> the pet (its owner only)
//   GET  /api/v6/pets/{opk}/images/   page of ImageInfo: the pet's photos            (the pet's urls.images)
//   POST /api/v6/pets/{opk}/images/   {image_url} registers an upload as a photo -> 201 ImageInfo (its owner only)
//   GET  /images/default-pet.png      the picture a pet without a photo shows (a plain grey square)
// A person's pets (Self.pets) are pets(call, account).
package com.eltatra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.eltatra.backend.BackendServer.Auth.OPTIONAL;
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
            if (name != null && name.trim().isEmpty()) return error(400, "name", "This field may not be blank.");
            if (name != null) pet.name = name.trim();
            edit(pet, call.request.json());
            return ok(pet(call, pet));
        });
        server.route("GET", "/api/v6/pets/{opk}/images/", REQUIRED, call -> {
            Pet pet = call.server.state().findPet(call.params.get("opk"));
            if (pet == null) return error(404, "detail", "Not found.");
            JsonArray images = new JsonArray();
            synchronized (pet.images) {
                for (Upload image : pet.images) images.add(image(call, image));
            }
            return ok(BackendServer.page(images));
        });
        server.route("POST", "/api/v6/pets/{opk}/images/", REQUIRED, call -> {
            Pet pet = call.server.state().findPet(call.params.get("opk"));
            if (pet == null || pet.owner != call.account) return error(404, "detail", "Not found.");
            Upload upload = call.server.state().uploadAt(call.field("image_url"));
            if (upload == null || upload.bytes == null) return error(400, "image_url", "No uploaded image at this URL.");
            synchronized (pet.images) {
                pet.images.add(upload);
            }
            if (pet.imageUrl == null) pet.imageUrl = call.absolute(upload.path());
            return BackendServer.json(201, image(call, upload));
        });
        server.route("GET", "/images/default-pet.png", OPTIONAL, call -> {
            BackendServer.Reply reply = new BackendServer.Reply(200, "", "image/png");
            reply.bytes = java.util.Base64.getDecoder().decode(PLACEHOLDER_PNG);
            return reply;
        });
    }

    /** A 1x1 grey PNG (also the picture of a person without a photo: MediaEndpoints). */
    static final String PLACEHOLDER_PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGM4AAAAwgDBUl5XUQAAAABJRU5ErkJggg==";

    private static void edit(Pet pet, JsonObject sent) {
        for (String trait : TRAITS) {
            JsonElement answer = sent.get(trait);
            if (answer != null) pet.traits.put(trait, answer.isJsonNull() ? null : answer.getAsBoolean());
        }
        if (has(sent, "birthday")) pet.birthday = sent.get("birthday").getAsString();
        if (has(sent, "gender")) pet.gender = sent.get("gender").getAsString();
        if (has(sent, "description")) pet.description = sent.get("description").getAsString();
        if (has(sent, "care_instructions")) pet.careInstructions = sent.get("care_instructions").getAsString();
        if (has(sent, "veterinary_information")) pet.veterinaryInformation = sent.get("veterinary_information").getAsString();
        JsonElement weight = sent.get("weight");
        if (weight != null && !weight.isJsonNull()) pet.weight = weight.getAsInt();
        JsonElement type = sent.get("pet_type");
        if (type != null && !type.isJsonNull()) pet.animalType = type.getAsString();
        JsonElement breeds = sent.get("breeds");
        if (breeds != null && breeds.isJsonArray() && breeds.getAsJsonArray().size() > 0) {
            pet.breed = breeds.getAsJsonArray().get(0).getAsString();
        }
    }

    private static final String[] TRAITS = {"spayed_neutered", "house_trained", "plays_children", "plays_dogs", "plays_cats", "implant"};

    private static boolean has(JsonObject sent, String field) {
        return sent.get(field) != null && !sent.get(field).isJsonNull();
    }

    /** The pet's age as its profile shows it ("2 years", "5 months"). */
    private static String age(String birthday) {
        java.time.Period age = java.time.Period.between(java.time.LocalDate.parse(birthday), java.time.LocalDate.now());
        int n = age.getYears() > 0 ? age.getYears() : age.getMonths();
        return n + (age.getYears() > 0 ? " year" : " month") + (n == 1 ? "" : "s");
    }

    /** One of the pet's photos in the app's ImageInfo shape: every size is the uploaded file itself. */
    private static JsonObject image(BackendServer.Call call, Upload upload) {
        JsonObject image = new JsonObject();
        for (String size : new String[]{"wide", "wide_retina", "large_uncropped", "large_uncropped_retina", "medium", "small", "big_thumb"}) {
            image.addProperty(size, call.absolute(upload.path()));
        }
        image.addProperty("is_fallback", false);
        return image;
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
        json.addProperty("birthday", pet.birthday);
        json.addProperty("birthday_display", age(pet.birthday));
        json.addProperty("gender", pet.gender);
        json.addProperty("description", pet.description);
        json.addProperty("care_instructions", pet.careInstructions);
        json.addProperty("veterinary_information", pet.veterinaryInformation);
        for (String trait : TRAITS) json.addProperty(trait, pet.traits.get(trait));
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
        // Its photo, else the stand-in's placeholder picture.
        String photo = pet.imageUrl != null ? pet.imageUrl : call.absolute("/images/default-pet.png");
        JsonObject image = new JsonObject();
        for (String size : new String[]{"small", "medium", "big_thumb", "wide"}) image.addProperty(size, photo);
        image.addProperty("is_fallback", pet.imageUrl == null);
        json.add("default_image", image);
        JsonObject urls = new JsonObject();
        urls.addProperty("images", call.absolute(pet.path() + "images/"));
        json.add("urls", urls);
        return json;
    }
}
