// Stand-in backend (see BackendServer): the account endpoints of the app's REST backend that the start, sign-up
// and onboarding call, answered from BackendState. A zip or address the app sends is geocoded from the places
// of stubs/places.tsv (BackendState.geocode), as the real server geocodes a home.
//   POST  /api/v6/people/{opk}/zip-code/                  {zip}                         -> Self, or 400
//   POST  /api/v6/people/{opk}/home/                      {address_line1, address_line2, city, state, zip}
//                                                                                       -> PersonAddress, or 400
//   PATCH /api/v6/people/{opk}/dogbuddy-migration-status/ {onboarding_viewed}           -> DogBuddyMigrationStatus
//   GET   /api/v6/blocking-modal/                         {blocking_modal: {action} or null}
//   GET   /api/v6/referral-source-choices/                {count, results: [{key, value}]}
//   GET   /api/v6/conversations/provider-archived-reasons/ ArchiveDisplayResponse {display_info, results}
//   GET   /api/v6/phones/                                 page of VerifiedPhoneData: the account's phones
//   POST  /api/v6/phones/                                 {phone_number, is_default}    -> 201 VerifiedPhoneData
//   POST  /api/v6/phones/{n}/request-verification-token/  {verification_method}: a code sent to it -> 204
//   PUT   /api/v6/phones/{n}/verify/                      {verification_method, token}: verified when the code
//                                                         sent matches -> 204, or 400
//   PUT   /api/v6/phones/{n}/make-default/                the default phone -> 204
//   GET   /api/v6/people/{opk}/home-profile/              the owner's HomeProfile (to anyone signed in), 404
//                                                         while it has none                (a conversation's urls.home_profile)
package com.eltatra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import static com.eltatra.backend.BackendServer.Auth.OPTIONAL;
import static com.eltatra.backend.BackendServer.Auth.REQUIRED;
import static com.eltatra.backend.BackendServer.ok;

/**
 * Registers account routes on the BackendServer and answers them from the caller's Account and the
 * server's BackendState, building each reply as JSON by hand. The zip and home routes answer 403
 * unless the path's opk is the caller's own, and write the home only through BackendState.setHome.
 * Phones are identified by their place in the account's list, counted from 1. Every phone route
 * reads or changes that list while holding its lock, so indices stay consistent between one
 * request and the next. A verification code is only stored on the phone, and verify compares the
 * sent token against it.
 */
public final class AccountEndpoints {
    private AccountEndpoints() {
    }

    /** How users heard of the service (the sign-up form's choices): key, label. */
    private static final String[][] REFERRAL_SOURCES = {
            {"friend", "A friend or family member"}, {"search", "Search engine"}, {"social", "Social media"},
            {"tv", "TV or radio"}, {"other", "Other"}};

    static void register(BackendServer server) {
        server.route("POST", "/api/v6/people/{opk}/zip-code/", REQUIRED, AccountEndpoints::zipCode);
        server.route("POST", "/api/v6/people/{opk}/home/", REQUIRED, AccountEndpoints::postHome);
        server.route("PATCH", "/api/v6/people/{opk}/dogbuddy-migration-status/", REQUIRED, AccountEndpoints::migrationStatus);
        server.route("GET", "/api/v6/blocking-modal/", OPTIONAL, call -> {
            JsonObject response = new JsonObject();
            String action = call.account == null ? null : call.account.blockingModal;
            JsonObject modal = new JsonObject();
            modal.addProperty("action", action);
            response.add("blocking_modal", action == null ? JsonNull.INSTANCE : modal);
            return ok(response);
        });
        server.route("GET", "/api/v6/referral-source-choices/", OPTIONAL, call -> {
            JsonArray choices = new JsonArray();
            for (String[] source : REFERRAL_SOURCES) {
                JsonObject choice = new JsonObject();
                choice.addProperty("key", source[0]);
                choice.addProperty("value", source[1]);
                choices.add(choice);
            }
            return ok(BackendServer.page(choices));
        });
        server.route("GET", "/api/v6/conversations/provider-archived-reasons/", REQUIRED, call -> ok(archiveReasons()));
        server.route("GET", "/api/v6/phones/", REQUIRED, call -> {
            JsonArray phones = new JsonArray();
            synchronized (call.account.phones) {
                for (int i = 0; i < call.account.phones.size(); i++) phones.add(phone(call, i));
            }
            return ok(BackendServer.page(phones));
        });
        server.route("POST", "/api/v6/phones/", REQUIRED, call -> {
            String number = call.field("phone_number");
            if (number == null || number.replaceAll("\\D", "").length() < 10) {
                return BackendServer.error(400, "phone_number", "Enter a valid phone number.");
            }
            synchronized (call.account.phones) {
                Account.Phone phone = new Account.Phone(number);
                phone.isDefault = "true".equals(call.field("is_default")) || call.account.phones.isEmpty();
                if (phone.isDefault) call.account.phones.forEach(p -> p.isDefault = false);
                call.account.phones.add(phone);
                return BackendServer.json(201, phone(call, call.account.phones.size() - 1));
            }
        });
        server.route("POST", "/api/v6/phones/{n}/request-verification-token/", REQUIRED, call -> withPhone(call, phone -> {
            phone.code = String.format(java.util.Locale.ROOT, "%05d", new java.util.Random().nextInt(100_000));
            return BackendServer.json(204, null);
        }));
        server.route("PUT", "/api/v6/phones/{n}/verify/", REQUIRED, call -> withPhone(call, phone -> {
            if (phone.code == null || !phone.code.equals(call.field("token"))) {
                return BackendServer.error(400, "token", "This code is incorrect or has expired.");
            }
            phone.verified = true;
            return BackendServer.json(204, null);
        }));
        server.route("PUT", "/api/v6/phones/{n}/make-default/", REQUIRED, call -> withPhone(call, phone -> {
            call.account.phones.forEach(p -> p.isDefault = p == phone);
            return BackendServer.json(204, null);
        }));
        server.route("GET", "/api/v6/people/{opk}/home-profile/", REQUIRED, AccountEndpoints::homeProfile);
        server.link("blocking_modal", "/api/v6/blocking-modal/")
                .link("referral_source_choices", "/api/v6/referral-source-choices/")
                .link("conversations_provider_archived_reasons", "/api/v6/conversations/provider-archived-reasons/")
                .link("phones", "/api/v6/phones/");
        server.personLink("zip_code", "zip-code/")
                .personLink("home", "home/")
                .personLink("migration_status", "dogbuddy-migration-status/");
    }

