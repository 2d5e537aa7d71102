/*
 * Keeps a bounded, timestamped breadcrumb log for service-delivery work and sends remote log
 * events that carry it, along with ids taken from visits, walks and conversations. apiCall wraps
 * network tasks so that each call adds a breadcrumb and each failure is sorted as server, offline
 * or unknown; server failures are also sent as a dev event. The event overloads pick one helper
 * per model type, and every id is cut down to an eight-character key by extractOpk. Breadcrumbs
 * are written and read under a lock on the queue, because continuations run on a background
 * executor.
 */
package com.eltatra.android.ui.servicedelivery;

import bolts.Continuation;
import bolts.Task;

import androidx.annotation.NonNull;

import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.collect.EvictingQueue;
import com.eltatra.api.DevEvent;
import com.eltatra.api.LogManager;
import com.eltatra.api.LoggerMetadata;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.http.HttpClientError;
import com.eltatra.api.location.Location;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.servicedelivery.PendingVisit;
import com.eltatra.api.models.servicedelivery.PendingWalk;
import com.eltatra.api.models.servicedelivery.Step;
import com.eltatra.api.models.servicedelivery.Visit;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Logging for service delivery
 */
public class SDLog {

    private static final String TAG = "SDLog";
    /**
     * Each pattern must match the whole string and captures the eight word characters after the
     * path segment, e.g. "/conversations/ab12cd34/" gives "ab12cd34"; because the leading .* is
     * greedy, the last occurrence wins.
     */
    private static final Pattern VISIT_OPK_PATTERN = Pattern.compile(".*service-deliveries\\/([\\w]{8}).*");
    private static final Pattern CONV_OPK_PATTERN = Pattern.compile(".*conversations\\/([\\w]{8}).*");

    /**
     * Guava's EvictingQueue drops its oldest entry when a 26th is added, so reports hold only the
     * latest 25 lines; the queue is not thread-safe on its own, which is why it is always used
     * inside synchronized blocks.
     */
    private static final EvictingQueue<String> breadcrumbs = EvictingQueue.create(25);

    /**
     * Records the call name, then attaches a continuation that only looks at failures and returns
     * the same task, so callers still see the original result or error.
     */
    public static <T> Task<T> apiCall(final String callName, Task<T> bcallTask) {
        breadcrumb("apiCall", callName, null);

        return bcallTask.continueWithTask(new Continuation<T, Task<T>>() {
            @Override
            public Task<T> then(Task<T> task) throws Exception {
                if (task.isFaulted()) {
                    LogManager.e(TAG, "network call faulted", task.getError());

                    Exception e = task.getError();
                    if (e instanceof HttpClientError) {
                        HttpClientError err = (HttpClientError) e;
                        if (err.getStatusCode() > 0) { // server answered with an error status
                            breadcrumb("apiCallFail", "sdv_api_failure", callName);
                            DevEvent devEvent = new DevEvent("sdv_api_failure");
                            // The dev event carries the error's own attributes, the call name, the
                            // current breadcrumb log, and the visit and conversation keys parsed
                            // from the request URL.
                            devEvent.addAttributes(err.getLogAttributes());
                            devEvent.addAttribute("callName", callName);
                            devEvent.addAttribute("sdvBreadcrumbs", getBreadcrumbs());
                            String url = err.getUrl();
                            String visitPk = extractOpk(VISIT_OPK_PATTERN, url);
                            String convPk = extractOpk(CONV_OPK_PATTERN, url);
                            if (visitPk != null) {
                                devEvent.addAttribute("visitId", visitPk);
                            }
                            if (convPk != null) {
                                devEvent.addAttribute("conversationId", convPk);
                            }
                            LogManager.Remote.logDevEvent(devEvent);
                        } else {
                            breadcrumb("apiCallFail", "sdv_offline_failure", callName);
                        }
                    } else {
                        // Errors that are not HttpClientError only leave this breadcrumb and are
                        // not sent as a dev event.
                        breadcrumb("apiCallFail", "sdv_unknown_failure", callName);
                    }
                }

                // return the original task we were called with
                return task;
            }
        }, RoverExecutors.BACKGROUND_EXECUTOR());
    }

