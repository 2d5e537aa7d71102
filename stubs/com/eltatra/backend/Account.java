// Stand-in backend (see BackendServer): one account as the stand-in server keeps it in memory,
// made by a sign-up the app sends or seeded by a test.
package com.eltatra.backend;

public final class Account {
    public final String email;
    final String password;
    public final String username;
    /** The person's opk; the person lives at /api/v6/people/{opk}/. */
    public final String opk;
    public String firstName;
    public String lastName;
    /** Home zip code; null when never given. */
    public String zipCode;
    public String countryCode = "US";
    /** The home's coordinates, as the server geocodes the home; null while it has none. */
    public Double latitude;
    public Double longitude;
    /** The feature flags the server switches for this account: the flag's key (as the app knows it) to on/off. */
    public final java.util.Map<String, Boolean> flags = new java.util.LinkedHashMap<>();
    /** The experiments the account is enrolled in: the experiment's name (as the app knows it) to its group. */
    public final java.util.Map<String, String> experiments = new java.util.LinkedHashMap<>();
    /** An active service provider (sitter) rather than an owner. */
    public boolean provider;
    /** A sitter's services: one each service type it offers. */
    public final java.util.List<SitterService> services = new java.util.ArrayList<>();
    /** The person's photos (media: MediaEndpoints), uploaded files registered on the person. */
    public final java.util.List<Upload> images = new java.util.ArrayList<>();
    /** Sitter requests: whether the sitter takes on-demand requests now, and from which address (as the app sent it). */
    public boolean assignmentAvailable;
    public com.google.gson.JsonElement assignmentAddress;
    // ---- search and booking ----
    /** The sitter's profile headline, shown under its name in search results. */
    public String headline;
    /** What a sitter's home and care offer that a search filters by (SearchEndpoints.FILTERS keys). */
    public final java.util.Set<String> searchAttributes = new java.util.HashSet<>();
    /** The sitter's home type, as a search's residence_preference names it ("houses", "apartments"). */
    public String homeType = "houses";
    // ---- payment methods (conversations' has_payment_method, the wallet) ----
    /** The account's saved cards, oldest first. */
    public final java.util.List<Card> cards = new java.util.ArrayList<>();

    /** One saved credit card. */
    public static final class Card {
        /** The card's brand, as the app's CreditCardPaymentMethod.card_type ("visa", ...). */
        public final String brand;
        public final String lastFour;

        public Card(String brand, String lastFour) {
            this.brand = brand;
            this.lastFour = lastFour;
        }
    }
    /** A sitter's locked rates (BookingEndpoints): for each client, the add-ons' slugs to their prices per unit. */
    public final java.util.Map<Account, java.util.Map<String, String>> lockedRates = new java.util.LinkedHashMap<>();
    /** The API key issued to the account; null until a sign-in or seed issues one. */
    volatile String apiKey;