    /** The owner's home profile in the app's HomeProfile shape; 404 while the owner has made none. */
    private static BackendServer.Reply homeProfile(BackendServer.Call call) {
        Account owner = call.server.state().findByOpk(call.params.get("opk"));
        HomeProfile profile = owner == null ? null : call.server.state().homeProfileOf(owner);
        if (profile == null) return BackendServer.error(404, "detail", "Not found.");
        JsonObject json = new JsonObject();
        json.addProperty("owner", call.absolute(owner.personPath()));
        json.addProperty("url", call.absolute(owner.personPath() + "home-profile/"));
        JsonArray images = new JsonArray();
        synchronized (profile.images) {
            for (Upload upload : profile.images) {
                JsonObject image = new JsonObject();
                for (String size : new String[]{"url", "small", "medium", "wide", "big_thumb", "large_uncropped"}) image.addProperty(size, call.absolute(upload.path()));
                image.addProperty("is_fallback", false);
                images.add(image);
            }
        }
        json.add("default_image", images.size() == 0 ? JsonNull.INSTANCE : images.get(0));
        json.addProperty("building_type", profile.buildingType);
        json.addProperty("yard_type", profile.yardType);
        json.addProperty("parking_space", profile.parkingSpace);
        json.addProperty("place_to_sleep", profile.placeToSleep);
        json.add("place_to_sleep_other_desc", JsonNull.INSTANCE);
        json.add("extras", new JsonArray());
        json.add("extras_other_desc", JsonNull.INSTANCE);
        json.add("images", images);
        return ok(json);
    }

    /** The account's home in the shape of the app's PersonAddress. */
    public static JsonObject home(BackendServer.Call call, Account account) {
        JsonObject home = new JsonObject();
        home.addProperty("url", call.absolute(account.personPath() + "home/"));
        home.addProperty("address_line1", account.addressLine1);
        home.addProperty("address_line2", account.addressLine2);
        home.addProperty("city", account.city);
        home.addProperty("state", account.state);
        home.addProperty("zip", account.zipCode);
        home.addProperty("zip_is_user_provided", account.zipCode != null);
        home.addProperty("latitude", account.latitude);
        home.addProperty("longitude", account.longitude);
        return home;
    }

    /** The migration status of an account moved over from DogBuddy, in the app's DogBuddyMigrationStatus shape. */
    public static JsonObject migration(Account account) {
        JsonObject status = new JsonObject();
        status.addProperty("onboarding_viewed", account.migration.onboardingViewed);
        status.addProperty("profile_reviewed", account.migration.profileReviewed);
        status.addProperty("is_sitter", account.provider);
        return status;
    }

