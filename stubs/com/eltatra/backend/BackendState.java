// Stand-in backend (see BackendServer): the in-memory state the stand-in server keeps, i.e. what
// the app sent (sign-ups, sign-ins) and what a test seeds (an account with a password, an API key
// already issued), pets and conversations. Each area adds its own state here, one model each.
package com.eltatra.backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class BackendState {
    private final Map<String, Account> accountsByEmail = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextPerson = 1;
    private int nextId = 1;
    private final List<Pet> pets = new ArrayList<>();
    private final List<Conversation> conversations = new ArrayList<>();
    private final Map<String, Promo> promos = new LinkedHashMap<>();
    /** The on-demand markets' service hours, in each market's time zone. */
    public String marketOpens = "07:00", marketCloses = "21:00";
    /** Each on-demand market's price adjustments, by the market's name: {type, value, value_type} (PriceAdjustment). */
    public final Map<String, List<String[]>> marketPriceAdjustments = new LinkedHashMap<>();

    /** Seeds an account that can sign in with email and password. */
    public synchronized Account addAccount(String email, String password, String firstName, String lastName) {
        String key = normalize(email);
        if (accountsByEmail.containsKey(key)) {
            throw new IllegalStateException("account exists: " + email);
        }
        int n = nextPerson++;
        Account account = new Account(email, password, "user" + n, "P" + n, firstName, lastName);
        accountsByEmail.put(key, account);
        return account;
    }

    /** Seeds an account whose API key is already issued (as if signed in on this device before). */
    public synchronized Account addSignedInAccount(String email, String password, String firstName, String lastName) {
        Account account = addAccount(email, password, firstName, lastName);
        issueApiKey(account);
        return account;
    }

    /** The account's API key, issuing one when it has none. */
    public synchronized String issueApiKey(Account account) {
        if (account.apiKey == null) {
            byte[] bytes = new byte[20];
            random.nextBytes(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) sb.append(String.format(Locale.ROOT, "%02x", b));
            account.apiKey = sb.toString();
        }
        return account.apiKey;
    }

    /** A fresh random token (an API key, a video room's access token). */
    public synchronized String issueToken() {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format(Locale.ROOT, "%02x", b));
        return sb.toString();
    }

    public synchronized Account findByEmail(String email) {
        return email == null ? null : accountsByEmail.get(normalize(email));
    }

    public synchronized List<Account> accounts() {
        return new ArrayList<>(accountsByEmail.values());
    }

    /** The account whose email and password match, or null. */
    public synchronized Account checkPassword(String email, String password) {
        Account account = findByEmail(email);
        if (account == null || password == null || !password.equals(account.password)) return null;
        return account;
    }

    /**
     * The account named by an "ApiKey username:key" Authorization header, as the app sends it;
     * null when the header is missing or the key is not one the server issued.
     */
    public synchronized Account accountForAuthorization(String header) {
        if (header == null || !header.startsWith("ApiKey ")) return null;
        String credentials = header.substring("ApiKey ".length());
        int colon = credentials.lastIndexOf(':');
        if (colon < 0) return null;
        String username = credentials.substring(0, colon);
        String key = credentials.substring(colon + 1);
        for (Account a : accountsByEmail.values()) {
            if (a.username.equals(username) && key.equals(a.apiKey)) return a;
        }
        return null;
    }

    /** A fresh opk for a made thing ("C12" for a conversation, "D3" for a pet, ...). */
    public synchronized String newOpk(String prefix) {
        return prefix + nextId++;
    }

    // ---- pets ----

    public synchronized Pet addPet(Account owner, String name) {
        Pet pet = new Pet(newOpk("D"), owner, name);
        pets.add(pet);
        return pet;
    }

    public synchronized List<Pet> petsOf(Account owner) {
        List<Pet> out = new ArrayList<>();
        for (Pet p : pets) if (p.owner == owner) out.add(p);
        return out;
    }

    public synchronized Pet findPet(String opk) {
        for (Pet p : pets) if (p.opk.equals(opk)) return p;
        return null;
    }

    // ---- conversations ----

    public synchronized Conversation addConversation(Account requester, Account provider, String serviceType) {
        Conversation c = new Conversation(newOpk("C"), requester, provider);
        c.serviceType = serviceType;
        conversations.add(c);
        return c;
    }

    /** The conversations the account takes part in, as requester or provider, oldest first. */
    public synchronized List<Conversation> conversationsOf(Account account) {
        List<Conversation> out = new ArrayList<>();
        for (Conversation c : conversations) if (c.requester == account || c.provider == account) out.add(c);
        return out;
    }

    public synchronized Conversation findConversation(String opk) {
        for (Conversation c : conversations) if (c.opk.equals(opk)) return c;
        return null;
    }

    // ---- promos ----

    public synchronized Promo addPromo(String code, String description, double amount) {
        Promo promo = new Promo(code, description, amount);
        promos.put(code.toUpperCase(Locale.ROOT), promo);
        return promo;
    }

    /** The promo of that code (any case), or null. */
    public synchronized Promo findPromo(String code) {
        return code == null ? null : promos.get(code.trim().toUpperCase(Locale.ROOT));
    }

    // ---- on-demand requests (inquiries / assignment units) ----
    private final List<Inquiry> inquiries = new ArrayList<>();

    public synchronized Inquiry addInquiry(Account requester, String serviceType) {
        Inquiry inquiry = new Inquiry(newOpk("I"), requester, serviceType);
        inquiries.add(inquiry);
        return inquiry;
    }

    public synchronized List<Inquiry> inquiries() {
        return new ArrayList<>(inquiries);
    }

    public synchronized Inquiry findInquiry(String opk) {
        for (Inquiry i : inquiries) if (i.opk.equals(opk)) return i;
        return null;
    }

    // ---- visits (service deliveries and their report cards) ----
    private final List<Visit> visits = new ArrayList<>();

    public synchronized Visit addVisit(Conversation conversation, String start) {
        Visit visit = new Visit(newOpk("V"), conversation);
        visit.start = start;
        visits.add(visit);
        return visit;
    }

    /** The visits of the account's bookings, as sitter or owner, newest first. */
    public synchronized List<Visit> visitsOf(Account account) {
        List<Visit> out = new ArrayList<>();
        for (Visit v : visits) {
            if (v.conversation.requester == account || v.conversation.provider == account) out.add(0, v);
        }
        return out;
    }

    public synchronized Visit findVisit(String opk) {
        for (Visit v : visits) if (v.opk.equals(opk)) return v;
        return null;
    }

    /** The account with the given person opk, or null. */
    public synchronized Account findByOpk(String opk) {
        for (Account a : accountsByEmail.values()) if (a.opk.equals(opk)) return a;
        return null;
    }

    // ---- places (start and sign-in): the zip codes and addresses the server geocodes ----

    /**
     * The place of stubs/places.tsv (id, type, address, postal code, country, latitude, longitude) at the street
     * address (when given and known) in the zip code, else the zip code's own; null when the zip is unknown.
     */
    public static String[] geocode(String zip, String street) {
        String[] found = null;
        for (String[] p : places()) {
            if (zip == null || !p[3].equalsIgnoreCase(zip.trim())) continue;
            if (street != null && p[1].equals("street_address")
                    && p[2].toLowerCase(Locale.ROOT).startsWith(street.trim().toLowerCase(Locale.ROOT))) return p;
            if (p[1].equals("postal_code")) found = p;
        }
        return found;
    }

    /** Gives the account its home in the zip code (at the street address, if given), geocoded; false if unknown. */
    public synchronized boolean setHome(Account account, String zip, String street) {
        String[] place = geocode(zip, street);
        if (place == null) return false;
        account.zipCode = zip.trim();
        account.addressLine1 = street;
        account.countryCode = place[4];
        account.latitude = Double.parseDouble(place[5]);
        account.longitude = Double.parseDouble(place[6]);
        return true;
    }

    /** The account a sign-in service's user is linked to ("google", "apple", "facebook"), or null. */
    public synchronized Account findByLogin(String service, String id) {
        for (Account a : accountsByEmail.values()) if (id != null && id.equals(a.logins.get(service))) return a;
        return null;
    }

    private static java.util.List<String[]> places;

    private static synchronized java.util.List<String[]> places() {
        if (places == null) {
            places = new ArrayList<>();
            try (java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(
                    BackendState.class.getResourceAsStream("/places.tsv"), java.nio.charset.StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    if (!line.isEmpty() && !line.startsWith("#")) places.add(line.split("\t"));
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return places;
    }

    // ---- media (MediaEndpoints): uploaded files by id ----
    private final Map<String, Upload> uploads = new LinkedHashMap<>();

    public synchronized Upload authorizeUpload(String fileName, String contentType, String contentUrl) {
        Upload upload = new Upload(newOpk("U"), fileName, contentType, contentUrl);
        uploads.put(upload.id, upload);
        return upload;
    }

    public synchronized Upload findUpload(String id) {
        return uploads.get(id);
    }

    /** The upload served at the given URL (absolute or a path) on the stand-in, or null. */
    public synchronized Upload uploadAt(String url) {
        for (Upload u : uploads.values()) if (url != null && url.endsWith(u.path())) return u;
        return null;
    }

    // ---- messaging (ConversationEndpoints, NotificationEndpoints): push receipts, notifications, the global alert ----
    private final List<com.google.gson.JsonObject> receipts = new ArrayList<>();
    private final List<Notification> notifications = new ArrayList<>();
    /** The alert every user sees on start (GET /api/v6/announcements/global/mobile/), or null. */
    public volatile Notification globalAlert;

    public synchronized void addReceipt(com.google.gson.JsonObject receipt) {
        receipts.add(receipt);
    }

    /** The push receipts the app sent ({type, action, not_displayed, content, to_address, uuid}). */
    public synchronized List<com.google.gson.JsonObject> receipts() {
        return new ArrayList<>(receipts);
    }

    public synchronized Notification addNotification(Account to, String title, String text, String action) {
        Notification n = new Notification(newOpk("N"), to, title, text, action);
        notifications.add(n);
        return n;
    }

    /** The account's notifications, newest first. */
    public synchronized List<Notification> notificationsOf(Account account) {
        List<Notification> out = new ArrayList<>();
        for (Notification n : notifications) if (n.to == account) out.add(0, n);
        return out;
    }

    public synchronized Notification findNotification(String opk) {
        for (Notification n : notifications) if (n.opk.equals(opk)) return n;
        return null;
    }

    // ---- meet & greets (BookingEndpoints) ----
    private final List<MeetAndGreet> meetAndGreets = new ArrayList<>();

    public synchronized MeetAndGreet addMeetAndGreet(Conversation conversation, Account proposedBy) {
        MeetAndGreet meetAndGreet = new MeetAndGreet(newOpk("M"), conversation, proposedBy);
        meetAndGreets.add(meetAndGreet);
        return meetAndGreet;
    }

    /** The meet & greets proposed in the conversation, oldest first. */
    public synchronized List<MeetAndGreet> meetAndGreetsOf(Conversation conversation) {
        List<MeetAndGreet> out = new ArrayList<>();
        for (MeetAndGreet m : meetAndGreets) if (m.conversation == conversation) out.add(m);
        return out;
    }

    // ---- home profiles (AccountEndpoints): each owner's, once made ----
    private final Map<Account, HomeProfile> homeProfiles = new LinkedHashMap<>();

    public synchronized HomeProfile addHomeProfile(Account owner) {
        return homeProfiles.computeIfAbsent(owner, HomeProfile::new);
    }

    /** The owner's home profile, or null while it has none. */
    public synchronized HomeProfile homeProfileOf(Account owner) {
        return homeProfiles.get(owner);
    }

    // ---- sitters' profiles (SearchEndpoints): reviews written of each person, the pet sizes each sitter doesn't take ----
    private final List<Review> reviews = new ArrayList<>();
    private final Map<Account, java.util.Set<String>> sizesNotTaken = new java.util.HashMap<>();

    public synchronized Review addReview(Account reviewer, Account reviewed, int stars, String text, long added) {
        Review review = new Review(newOpk("R"), reviewer, reviewed, stars, text, added);
        reviews.add(review);
        return review;
    }

    /** The review with the given opk, or null. */
    public synchronized Review findReview(String opk) {
        for (Review r : reviews) if (r.opk.equals(opk)) return r;
        return null;
    }

    /** The reviews written of the person, newest first. */
    public synchronized List<Review> reviewsOf(Account reviewed) {
        List<Review> out = new ArrayList<>();
        for (Review r : reviews) if (r.reviewed == reviewed) out.add(r);
        out.sort((a, b) -> Long.compare(b.added, a.added));
        return out;
    }

    /** The pet sizes (SearchEndpoints.PET_SIZES keys) the sitter doesn't take, where it hosts or travels; it takes every other. */
    public synchronized java.util.Set<String> sizesNotTaken(Account sitter) {
        return sizesNotTaken.computeIfAbsent(sitter, s -> java.util.Collections.synchronizedSet(new java.util.HashSet<>()));
    }

    private static String normalize(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }
}
