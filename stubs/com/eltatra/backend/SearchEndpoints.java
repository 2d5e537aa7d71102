// Stand-in backend (see BackendServer): the search endpoints of the app's REST backend (search and booking),
// answered from the sitters BackendState keeps (accounts with services, rates and home coordinates).
//   GET     /api/v6/search/?service_type,centerlat,centerlng|minlat..maxlng,minprice,maxprice,<filter>=true,dog_size*,residence_preference,page
//                                       SearchResponse: a page of SearchResult (nearest first), callouts, derived_data
//   OPTIONS /api/v6/search/?all_services=true  SearchOptionsResponse: each service's boolean filters
//   GET     /api/v6/people/{opk}/summary/, sitter-profile/   PersonSummary (services at their rates), or 404
//   GET     /api/v6/people/{opk}/enhanced-add-ons/   page of EnhancedAddOn: the details of the sitter's extended add-ons
//   GET     /api/v6/people/{opk}/reviews/    page of Review: the reviews written of the person, newest first, each with
//                                       new_response_url (the web page for the reviewed person's reply) and, where
//                                       that person replied, response {response, url}
//   DELETE  /api/v6/reviews/{opk}/response/  the reviewed person deletes its reply -> 204, or 403 (another caller), 404
// (a person carries its reviews' count and stars' average, a sitter its provider_profile: the pet sizes it takes)
// (another person's GET /api/v6/people/{opk}/ is this summary too: StartEndpoints.person)
package com.eltatra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.eltatra.backend.BackendServer.Auth.OPTIONAL;
import static com.eltatra.backend.BackendServer.Auth.REQUIRED;
import static com.eltatra.backend.BackendServer.ok;

public final class SearchEndpoints {
    private SearchEndpoints() {
    }

    /** Results a page holds. */
    static final int PAGE_SIZE = 20;
    /** How far from the searched place (km) a sitter is found when no bounds are sent. */
    static final double RADIUS_KM = 40;
    /** The boolean filters a search takes (a sitter matches one when its searchAttributes hold the key): key, label. */
    static final String[][] FILTERS = {{"no_children", "No children in the home"}, {"has_fenced_yard", "Has a fenced yard"},
            {"non_smoking", "Non-smoking home"}};
    /** The pet sizes a sitter takes or not (provider_profile's accepted attributes): key, weight range, icon; a cat among pets only. */
    static final String[][] PET_SIZES = {{"small", "0-15", "dog-size-sm"}, {"medium", "16-40", "dog-size-md"},
            {"large", "41-100", "dog-size-lg"}, {"giant", "101+", "dog-size-xl"}, {"cat", "0-20", "cat-size-md"}};

    static void register(BackendServer server) {
        server.route("GET", "/api/v6/search/", OPTIONAL, SearchEndpoints::search);
        server.route("OPTIONS", "/api/v6/search/", OPTIONAL, call -> ok(options()));
        server.route("GET", "/api/v6/people/{opk}/summary/", OPTIONAL, SearchEndpoints::summary);
        server.route("GET", "/api/v6/people/{opk}/sitter-profile/", OPTIONAL, SearchEndpoints::summary);
        server.route("GET", "/api/v6/people/{opk}/enhanced-add-ons/", OPTIONAL, SearchEndpoints::enhancedAddOns);
        server.route("GET", "/api/v6/people/{opk}/reviews/", OPTIONAL, SearchEndpoints::reviews);
        server.route("DELETE", "/api/v6/reviews/{opk}/response/", REQUIRED, SearchEndpoints::deleteResponse);
        server.link("search", "/api/v6/search/");
        server.personLink("summary", "summary/").personLink("sitter_profile", "sitter-profile/").personLink("reviews", "reviews/");
    }

    /** The details of the sitter's extended add-ons, of all its services (EnhancedAddOnsResponse), or 404. */
    private static BackendServer.Reply enhancedAddOns(BackendServer.Call call) {
        Account sitter = call.server.state().findByOpk(call.params.get("opk"));
        if (sitter == null) return BackendServer.error(404, "detail", "Not found.");
        JsonArray details = new JsonArray();
        synchronized (sitter) {
            for (Account.SitterService s : sitter.services) {
                for (Account.ExtendedAddOn a : s.extendedAddOns) {
                    JsonObject detail = new JsonObject();
                    detail.addProperty("slug", a.slug);
                    detail.addProperty("title", a.title);
                    detail.addProperty("description", a.description);
                    details.add(detail);
                }
            }
        }
        return ok(BackendServer.page(details));
    }

