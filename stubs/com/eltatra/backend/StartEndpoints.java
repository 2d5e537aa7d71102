// Stand-in backend (see BackendServer): the endpoints of the app's REST backend that the start
// calls (StartupChecker's config refresh or LoginHelper's refresh, the post-login loads of
// AuthPresenter, the first screens), answered from BackendState. Shapes follow the app's Gson
// models in com.eltatra.api.models / .responses; lists are pages {count, next, previous, results}.
//   GET  /api/v6                             {constants, urls}                       (BaseUrl)
//                                            (urls: those each area registers with BackendServer.link)
//   GET  /api/v6/combined-config/            {experiments, configuration}            (CombinedConfiguration)
//                                            (the caller's account's experiments and flags)
//   GET  /api/v6/country-configuration/      page of CountryConfiguration
//   GET  /api/v6/service-types/              page of Service.Type
//   POST /api/v6/experiments/                {name: group} the app reports the account saw -> 201, stored
//   -- with "Authorization: ApiKey user:key", else 401 --
//   GET  /api/v6/me/, /api/v6/people/{opk}/  the caller's Self
//   GET  /api/v6/announcements/menu/         page of MenuSection: the account's announcements, by section
//   GET  /api/v6/people/{opk}/wallet/        PaymentMethods: the account's cards (CreditCardPaymentMethod)
//   GET  {person}/wallet/default/, {person}/wallet/cards/{n}/   the first card (404 when none), the n-th
//   GET  /api/v6/messaging/unread/           UnreadMessagesStatus: any unread message or booking change in the
//                                            caller's conversations
//   POST /api/v6/devices/                    the device registration, echoed    -> 201
// A person's urls hold the links each area registers with BackendServer.personLink.
package com.eltatra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static com.eltatra.backend.BackendServer.Auth.OPTIONAL;
import static com.eltatra.backend.BackendServer.Auth.REQUIRED;
import static com.eltatra.backend.BackendServer.ok;
import static com.eltatra.backend.BackendServer.page;

public final class StartEndpoints {
    private StartEndpoints() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/api/v6", OPTIONAL, StartEndpoints::baseUrls);
        server.route("GET", "/api/v6/combined-config/", OPTIONAL, call -> ok(combinedConfig(call.account)));
        server.route("GET", "/api/v6/country-configuration/", OPTIONAL, call -> ok(page(countries(call))));
        server.route("GET", "/api/v6/service-types/", OPTIONAL, call -> ok(page(BookingEndpoints.withOnDemand(serviceTypes(), call))));
        server.route("POST", "/api/v6/experiments/", OPTIONAL, call -> {
            JsonObject reported = call.request.json();
            if (call.account != null) {
                synchronized (call.account) {
                    reported.entrySet().forEach(e -> call.account.reportedExperiments.put(e.getKey(), e.getValue().getAsString()));
                }
            }
            return BackendServer.json(201, reported);
        });