    Account(String email, String password, String username, String opk, String firstName, String lastName) {
        this.email = email;
        this.password = password;
        this.username = username;
        this.opk = opk;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    /** One service a sitter offers, at its rate. */
    public static final class SitterService {
        /** The service type's slug (Service.Type.slug), e.g. "dog-walking". */
        public final String slug;
        /** The rate, in the country's currency, per unit (night, visit, walk). */
        public double price;
        public boolean active = true;
        public boolean away;
        /** Calendar settings: open to new clients, the spaces a day holds, the weekdays it is open. */
        public boolean acceptingNewCustomers = true;
        public int maxSpaces = 1;
        /** Booked at once by the owner, without the sitter's approval first (the service type's supports_direct_booking). */
        public boolean directBooking;
        public final java.util.Map<String, Boolean> weekdays = new java.util.LinkedHashMap<>();
        /** The rates the sitter offers beside the standard one (alternative rates, e.g. "puppy-rate"), by slug. */
        public final java.util.Map<String, Double> rates = new java.util.LinkedHashMap<>();
        /** The extended add-ons the sitter offers with the service (enhanced add-ons, e.g. a long walk), each per unit. */
        public final java.util.List<ExtendedAddOn> extendedAddOns = new java.util.ArrayList<>();

        {
            for (String day : new String[]{"sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"}) {
                weekdays.put(day, true);
            }
        }

        public SitterService(String slug, double price) {
            this.slug = slug;
            this.price = price;
        }
    }

    /** An add-on a sitter offers with a service, with its details: its slug ("long-walk"), title, description,
     *  price per unit and how often it is booked (frequency, as AddOn's: "per_unit_event" unless set). */
    public static final class ExtendedAddOn {
        public final String slug, title, description;
        public final double price;
        public String frequency = "per_unit_event";

        public ExtendedAddOn(String slug, String title, String description, double price) {
            this.slug = slug;
            this.title = title;
            this.description = description;
            this.price = price;
        }
    }

    // ---- start and sign-in: home address, DogBuddy migration, blocking modal, sign-in services ----
    /** The home's street address as the app posts it (the zip is zipCode); null while none is given. */
    public String addressLine1, addressLine2, city, state;
    /** An account moved over from DogBuddy carries its migration status; null for every other. */
    public MigrationStatus migration;
    /** The deep link of a screen the user must go through before using the app (blocking modal); null if none. */
    public String blockingModal;
    /** The sign-in services linked to the account: "facebook", "google" or "apple" to the user's id there. */
    public final java.util.Map<String, String> logins = new java.util.LinkedHashMap<>();

    /** Where an account moved over from DogBuddy stands. */
    public static final class MigrationStatus {
        public boolean onboardingViewed;
        public boolean profileReviewed;
    }

    // ---- availability calendar, promos, referrals ----
    /** The days the app last PUT: calendar id (the service's place in services, from 1) to date (yyyy-MM-dd) to spaces. */
    public final java.util.Map<Integer, java.util.Map<String, Integer>> availability = new java.util.HashMap<>();
    /** When the sitter last confirmed the coming days (ms), 0 when never. */
    public long availabilityConfirmed;
    /** A survey the calendar asks (its title, its page's title, its description and option texts), null when there is none; the key last picked. */
    public String surveyTitle;
    public String surveyPageTitle;
    public String surveyDescription;
    public final java.util.List<String> surveyOptions = new java.util.ArrayList<>();
    public String surveyAnswer;
    /** The promo codes applied to the account, oldest first. */
    public final java.util.List<String> promos = new java.util.ArrayList<>();

    /** The code the account's referral and self-promotion links carry. */
    public String referralCode() {
        return (firstName == null ? "" : firstName.toUpperCase(java.util.Locale.ROOT)) + opk;
    }

    public String apiKey() {
        return apiKey;
    }

    /** The person's path, as the app keeps it in ApiKey.person (made absolute by the server). */
    public String personPath() {
        return "/api/v6/people/" + opk + "/";
    }

    // ---- phones (AccountEndpoints) ----
    /** The phone numbers the account added, oldest first. */
    public final java.util.List<Phone> phones = new java.util.ArrayList<>();

    /** One phone number: verified once the code sent to it came back; the default one gets the updates. */
    public static final class Phone {
        public final String number;
        public boolean verified, isDefault;
        /** The code last sent to the number (as its text message carries it), null while none was sent. */
        public String code;

        public Phone(String number) {
            this.number = number;
        }
    }

    // ---- experiments reported, the drawer's announcements ----
    /** The experiments the app reported the account saw: the experiment's name to the group it was in. */
    public final java.util.Map<String, String> reportedExperiments = new java.util.LinkedHashMap<>();
    /** The announcements the server adds to the account's menu, each under its section's title. */
    public final java.util.List<MenuItem> menu = new java.util.ArrayList<>();

    /** One row of the menu: its text, the rover:// link it opens, its icon (FontRover's name) and colour class. */
    public static final class MenuItem {
        public final String section, text, action, event;
        public String iconKey = "star", contentClass;

        public MenuItem(String section, String text, String action, String event) {
            this.section = section;
            this.text = text;
            this.action = action;
            this.event = event;
        }
    }
}