    /** [rates] (a service's add-ons) with the sitter's extended add-ons of the service after them, each an add-on
     *  (AddOn) at its price per unit of the stay. */
    static JsonArray withExtendedAddOns(Account.SitterService s, JsonArray rates) {
        for (Account.ExtendedAddOn a : s.extendedAddOns) {
            JsonObject addOn = new JsonObject();
            addOn.addProperty("slug", a.slug);
            addOn.addProperty("name", a.title);
            addOn.addProperty("name_desc", a.title);
            addOn.addProperty("price_per_unit", String.format(java.util.Locale.ROOT, "%.2f", a.price));
            addOn.add("price_per_unit_obj", BookingEndpoints.price(a.price));
            addOn.addProperty("frequency", a.frequency);
            addOn.addProperty("unit_as_sentence", StartEndpoints.unitAsSentence(s.slug));
            addOn.addProperty("active", true);
            addOn.addProperty("is_alternative_rate", false);
            rates.add(addOn);
        }
        return rates;
    }

    private static BackendServer.Reply search(BackendServer.Call call) {
        String slug = call.query("service_type");
        if (slug == null) return BackendServer.error(400, "service_type", "This field is required.");
        double lat = number(call.query("centerlat"), 0), lng = number(call.query("centerlng"), 0);
        List<Account> found = new ArrayList<>();
        double lowest = Double.MAX_VALUE, highest = 0;
        for (Account sitter : call.server.state().accounts()) {
            Account.SitterService service = serviceOf(sitter, slug);
            if (service == null || sitter.latitude == null) continue;
            lowest = Math.min(lowest, service.price);
            highest = Math.max(highest, service.price);
            if (!near(call, sitter, lat, lng) || !inPriceRange(call, service.price) || !hasFilters(call, sitter)) continue;
            found.add(sitter);
        }
        found.sort(Comparator.comparingDouble(s -> distanceKm(lat, lng, s.latitude, s.longitude)));
        int pageNumber = (int) number(call.query("page"), 1);
        JsonArray results = new JsonArray();
        for (int i = (pageNumber - 1) * PAGE_SIZE; i < Math.min(found.size(), pageNumber * PAGE_SIZE); i++) {
            results.add(result(call, found.get(i), serviceOf(found.get(i), slug), i + 1));
        }
        JsonObject response = BackendServer.page(results);
        response.addProperty("count", found.size());
        if (found.size() > pageNumber * PAGE_SIZE) {
            String query = call.request.query.replaceAll("(^|&)page=\\d+", "");
            response.addProperty("next", call.absolute("/api/v6/search/?" + query + "&page=" + (pageNumber + 1)));
        }
        response.add("callouts", new JsonArray());
        response.addProperty("service_type", slug);
        JsonObject derived = new JsonObject();
        derived.addProperty("country_code", "US");
        derived.addProperty("price_filter_min_value", highest == 0 ? 0 : (int) Math.floor(lowest));
        derived.addProperty("price_filter_max_value", highest == 0 ? 100 : (int) Math.ceil(highest));
        derived.addProperty("price_filter_increment_value", 5);
        response.add("derived_data", derived);
        return ok(response);
    }

    /** The sitter's active service of the type, or null (owners, away or inactive services have none). */
    static Account.SitterService serviceOf(Account sitter, String slug) {
        for (Account.SitterService s : sitter.services) {
            if (s.slug.equals(slug) && s.active && !s.away) return s;
        }
        return null;
    }

    private static boolean near(BackendServer.Call call, Account sitter, double lat, double lng) {
        if (call.query("minlat") != null && call.query("maxlng") != null) {
            return sitter.latitude >= number(call.query("minlat"), -90) && sitter.latitude <= number(call.query("maxlat"), 90)
                    && sitter.longitude >= number(call.query("minlng"), -180) && sitter.longitude <= number(call.query("maxlng"), 180);
        }
        return distanceKm(lat, lng, sitter.latitude, sitter.longitude) <= RADIUS_KM;
    }

    private static boolean inPriceRange(BackendServer.Call call, double price) {
        return price >= number(call.query("minprice"), 0) && price <= number(call.query("maxprice"), Double.MAX_VALUE);
    }

