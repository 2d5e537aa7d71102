/*
 * Runs the on-device side of service-delivery visits: checking a visit in, grouping and tracking
 * walks across visits, recording per-pet events, and precommitting, committing or cancelling a
 * visit. Pending visits are kept in the RoverData store. Unfinished walks are held in memory as
 * GroupedPendingWalk objects in groupedPendingWalks, which the LocationClient tracks and the
 * location broadcast receiver updates. Most flows are bolts Task chains that do their work on the
 * background executor and their state changes on the foreground one, ask the UIDelegate for
 * prompts, then store the changed visits and call observable.notifyChanged. Ending a visit runs
 * internalEndVisit, then resumeEndVisit, then showPreCommitDialog, then Editor.commit or
 * Editor.cancel, and onCreate must have run for location and refresh updates to arrive.
 */
package com.eltatra.android.ui.servicedelivery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import bolts.CancellationToken;
import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.eltatra.android.AndroidFWHelper;
import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.api.ClientHelper;
import com.eltatra.android.location.LocationHistory;
import com.eltatra.android.location.LocationRequester;
import com.eltatra.android.location.WalkTrackingService;
import com.eltatra.android.storage.repositories.TodayDashboardRepository;
import com.eltatra.android.storage.room.VisitWalk;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitRepository;
import com.eltatra.android.ui.pet.PetHelper;
import com.eltatra.android.ui.widgets.ViewHelper;
import com.eltatra.android.utils.MapsHelper;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.ThreadSafeDataSetObservable;
import com.eltatra.api.DevEvent;
import com.eltatra.api.LogManager;
import com.eltatra.api.Utils;
import com.eltatra.api.async.Executor;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.http.HttpClientError;
import com.eltatra.api.models.AdHocVisit;
import com.eltatra.api.models.Address;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.InboxItem;
import com.eltatra.api.models.Inquiry;
import com.eltatra.api.models.MarketOffering;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.Service;
import com.eltatra.api.models.ServicePolicy;
import com.eltatra.api.models.VisitImageListSource;
import com.eltatra.api.models.servicedelivery.GpsData;
import com.eltatra.api.models.servicedelivery.PendingVisit;
import com.eltatra.api.models.servicedelivery.PendingWalk;
import com.eltatra.api.models.servicedelivery.Step;
import com.eltatra.api.models.servicedelivery.VisitEvent;
import com.eltatra.func.RoverLists;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import jodd.util.collection.SortedArrayList;

import kotlin.Unit;

/**
 * Manages local data for visits in progress - the flow from a tap on the start button to committing the visit is
 * managed here. Fires observable events (DataSetObserver) after changes are applied, so views can update. Has
 * listeners for location updates and refreshes, and delegates UI actions to an optional UIDelegate, leaving the UI
 * side of each transition (dialogs, toasts, etc.) up to the caller.
 *
 * Pending walks are tracked in the background, with their GPS steps stored through the ActiveVisitRepository.
 */
public class ServiceDeliveryDataClient {
    
    /**
     * Listener for UI interactions around visors and visits (dialogs, toasts, etc.).
     */
    public interface UIDelegate {

        /**
         * Called after a walk ended, offering to also stop its visit.
         */
        void alsoStopTheVisit(Callable<Task> execution, PendingVisit visit);

        /**
         * Called when the visit has no photo but its policy requires one.
         *
         * @param execution could be called to resume at the point of trying to end the visit.
         */
        void atLeastOnePictureIsRequired(Callable<Task> execution);

        /**
         * Informs the user that they can't start a visit with pets that are already in an active visit.
         */
        void cantStartVisitWithDuplicatePets(Conversation conversation);

        /**
         * Prompts user for confirmation before starting an ad-hoc visit.
         */
        void confirmStartAdHocVisit(Callable<Task> execution, Runnable cancellation, Conversation conversation);

        /**
         * Prompts user for confirmation before they start a visit.
         *
         * If they confirm it starts the visit, if they cancel it runs that.
         */
        void confirmStartVisit(Callable<Task> execution, Runnable cancellation, Conversation conversation);

        /**
         * Prompts user for confirmation before they start a visit, with a custom title, message and button texts.
         *
         * If they confirm it starts the visit, if they cancel it runs that.
         */
        void confirmStartVisit(Callable<Task> execution, Runnable cancellation, Conversation conversation, String title, 
                               String message, String confirm, String cancel, boolean isAdHoc);

        /**
         * Called when a visit's too short to pre-commit.
         *
         * @param execution could be called if the user wants to bypass this failure.
         */
        void visitTooShort(PendingVisit pendingVisit, Callable<Task> execution);

        /**
         * Called when the location settings query returns SETTINGS_NOT_ENABLED; startVisit and
         * startWalk pass that settings result code as the argument, not a string resource.
         */
        void locationServiceIsRequired(int messageToShow);

        /**
         * Called by showPreCommitDialog for a precommitted visit that is not finalized; the UI
         * then ends the edit through the editor's commit or cancel.
         */
        void preCommitVisitEditDialog(Editor editor);
    }

    /**
     * This class only ever hands GroupedPendingWalk instances to these methods: startTracking for
     * new groups, resumeTracking after a group's members change, endTracking when a group empties,
     * and getSteps before a walk or visit ends.
     */
    public interface LocationClient {
        /**
         * Stops tracking the walk.
         */
        void endTracking(PendingWalk walk);

        /**
         * Steps recorded so far for the walk.
         */
        Task<List<Step>> getSteps(PendingWalk walk);

        /**
         * @return The result code for location tracking settings; SETTINGS_NOT_ENABLED means location services are required
         */
        Task<Integer> queryLocationSettings();

        /**
         * Resumes tracking a walk, e.g. one that persisted between app launches or whose group changed.
         */
        void resumeTracking(PendingWalk walk);

        /**
         * Starts tracking a new walk.
         */
        void startTracking(PendingWalk walk);

        /**
         * Used when location tracking is unavailable: there are never any steps, tracking calls do
         * nothing, and settings report SETTINGS_AVAILABLE, never the required SETTINGS_NOT_ENABLED.
         */
        class NotAvailable implements LocationClient {

            @Override
            public Task<List<Step>> getSteps(PendingWalk walk) {
                // A new list on each call, so a caller can store it on a walk with setSteps
                // without sharing it with other walks.
                return Task.forResult(new ArrayList<>());//return a step list with 0 steps.
            }

            @Override
            public Task<Integer> queryLocationSettings() {
                // SETTINGS_AVAILABLE is not SETTINGS_NOT_ENABLED, so startVisit and startWalk go
                // ahead without prompting for location services.
                return Task.forResult(WalkTrackingService.SETTINGS_AVAILABLE);
            }

            @Override
            public void endTracking(PendingWalk walk) { }

            @Override
            public void resumeTracking(PendingWalk walk) { }

            @Override
            public void startTracking(PendingWalk walk) { }
        }
    }

    /**
     * Cache contract for conversations, assignment units, pending visits and per-model-class
     * update dates; the methods that write or delete pending visits may throw SQLException.
     */
    public interface Store {
        void addRefreshListener(RoverData.OnRefreshListener listener);

        /**
         * Deletes the pending visit from the store.
         */
        void deletePendingVisit(PendingVisit visit) throws SQLException;

        /**
         * Finds a cached assignment unit by url
         */
        @Nullable
        Inquiry getAssignmentUnit(String url);

        /**
         * Finds a cached Conversation by url
         */
        @Nullable
        Conversation getConversation(String url);

        /**
         * Last time when an instance of the class has been cached.
         *
         * @param clazz the class of the model, e.g. {@link InboxItem} or {@link Pet}
         */
        @Nullable
        LongDate getLastUpdated(@NonNull Class clazz);

        /**
         * Looks up a single pending visit by its client id.
         */
        PendingVisit getPendingVisit(String clientId);

        /**
         * All stored pending visits, whether open, precommitted or ended.
         */
        List<PendingVisit> getPendingVisits();

        Service.Type getServiceType(String service);

        /**
         * Today's ad-hoc visits
         */
        @Nullable
        List<AdHocVisit> getTodayAdHocVisits();

        /**
         * Urls of the conversations scheduled for today, or null when that set isn't cached.
         */
        @Nullable
        Set<String> getTodayConversations();

        /**
         * Counterpart of addRefreshListener.
         */
        void removeRefreshListener(RoverData.OnRefreshListener listener);

        /**
         * Stores the date at which a cache for a given class of model was last updated, or null.
         *
         * @param clazz the class of the model, e.g. {@link InboxItem} or {@link Pet}
         * @param date  the last update time of a cached class of models
         */
        void setLastUpdated(@Nullable LongDate date, @NonNull Class clazz);

        void storeConversation(final Conversation conversation);

        /**
         * Writes the visit's current state, replacing any stored copy of the same visit.
         */
        void storePendingVisit(PendingVisit visit) throws SQLException;

        /**
         * Replaces the cached set of today's conversation urls.
         */
        void storeTodayConversations(Set<String> conversations);
    }

    /**
     * Works with the visit before it's committed, holding its events, new images and pending image deletions.
     */
    public static class Editor implements Serializable, VisitImageListSource {

        /**
         * The live visit. addNote and storeOrDeletePendingVisit act on it directly, while events
         * and deletions are edited on the copies below until a commit or cancel sends them.
         */
        private final PendingVisit visit;
        /**
         * A copy of visit.events taken at construction, so edits made through events() reach the
         * visit only through checkOut or cancelPrecommit.
         */
        private final List<VisitEvent> events;
        /**
         * Images added in this editing session; it starts empty, and images() merges it with the
         * visit's own images.
         */
        private final List<PendingVisit.VisitImage> newImages;
        /**
         * A copy of the visit's pending deletions. images() hides these, and commit and cancel
         * pass them to the client and to the photo repository.
         */
        private final Set<PendingVisit.VisitImage> pendingImageDeletions;

