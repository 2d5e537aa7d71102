// Stand-in backend (see BackendServer): one in-app notification (the notification center's items, or the global
// alert) as the stand-in server keeps it; seeded by a test, marked read or dismissed by the app.
package com.eltatra.backend;

public final class Notification {
    public final String opk;
    /** Its recipient; null for the global alert. */
    public final Account to;
    public final String title;
    public final String text;
    /** The rover:// or web link its action opens. */
    public final String action;
    public String actionText = "View";
    public boolean read;
    public boolean dismissed;
    public final long created = System.currentTimeMillis();

    public Notification(String opk, Account to, String title, String text, String action) {
        this.opk = opk;
        this.to = to;
        this.title = title;
        this.text = text;
        this.action = action;
    }

    public String path() {
        return "/api/v6/announcements/notifications/" + opk + "/";
    }
}