    private static boolean hasFilters(BackendServer.Call call, Account sitter) {
        for (String[] filter : FILTERS) {
            if ("true".equals(call.query(filter[0])) && !sitter.searchAttributes.contains(filter[0])) return false;
        }
        // Each dog size asked for (dog_size, once a size) is one the sitter takes.
        for (String size : call.queries("dog_size")) {
            if (call.server.state().sizesNotTaken(sitter).contains(size)) return false;
        }
        String homeType = call.query("residence_preference");
        return homeType == null || homeType.equals("no_pref") || homeType.equals(sitter.homeType);
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double number(String value, double otherwise) {
        try {
            return value == null || value.isEmpty() ? otherwise : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static JsonObject result(BackendServer.Call call, Account sitter, Account.SitterService service, int rank) {
        JsonObject result = new JsonObject();
        String personUrl = call.absolute(sitter.personPath());
        result.addProperty("url", personUrl);
        result.addProperty("person_name", shortName(sitter));
        result.addProperty("title", sitter.headline);
        result.add("default_image", image(call, sitter));
        result.addProperty("is_accepting_new_customers", service.acceptingNewCustomers);
        result.addProperty("is_favorite", false);
        result.add("price_obj", BookingEndpoints.price(service.price));
        reviewed(call, sitter, result);
        result.addProperty("repeat_client_count", 0);
        result.addProperty("service_type", service.slug);
        result.addProperty("summary_url", personUrl + "summary/");
        result.addProperty("sitter_profile_url", personUrl + "sitter-profile/");
        result.addProperty("unit_as_sentence", StartEndpoints.unitAsSentence(service.slug));
        result.addProperty("rank", rank);
        result.addProperty("latitude", sitter.latitude);
        result.addProperty("longitude", sitter.longitude);
        result.addProperty("zip", sitter.zipCode);
        result.addProperty("type", "sitter");
        return result;
    }

    private static JsonObject options() {
        JsonObject byService = new JsonObject();
        for (String slug : new String[]{"overnight-boarding", "overnight-traveling", "drop-in", "doggy-day-care", "dog-walking"}) {
            JsonObject fields = new JsonObject();
            for (int i = 0; i < FILTERS.length; i++) {
                JsonObject field = new JsonObject();
                field.addProperty("type", "boolean");
                field.addProperty("label", FILTERS[i][1]);
                field.addProperty("category", "home");
                field.addProperty("category_display_name", "Home");
                field.addProperty("rank", i);
                field.addProperty("category_rank", 0);
                fields.add(FILTERS[i][0], field);
            }
            byService.add(slug, fields);
        }
        JsonObject actions = new JsonObject();
        actions.add("GET", byService);
        JsonObject response = new JsonObject();
        response.addProperty("name", "Search");
        response.addProperty("description", "Sitters near a place who offer a service");
        response.add("actions", actions);
        return response;
    }

    static String shortName(Account person) {
        String initial = person.lastName == null || person.lastName.isEmpty() ? "" : " " + person.lastName.charAt(0) + ".";
        return person.firstName + initial;
    }

    /** The person's photo (ImageInfo), every size at the stand-in's photo of the person. */
    static JsonObject image(BackendServer.Call call, Account person) {
        JsonObject image = MediaEndpoints.picture(call, person, "wide", "wide_retina", "large_uncropped", "large_uncropped_retina", "medium", "small", "big_thumb");
        image.addProperty("caption", shortName(person));
        return image;
    }

    private static BackendServer.Reply summary(BackendServer.Call call) {
        Account person = call.server.state().findByOpk(call.params.get("opk"));
        return person == null ? BackendServer.error(404, "detail", "Not found.") : ok(summary(call, person));
    }

    /** The person as others see it (PersonSummary): name, photo, links and the sitter's services at their rates. */
    static JsonObject summary(BackendServer.Call call, Account person) {
        String personUrl = call.absolute(person.personPath());
        JsonObject summary = new JsonObject();
        summary.addProperty("url", personUrl);
        summary.addProperty("web_url", call.absolute("/members/" + person.opk + "/"));
        summary.addProperty("opk", person.opk);
        summary.addProperty("first_name", person.firstName);
        summary.addProperty("last_name", person.lastName);
        summary.addProperty("short_name", shortName(person));
        summary.addProperty("description", person.headline);
        summary.add("default_image", image(call, person));
        JsonArray images = new JsonArray();
        images.add(image(call, person));
        summary.add("images", images);
        summary.addProperty("images_count", 1);
        summary.add("videos", new JsonArray());
        summary.add("attributes", new JsonArray());
        summary.add("pets", PetEndpoints.pets(call, person));
        // The services as the calendar area renders them, each with its rates.
        summary.add("services", CalendarEndpoints.services(call, person));
        if (person.provider) summary.add("provider_profile", providerProfile(call, person));
        reviewed(call, person, summary);
        JsonObject urls = new JsonObject();
        call.server.personLinks().forEach((name, suffix) -> urls.addProperty(name, personUrl + suffix));
        summary.add("urls", urls);
        return summary;
    }

    /** The person's reviews counted (reviews_count, ratings_count) with their stars' average (0 with none), as a person carries them. */
    static void reviewed(BackendServer.Call call, Account person, JsonObject json) {
        List<Review> reviews = call.server.state().reviewsOf(person);
        json.addProperty("reviews_count", reviews.size());
        json.addProperty("ratings_count", reviews.size());
        json.addProperty("ratings_average", reviews.stream().mapToInt(r -> r.stars).average().orElse(0));
    }

    private static BackendServer.Reply reviews(BackendServer.Call call) {
        Account person = call.server.state().findByOpk(call.params.get("opk"));
        if (person == null) return BackendServer.error(404, "detail", "Not found.");
        JsonArray results = new JsonArray();
        for (Review r : call.server.state().reviewsOf(person)) {
            JsonObject poster = new JsonObject();
            poster.addProperty("url", call.absolute(r.reviewer.personPath()));
            poster.addProperty("first_name", r.reviewer.firstName);
            poster.addProperty("last_name", r.reviewer.lastName);
            poster.addProperty("short_name", shortName(r.reviewer));
            poster.add("default_image", image(call, r.reviewer));
            JsonObject review = new JsonObject();
            review.addProperty("type", "rating");
            review.addProperty("added", ConversationEndpoints.date(r.added));
            review.addProperty("overall", r.stars);
            review.addProperty("description", r.text);
            review.add("poster", poster);
            review.add("pets", new JsonArray());
            // The page (a stand-in web page) where the reviewed person writes a reply.
            review.addProperty("new_response_url", call.absolute("/reviews/" + r.opk + "/respond/"));
            String reply = r.response;
            if (reply != null) {
                JsonObject response = new JsonObject();
                response.addProperty("response", reply);
                response.addProperty("url", call.absolute(r.responsePath()));
                review.add("response", response);
            }
            results.add(review);
        }
        return ok(BackendServer.page(results));
    }

    /** The reviewed person deletes its reply to the review; no one else may. */
    private static BackendServer.Reply deleteResponse(BackendServer.Call call) {
        Review review = call.server.state().findReview(call.params.get("opk"));
        if (review == null || review.response == null) return BackendServer.error(404, "detail", "Not found.");
        if (review.reviewed != call.account) {
            return BackendServer.error(403, "detail", "You do not have permission to perform this action.");
        }
        review.response = null;
        return BackendServer.json(204, null);
    }

    /** The sitter's provider profile: the pet sizes it takes where it hosts and where it travels, each {key, value, icon, active}. */
    static JsonObject providerProfile(BackendServer.Call call, Account sitter) {
        java.util.Set<String> notTaken = call.server.state().sizesNotTaken(sitter);
        JsonArray dogs = new JsonArray(), pets = new JsonArray();
        for (String[] size : PET_SIZES) {
            JsonObject attribute = new JsonObject();
            attribute.addProperty("key", size[0]);
            attribute.addProperty("value", size[1]);
            attribute.addProperty("icon", size[2]);
            attribute.addProperty("active", !notTaken.contains(size[0]));
            if (!size[2].startsWith("cat")) dogs.add(attribute);
            pets.add(attribute);
        }
        JsonObject preferences = new JsonObject();
        preferences.add("accepted_dogs_attributes", dogs);
        preferences.add("accepted_pets_attributes", pets);
        JsonObject profile = new JsonObject();
        profile.add("hosting_service_preferences", preferences);
        profile.add("traveling_service_preferences", preferences);
        profile.add("attributes", new JsonArray());
        return profile;
    }
}
