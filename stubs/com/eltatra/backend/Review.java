// Stand-in backend (see BackendServer): one review a person wrote of another (an owner of a sitter), as BackendState
// keeps it, with the reviewed sitter's reply to it.
package com.eltatra.backend;

public final class Review {
    /** Its opk: the review's reply lives at /api/v6/reviews/{opk}/response/. */
    public final String opk;
    public final Account reviewer;
    public final Account reviewed;
    /** The stars given, 1 to 5. */
    public final int stars;
    public final String text;
    /** When it was written (ms). */
    public final long added;
    /** The reviewed person's reply to it, or null while there is none (or once deleted). */
    public volatile String response;

    public Review(String opk, Account reviewer, Account reviewed, int stars, String text, long added) {
        this.opk = opk;
        this.reviewer = reviewer;
        this.reviewed = reviewed;
        this.stars = stars;
        this.text = text;
        this.added = added;
    }

    /** The API path of its reply. */
    public String responsePath() {
        return "/api/v6/reviews/" + opk + "/response/";
    }
}