        public Editor(PendingVisit visit) {
            this.visit = visit;
            events = new ArrayList<>(visit.events);
            newImages = new ArrayList<>();
            pendingImageDeletions = new HashSet<>(visit.pendingImageDeletions);
        }

        /**
         * Stores the walks' steps and checks out the visit
         * @param sddc The client helper class
         * @param note the note passed from the Editor#commit method
         * @param token The cancellation token
         * @return a Boltsy Task indicating whether the checkout was successful, or what failed if not
         */
        private Task commitSingleInBatch(final ServiceDeliveryDataClient sddc, final String note, CancellationToken token) {
            // retryFailed passes a token and commit passes null. A cancelled token throws
            // CancellationException here, before any steps are stored or any checkout is sent.
            if (token != null) {
                token.throwIfCancellationRequested();
            }
            //step by step process through each of the visit's walks
            for (PendingWalk walk : visit.walks) {
                // The trimmed list is written back onto the walk so that the checkout below sends
                // the same steps that go into the stored walk row.
                final List<Step> steps = LocationHistory.sanitizeListSize(walk.getSteps());
                walk.setSteps(steps);
                // The walk-row update is fire-and-forget: it is subscribed but not awaited, so the
                // checkout can go out before the row is written. A null distance is stored as 0.
                sddc.repository.getVisitWalkById(walk.client_id).flatMapCompletable(walk_->{
                    walk_.setGpsData(new GpsData(steps));
                    Integer stepsM = Step.distanceInMeters(walk.getSteps());
                    walk_.setDistanceInMeters(stepsM!=null ? stepsM: 0);
                    return sddc.repository.updateVisitWalk(walk_);
                }).subscribe();
            }
            final Task commit;
            // With no connection, checkoutNoNetwork is still called, but the returned task is
            // failed at once, so callers see an error rather than waiting on the network.
            if (sddc.network.isConnected()) {
                commit = sddc.client.checkOut(visit, events, note, newImages,
                        pendingImageDeletions);
            } else {
                sddc.client.checkoutNoNetwork(visit, events, note, newImages, pendingImageDeletions);
                commit = Task.forError(new RuntimeException("fast fail no network"));
            }

            // continueWithTask runs after success and after failure alike. The visit is therefore
            // stored or deleted according to its own end and abandoned state, and the checkout
            // result, error included, is passed through unchanged.
            return commit.continueWithTask( result -> {
                // An SQLException thrown here faults the task returned from this continuation.
                storeOrDeletePendingVisit(sddc);
                LogManager.Remote.send("store_delete_pending_visit_method_called","method", "ServiceDeliveryDataClient.Editor.commitSingleInBatch");
                return result;
            }, sddc.foreground);
        }

        /**
         * Refreshes the data once the task finished, then notifies the observers
         * @param task The task of the operation to finish
         * @param sddc The client Helper class
         * @return a Boltsy Task with the outcome of the given task
         */
        private static Task finishBatch(Task task, final ServiceDeliveryDataClient sddc) {
            // With a null context no refresh is started and the result passes straight on to the
            // notify step.
            return task.continueWithTask(result -> {
                if (sddc.context == null) {
                    return result;
                }
                // Waits for the login refresh to finish, ignores its outcome, and hands back the
                // original result, so a refresh failure never replaces the commit's result.
                return RoverApplication.component(sddc.context).loginHelper()
                        .startRefresh().continueWithTask(task1->result,
                                RoverExecutors.BACKGROUND_EXECUTOR());
            }, sddc.foreground).continueWithTask(result -> {
                // Observers are notified on the foreground executor after the refresh, whether the
                // commit succeeded or not.
                sddc.observable.notifyChanged();
                return result;
            }, sddc.foreground);
        }

        public void addNote(String note) {

            // Written straight onto the visit rather than into the editor. commit and cancel still
            // take their own note argument, which is what they send.
            visit.note = note;
        }

        /**
         * Cancels the precommit of the visit and resumes tracking of its unfinished walks
         * @param note The note associated with the visit
         * @param photoQueue The repository whose photos for the visit are updated
         * @return the task of the cancellation
         */
        public Task cancel(final ServiceDeliveryDataClient sddc, String note, ActiveVisitRepository photoQueue) {
            // The visit is only stored or deleted, and its walks only resumed, when
            // cancelPrecommit succeeds; a failure skips the whole onSuccess block.
            SDLog.event("sddc_cancel_precommit", visit);
            return SDLog.eventResult("sddc_cancel", sddc.client.cancelPrecommit(visit, events,
                    note, newImages, pendingImageDeletions).onSuccess( result -> {
                // The photo update uses the visit returned by the client, while the
                // store-or-delete step below uses this editor's own visit object.
                photoQueue.modifyPhotosForPendingVisit(result.getResult(), pendingImageDeletions);
                storeOrDeletePendingVisit(sddc);
                LogManager.Remote.send("store_delete_pending_visit_method_called", "method",
                        "ServiceDeliveryDataClient.Editor.cancel");
                //signal if this is resuming a visit:
                boolean tracking = false;
                // Once any walk has no end, tracking stays true. For example, walks ending [set,
                // null, set] give false, true, true.
                for (PendingWalk walk : visit.walks) {
                    tracking = (walk.end == null) || tracking;
                }
                if (tracking) {
                    // Puts the unfinished walks back into groups and resumes tracking them,
                    // because precommitting had removed them from tracking.
                    addWalksToInProgress(sddc, visit);
                }
                sddc.observable.notifyChanged();
                return null;
            }, sddc.foreground), visit);
        }

        /**
         * Method that commits a visit
         * @param sddc The client Helper class
         * @param note The note for the visit
         * @return the task indicating the result of the execution of the method
         */
        public Task commit(final ServiceDeliveryDataClient sddc, final String note, ActiveVisitRepository photoQueue) {
            // Runs in this order: checkout, then refresh and notify through finishBatch, then the
            // photo update. The photo step uses continueWithTask, so it runs and returns the same
            // task even when the commit failed.
            SDLog.event("commit", visit);
            return SDLog.eventResult("commit",
                    finishBatch(commitSingleInBatch(sddc, note, null), sddc)
                    .continueWithTask(task -> {
                        photoQueue.modifyPhotosForPendingVisit(visit, pendingImageDeletions);
                        return task;
                    }, sddc.foreground),
                    visit);
        }

        public List<VisitEvent> events() {
            return events;
        }

        public PendingVisit getVisit() {
            return visit;
        }

        @Override
        public List<PendingVisit.VisitImage> images() {
            // The HashSet drops any image that appears both in the visit and in newImages, and
            // then pending deletions are subtracted before sorting with the newest first.
            final Set<PendingVisit.VisitImage> set = Sets.newHashSet();
            set.addAll(visit.images);
            set.addAll(newImages);
            if(pendingImageDeletions != null) {
                set.removeAll(pendingImageDeletions);
            }
            final ArrayList<PendingVisit.VisitImage> ret = Lists.newArrayList(set);
            Collections.sort(ret, PendingVisit.SORT_NEWEST_IMAGES_FIRST);
            return ret;
        }

        /**
         * save visit to the cache if it has no end time and is not abandoned, otherwise delete it
         */
        public void storeOrDeletePendingVisit(ServiceDeliveryDataClient sddc) throws SQLException {
            // A visit that is still open and not abandoned is kept in the cache. An ended visit
            // and an abandoned visit are both deleted, and an abandoned one first logs why.
            if (visit.end == null && !visit.isAbandoned()) {
                sddc.data.storePendingVisit(visit);
            } else {
                if (visit.isAbandoned()) {
                    // More than 6 attempts means 7 or more. With commitAttempts of 6 the log is
                    // abandon_time, and with 7 it is abandon_max_attempted.
                    if (visit.commitAttempts > 6) {
                        SDLog.event("abandon_max_attempted", visit);
                    } else {
                        SDLog.event("abandon_time", visit);
                    }
                }
                sddc.data.deletePendingVisit(visit);

                Map<String, String> params = new HashMap<>();
                // Concatenating with an empty string turns a null client id or conversation into
                // the text "null" rather than dropping the key.
                params.put("clientId", visit.client_id + "");
                params.put("conversationUrl", visit.conversation + "");
                params.put("eventType", "action");
                params.put("action", "delete_sdv");
                params.put("eventDescription", "SDDC.Editor.storeOrDeletePendingVisit");
                LogManager.Remote.send("sdv", params);
            }
        }
    }

    /**
     * A single PendingWalk that stands for several walks tracked together. Its client_id equals
     * its grouping id, its pets are the union of its members' pets, and its own steps start empty.
     */
    public static class GroupedPendingWalk extends PendingWalk {

        protected final List<PendingWalk> walks;

        public GroupedPendingWalk(PendingWalk walk) {
            this(getWalks(walk));
            walkingService = walk.walkingService;
        }

