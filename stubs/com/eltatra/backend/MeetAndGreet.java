// Stand-in backend (see BackendServer): one meet & greet proposed in a conversation, as the stand-in server keeps it;
// posted by the app's meet & greet screen (BookingEndpoints).
package com.eltatra.backend;

public final class MeetAndGreet {
    public final String opk;
    public final Conversation conversation;
    /** Who proposed it. */
    public final Account proposedBy;
    /** When, as the app sent it (ISO date and time), and where: the place's name and coordinates. */
    public String scheduledFor, location;
    public double latitude, longitude;
    public final long added = System.currentTimeMillis();

    MeetAndGreet(String opk, Conversation conversation, Account proposedBy) {
        this.opk = opk;
        this.conversation = conversation;
        this.proposedBy = proposedBy;
    }

    public String path() {
        return conversation.path() + "meet-and-greet/" + opk + "/";
    }
}