    /**
     * Appends a line such as "[02:05:042] - apiCall: postAddWalk", timed from
     * LoggerMetadata.startTime; a non-null extra is added after a space.
     */
    static void breadcrumb(String component, String method, String extra) {
        long currentTime = System.nanoTime();
        // The difference is treated as nanoseconds and cut to whole milliseconds before it is
        // split, e.g. 125042 ms gives 2 minutes with 5042 left over, so 5 seconds and 42 ms.
        long diff = (currentTime - LoggerMetadata.startTime) / 1000000; // millis

        long minutes = diff / (60 * 1000);
        diff = diff % (60 * 1000);
        long seconds = diff / 1000;
        diff = diff % 1000;
        long ms = diff;

        String time = String.format(Locale.getDefault(), "[%1$02d:%2$02d:%3$03d] - ", minutes, seconds, ms);

        synchronized (breadcrumbs) {
            breadcrumbs.add(time + component + ": " + method + (extra == null ? "" : " " + extra));
        }
    }

    public static void event(String name) {
        eventNoObject(name, null);
    }

    static void uiEvent(String feature, String screen, Object extraData) {
        // intentionally does nothing
    }

    private static void eventC(String name, Throwable throwable, Conversation c) {
        String opk = extractOpk(CONV_OPK_PATTERN, c.url_id());
        LogManager.Remote.send(name, throwable, "conversationId", opk);
    }

    private static void eventNoObject(String name, Throwable throwable) {
        LogManager.Remote.send(name, throwable);
    }

    /**
     * A null pending visit still sends the event, with the literal string "null" in place of each
     * id.
     */
    private static void eventPV(String name, Throwable throwable, PendingVisit pv) {
        String clientId = (pv == null) ? "null" : pv.client_id;
        String visitPk = (pv == null) ? "null" : extractOpk(VISIT_OPK_PATTERN, pv.visit_url);
        String convPk = (pv == null) ? "null" : extractOpk(CONV_OPK_PATTERN, pv.conversation);
        LogManager.Remote.send(name, throwable, "sdvBreadcrumbs", getBreadcrumbs(), "clientId", clientId, "visitId", visitPk, "conversationId", convPk);
    }

    /**
     * For a grouped walk, each field is a comma-joined list across its member walks; a single walk
     * sends its own ids. Locations are collected only for "add_walk_failed" when steps exist,
     * otherwise "steps" is "[]".
     */
    private static void eventPW(String name, Throwable throwable, @NonNull PendingWalk pw) {

        if (pw instanceof ServiceDeliveryDataClient.GroupedPendingWalk) {
            ServiceDeliveryDataClient.GroupedPendingWalk gpw = (ServiceDeliveryDataClient.GroupedPendingWalk) pw;
            String clientId = gpw.client_id;
            List<String> visitClientIds = new ArrayList<>();
            List<String> visitPks = new ArrayList<>();
            List<String> convPks = new ArrayList<>();
            List<Object> steps = new ArrayList<>();
            for (PendingWalk paw : gpw.walks) {
                visitClientIds.add(paw.pendingVisit);
                visitPks.add(extractOpk(VISIT_OPK_PATTERN, paw.pendingVisitUrl));
                convPks.add(extractOpk(CONV_OPK_PATTERN, paw.conversationUrl));
                // In the grouped list, each walk's entries begin with its visit key and then its
                // locations, giving "[ab12cd34], [loc1], [loc2]".
                if (paw.getSteps().size() > 0 && name.equals("add_walk_failed")) {
                    steps.add(extractOpk(VISIT_OPK_PATTERN, paw.pendingVisitUrl));
                    for (Step s : paw.getSteps()) {
                        if (s.location != null) {
                            steps.add(s.location.toString());
                        }
                    }
                }
            }

            LogManager.Remote.send(name, throwable,
                    "sdvBreadcrumbs", getBreadcrumbs(),
                    "groupedWalk", true,
                    "clientId", clientId,
                    "visitClientIds", Joiner.on(",").join(visitClientIds),
                    "visitIds", Joiner.on(",").join(visitPks),
                    "conversationIds", Joiner.on(",").join(convPks),
                    "numWalks", visitClientIds.size(),
                    "steps", Joiner.on("], [").appendTo(new StringBuilder("["), steps).append("]").toString()
            );
        } else {
            String clientId = pw.client_id;
            String visitClientId = pw.pendingVisit;
            String visitPk = extractOpk(VISIT_OPK_PATTERN, pw.pendingVisitUrl);
            String convPk = extractOpk(CONV_OPK_PATTERN, pw.conversationUrl);
            List<Location> locations = new ArrayList<>();
            if (pw.getSteps().size() > 0 && name.equals("add_walk_failed")) {
                for (Step s : pw.getSteps()) {
                    if (s.location != null) {
                        locations.add(s.location);
                    }
                }
            }
            // Here visitClientIds holds a single value, and each step is a Location written out
            // through its toString.
            LogManager.Remote.send(name, throwable, "sdvBreadcrumbs", getBreadcrumbs(), "clientId", clientId,
                    "visitId", visitPk, "conversationId", convPk,
                    "visitClientIds", visitClientId,
                    "steps", Joiner.on("], [").appendTo(new StringBuilder("["), locations).append("]").toString()
            );
        }
    }

