// Stand-in backend (see BackendServer): the sign-in and sign-up endpoints of the app's REST
// backend, answered from BackendState. The Facebook, Google and Apple sign-in services can't be reached: the
// server takes the identity their token names as they would vouch for it (Google's id token is a JWT whose
// payload names the user; Apple's code names the user, with the user's name and email on the first sign-in;
// a Facebook access token signs in the account it is linked to, Account.logins).
//   POST /api/v6/api_key/password/      {email, password, ...}        -> ApiKey, or 400
//   POST /api/v6/account/signup/email/  {email, password, first_name, last_name, zip_code, country_code, ...}
//                                                                    -> 201 ApiKey, or 400 (a zip not geocoded too)
//   POST /api/v6/api_key/facebook/      {access_token, expiration_date, ...}          -> ApiKey, or 400
//   POST /api/v6/account/signup/google/ {id_token, ...}                               -> ApiKey (made if new), or 400
//   POST /api/v6/account/signup/apple/  {code, state, user: "{name, email}" or null}  -> ApiKey (made if new), or 400
//   GET  /api/v6/api_key/               (Authorization: ApiKey u:k)   -> ApiKey, or 401
package com.eltatra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import static com.eltatra.backend.BackendServer.Auth.OPTIONAL;
import static com.eltatra.backend.BackendServer.Auth.REQUIRED;

public final class AuthEndpoints {
    private AuthEndpoints() {
    }

    static void register(BackendServer server) {
        server.route("POST", "/api/v6/api_key/password/", OPTIONAL, AuthEndpoints::loginWithPassword);
        server.route("POST", "/api/v6/account/signup/email/", OPTIONAL, AuthEndpoints::signupWithPassword);
        server.route("GET", "/api/v6/api_key/", REQUIRED, call -> BackendServer.ok(apiKey(call, call.account)));
        server.route("POST", "/api/v6/api_key/facebook/", OPTIONAL, call ->
                signIn(call, call.server.state().findByLogin("facebook", call.field("access_token")),
                        "No account is connected to this Facebook login. Sign up with email first."));
        server.route("POST", "/api/v6/account/signup/google/", OPTIONAL, AuthEndpoints::google);
        server.route("POST", "/api/v6/account/signup/apple/", OPTIONAL, AuthEndpoints::apple);
        server.link("api_key_facebook", "/api/v6/api_key/facebook/")
                .link("account_signup_google", "/api/v6/account/signup/google/")
                .link("account_signup_email", "/api/v6/account/signup/email/")
                .link("api_key_password", "/api/v6/api_key/password/")
                .link("api_key", "/api/v6/api_key/");
    }

    private static BackendServer.Reply signIn(BackendServer.Call call, Account account, String refusal) {
        if (account == null) return BackendServer.error(400, "non_field_errors", refusal);
        call.server.state().issueApiKey(account);
        return BackendServer.ok(apiKey(call, account));
    }

    /** Google's id token: header.payload.signature, the payload a base64url JSON {sub, email, given_name, family_name}. */
    private static BackendServer.Reply google(BackendServer.Call call) {
        String[] parts = String.valueOf(call.field("id_token")).split("\\.");
        JsonObject user;
        try {
            user = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return BackendServer.error(400, "id_token", "Invalid Google token.");
        }
        return linkOrSignUp(call, "google", user.get("sub").getAsString(), user.has("email") ? user.get("email").getAsString() : null,
                user.has("given_name") ? user.get("given_name").getAsString() : "", user.has("family_name") ? user.get("family_name").getAsString() : "");
    }

    /** Apple's code names the user; the user JSON, sent on the first sign-in only, gives the name and email. */
    private static BackendServer.Reply apple(BackendServer.Call call) {
        String code = call.field("code");
        if (code == null || code.isEmpty()) return BackendServer.error(400, "code", "This field is required.");
        JsonObject user = call.field("user") == null ? new JsonObject() : JsonParser.parseString(call.field("user")).getAsJsonObject();
        JsonObject name = user.has("name") ? user.getAsJsonObject("name") : new JsonObject();
        return linkOrSignUp(call, "apple", code, user.has("email") ? user.get("email").getAsString() : null,
                name.has("firstName") ? name.get("firstName").getAsString() : "", name.has("lastName") ? name.get("lastName").getAsString() : "");
    }

    /** Signs in the account linked to the service's user, else links the account of that email, else makes one. */
    private static BackendServer.Reply linkOrSignUp(BackendServer.Call call, String service, String id, String email,
                                                    String firstName, String lastName) {
        BackendState state = call.server.state();
        synchronized (state) {
            Account account = state.findByLogin(service, id);
            if (account == null && email == null) {
                return BackendServer.error(400, "non_field_errors", "Unable to sign in: no email was shared.");
            }
            if (account == null) account = state.findByEmail(email);
            if (account == null) account = state.addAccount(email, null, firstName, lastName);
            account.logins.put(service, id);
            return signIn(call, account, null);
        }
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
            String zip = call.field("zip_code");
            if (zip != null && !zip.isEmpty() && BackendState.geocode(zip, null) == null) {
                return BackendServer.error(400, "zip_code", "Enter a valid zip code.");
            }
            account = state.addAccount(email, call.field("password"), call.field("first_name"), call.field("last_name"));
        }
        String zip = call.field("zip_code");
        if (zip != null && !zip.isEmpty()) state.setHome(account, zip, null);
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