        public GroupedPendingWalk(List<PendingWalk> walks) {
            // An empty list is rejected with IllegalArgumentException, so every group has at least
            // one member and walks.get(0) works elsewhere.
            Preconditions.checkArgument(walks.size() > 0, "Cannot create GroupedPendingWalk without at least 1 PendingWalk");
            this.walks = walks;
            PendingWalk first = walks.get(0);
            //if null then generate one:
            grouping = first.getGroupingId() ==null ? UUID.randomUUID().toString() : first.getGroupingId();
            client_id = grouping;//the same id as grouping
            assignId();
            //we set the walks' groupingIds to point to their grouped parent:
            for (PendingWalk w : walks) {
                // After this, every member's grouping id equals this group's, which is what
                // containsWalk and findParentWalkOrNull match on.
                w.assignGroupingId(this);
            }
            walkingService = first.walkingService;

            // The group's start time comes from the first member only.
            start = first.start;
            pets = new ArrayList<>();
            setSteps(new ArrayList<>());
            for (PendingWalk walk : walks) {
                // Pets are appended per member, so a pet shared by two members appears twice in
                // the list.
                pets.addAll(walk.pets);
            }
        }

        /**
         * A mutable ArrayList, because addWalksToInProgress and endWalk later add walks to and
         * remove walks from the group.
         */
        protected static @NonNull ArrayList<PendingWalk> getWalks(PendingWalk pendingWalk) {
            return Lists.newArrayList(pendingWalk);
        }

        public boolean containsWalk(PendingWalk walk) {
            // Membership is decided by grouping id, not by whether the walk is in the walks list.
            return grouping.equals(walk.getGroupingId());
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            if(!super.equals(o)) {
                return false;
            }
            GroupedPendingWalk that = (GroupedPendingWalk) o;
            // Two groups are equal only if the PendingWalk fields match and the member lists are
            // equal in order. hashCode combines the same two parts.
            return Objects.equal(walks, that.walks);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(super.hashCode(), walks);
        }
    }

    /**
     * Class to encapsulate a menu item and/or button in an ActionableVisit, that overrides onClick to execute a
     * callable for a single shot.
     *
     * The Executor is used to clear the running task on the main thread.
     */
    public static abstract class ActionableButton implements Callable<Task<Void>>, View.OnClickListener {

        /**
         * The executor on which the completion callback clears lastTask.
         */
        private final java.util.concurrent.Executor foreground;

        private Task<Void> lastTask; //must be access/updated in a synchronized(this) block - see call

        protected ActionableButton(java.util.concurrent.Executor foreground) {
            this.foreground = foreground;
        }

        /**
         * A short label for the action.
         */
        public abstract CharSequence getLabel(Context context);

        /**
         * Does the work and returns the task so it can be waited on (e.g. do a spinner).
         */
        protected abstract Task<Void> performCall() throws Exception;

        /**
         * Nothing happens once the activity is gone. Otherwise the click reuses or starts a task
         * through call, debounces the view until that task ends, and reports errors through the
         * common handler.
         */
        @Override
        public void onClick(View v) {
            if(!ViewHelper.isActivityDestroyed(v.getContext())) {
                try {
                    Task<Void> task = call();
                    ViewHelper.debounce(v, task);
                    ClientHelper.commonErrorResponse(v.getContext(), task);
                } catch (Exception e) {
                    // call only declares Exception because of Callable. A checked exception thrown
                    // by performCall surfaces here as an AssertionError.
                    throw new AssertionError(e); //should never happen
                }
            }
        }

        @Nullable
        public CharSequence title(Context context) {
            // No title by default; callOwner's buttons override this with the requester's short
            // name.
            return null;
        }

        /**
         * Returns the running task if there is one, otherwise starts a new one.
         *
         * Once the task is done, subsequent calls (button clicks or menu invocations) start a new task.
         */
        @Override
        public final Task<Void> call() throws Exception {
            synchronized (this) {
                 // Repeated taps while a task is still running get the same task back instead of a
                 // second performCall.
                 if(lastTask != null) {
                    return lastTask;
                }

                // If performCall throws, lastTask stays null and the next tap tries again.
                Task<Void> task = performCall();
                lastTask = task;
                task.continueWith(new bolts.Continuation<Void, Void>() {
                    @Override
                    public Void then(Task<Void> task) {
                        synchronized (this) {
                            // When the task completes, lastTask is cleared only if it still refers
                            // to this task, so the next tap starts a fresh performCall.
                            if (lastTask == task) {
                                lastTask = null;
                            }
                        }
                        return null;
                    }
                }, foreground);
                return task;
            }
        }
    }

    /**
     * An inner class rather than a static one, because its buttons need the enclosing client's
     * foreground executor. Each instance is one row of the visit list, with a main button and an
     * optional directions button.
     */
    public class ActionableVisit implements Comparable<ActionableVisit> {
        
        /**
         * Rows sort by these values in ascending order: precommitted first, then in progress, then
         * waiting to start, then finished outgoing.
         */
        public static final int STATE_PRECOMMITTED = 1;
        public static final int STATE_IN_PROGRESS = 2;
        public static final int STATE_PENDING = 3;
        public static final int STATE_FINISHED_OUTGOING = 4;
        
        public Conversation conversation;
        public ActionableButton button;
        @Nullable public MarketOffering marketOffering;
        public ActionableButton directions;
        /**
         * Null for a row that only offers to start a visit.
         */
        @Nullable public PendingVisit pendingVisit;
        public long elapsed;
        public int state;//the current state of the visit (used for ordering)

        public ActionableVisit(Conversation conversation,
                               @Nullable MarketOffering marketOffering,
                               PendingVisit pendingVisit,
                               final int label,
                               final Callable<Task> runnable,
                               long elapsed,
                               int state) {
            this.conversation = conversation;
            this.marketOffering = marketOffering;
            this.pendingVisit = pendingVisit;
            this.elapsed = elapsed;
            this.state = state;
            // The label resource is resolved when the button is shown, and a click runs the
            // supplied callable through ActionableButton's single-task guard.
            this.button = new ActionableButton(foreground) {

                @Override
                public CharSequence getLabel(Context context) {
                    return context.getString(label);
                }

                @Override
                public Task performCall() throws Exception {
                    return runnable.call();
                }
            };
        }

        @Override
        public int compareTo(ActionableVisit another) {
            //sort by state first, then by most recent event
            if(state != another.state){
                // The state constants are small, so the subtraction gives the order directly. A
                // precommitted row (1) against a pending row (3) gives -2, so the precommitted row
                // comes first.
                return state - another.state;
            }
            // Rows in the same state fall back to the conversations' most-recent-event order.
            return InboxItem.BY_MOST_RECENT_EVENT_TIME.compare(conversation, another.conversation);
        }
    }

    /**
     * Tells us which visit the pets were found in. Only used while splitting the work.
     */
    private class VisitAndPets {

        public final PendingVisit visit;
        /**
         * Only those pets from the request that belong to this visit's conversation, in the
         * conversation's order.
         */
        public final List<Pet> pets;

        private VisitAndPets(PendingVisit visit, List<Pet> pets) {
            this.visit = visit;
            this.pets = pets;
        }
    }

    /**
     * Tells us which visit the walk was found in. Only used while splitting the walk work.
     */
    private class VisitAndWalk {

        /**
         * May be null when the store has no visit for the walk's pendingVisit id; endWalk checks
         * for this before updating the stored walk.
         */
        public final PendingVisit visit;
        public final PendingWalk walk;

        private VisitAndWalk(PendingVisit visit, PendingWalk walk) {
            this.visit = visit;
            this.walk = walk;
        }
    }
    
    /**
     * Broadcast action that makes observers refresh.
     */
    public static final String ACTION_REFRESH_TODAY =
            "com.eltatra.android.ui.servicedelivery.ServiceDeliveryDataClient.ACTION_REFRESH_TODAY";

    /**
     * startVisit, internalEndVisit, resumeEndVisit and showPreCommitDialog call this without a
     * null check, while confirmStartVisit and endWalk check it first. It must therefore be set
     * before a visit is started or ended.
     */
    private UIDelegate delegate;
    /**
     * Urls of conversations whose check-in is in flight. It blocks a second start of the same
     * visit, and is a synchronized set because both background and foreground continuations touch
     * it.
     */
    private final Set<String> checkingIn = Collections.synchronizedSet(new HashSet<>());
    @VisibleForTesting
    protected ThreadSafeDataSetObservable observable = new ThreadSafeDataSetObservable();
    protected Executor background = RoverExecutors.BACKGROUND_EXECUTOR();
    protected Executor foreground = RoverExecutors.UI_THREAD_EXECUTOR();
    private final Context context;
    private final ServiceDeliveryClient client;
    private final RoverData data;
    private final LocationClient location;
    private final NetworkConnection network;
    private final ActiveVisitRepository repository;
    private final LocationRequester locationRequester;
    private final ActiveVisitNotificationManager notificationManager;
    private final TodayDashboardRepository todayDashboardRepository;
    /**
     * The walk groups currently tracked. It is rebuilt from stored visits at construction, then
     * changed by startVisit, startWalk, endWalk and the in-progress add and remove helpers.
     */
    private final List<GroupedPendingWalk> groupedPendingWalks;
            
    @Inject public ServiceDeliveryDataClient(Context context, ServiceDeliveryClient client, RoverData data,
            LocationClient location, NetworkConnection network, ActiveVisitRepository repository,
            LocationRequester locationRequester, ActiveVisitNotificationManager notificationManager,
            TodayDashboardRepository todayDashboardRepository) {
        this.context = context;
        this.client = client;
        this.data = data;
        this.location = location;
        this.network = network;
        this.repository = repository;
        this.locationRequester = locationRequester;
        this.notificationManager = notificationManager;
        this.todayDashboardRepository = todayDashboardRepository;
        
        // Groups are rebuilt and tracking is resumed before onCreate registers the location
        // receiver, so broadcasts that arrive after registration find the groups in place.
        groupedPendingWalks = groupWalks();
        // With a null context no receivers or refresh listener are registered, so location
        // broadcasts and refresh events don't notify observers.
        if(context != null){
            onCreate();
        }
    }