    /**
     * When the task finishes, logs name + "_success", or name + "_failed" with the error, and uses
     * extraData to choose the helper; the logging continuation is detached and the original task
     * is returned unchanged.
     */
    public static <T> Task<T> eventResult(final String name, Task<T> future, final Object extraData) {
        future.continueWith(new Continuation<T, Object>() {
            @Override
            public Object then(Task<T> task) throws Exception {
                if (task.isFaulted()) {
                    event(name + "_failed", extraData, task.getError());
                } else {
                    event(name + "_success", extraData);
                }
                return null;
            }
        }, RoverExecutors.BACKGROUND_EXECUTOR());

        return future;
    }

    public static void eventV(String name, Throwable throwable, Visit v) {
        // Throws NullPointerException for a missing visit or url_id before anything is sent.
        Preconditions.checkNotNull(v);
        Preconditions.checkNotNull(v.url_id());
        String clientId = v.client_id;
        String visitPk = extractOpk(VISIT_OPK_PATTERN, v.url);
        String convPk = extractOpk(CONV_OPK_PATTERN, v.conversation);
        LogManager.Remote.send(name, throwable, "sdvBreadcrumbs", getBreadcrumbs(), "clientId", clientId, "visitId", visitPk, "conversationId", convPk);
    }

    /**
     * An eight-character input is treated as a key and returned as is; any other input must match
     * the pattern in full. Null input or no match returns "missing", never null, so a
     * seven-character id also gives "missing".
     */
    private static String extractOpk(Pattern p, String url) {
        if (url != null) {
            if (url.length() == 8) {
                // we've got the pk directly
                return url;
            } else {
                // parse url to extract pk
                Matcher m = p.matcher(url);
                if (m.matches()) {
                    return m.group(1);
                }
            }
        }
        return "missing";
    }

    /**
     * Joins the queue oldest first under the same lock as breadcrumb, so a concurrent add cannot
     * interleave.
     */
    private static String getBreadcrumbs() {
        synchronized (breadcrumbs) {
            return Joiner.on("\n").join(breadcrumbs);
        }
    }

    public static void event(String name, Object extraData) {
        event(name, extraData, null);
    }

    /**
     * The first matching instanceof wins. Anything else, including null, sends a plain event, and
     * a Throwable passed as extraData is used only when no throwable is given.
     */
    public static void event(String name, Object extraData, Throwable throwable) {
        if (extraData instanceof Conversation) {
            eventC(name, throwable, (Conversation) extraData);
        } else if (extraData instanceof PendingVisit) {
            eventPV(name, throwable, (PendingVisit) extraData);
        } else if (extraData instanceof PendingWalk) {
            eventPW(name, throwable, (PendingWalk) extraData);
        } else if (extraData instanceof Visit) {
            eventV(name, throwable, (Visit) extraData);
        } else {
            if (extraData instanceof Throwable && throwable == null) {
                throwable = (Throwable) extraData;
            }

            eventNoObject(name, throwable);
        }
    }
}
