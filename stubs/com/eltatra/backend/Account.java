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
    /** An active service provider (sitter) rather than an owner. */
    public boolean provider;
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

    public String apiKey() {
        return apiKey;
    }

    /** The person's path, as the app keeps it in ApiKey.person (made absolute by the server). */
    public String personPath() {
        return "/api/v6/people/" + opk + "/";
    }
}