    private void addAddress(ActionableVisit visit, Conversation conversation, boolean todaysAppointment) {
        final Address address;
        // In debug builds a conversation without stay_meta still gets a directions button,
        // pointing at this sample address. In other builds it gets none.
        if (Utils.DEBUG) {//if DEBUG, hard-code a sample address
            address = Address.parse("1 Example Way, Sampletown, ZZ 00000, USA", 0 , 0);
        } else {
            address = null;
        }
        // Uses the stay's location for the service type's location kind when stay_meta exists, and
        // the fallback address otherwise.
        final Address directionsAddress = conversation.stay_meta != null ? conversation.stay_meta.location(conversation.service_type.location) : address;
        if(directionsAddress != null) {
            visit.directions = new ActionableButton(foreground) {
                @Override
                public CharSequence getLabel(@NonNull Context context) {
                    return Address.singleLine(directionsAddress);
                }

                @NonNull
                @Override
                public Task performCall() {
                    // actionableVisits passes false for rows of visits already open and true for
                    // today's start rows. Only start rows open the map, and for the others the
                    // click completes with null.
                    if (!todaysAppointment) {
                        return Task.forResult(null);
                    }
                    return Task.call(() -> {
                        MapsHelper.showAddressOnExternalMap(context,directionsAddress);
                        return null;
                    }, foreground);
                }
            };
        }
    }

    /** Resumes tracking of the visit's unfinished walks. */
    private static void addWalksToInProgress(ServiceDeliveryDataClient sddc, PendingVisit visit) {
        // Each unfinished walk joins the group that shares its grouping id, or starts a new group.
        // Ended walks are skipped.
        for (PendingWalk walk : visit.walks) {
            if(walk.end != null) {
                continue;
            }
            GroupedPendingWalk grouped = sddc.findParentWalkOrNull(walk);
            if (grouped == null) {
                grouped = new GroupedPendingWalk(walk);
                sddc.groupedPendingWalks.add(grouped);
            } else {
                grouped.walks.add(walk);
            }
            // Tracking is resumed once for each walk added, so a group that gains two walks is
            // resumed twice.
            sddc.location.resumeTracking(grouped);
        }
        sddc.notificationManager.setupNotification(true);
    }

    /**
     * Queries the location settings, then runs the given continuation on the UI thread if the query succeeded.
     */
    private Task<Void> checkLocationAndContinue(Continuation<Integer, Task<Void>> execution) {
        // onSuccessTask skips the continuation when the settings query fails or is cancelled, and
        // the error or cancellation is passed on instead.
        return location.queryLocationSettings().onSuccessTask(execution, foreground);
    }

