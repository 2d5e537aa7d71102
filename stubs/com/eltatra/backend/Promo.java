// Stand-in backend (see BackendServer): one promo code the server honours, seeded by a test (as marketing makes
// them on the real server); an account applies it through the promos screen.
package com.eltatra.backend;

public final class Promo {
    public final String code;
    public final String description;
    /** The credit it gives, in the country's currency. */
    public final double amount;
    /** The last day it can be applied (yyyy-MM-dd), or null when it never expires. */
    public String expires;

    public Promo(String code, String description, double amount) {
        this.code = code;
        this.description = description;
        this.amount = amount;
    }
}