    private static BackendServer.Reply zipCode(BackendServer.Call call) {
        if (!call.account.opk.equals(call.params.get("opk"))) return forbidden();
        String zip = call.field("zip");
        if (zip == null || zip.trim().isEmpty()) return BackendServer.error(400, "zip", "This field is required.");
        if (!call.server.state().setHome(call.account, zip, null)) {
            return BackendServer.error(400, "zip", "Enter a valid zip code.");
        }
        return ok(StartEndpoints.self(call, call.account));
    }

    private static BackendServer.Reply postHome(BackendServer.Call call) {
        Account account = call.account;
        if (!account.opk.equals(call.params.get("opk"))) return forbidden();
        for (String field : new String[]{"address_line1", "city", "state", "zip"}) {
            String value = call.field(field);
            if (value == null || value.trim().isEmpty()) return BackendServer.error(400, field, "This field is required.");
        }
        synchronized (call.server.state()) {
            if (!call.server.state().setHome(account, call.field("zip"), call.field("address_line1"))) {
                return BackendServer.error(400, "zip", "Enter a valid zip code.");
            }
            account.addressLine2 = call.field("address_line2");
            account.city = call.field("city");
            account.state = call.field("state");
        }
        return ok(home(call, account));
    }

    private static BackendServer.Reply migrationStatus(BackendServer.Call call) {
        Account account = call.account;
        if (!account.opk.equals(call.params.get("opk"))) return forbidden();
        if (account.migration == null) return BackendServer.error(404, "detail", "Not found.");
        if (call.request.json().has("onboarding_viewed")) {
            account.migration.onboardingViewed = call.request.json().get("onboarding_viewed").getAsBoolean();
        }
        return ok(migration(account));
    }

    private interface PhoneHandler {
        BackendServer.Reply handle(Account.Phone phone);
    }

    /** Runs [handler] with the caller's phone of the path ({n}, its place from 1), else 404. */
    private static BackendServer.Reply withPhone(BackendServer.Call call, PhoneHandler handler) {
        synchronized (call.account.phones) {
            int n = Integer.parseInt(call.params.get("n"));
            if (n < 1 || n > call.account.phones.size()) return BackendServer.error(404, "detail", "Not found.");
            return handler.handle(call.account.phones.get(n - 1));
        }
    }

    /** The account's [index]th phone in the app's VerifiedPhoneData shape, with the links that verify it. */
    private static JsonObject phone(BackendServer.Call call, int index) {
        Account.Phone phone = call.account.phones.get(index);
        String url = call.absolute("/api/v6/phones/" + (index + 1) + "/");
        JsonObject json = new JsonObject();
        json.addProperty("phone_number", phone.number);
        json.addProperty("is_verified", phone.verified);
        json.addProperty("is_default", phone.isDefault);
        json.addProperty("url", url);
        JsonObject urls = new JsonObject();
        urls.addProperty("request_verification_token", url + "request-verification-token/");
        urls.addProperty("verify", url + "verify/");
        urls.addProperty("make_default", url + "make-default/");
        json.add("urls", urls);
        return json;
    }

    private static BackendServer.Reply forbidden() {
        return BackendServer.error(403, "detail", "You do not have permission to perform this action.");
    }

    /** The reasons a sitter gives for archiving a request: why, then (for "not available") what follows. */
    private static JsonObject archiveReasons() {
        JsonArray availability = new JsonArray();
        availability.add(reason("update_calendar", "Update my calendar", "Mark these dates unavailable.", null, null));
        availability.add(reason("no_thanks", "No thanks", null, null, null));
        JsonArray reasons = new JsonArray();
        reasons.add(reason("not_available", "I'm not available", "The dates don't work for me.",
                displayInfo("Update your calendar?", "Owners then see you as unavailable for these dates.", "Cancel", "Archive"),
                availability));
        reasons.add(reason("not_a_good_fit", "Not a good fit", "The pets or the service don't suit me.", null, null));
        reasons.add(reason("other", "Other", null, null, null));
        JsonObject response = new JsonObject();
        response.add("display_info", displayInfo("Why are you archiving this request?", null, "Cancel", "Next"));
        response.add("results", reasons);
        return response;
    }

    private static JsonObject reason(String key, String title, String message, JsonObject displayInfo, JsonArray results) {
        JsonObject reason = new JsonObject();
        reason.addProperty("reason", key);
        reason.addProperty("title", title);
        reason.addProperty("message", message);
        reason.add("display_info", displayInfo);
        reason.add("results", results == null ? new JsonArray() : results);
        return reason;
    }

    private static JsonObject displayInfo(String title, String description, String negative, String positive) {
        JsonObject info = new JsonObject();
        info.addProperty("title", title);
        info.addProperty("description", description);
        info.addProperty("negative_action_text", negative);
        info.addProperty("positive_action_text", positive);
        return info;
    }
}