    private boolean containsAtLeastOne(Collection<Pet> smaller, Collection<Pet> bigger) {
        // Swapping makes the loop run over the smaller collection and call contains on the larger
        // one. With sizes 2 and 5, only the 2 pets are checked, and an empty collection on either
        // side gives false.
        if (smaller.size() >= bigger.size()) {
            Collection<Pet> tmp = smaller;
            smaller = bigger;
            bigger = tmp;
        }
        //smaller is now assured to be the least big
        for (Pet pet : smaller) {
            if(bigger.contains(pet)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Callers rely on every plain walk belonging to a group, and a missing group is treated as an
     * AssertionError.
     */
    private GroupedPendingWalk findParentWalk(PendingWalk walk) {
        GroupedPendingWalk parent = findParentWalkOrNull(walk);
        if (parent == null) {
            throw new AssertionError("Every walk should be a grouped walk or have a parent.");
        }
        return parent;
    }

    /**
     * A grouped walk is returned as is.
     *
     * @return null if not found
     */
    @Nullable
    private GroupedPendingWalk findParentWalkOrNull(PendingWalk walk) {
        if (walk instanceof GroupedPendingWalk) {
            return (GroupedPendingWalk) walk;
        }
        GroupedPendingWalk parent = null;
        // A linear scan that returns the first group whose grouping id matches the walk's.
        for (GroupedPendingWalk p : groupedPendingWalks) {
            if (p.containsWalk(walk)) {
                parent = p;
                break;
            }
        }
        return parent;
    }
    
    private PendingVisit getPendingVisit(String client_id) {
        for(PendingVisit v : data.getPendingVisits()) {
            // A walk's pendingVisit field is compared against visits' client_id here. client_id
            // must be non-null, since equals is called on it.
            if (client_id.equals(v.client_id)) {
                return v;
            }
        }
        return null;
    }
    
    private List<GroupedPendingWalk> groupWalks() {
        Map<String, List<PendingWalk>> grouped = new HashMap<>();
        for (PendingVisit visit : data.getPendingVisits()) {
            // Only unfinished walks of visits that are not finalized are grouped, so finished work
            // is never tracked again.
            if(!visit.isFinalized()) {
                for (PendingWalk walk : visit.walks) {
                    if (walk.end == null) {
                        // HashMap accepts a null key, so walks with no grouping id share one
                        // bucket. GroupedPendingWalk then gives that bucket a random UUID.
                        final String groupKey = walk.getGroupingId();
                        List<PendingWalk> groupedWalks = grouped.get(groupKey);
                        if (groupedWalks == null) {
                            groupedWalks = new ArrayList<>();
                            grouped.put(groupKey, groupedWalks);
                        }
                        groupedWalks.add(walk);
                    }
                }
            }
        }
        List<GroupedPendingWalk> groupedPendingWalks = new ArrayList<>();
        for(List<PendingWalk> walks : grouped.values()) {
            final GroupedPendingWalk walk = new GroupedPendingWalk(walks);
            location.resumeTracking(walk);
            // Steps load on the background executor without being awaited, so a new group's steps
            // stay empty until this completes.
            location.getSteps(walk)
                    .onSuccess(task->{walk.setSteps(task.getResult()); return null;}, background);
            groupedPendingWalks.add(walk);
        }
        return groupedPendingWalks;
    }
    
    /**
     * Starts the visit, checking the location settings first if the visit requires location to start.
     */
    private Task<Void> internalStartVisit(final Conversation visitOption, boolean adhoc) {
        if (ServicePolicy.requiresLocationToStart(visitOption)) {
            return checkLocationAndContinue(
                    minResult -> startVisit(visitOption, minResult.getResult(), adhoc));
        } else {
            // SETTINGS_UNKNOWN is not the "required" SETTINGS_NOT_ENABLED, so visits whose policy
            // needs no location always pass the settings check in startVisit.
            return startVisit(visitOption, WalkTrackingService.SETTINGS_UNKNOWN, adhoc);
        }
    }

    private boolean isVisitAlreadyActive(Map<String, PendingVisit> visitByConvo, String conversationUri) {
        // visitByConvo only holds visits that have no end. A conversation counts as active only if
        // such a visit exists and is not finalized, so a finalized open visit still gets a start
        // row.
        PendingVisit pendingVisitThatAlreadyExists = visitByConvo.get(conversationUri);
        if(pendingVisitThatAlreadyExists != null) {
            return !pendingVisitThatAlreadyExists.isFinalized();
        }
        return false;
    }

    private void logNonValidValues(final int startingBatteryPercentage, final int endingBatteryPercentage) {
        LogManager.Remote.logDevEvent(new DevEvent("SDV_Battery_Usage_NonValid")
                .addAttribute("visitType", "dog-walking")
                .addAttribute("startingPercentage", startingBatteryPercentage)
                .addAttribute("endingPercentage", endingBatteryPercentage));
    }

    /**
     * Logs usage only when both the start and current battery readings are positive. Any other
     * pair is logged as non-valid, for example a walk started with a reading of 0.
     */
    private void maybeLogWalkBatteryUsage(PendingWalk walk) {
        float walkBatteryStatus = AndroidFWHelper.getBatteryStatus(context);
        final float startingBatteryPercentage = walk.startingBatteryPercentage;
        if (startingBatteryPercentage > 0 && walkBatteryStatus > 0) {
            // The int cast truncates the difference. A start of 80.0 and a current reading of 72.6
            // log a batteryDiff of 7.
            LogManager.Remote.logDevEvent(new DevEvent("SDV_Battery_Usage")
                    .addAttribute("visitType", "dog-walking")
                    .addAttribute("batteryDiff", (int) (startingBatteryPercentage - walkBatteryStatus))
                    .addAttribute("startingPercentage", (int) walk.startingBatteryPercentage)
                    .addAttribute("endingPercentage", (int) walkBatteryStatus)
                    .addAttribute("elapsedTimeInSeconds", walk.elapsed() / 1000));
        } else {
            logNonValidValues((int) startingBatteryPercentage, (int) walkBatteryStatus);
        }
    }

    private void postChangedOnMainThread() {
        // The location receiver calls this, and the notify is posted to the foreground executor.
        foreground.execute(() -> {
            observable.notifyChanged();
        });
    }

    /** Stops tracking steps (to ensure that once the visit ends, no more steps come in). */
    private static void removeWalksFromInProgress(ServiceDeliveryDataClient sddc, PendingVisit visit) {
        // The conversation's pets are removed from every group. If the conversation isn't cached,
        // only walk membership changes, and a group keeps pets it no longer walks.
        InboxItem conversation = sddc.data.getConversation(visit.conversation);

        for (int i = 0; i < sddc.groupedPendingWalks.size(); i++) {
            GroupedPendingWalk grouped = sddc.groupedPendingWalks.get(i);
            // Every group is checked, since the visit's walks may sit in groups shared with other
            // visits.
            boolean changed = grouped.walks.removeAll(visit.walks);
            if (conversation != null) {
                grouped.pets.removeAll(conversation.pets);
            }
            // A group with no pets left stops tracking and is removed. The index is stepped back
            // so that the group moved into this slot is not skipped.
            if (grouped.pets.size() == 0) {
                sddc.location.endTracking(grouped);
                sddc.groupedPendingWalks.remove(i);
                i--;
            } else if (changed) {
                sddc.location.resumeTracking(grouped);
            }
        }

        // Passes false here, while starting walks or visits and re-adding walks pass true.
        sddc.notificationManager.setupNotification(false);
    }

    /** Stores the steps of the visit's walks, precommits the visit and shows the precommit dialog. */
    private Task<Void> resumeEndVisit(final PendingVisit pendingVisit) {
        // Runs in stages. Step collection for unfinished walks runs on the background executor,
        // then precommit, then storing and removal from tracking on the foreground executor, then
        // the dialog or commit in showPreCommitDialog.
        return Task.forResult(pendingVisit).onSuccessTask(resumeVisit -> {
            final PendingVisit resumedVisit = resumeVisit.getResult();
            // store locations of pending walks
            final List<Task<Void>> storeAllTasks = new ArrayList<>();
            // A finalized visit skips step collection and goes straight to precommit.
            if (!resumedVisit.isFinalized()) {
                for (final PendingWalk pendingWalk : resumedVisit.walks) {
                    if (pendingWalk.end == null) {
                        // Steps are read from the walk's group, so each member walk receives the
                        // whole group's steps.
                        final PendingWalk groupedWalk = findParentWalkOrNull(pendingWalk);
                        if (groupedWalk != null) {
                            Task<Void> task = location.getSteps(groupedWalk).continueWith(taskSteps -> {
                                final List<Step> stepsTaken = taskSteps.getResult();
                                pendingWalk.setSteps(stepsTaken);

                                //update the stored walk with the steps
                                repository.getActiveWalk(resumedVisit.client_id).flatMapCompletable( walk ->{
                                    walk.setGpsData(new GpsData(stepsTaken));
                                    Integer stepsM = Step.distanceInMeters(stepsTaken);
                                    walk.setDistanceInMeters(stepsM!=null ? stepsM: 0);
                                    return repository.updateVisitWalk(walk);
                                }).subscribe();
                                return null;
                            }, background);
                            storeAllTasks.add(task);

                            // Battery usage is only logged for groups flagged walkingService.
                            if(groupedWalk.walkingService){
                                maybeLogWalkBatteryUsage(pendingWalk);
                            }
                        }
                    }
                }
            }

            // continueWith passes the visit on even when some step reads failed, so precommit is
            // still attempted.
            return Task.whenAll(storeAllTasks).continueWith(allSteps -> resumedVisit,
                    background);
        }, background).onSuccessTask(visitWithSteps -> {
           final PendingVisit visitToPrecommit = visitWithSteps.getResult();
            return client.precommit(visitToPrecommit).onSuccess(task -> {
                final PendingVisit precommitted = task.getResult();

               // set the end of the stored walk
                repository.getActiveWalk(precommitted.client_id).flatMapCompletable(walk->
                {
                    // When the visit policy starts a walk with the visit, the stored walk ends at
                    // the precommit time; otherwise it ends now.
                    if(precommitted.policy.visitStartsWalk){
                        walk.setEnd(precommitted.precommitTime);
                    }else{
                        walk.setEnd(LongDate.now());
                    }
                    return repository.updateVisitWalk(walk);
                } ).subscribe();


                // Tracking is removed before the visit is stored, so no further steps are added to
                // the precommitted walks.
                removeWalksFromInProgress(this, precommitted);
                data.storePendingVisit(precommitted);
               return precommitted;
           }, foreground);
        }, background).onSuccessTask(precommitCompleted ->{
            // The precommit task has already completed here. The continuation only keeps the
            // notification shown while other active visits remain.
            precommitCompleted.continueWith( t -> {
                //if there are other/any active visits:
                if(this.activeVisits().size() > 0){
                    this.notificationManager.setupNotification(false);
                }
                return null;},
                foreground);
            observable.notifyChanged();
            // A finalized visit commits at once; otherwise the edit dialog opens and the returned
            // task completes right away.
            return this.showPreCommitDialog(precommitCompleted.getResult());
        }, foreground);
       
    }

    private Task<Void> split(PendingWalk walk, Continuation<VisitAndWalk, Task<Void>> execution) {
        // A group is split into one background call per member walk. A plain walk gets a single
        // call for itself alone.
        if (walk instanceof GroupedPendingWalk) {
            List<Task<Void>> addingWork = new ArrayList<>();
            // copy, since the callbacks remove walks from the group
            List<PendingWalk> pendingWalks = new ArrayList<>(((GroupedPendingWalk) walk).walks);
            for (PendingWalk pendingWalk : pendingWalks) {
                addingWork.add(Task.forResult(
                        new VisitAndWalk(
                                data.getPendingVisit(pendingWalk.pendingVisit),
                                pendingWalk)).continueWithTask(execution, background)
                );
            }
            // Fails if any member's task fails, but only after every one of them has finished.
            return Task.whenAll(addingWork);
        }
        return Task.forResult(new VisitAndWalk(data.getPendingVisit(walk.pendingVisit), walk))
                .continueWithTask(execution, background);
    }

    /**
     * Checks in the visit once the location settings are known.
     *
     * If the check in is successful, the visit is stored as a new PendingVisit and its walks are tracked.
     */
    private Task<Void> startVisit(final Conversation conversation, int locationSetting, boolean adhoc) {
        final List<Pet> activePets = allPetsInActiveVisits();
        // Pets compare by equals. If any of this conversation's pets is already in an active
        // visit, the delegate is told and the start is cancelled.
        for(Pet pet : conversation.pets) {
            if (activePets.contains(pet)) {
                delegate.cantStartVisitWithDuplicatePets(conversation);
                return Task.cancelled();
            }
        }
        // SETTINGS_NOT_ENABLED is the settings result that means location services are required, as
        // documented on queryLocationSettings.
        if(locationSetting == WalkTrackingService.SETTINGS_NOT_ENABLED) {
            delegate.locationServiceIsRequired(locationSetting);
            return Task.cancelled();
        }

        // A second start for the same conversation url while the first is in flight is cancelled
        // and logged rather than checked in twice.
        if (!checkingIn.contains(conversation.url)) {
            checkingIn.add(conversation.url);
            startRefresh();
        } else {
            SDLog.event("sddc_duplicate_checkin", conversation);
            return Task.cancelled();
        }
        Task<Inquiry> task;
        // The cached assignment unit is used when present; otherwise it is fetched. A conversation
        // with no assignment unit url checks in with null.
        if (conversation.getAssignmentUnitUrl() != null) {
            Inquiry assignmentUnit = data.getAssignmentUnit(conversation.getAssignmentUnitUrl());
            if (assignmentUnit != null) {
                task = Task.forResult(assignmentUnit);
            } else {
                task = client.fetchAssignmentUnit(conversation.getAssignmentUnitUrl());
            }
        } else {
            task = Task.forResult(null);
        }
        return task.continueWithTask(result -> {
            // A failed assignment-unit fetch releases the in-flight mark and returns a faulted
            // void task.
            if (result.isFaulted()) {
                checkingIn.remove(conversation.url);
                return result.makeVoid();
            }
            Inquiry assignmentUnit = result.getResult();
            return client.checkIn(conversation, assignmentUnit).continueWith((Continuation<PendingVisit, PendingVisit>) checkInTask -> {
                // Released on every outcome, so a failed check-in doesn't block a later attempt.
                checkingIn.remove(conversation.url);
                if (checkInTask.isFaulted()) {
                    if (checkInTask.getError() != null && checkInTask.getError() instanceof HttpClientError) {
                        HttpClientError error = (HttpClientError) checkInTask.getError();
                        // Only a 422 duplicate_sdv error is rethrown, which faults the returned
                        // task. Any other failure returns null, so the task succeeds with no visit
                        // stored, and confirmStartVisit reports success.
                        if (error.getStatusCode() == 422 && error.hasErrorType("duplicate_sdv")) {
                            throw error;
                        }
                    }
                    return null;
                }
                final PendingVisit pendingVisit = checkInTask.getResult();

                pendingVisit.isAdHoc = adhoc;
                // The battery reading is taken once at check-in and copied onto each walk for
                // later usage logging.
                pendingVisit.startingBatteryPercentage = AndroidFWHelper.getBatteryStatus(context);
                for (final PendingWalk pendingWalk : pendingVisit.walks) {
                    pendingWalk.startingBatteryPercentage = pendingVisit.startingBatteryPercentage;
                    // Start tracking
                    GroupedPendingWalk groupedPendingWalk = new GroupedPendingWalk(pendingWalk);
                    groupedPendingWalks.add(groupedPendingWalk);
                    location.startTracking(groupedPendingWalk);
                }
                // The visit is stored before observers are notified and the notification is shown,
                // so redraws see it.
                data.storePendingVisit(pendingVisit);
                observable.notifyChanged();
                notificationManager.setupNotification(true);
                return pendingVisit;
            }, foreground).makeVoid();
        }, background);
    }

    /**
     * The actionable visit for the given conversation url, or null.
     */
    public ActionableVisit actionableVisit(String conversationUri) {
        // Builds the full row list on each call and returns the first row for the url, or null.
        for (ActionableVisit actionableVisit : actionableVisits()) {
            if (actionableVisit.conversation.url.equals(conversationUri)) {
                return actionableVisit;
            }
        }
        return null;
    }

    /**
     * Builds the visit list: a row for each open visit whose conversation is cached, cleanup of
     * ended or auto-closed visits, then start rows for today's conversations without an open,
     * unfinalized visit. Conversations not yet cached are fetched, and observers are notified when
     * all fetches succeed, so the list can be built again.
     */
    public List<ActionableVisit> actionableVisits() {
        Map<String, PendingVisit> visitByConvo = new HashMap<>();
        // A SortedArrayList keeps rows ordered by ActionableVisit.compareTo as they are added.
        List<ActionableVisit> actionableVisits = new SortedArrayList<>();
        List<Task<?>> tasks = new ArrayList<>();

        Set<String> todayConversations;
        todayConversations = data.getTodayConversations();
        //the visits may not have their corresponding Conversations in the DB
        List<PendingVisit> finishedVisits = new ArrayList<>();
        for (PendingVisit visit : data.getPendingVisits()) {
            // Auto-closed visits get an end time now, which sends them to the cleanup list below.
            if(visit.isAutoClosed()){
                visit.end = LongDate.now();
            }
            if (visit.end == null) { //"incomplete" visits:
                visitByConvo.put(visit.conversation, visit);
                Conversation conversation = data.getConversation(visit.conversation);

                // An open visit whose conversation isn't cached is not listed yet, but it still
                // blocks a start row through visitByConvo.
                if(conversation != null) {
                    int action;
                    int state;
                    //Show "stop" to complete the visit
                    if (visit.isActive()) {
                        action = R.string.stop;
                        state = ActionableVisit.STATE_IN_PROGRESS;
                    } else {
                        if (visit.isFinalized()) {
                            state = ActionableVisit.STATE_FINISHED_OUTGOING;
                        }else{
                            // If visit is precommitted!
                            state = ActionableVisit.STATE_PRECOMMITTED;
                        }
                        action = R.string.finish_precommit;
                    }

                    ActionableVisit actionableVisit = new ActionableVisit(conversation,
                            visit.getMarketOffering(),
                            visit,
                            action,
                            () -> this.endVisit(visit),
                            visit.elapsed(),
                            state);
                    // False, so a directions click on an open visit's row does nothing.
                    addAddress(actionableVisit, conversation, false);
                    actionableVisits.add(actionableVisit);
                }

            } else {
                finishedVisits.add(visit);
            }
        }

        if(finishedVisits.size() > 0) {
            // Each ended visit is removed from tracking and deleted through an editor, since its
            // end is set, before a refresh starts and observers are notified.
            for (PendingVisit finished : finishedVisits){
                SDLog.event("sddc_autoclosed", finished);

                removeWalksFromInProgress(this, finished);

                final Editor editor = new Editor(finished);
                try {
                    editor.storeOrDeletePendingVisit(ServiceDeliveryDataClient.this);
                    LogManager.Remote.send("store_delete_pending_visit_method_called", "method",
                            "ServiceDeliveryDataClient.actionableVisits");
                    RoverApplication.component(context).loginHelper().startRefresh();
                    ServiceDeliveryDataClient.this.observable.notifyChanged();
                }catch (SQLException e) {
                    // A storage failure is printed, and the loop moves on to the next finished
                    // visit.
                    e.printStackTrace();
                }
            }
        }

        //Add a button to start visits:
        if (todayConversations != null) {
            for (String conversationUri : todayConversations) {
                if (isVisitAlreadyActive(visitByConvo, conversationUri)) {
                    continue;
                }

                final Conversation conversation = data.getConversation(conversationUri);
                MarketOffering mo = null;
                if (conversation != null && conversation.getAssignmentUnitUrl() != null) {
                    Inquiry au = data.getAssignmentUnit(conversation.getAssignmentUnitUrl());
                    if (au != null) {
                        mo = au.getMarketOffering();
                    }
                }
                if (conversation != null) {
                    ActionableVisit actionVisit = new ActionableVisit(conversation,
                            mo,
                            null,
                            R.string.start,
                            () -> {
                                SDLog.uiEvent("SDDC", "UI.Tapped start from visor", conversation);
                                return confirmStartVisit(conversation);
                            },
                            0,
                            ActionableVisit.STATE_PENDING);
                    addAddress(actionVisit, conversation, true);
                    // A start row is only added when the dashboard repository has a visit today
                    // for this conversation.
                    if(todayDashboardRepository.hasVisitToday(conversationUri)) {
                        actionableVisits.add(actionVisit);
                    }
                } else {
                    // An uncached conversation gets no row this time. It is fetched and stored on
                    // the background executor, and the notify below triggers another build.
                    Task<Conversation> task = client.fetchConversation(conversationUri)
                            .onSuccess(fetched -> {
                                data.storeConversation(fetched.getResult());
                                return fetched.getResult();
                            }, RoverExecutors.BACKGROUND_EXECUTOR());
                    tasks.add(task);
                }
            }
        }

        if(tasks.size()>0) {
            Task<Void> all = Task.whenAll(tasks);
            all.onSuccess(task->{observable.notifyChanged(); return null;}, RoverExecutors.UI_THREAD_EXECUTOR());
            // A failed fetch is reported through the common error handler, and then no notify
            // happens.
            ClientHelper.commonErrorResponse(context, all);
        }
        return actionableVisits;
    }

    /**
     * The pending visits that are active.
     */
    public List<PendingVisit> activeVisits() {
        // Filters the stored visits fresh on each call.
        return RoverLists.filter(data.getPendingVisits(), PendingVisit::isActive);
    }

    /**
     * Adds an event for a set of pets, to each active visit whose conversation has any of them.
     */
    public Task addEvent(final VisitEvent.Type type, Collection<Pet> pets) {
        SDLog.event("sddc_add_event_group");
        // Every event in this call shares one timestamp, across all pets and visits.
        final LongDate timestamp = LongDate.now();
        final List<PendingVisit> modified = new ArrayList<>();
        return SDLog.eventResult("sddc_add_event_group",
                split(pets, result ->{
                    PendingVisit visit = result.getResult().visit;
                    List<Pet> petsGroup = result.getResult().pets;
                    for(Pet pet : petsGroup) {
                        SDLog.event("sddc_add_event", visit);
                        // One event per pet, added to the visit's in-memory events list.
                        visit.events.add(new VisitEvent(pet.url, type, timestamp));
                    }
                    // The Room event rows are only written once the visit has a server url, and
                    // the write is not awaited.
                    if(visit != null && visit.url!=null) {
                        repository.addVisitEvent(visit.url, type, Lists.newArrayList(petsGroup)).subscribe();
                    }
                    modified.add(visit);
                    return Task.forResult(null);
                }).continueWith(result -> {
                    for(PendingVisit visit : modified){
                        data.storePendingVisit(visit);
                    }
                    ServiceDeliveryDataClient.this.observable.notifyChanged();
                    return null;
                }, foreground), null);
    }

    public List<Pet> allPetsInActiveVisits() {
        List<Pet> pets = new ArrayList<Pet>();
        // Conversation pets are preferred, and the visit's own pets are used when the conversation
        // isn't cached. A pet in two visits appears twice.
        for (PendingVisit visit : activeVisits()) {
            if (data.getConversation(visit.conversation) != null) {
                pets.addAll(data.getConversation(visit.conversation).pets);
            } else {
                pets.addAll(visit.pets);
                SDLog.event("sddc_all_pets_missing_conv", visit);
            }
        }
        return pets;
    }

    /**
     * Buttons to call the owner of each active visit that has a phone number to notify.
     */
    public List<ActionableButton> callOwner() {
        List<ActionableButton> callButtons = new ArrayList<>();

        for (PendingVisit visit : activeVisits()) {
            final Conversation conversation = data.getConversation(visit.conversation);
            // Only visits whose cached conversation has a non-empty provider notify phone get a
            // call button.
            if(conversation != null && !Strings.isNullOrEmpty(conversation.relationship.provider_notify_phone)) {
                callButtons.add(new ActionableButton(foreground) {
                    @Override
                    public CharSequence getLabel(Context context) {
                        return PetHelper.petNames(conversation);
                    }

                    @Override
                    public Task performCall() {
                        // The dialer intent is posted to the main looper. FLAG_ACTIVITY_NEW_TASK
                        // lets startActivity run from a context that isn't an activity.
                        // ACTION_DIAL opens the dialer with the number filled in but doesn't place
                        // the call.
                        new Handler(context.getMainLooper()).post(() -> {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(Uri.parse("tel:" + conversation.relationship.provider_notify_phone));
                            context.startActivity(intent);
                        });
                        return Task.forResult(null);
                    }

                    @Override
                    public CharSequence title(Context context) {
                        return conversation.requester.short_name;
                    }
                });
            }
        }

        return callButtons;
    }

    public Maybe<Unit> checkLocationPermission() {
        // The two string resources are the rationale and the settings message shown by the
        // permission requester.
        return locationRequester.requestLocationPermissions(R.string.today_permission_rational, R.string.location_permission_settings_message);
    }

    /**
     * Asks the user to confirm starting a visit, then starts it.
     */
    public Task<Void> confirmStartVisit(final Conversation c) {
        // No custom texts and not ad hoc, so the delegate gets its plain three-argument
        // confirmStartVisit.
        return confirmStartVisit(null, null, null, null, c, false);
    }

    /**
     * Ends a visit, checking first that it's long enough and has the required photo.
     */
    public Task endVisit(PendingVisit visit) {
        SDLog.event("sddc_end_visit", visit);
        // noconfirm is false, so the too-short check applies.
        return SDLog.eventResult("sddc_end_visit", internalEndVisit(visit, false),
                visit);
    }
    
    /**
     * Stops a walk, regardless of which flow is used.
     */
    public Task endWalk(final PendingWalk _walk) {
        SDLog.event("sddc_end_walk_group", _walk);
        final GroupedPendingWalk walk;
        if (_walk instanceof GroupedPendingWalk) {
            walk = (GroupedPendingWalk) _walk;
        } else {
            // A plain walk is resolved to its group. A walk without a group throws AssertionError.
            walk = findParentWalk(_walk);
        }
        // The visit of the group's first member, looked up by its client id; this relies on groups
        // never being empty.
        PendingVisit visit = getPendingVisit(walk.walks.get(0).pendingVisit);
        Task task;
        // In a walkingService group, ending the walk ends the whole visit through endVisit.
        if(walk.walkingService) {
            if (visit != null) {
                //endVisit() already captures this event & result, so don't duplicate it here:
                task = endVisit(visit);
            } else {
                // Without a stored visit the user sees a generic error, and the task succeeds with
                // null.
                SDLog.event("end_walk_failed_missing_visit", _walk);
                Toast.makeText(context, context.getString(R.string.error_generic), Toast.LENGTH_SHORT).show();
                task = Task.forResult(null);
            }
        } else {
            // One end timestamp is shared by every walk ended in this call.
            final LongDate timestamp = LongDate.now();
            final List<PendingVisit> modified = new ArrayList<>();
            // Steps are read once for the group and copied onto each ended walk.
            task = location.getSteps(walk).onSuccessTask(taskSteps-> {
                final List<Step> stepsTaken = taskSteps.getResult();
                // Passing _walk means a plain walk ends alone while a group ends all of its
                // members. The group's other walks keep being tracked.
                return ServiceDeliveryDataClient.this.split(_walk, changedVisit -> {
                    final PendingVisit vst = changedVisit.getResult().visit;
                    final PendingWalk w = changedVisit.getResult().walk;
                    w.end = timestamp;
                    w.setSteps(stepsTaken);
                    if(vst != null){
                        // The active walk row gets its end, steps and distance without waiting; a
                        // null distance is stored as 0.
                        repository.getActiveWalk(vst.client_id).flatMapCompletable( wlk -> {
                                wlk.setEnd(timestamp);
                                wlk.setGpsData(new GpsData(stepsTaken));
                                Integer stepsM = Step.distanceInMeters(stepsTaken);
                                wlk.setDistanceInMeters(stepsM!=null ? stepsM: 0);
                                return repository.updateVisitWalk(wlk);
                               }
                            ).subscribe();
                    }
                    return client.addWalk(vst, w)
                            .continueWith(aVoid -> {
                                maybeLogWalkBatteryUsage(w);
                                modified.add(vst);
                                walk.walks.remove(w);
                                walk.pets.removeAll(w.pets);
                                return null;
                            }, foreground);
                });
            }, background)
                    .continueWith(allAdded -> {
                        // Runs after all members finish. An emptied group is dropped and stops
                        // tracking, and otherwise tracking resumes with the remaining walks.
                        for (PendingVisit updated : modified) {
                            data.storePendingVisit(updated);
                        }
                        if (walk.walks.size() == 0) {
                            groupedPendingWalks.remove(walk);
                            location.endTracking(walk);
                        } else {
                            location.resumeTracking(walk);
                        }
                        observable.notifyChanged();
                        return null;
                    }, foreground)
                    .continueWith(
                            groupUpdated->{
                                //if there are other/any active visits:
                                if(this.activeVisits().size() > 0){
                                    this.notificationManager.setupNotification(true);
                                }
                                return null;
                            },
                            foreground)
                    .continueWith(result -> {
                        // Offers to stop the visit as well, once the walk is ended, only when both
                        // the delegate and the visit are present.
                        if ((this.getUIDelegate() != null) && (visit != null)) {
                            getUIDelegate().alsoStopTheVisit(
                                    () -> { return this.endVisit(visit); }, visit);
                        }
                        return null;
                    }, foreground);
        }
        
        return SDLog.eventResult("sddc_end_walk_group", task, _walk);
    }

    public Task<Void> finishRetry(Task<Void> task) {
        // Wraps a retry so that a refresh and an observer notify follow it, the same as after a
        // commit.
        return Editor.finishBatch(task, this);
    }

    /**
     * Pets in active visits that aren't being walked.
     */
    public List<Pet> getLazyPets() {
        List<Pet> lazy = allPetsInActiveVisits();
        // removeAll drops every occurrence of a walking pet, including duplicates that come from
        // shared conversations.
        lazy.removeAll(walkingPets());
        return lazy;
    }

    public List<PendingVisit> getPendingVisits() {
        return data.getPendingVisits();
    }

    public UIDelegate getUIDelegate() {
        return delegate;
    }

    /**
     * Processes the end of a visit; the noconfirm flag skips the too-short check.
     *
     * A visit that was already precommitted resumes ending right away.
     */
    @SuppressWarnings({"unchecked"})
    @VisibleForTesting
    protected Task internalEndVisit(final PendingVisit visitToEnd, final boolean noconfirm) {
        // A visit that was already precommitted skips the length and photo checks.
        if (visitToEnd.precommitTime != null) {
            return resumeEndVisit(visitToEnd);
        }
        return Task.forResult(visitToEnd)
                // too short check (the user may choose to end the visit anyway)
                .continueWithTask(task -> {
                    final PendingVisit vst = task.getResult();
                    final LongDate time = LongDate.now();
                    // For example, with a 30-minute minimum and a start 20 minutes ago, 30 > 20,
                    // so the delegate is asked. Its callback reruns this method with noconfirm
                    // true, and this chain is cancelled.
                    if (!noconfirm && vst.getMinimumLengthInMins() > LongDate.elapsed(vst.start, time, TimeUnit.MINUTES)) {
                        delegate.visitTooShort(vst, () -> internalEndVisit(vst, true));
                        return Task.<PendingVisit>cancelled();
                    } else {
                        return Task.forResult(vst);
                    }
                }, foreground)
                .onSuccessTask(taskVisit -> {
                    final PendingVisit checkedVisit = taskVisit.getResult();
                    // When the policy needs a photo and there is none, the delegate's callback
                    // goes straight to resumeEndVisit, so neither check runs again.
                    if (checkedVisit.images().size() == 0 && checkedVisit.policy.requiresPhoto) {
                        delegate.atLeastOnePictureIsRequired(() -> resumeEndVisit(checkedVisit));
                        return Task.<PendingVisit>cancelled();
                    } else {
                        return Task.forResult(checkedVisit);
                    }
                }, foreground)
                .onSuccessTask(visitTask -> {
                    return resumeEndVisit(visitTask.getResult());
                }, background);
    }

    /**
     * Registers a receiver for location updates, a receiver for ACTION_REFRESH_TODAY, and a data
     * refresh listener, and each of them notifies observers.
     */
    public void onCreate() {
        //Create a receiver of Location changing events
        final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

            private void addFalseStep(PendingWalk pendingWalk, final com.eltatra.api.location.Location location) {
                // Only the latest location is kept on the walk, and no step is appended.
                pendingWalk.lastLocation = location;//contains only the last location
            }

            /**
             * Stores the location on the walk if it's unfinished and matches the walk's url or grouping id.
             */
            private void processStep(String geofenceId, final  com.eltatra.api.location.Location location, PendingWalk pendingWalk) {
                // Ended walks ignore later updates.
                if (pendingWalk.end != null) {
                    return;
                }
                final String walkGroupId = pendingWalk.getGroupingId();
                // The broadcast id must equal the walk's url or its grouping id. A group's
                // grouping id is also its client_id.
                if (geofenceId.equals(pendingWalk.url) || geofenceId.equals(walkGroupId)) {
                    foreground.execute(() -> {
                        addFalseStep(pendingWalk, location);
                    });
                }
            }

            @Override
            public void onReceive(Context context, final Intent intent) {
                // The filter below only matches intents whose data uses one of its two schemes, so
                // getData is present here.
                String geofenceId = intent.getData().toString();
                final com.eltatra.api.location.Location location = (com.eltatra.api.location.Location) intent.getSerializableExtra("location");

                for (PendingWalk pendingWalk : groupedPendingWalks) {
                    processStep(geofenceId, location, pendingWalk);

                    // Only groups that carry a pendingVisit id update their stored walk row.
                    // onErrorComplete drops any failure of that update.
                    if(pendingWalk.pendingVisit != null) {
                        repository.getActiveWalk(pendingWalk.pendingVisit).
                                flatMapCompletable(wlk -> {
                                    wlk.setGpsData(new GpsData(pendingWalk.getSteps()));
                                    Integer stepsM = Step.distanceInMeters(pendingWalk.getSteps());
                                    wlk.setDistanceInMeters(stepsM != null ? stepsM : 0);
                                    return repository.updateVisitWalk(wlk);
                                }).
                                onErrorComplete().subscribe();
                    }
                }
                // Observers are notified once per broadcast, after every group has been processed.
                postChangedOnMainThread();
            }
        };

        IntentFilter filter = new IntentFilter("com.eltatra.android.location.WalkTrackingService.ACTION_LOCATION_TRACKING");
        filter.addDataScheme("PendingWalk");
        filter.addDataScheme("GroupedPendingWalk");
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, filter);
    
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            
            @Override
            public void onReceive(Context context, Intent intent) {
                observable.notifyChanged();
            }
        }, new IntentFilter(ACTION_REFRESH_TODAY));
            
