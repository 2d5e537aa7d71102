// Stand-in backend (see BackendServer): the sign-in and sign-up endpoints of the app's REST
// backend, answered from BackendState. Email and password only (the Facebook, Google and Apple
// sign-ins need their outside services and are not answered).
//   POST /api/v6/api_key/password/      {email, password, ...}        -> ApiKey, or 400
//   POST /api/v6/account/signup/email/  {email, password, first_name, last_name, zip_code, country_code, ...}
//                                                                    -> 201 ApiKey, or 400
//   GET  /api/v6/api_key/               (Authorization: ApiKey u:k)   -> ApiKey, or 401
package com.eltatra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static com.eltatra.backend.BackendServer.Auth.OPTIONAL;
import static com.eltatra.backend.BackendServer.Auth.REQUIRED;

public final class AuthEndpoints {
    private AuthEndpoints() {
    }

    static void register(BackendServer server) {
        server.route("POST", "/api/v6/api_key/password/", OPTIONAL, AuthEndpoints::loginWithPassword);
        server.route("POST", "/api/v6/account/signup/email/", OPTIONAL, AuthEndpoints::signupWithPassword);
        server.route("GET", "/api/v6/api_key/", REQUIRED, call -> BackendServer.ok(apiKey(call, call.account)));
    }

    private static BackendServer.Reply loginWithPassword(BackendServer.Call call) {
        String email = call.field("email");
        String password = call.field("password");
        BackendServer.Reply missing = required(call, "email", "password");
        if (missing != null) return missing;
        Account account = call.server.state().checkPassword(email, password);
        if (account == null) {
            return BackendServer.error(400, "non_field_errors", "Unable to log in with provided credentials.");
        }
        call.server.state().issueApiKey(account);
        return BackendServer.ok(apiKey(call, account));
    }

    private static BackendServer.Reply signupWithPassword(BackendServer.Call call) {
        BackendServer.Reply missing = required(call, "email", "password", "first_name", "last_name");
        if (missing != null) return missing;
        String email = call.field("email");
        if (!email.contains("@")) {
            return BackendServer.error(400, "email", "Enter a valid email address.");
        }
        BackendState state = call.server.state();
        Account account;
        synchronized (state) {
            if (state.findByEmail(email) != null) {
                return BackendServer.error(400, "email", "An account with this email already exists.");
            }
            account = state.addAccount(email, call.field("password"), call.field("first_name"), call.field("last_name"));
        }
        String zip = call.field("zip_code");
        account.zipCode = zip == null || zip.isEmpty() ? null : zip;
        if (call.field("country_code") != null) account.countryCode = call.field("country_code");
        state.issueApiKey(account);
        return BackendServer.json(201, apiKey(call, account));
    }

    /** 400 {"field": ["This field is required."]} for the first missing or blank field, else null. */
    private static BackendServer.Reply required(BackendServer.Call call, String... fields) {
        for (String f : fields) {
            String v = call.field(f);
            if (v == null || v.trim().isEmpty()) {
                return BackendServer.error(400, f, "This field is required.");
            }
        }
        return null;
    }

    /** The account's key in the shape of the app's ApiKey model (com.eltatra.api.models.ApiKey). */
    public static JsonObject apiKey(BackendServer.Call call, Account account) {
        JsonObject key = new JsonObject();
        key.addProperty("username", account.username);
        key.addProperty("api_key", account.apiKey());
        key.addProperty("email", account.email);
        key.addProperty("country_code", account.countryCode);
        key.addProperty("person", call.absolute(account.personPath()));
        key.addProperty("person_summary", call.absolute(account.personPath() + "summary/"));
        key.addProperty("person_opk", account.opk);
        key.addProperty("is_active_service_provider", account.provider);
        key.addProperty("app_user_mode", account.provider ? "provider" : "owner");
        key.addProperty("devices", call.absolute("/api/v6/devices/"));
        key.addProperty("conversations", call.absolute("/api/v6/conversations/"));
        key.addProperty("relationships", call.absolute("/api/v6/relationships/"));
        key.addProperty("web_payments", call.absolute("/account/payments/"));
        key.add("notification_channels", new JsonArray());
        return key;
    }
}
