// Stand-in backend (see BackendServer): the in-memory state the stand-in server keeps, i.e. what
// the app sent (sign-ups, sign-ins) and what a test seeds (an account with a password, an API key
// already issued). Later jobs add their own state here (pets, conversations, ...).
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

    private static String normalize(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }
}