        data.addRefreshListener(new RoverData.OnRefreshListener() {
            
            @Override
            public void onRefreshEnd() {
                observable.notifyChanged();
            }
        });
    }

    /**
     * Types of the events recorded in active visits.
     */
    public Set<VisitEvent.Type> recordedEventTypes() {
        // The EnumSet collapses repeats, so each type appears once however many events use it.
        Set<VisitEvent.Type> recorded = EnumSet.noneOf(VisitEvent.Type.class);
        for (PendingVisit visit : activeVisits()) {
            for (VisitEvent event : visit.events) {
                recorded.add(event.event_type);
            }
        }
        return recorded;
    }
            
    /**
     * Registers an observer that is notified when the visit data changes.
     */
    public void registerObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    /**
     * Removes an event from multiple pets in one group.
     */
    public Task removeEvent(final VisitEvent.Type type, final Collection<Pet> pets) {
        SDLog.event("sddc_remove_event_group");
        final List<PendingVisit> modified = new ArrayList<>();
        return SDLog.eventResult("sddc_remove_event_group",
                split(pets, result -> {
                    // For each pet of the call in this visit, that pet's first event of this type
                    // is removed from the visit, and one matching stored event for that pet is
                    // removed.
                    List<Pet> petList = result.getResult().pets;
                    for (int i = 0; i < petList.size(); i++) {
                        PendingVisit visit = result.getResult().visit;
                        SDLog.event("sddc_remove_event", visit);
                        for (VisitEvent event : visit.events) {
                            if (event.event_type == type && petList.get(i).url.equals(event.pet)) {
                                // Breaking right after the remove ends the loop before the
                                // iterator can throw ConcurrentModificationException, and it
                                // limits the removal to one event per pet.
                                result.getResult().visit.events.remove(event);
                                break;
                            }
                        }
                        // The first stored event of this type for the pet is removed from the
                        // repository, and the call doesn't wait for it.
                        repository.getEventsForPet(visit.url, petList.get(i)).flatMapObservable(s->Observable.fromIterable(s))
                                .filter(a->a.getEventType().equals(type.getApiName()))
                                .take(1)
                                .flatMapCompletable(q->repository.removeVisitEvents(Collections.singletonList(q)))
                                .subscribe();
                    }
                    // continueWith below stores every modified visit and notifies even when some
                    // visit's call failed.
                    modified.add(result.getResult().visit);
                    return Task.forResult(null);
                }).continueWith(result -> {
                    for(PendingVisit visit : modified){
                        data.storePendingVisit(visit);
                    }
                    observable.notifyChanged();
                    return null;
                }, foreground), null);
    }

    /**
     * Tries committing a finished visit again - only if a commit was attempted before.
     */
    public Task<Void> retryFailed (PendingVisit visit, CancellationToken token) {
        // A visit never attempted before, with commitAttempts at 0, is skipped and succeeds with
        // null.
        if (visit.commitAttempts < 1) {
            return Task.forResult(null);
        }
        SDLog.event("sddc_retry_commit", visit);
        // Unlike commit, no refresh or notify follows; finishRetry can wrap the returned task for
        // that.
        return SDLog.eventResult("sddc_retry_commit_failed",
                new ServiceDeliveryDataClient.Editor(visit).commitSingleInBatch(this, visit.note, token), visit);
    }

    public Task<Void> showPreCommitDialog(PendingVisit pendingVisit) {
        final Editor editor = new Editor(pendingVisit);
        // A finalized visit is committed right away with its stored note. Otherwise the edit
        // dialog opens and the task completes at once.
        if (pendingVisit.isFinalized()) {
            return editor.commit(this, pendingVisit.note, repository);
        } else {
            SDLog.event("sddc_start_precommit", pendingVisit);
            delegate.preCommitVisitEditDialog(editor);
            return Task.forResult(null);
        }
    }

    protected void startRefresh(){
        // Protected, so it can be overridden; startVisit calls it when a check-in begins.
        RoverApplication.component(context).loginHelper().startRefresh();
        }

    /**
     * Starts walking a list of pets in one group.
     */
    public Task startWalk(final Collection<Pet> pets) {
        SDLog.event("sddc_start_walk_group");
        
        List<PendingWalk> walkList = new ArrayList<>();
        List<PendingVisit> visitList = new ArrayList<>();

        return SDLog.eventResult("sddc_start_walk_group",
                checkLocationAndContinue(marketSettingsTask -> {
                    final int marketSettingsResultCode = marketSettingsTask.getResult();

                    // SETTINGS_NOT_ENABLED means location services are required, so the walk is not
                    // started.
                    if(marketSettingsResultCode == WalkTrackingService.SETTINGS_NOT_ENABLED) {
                        delegate.locationServiceIsRequired(marketSettingsResultCode);
                        return Task.cancelled();
                    }

                    // One new walk per active visit whose conversation has any of the pets,
                    // carrying only that visit's share of them.
                    return split(pets, result ->{
                        PendingVisit visit = result.getResult().visit;
                        final PendingWalk newWalk = PendingWalk.start(visit, result.getResult().pets);
                        SDLog.event("sddc_start_walk", newWalk);

                        newWalk.startingBatteryPercentage = AndroidFWHelper.getBatteryStatus(context);

                        walkList.add(newWalk);
                        visitList.add(visit);

                        final List<String> petUrlList = RoverLists.map(result.getResult().pets, pet -> { return pet.url; });
                        final List<String> namesList = RoverLists.map(result.getResult().pets, pet -> { return pet.name; });
                        // The stored row starts with no end, a distance of 0 and empty GPS data.
                        final VisitWalk activeWalkRow = new VisitWalk(newWalk.start,null,newWalk.client_id,petUrlList,0,new GpsData(), newWalk.pendingVisit, namesList);
                        repository.createWalk(activeWalkRow).subscribe();
                        return Task.forResult(null);
                    }).continueWith(task -> {
                        // All the new walks form one group, so pets from several visits are
                        // tracked together. If no active visit matched, the list is empty and the
                        // group constructor throws, faulting this task.
                        GroupedPendingWalk groupedWalk = new GroupedPendingWalk(walkList);
                        groupedPendingWalks.add(groupedWalk);
                        for(PendingVisit visit : visitList){
                            data.storePendingVisit(visit);
                        }
                        location.startTracking(groupedWalk);
                        notificationManager.setupNotification(true);
                        observable.notifyChanged();
                        return null;
                    }, foreground);
                }),
                null);
    }

    public void unregisterObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    public PendingVisit visitInProgress(String conversation) {
        for (PendingVisit visit : activeVisits()) {
            if (visit.conversation.equals(conversation)) {
                return visit;
            }
        }
        return null;
    }

    /**
     * Pets in the unfinished walks.
     */
    public List<Pet> walkingPets() {
        final List<Pet> walking = new ArrayList<>();
        // Walks whose end is set contribute no pets.
        for (final PendingWalk pendingWalk : walks()) {
            if (pendingWalk.end == null) {
                walking.addAll(pendingWalk.pets);
            }
        }
        return walking;
    }

    /** The grouped walks in progress. */
    public List<? extends PendingWalk> walks() {
        // The live list rather than a copy, so later starts and ends show through it.
        return groupedPendingWalks;
    }

    private Task<Void> confirmStartVisit(String title, String message, String confirm, String cancel,
                                         final Conversation stayInfo, boolean adhoc) {
        // The returned task completes only from the prompt. Confirming runs the start and sets a
        // result, or sets cancelled on failure or cancellation, and backing out sets cancelled.
        final TaskCompletionSource<Void> tcs = new TaskCompletionSource<>();
        Callable callback = () -> {
            Task<Void> onward = internalStartVisit(stayInfo, adhoc);
            onward.continueWith(task -> {
                if (task.isFaulted() || task.isCancelled()) {
                    tcs.setCancelled();
                } else {
                    tcs.setResult(null);//lets task go
                }
                return null;
            }, background);
            return onward;
        };
        Runnable canceller =  () -> {
            tcs.setCancelled();  /*if they backed out, don't change the button state*/
        };
        // With no delegate the call is logged, and the returned task is never completed because no
        // prompt exists to complete it.
        if(delegate == null){
            LogManager.Remote.send("sddc_delegate_null", "adhoc", adhoc);
            return tcs.getTask();
        }
        // Without a custom message the plain or the ad-hoc prompt is used; with one, the
        // custom-text prompt receives the ad-hoc flag.
        if (message == null) {
            if(!adhoc) {
                delegate.confirmStartVisit( callback, canceller, stayInfo);
            } else {
                delegate.confirmStartAdHocVisit(callback, canceller, stayInfo);
            }
        }else{
            delegate.confirmStartVisit(callback, canceller, stayInfo, title, message, confirm, cancel, adhoc);
        }
        return tcs.getTask();
    }

    /**
     * For example, pets {A, C} with active visits whose conversations hold [A, B] and [C] give two
     * background calls, with [A] and with [C]. Visits whose conversation isn't cached are skipped.
     */
    private Task<Void> split(Collection<Pet> pets, Continuation<VisitAndPets, Task<Void>> execution) {
        List<Task<Void>> addingWork = new ArrayList<>();
        List<PendingVisit> activeVisits = activeVisits();

        for (PendingVisit pendingVisit : activeVisits) {

            final InboxItem conv = data.getConversation(pendingVisit.conversation);
            if(conv!=null && containsAtLeastOne(conv.pets, pets)) {
                List<Pet> petList = new ArrayList<>();
                for (Pet pet : conv.pets) {
                    if(pets.contains(pet)) {
                        petList.add(pet);
                    }
                }

                Task<Void> promise = Task.forResult(new VisitAndPets(pendingVisit, petList)).continueWithTask(execution, background);
                addingWork.add(promise);
            }
        }
        // With no matching visits this completes at once with no calls made.
        return Task.whenAll(addingWork);
    }
}
