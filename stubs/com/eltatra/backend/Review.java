// Stand-in backend (see BackendServer): one review a person wrote of another (an owner of a sitter), as BackendState
// keeps it.
package com.eltatra.backend;

public final class Review {
    public final Account reviewer;
    public final Account reviewed;
    /** The stars given, 1 to 5. */
    public final int stars;
    public final String text;
    /** When it was written (ms). */
    public final long added;

    public Review(Account reviewer, Account reviewed, int stars, String text, long added) {
        this.reviewer = reviewer;
        this.reviewed = reviewed;
        this.stars = stars;
        this.text = text;
        this.added = added;
    }
}