        server.route("GET", "/api/v6/me/", REQUIRED, call -> ok(self(call, call.account)));
        server.route("GET", "/api/v6/people/{opk}/", REQUIRED, StartEndpoints::person);
        server.route("GET", "/api/v6/announcements/menu/", REQUIRED, call -> ok(page(menu(call.account))));
        server.route("GET", "/api/v6/people/{opk}/wallet/", REQUIRED, StartEndpoints::wallet);
        server.route("GET", "/api/v6/people/{opk}/wallet/cards/{n}/", REQUIRED, call -> card(call, call.params.get("n")));
        server.route("GET", "/api/v6/people/{opk}/wallet/default/", REQUIRED, call -> card(call, "1"));
        server.route("GET", "/api/v6/messaging/unread/", REQUIRED, call -> {
            boolean message = false;
            boolean booking = false;
            for (Conversation c : call.server.state().conversationsOf(call.account)) {
                message |= ConversationEndpoints.unread(call.account, c) > 0;
                booking |= c.bookingNotificationFor == call.account;
            }
            JsonObject status = new JsonObject();
            status.addProperty("has_unread_user_message", message);
            status.addProperty("has_unread_booking_notification", booking);
            return ok(status);
        });
        server.route("POST", "/api/v6/devices/", REQUIRED, call -> BackendServer.json(201, call.request.json()));
        server.link("country_configuration", "/api/v6/country-configuration/")
                .link("people", "/api/v6/people/")
                .link("experiments", "/api/v6/experiments/")
                .link("relationships", "/api/v6/relationships/")
                .link("combined_config", "/api/v6/combined-config/")
                .link("service_types", "/api/v6/service-types/")
                .link("me", "/api/v6/me/")
                .link("service_experience", "/api/v6/service-experience/")
                .link("assignment_configuration", "/api/v6/assignment/configuration/")
                .link("announcements_menu", "/api/v6/announcements/menu/")
                .link("devices", "/api/v6/devices/");
        server.personLink("wallet", "wallet/").personLink("wallet_default_payment", "wallet/default/");
    }

    private static BackendServer.Reply baseUrls(BackendServer.Call call) {
        JsonObject urls = new JsonObject();
        call.server.links().forEach((name, path) -> urls.addProperty(name, call.absolute(path)));
        JsonObject constants = new JsonObject();
        for (String[] web : WEB_CONSTANTS) constants.addProperty(web[0], call.absolute(web[1]));
        // The payments page as a rover://web link.
        constants.addProperty("EMBEDDED_PAYMENT_METHODS_URL", call.webLink("/account/payments/"));
        constants.addProperty("CUSTOMER_SUPPORT_PHONE_FORMATTED", "(888) 555-0100");
        constants.addProperty("EMERGENCY_HOTLINE_PHONE_FORMATTED", "(888) 555-0199");
        constants.addProperty("HELP_CENTER_RECURRING_BILLING_HOW_TO_ACTION", "rover://web?url="
                + call.absolute("/help/recurring-billing/"));
        constants.addProperty("HELP_CENTER_ADHOC_SDV_HOW_TO_ACTION", "rover://web?url=" + call.absolute("/help/adhoc-visits/"));
        constants.addProperty("MAX_CALENDAR_DAYS_IN_FUTURE", "365");
        JsonObject base = new JsonObject();
        base.add("constants", constants);
        base.add("urls", urls);
        return ok(base);
    }

    /** The constants of GET /api/v6 that are web pages (BaseUrl.Constants), each a web page of the stand-in. */
    private static final String[][] WEB_CONSTANTS = {
            {"WEB_ROVER_WALKING_OWNERS", "/walking/owners/"},
            {"WEB_ROVER_WALKERS", "/walking/walkers/"},
            {"CONTACT_ROVER_WEB_URL", "/contact/"},
            {"CONTACT_ROVER_AUTH_REDIRECT_WEB_URL", "/contact/signed-in/"},
            {"CUSTOMER_SUPPORT_WEB_URL", "/help/"},
            {"EMAIL_OPT_OUT_WEB_URL", "/account/email-opt-out/"},
            {"CONFIRMED_AVAILABILITY_BLOG_URL", "/blog/confirmed-availability/"},
            {"ACCOUNT_SERVICES_URL", "/account/services/"},
            {"POSTAL_ADDRESS_WEB_URL", "/account/postal-address/"},
            {"PROFILE_SETTINGS", "/account/profile-settings/"},
            {"PRIVACY_POLICY_WEB_URL", "/privacy/"},
            {"TERMS_OF_SERVICE_WEB_URL", "/terms/"},
            {"LOCKBOX_REQUEST_WEB_URL", "/account/lockbox/"},
            {"BECOME_A_SITTER_URL", "/become-a-sitter/"},
    };

    /** The configuration, with the experiments and flags the server switches for the caller's account. */
    private static JsonObject combinedConfig(Account account) {
        JsonObject flags = new JsonObject();
        JsonArray experiments = new JsonArray();
        if (account != null) {
            synchronized (account) {
                account.flags.forEach(flags::addProperty);
                account.experiments.forEach((name, group) -> {
                    JsonObject experiment = new JsonObject();
                    experiment.addProperty("name", name);
                    experiment.addProperty("group", group);
                    experiment.add("data", new JsonObject());
                    experiments.add(experiment);
                });
            }
        }
        JsonObject configuration = new JsonObject();
        configuration.add("configuration", new JsonObject());
        configuration.add("flags", flags);
        configuration.add("android_configuration", new JsonObject());
        JsonObject combined = new JsonObject();
        combined.add("experiments", experiments);
        combined.add("configuration", configuration);
        return combined;
    }

    /** The account's announcements as the drawer's menu sections, in the order their sections first come. */
    private static JsonArray menu(Account account) {
        java.util.Map<String, JsonArray> sections = new java.util.LinkedHashMap<>();
        synchronized (account.menu) {
            for (Account.MenuItem item : account.menu) {
                JsonObject row = new JsonObject();
                row.addProperty("text", item.text);
                row.addProperty("action", item.action);
                row.addProperty("icon_key", item.iconKey);
                row.addProperty("content_class", item.contentClass);
                row.addProperty("event", item.event);
                sections.computeIfAbsent(item.section, title -> new JsonArray()).add(row);
            }
        }
        JsonArray menu = new JsonArray();
        sections.forEach((title, items) -> {
            JsonObject section = new JsonObject();
            section.addProperty("title", title);
            section.add("items", items);
            menu.add(section);
        });
        return menu;
    }

    private static JsonArray countries(BackendServer.Call call) {
        JsonObject us = new JsonObject();
        us.addProperty("country_code", "US");
        us.addProperty("country_name", "United States");
        us.addProperty("country_name_as_subject", "the United States");
        us.addProperty("postal_code_regex", "^\\d{5}$");
        us.addProperty("is_state_required", true);
        us.addProperty("agree_to_tos_required", false);
        us.addProperty("opt_in_marketing_emails_required", false);
        us.addProperty("supports_referral", true);
        us.addProperty("supports_user_to_user_sms", true);
        us.addProperty("weight_unit", "lbs");
        us.addProperty("distance_unit", "mi");
        us.addProperty("currency_code", "USD");
        // Referrals: what a sitter's new client and an owner's friend get off, what the owner earns, a sitter's reward.
        us.addProperty("empm_coupon_amount", 20);
        us.addProperty("formatted_referral_giftcard_amount", "$25");
        us.addProperty("formatted_referral_owner_to_owner_reward", "$20");
        us.addProperty("empm_sitter_reward", 10);
        // The dog sizes sitters take or not (SearchEndpoints.PET_SIZES), their ranges in the weight unit: the filter's size bar.
        JsonArray dogSizes = new JsonArray();
        for (String[] size : SearchEndpoints.PET_SIZES) {
            if (size[2].startsWith("cat")) continue;
            JsonObject dogSize = new JsonObject();
            dogSize.addProperty("range", size[1]);
            dogSize.addProperty("key", size[0]);
            dogSizes.add(dogSize);
        }
        us.add("dog_sizes", dogSizes);
        JsonObject urls = new JsonObject();
        urls.addProperty("tos_url", call.absolute("/terms/"));
        urls.addProperty("privacy_policy_url", call.absolute("/privacy/"));
        urls.addProperty("become_a_sitter_url", call.absolute("/become-a-sitter/"));
        urls.addProperty("support_url", call.absolute("/help/"));
        us.add("urls", urls);
        JsonObject phones = new JsonObject();
        phones.addProperty("customer_support_phone_formatted", "(888) 555-0100");
        phones.addProperty("emergency_hotline_phone_formatted", "(888) 555-0199");
        us.add("phone_numbers", phones);
        JsonArray all = new JsonArray();
        all.add(us);
        return all;
    }

    /** The on-demand service types (the requests' walks, drop-ins and grooming), which their bookings name. */
    static JsonArray onDemandServiceTypes() {
        JsonArray types = new JsonArray();
        types.add(serviceType("on-demand-dog-walking", "Dog Walking", "requester_home", "walking"));
        types.add(serviceType("on-demand-drop-in", "Drop-In Visits", "requester_home", "drop-in"));
        types.add(serviceType("on-demand-grooming", "Grooming", "requester_home", "grooming"));
        for (com.google.gson.JsonElement type : types) {
            type.getAsJsonObject().addProperty("browsable", false);
            type.getAsJsonObject().addProperty("supports_start_end_date", false);
        }
        return types;
    }

    static JsonArray serviceTypes() {
        JsonArray types = new JsonArray();
        types.add(serviceType("overnight-boarding", "Boarding", "provider_home", "sitter-home"));
        types.add(serviceType("overnight-traveling", "House Sitting", "requester_home", "sitter-traveling"));
        types.add(serviceType("drop-in", "Drop-In Visits", "requester_home", "drop-in"));
        types.add(serviceType("doggy-day-care", "Doggy Day Care", "provider_home", "day-care"));
        types.add(serviceType("dog-walking", "Dog Walking", "requester_home", "walking"));
        return types;
    }

    /** Each service type's short description, in the words of the app's service_*_description strings. */
    private static final java.util.Map<String, String> DESCRIPTIONS = java.util.Map.of(
        "overnight-boarding", "Your pet stays overnight at the sitter's home.",
        "overnight-traveling", "The sitter stays overnight in your home.",
        "drop-in", "A visit to your home to feed and play with your pets.",
        "doggy-day-care", "Your dog spends the day at the sitter's home.",
        "dog-walking", "A walk in your neighborhood.",
        "grooming", "A bath and haircut for your dog.");

    static JsonObject serviceType(String slug, String name, String location, String icon) {
        JsonObject type = new JsonObject();
        type.addProperty("slug", slug);
        type.addProperty("name", name);
        type.addProperty("description", DESCRIPTIONS.get(slug.replace("on-demand-", "")));
        type.addProperty("location", location);
        type.addProperty("icon", icon);
        type.addProperty("browsable", true);
        type.addProperty("supports_start_end_date", !slug.equals("dog-walking") && !slug.equals("drop-in"));
        type.addProperty("supports_non_contiguous_dates", slug.equals("dog-walking") || slug.equals("drop-in"));
        // An overnight stay's last day has no night of its own (BookingEndpoints.units): its end date counts no unit.
        type.addProperty("is_end_date_exclusive", slug.startsWith("overnight"));
        type.addProperty("supports_recurring_billing", slug.equals("dog-walking") || slug.equals("drop-in") || slug.equals("doggy-day-care"));
        type.addProperty("suggested_pet_type", slug.equals("dog-walking") || slug.equals("doggy-day-care") ? "dog" : "any");
        // The unit a stay of the service is counted in (RoverTextUtils.getRateUnit), one and many.
        String unit = unit(slug);
        type.addProperty("alternative_rate_unit_translated", unit);
        type.addProperty("alternative_rate_unit_plural", unit + "s");
        type.addProperty("rate_per_price_unit_label", "Rate " + unitAsSentence(slug)); // the search filter's price title
        // Walks and drop-ins are booked several a day: the forms' per-day stepper and the stay's count of them.
        boolean perDay = slug.endsWith("dog-walking") || slug.endsWith("drop-in");
        type.addProperty("supports_num_units_per_day", perDay);
        if (perDay) type.addProperty("num_units_per_day_label", Character.toUpperCase(unit.charAt(0)) + unit.substring(1) + "s per day");
        return type;
    }

    /** The unit a stay of the service type [slug] is counted in: night, day, walk or visit. */
    static String unit(String slug) {
        return slug.startsWith("overnight") ? "night" : slug.contains("day-care") ? "day" : slug.contains("walking") ? "walk" : "visit";
    }

    /** A rate's unit as a price of the service type [slug] reads it (unit_as_sentence): "per walk". */
    static String unitAsSentence(String slug) {
        return "per " + unit(slug);
    }

    private static BackendServer.Reply person(BackendServer.Call call) {
        if (!call.account.opk.equals(call.params.get("opk"))) {
            Account other = call.server.state().findByOpk(call.params.get("opk"));
            return other == null ? BackendServer.error(404, "detail", "Not found.") : ok(SearchEndpoints.summary(call, other));
        }
        return ok(self(call, call.account));
    }

    /** The account's person in the shape of the app's Self model (PersonSummaryWithPrivateData). */
    public static JsonObject self(BackendServer.Call call, Account account) {
        String personUrl = call.absolute(account.personPath());
        JsonObject self = new JsonObject();
        self.addProperty("url", personUrl);
        self.addProperty("web_url", call.absolute("/members/" + account.opk + "/"));
        self.addProperty("first_name", account.firstName);
        self.addProperty("last_name", account.lastName);
        String initial = account.lastName == null || account.lastName.isEmpty() ? "" : " " + account.lastName.charAt(0) + ".";
        self.addProperty("short_name", account.firstName + initial);
        self.add("pets", PetEndpoints.pets(call, account));
        self.add("memorialized_pets", new JsonArray());
        self.add("services", CalendarEndpoints.services(call, account));
        if (account.provider) self.add("provider_profile", SearchEndpoints.providerProfile(call, account));
        SearchEndpoints.reviewed(call, account, self);
        self.add("images", MediaEndpoints.images(call, account));
        if (!account.images.isEmpty()) self.add("profile_photo", MediaEndpoints.image(call, account, account.images.get(0)));
        // The person's first photo, else the placeholder (visits: the dashboard reads it): a fallback without photos.
        JsonObject image = MediaEndpoints.picture(call, account, "small", "medium", "big_thumb", "wide", "wide_retina", "large_uncropped");
        image.addProperty("is_fallback", account.images.isEmpty());
        self.add("default_image", image);
        JsonObject urls = new JsonObject();
        call.server.personLinks().forEach((name, suffix) -> urls.addProperty(name, personUrl + suffix));
        synchronized (account.cards) { if (account.cards.isEmpty()) urls.remove("wallet_default_payment"); } // no card: no default to load
        urls.addProperty("web_edit_profile", call.absolute("/members/" + account.opk + "/edit/"));
        self.add("urls", urls);
        JsonObject privateData = new JsonObject();
        privateData.addProperty("zip_code", account.zipCode);
        synchronized (account.phones) { // a number on file (AccountEndpoints' phones) is not asked for again
            privateData.addProperty("has_phone_number", !account.phones.isEmpty());
        }
        privateData.add("home", AccountEndpoints.home(call, account));
        if (account.migration != null) privateData.add("migration_status", AccountEndpoints.migration(account));
        // A sitter whose profile is not reviewed yet completes it through the web wizard.
        if (account.provider && account.migration != null && !account.migration.profileReviewed) {
            privateData.addProperty("wizard_complete_profile_url", call.absolute("/sitter/profile/complete/"));
        }
        self.add("private", privateData);
        return self;
    }

    /** The caller's wallet: its cards, oldest first. */
    private static BackendServer.Reply wallet(BackendServer.Call call) {
        if (!call.account.opk.equals(call.params.get("opk"))) {
            return BackendServer.error(403, "detail", "You do not have permission to perform this action.");
        }
        return ok(cards(call));
    }

    /** The caller's [n]-th card (from 1), 404 when it has none such. */
    private static BackendServer.Reply card(BackendServer.Call call, String n) {
        JsonArray cards = cards(call);
        int index = Integer.parseInt(n);
        if (!call.account.opk.equals(call.params.get("opk")) || index < 1 || index > cards.size()) {
            return BackendServer.error(404, "detail", "Not found.");
        }
        return ok(cards.get(index - 1));
    }

    private static JsonArray cards(BackendServer.Call call) {
        JsonArray cards = new JsonArray();
        synchronized (call.account.cards) {
            for (Account.Card card : call.account.cards) {
                JsonObject method = new JsonObject();
                method.addProperty("url", call.absolute(call.account.personPath() + "wallet/cards/" + (cards.size() + 1) + "/"));
                method.addProperty("type", "creditcard");
                method.addProperty("card_type", card.brand);
                method.addProperty("last_four", card.lastFour);
                cards.add(method);
            }
        }
        return cards;
    }
}
