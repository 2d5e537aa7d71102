/*
 * Runs a service visit against the server through check-in, precommit, adding images and walks,
 * and check-out, while every step edits one shared PendingVisit so local state outlives failed
 * requests. tryStartVisit creates the server-side visit once and stores its URLs, and each upload
 * step chains after it: tryAddWalk posts walks and marks them committed, and tryAddImage uploads
 * and attaches images. checkIn, precommit, addImage and addWalk wrap their chains in
 * alwaysSucceedWithResult, which logs faults and still resolves with the visit. checkOut, by
 * contrast, lets failures reach the caller. The nested Fake subclass swaps the network steps for
 * immediate local results and builds geofences from supplied sources.
 */
package com.eltatra.android.ui.servicedelivery;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import bolts.CancellationToken;
import bolts.Continuation;
import bolts.Task;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.eltatra.android.storage.room.VisitWalk;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitRepository;
import com.eltatra.api.Client;
import com.eltatra.api.DevEvent;
import com.eltatra.api.LogManager;
import com.eltatra.api.RoverApiError;
import com.eltatra.api.Utils;
import com.eltatra.api.async.Executor;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.dates.DateBase;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.http.HttpClientError;
import com.eltatra.api.models.AdHocVisit;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.ImageInfo;
import com.eltatra.api.models.Inquiry;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.Service;
import com.eltatra.api.models.servicedelivery.Geofence;
import com.eltatra.api.models.servicedelivery.GpsData;
import com.eltatra.api.models.servicedelivery.PendingVisit;
import com.eltatra.api.models.servicedelivery.PendingWalk;
import com.eltatra.api.models.servicedelivery.Region;
import com.eltatra.api.models.servicedelivery.Visit;
import com.eltatra.api.models.servicedelivery.VisitEvent;
import com.eltatra.api.models.servicedelivery.Walk;
import com.eltatra.api.responses.PagedResponse;
import com.eltatra.func.Callback;
import com.eltatra.func.Mapping;
import com.eltatra.func.RoverLists;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.inject.Provider;

public class ServiceDeliveryClient {

    private static final String TAG = "ServiceDeliveryClient";

    /**
     * Every server request goes through this. The main constructor builds it from the Client and
     * the API key provider, while the test constructor accepts a ready-made one.
     */
    protected final SDVNetworkClient client;
    protected final BackgroundImageUploader imageUploader;
    protected final Executor executor;
    private final Callback<File> delete;
    /**
     * Receives the local walk record that checkIn creates when a visit starts a walk.
     */
    private final ActiveVisitRepository repository;

    public ServiceDeliveryClient(
            Client client,
            Provider<ApiKey> apiKey,
            Executor executor,
            Callback<File> delete,
            BackgroundImageUploader imageUploader,
            ActiveVisitRepository repository
    ) {
        this.imageUploader = imageUploader;
        this.client = new SDVNetworkClient(apiKey, client);
        this.executor = executor;
        this.delete = delete;
        this.repository = repository;
    }

    /**
     * Takes a prebuilt SDVNetworkClient so tests can supply their own network layer.
     */
    @VisibleForTesting
    public ServiceDeliveryClient(
            SDVNetworkClient client,
            Executor executor,
            Callback<File> delete,
            BackgroundImageUploader imageUploader,
            ActiveVisitRepository repository
    ) {
        this.client = client;
        this.executor = executor;
        this.delete = delete;
        this.imageUploader = imageUploader;
        this.repository = repository;
    }

    /**
     * Builds the visit locally, optionally starts a walk, then tries to create it on the server.
     * The caller gets the local visit even when that request fails, except for a duplicate-visit
     * rejection.
     */
    public Task<PendingVisit> checkIn(@NonNull Conversation conversation, @Nullable Inquiry inquiryToAttach) {
        SDLog.event("sdc_checkIn", conversation);
        final PendingVisit newVisit = new PendingVisit(conversation, inquiryToAttach);
        // The id is assigned before a walk is started from this visit and before any request is
        // sent for it.
        newVisit.assignId();
        // This local named client is this ServiceDeliveryClient, not the network client field, so
        // the lambda below can reach alwaysSucceedWithResult.
        ServiceDeliveryClient client = this;
        // When the visit's policy makes it start a walk, a walk is opened at once and a matching
        // VisitWalk is written to the repository.
        if (newVisit.policy.visitStartsWalk) {
            PendingWalk startedWalk = PendingWalk.start(newVisit, conversation.pets);
            startedWalk.walkingService = true;
            // Guava's Lists.transform returns live views over newVisit.pets that are recomputed on
            // each read, not copies.
            List<String> petUrls = Lists.transform(newVisit.pets, pet -> pet.url);
            List<String> petNames = Lists.transform(newVisit.pets, pet -> pet.name);
            VisitWalk visitWalk = new VisitWalk(
                    startedWalk.start,
                    null,
                    startedWalk.client_id,
                    petUrls,
                    0,
                    new GpsData(),
                    startedWalk.pendingVisit,
                    petNames);
            // subscribe() starts the write without waiting, so check-in neither blocks on it nor
            // sees its outcome.
            repository.createWalk(visitWalk).subscribe();
        }
        return tryStartVisit(newVisit).continueWithTask(task -> {
            // A duplicate visit is reported to the caller instead of being swallowed
            if ((task.isFaulted()) && (task.getError() != null) && task.getError() instanceof HttpClientError) {
                HttpClientError error = (HttpClientError) task.getError();
                // Only a 422 that carries the duplicate_sdv type is returned as an error. Other
                // 422s, other status codes and non-HTTP failures are logged by
                // alwaysSucceedWithResult, and the caller still gets newVisit.
                if (error.getStatusCode() == 422 && error.hasErrorType("duplicate_sdv")) {
                    return Task.forError(error);
                }
            }
            return client.alwaysSucceedWithResult(task, newVisit);
        }, this.executor);
    }

    /**
     * Stamps the precommit time, ensures the visit exists, then posts every walk. It resolves with
     * the visit whatever the network outcome. A second call keeps the first precommit time.
     */
    public Task<PendingVisit> precommit(@NonNull final PendingVisit visit) {
        SDLog.event("sdc_precommit", visit);
        if (visit.precommitTime == null) {
            visit.precommitTime = LongDate.now();
        }
        return alwaysSucceedWithResult(tryStartVisit(visit).onSuccessTask(new Continuation<PendingVisit, Task<Void>>() {
            @Override
            public Task<Void> then(Task<PendingVisit> task) throws Exception {
                List<Task<PendingWalk>> tasks = new ArrayList<>();
                for (PendingWalk walk : task.getResult().walks) {
                    tasks.add(tryAddWalk(visit, walk));
                }
                for (Task<PendingWalk> pendingWalkTask : tasks) {
                    // waitForCompletion blocks the executor thread until each walk request
                    // settles, so the chain finishes only after all of them. tryAddWalk already
                    // absorbs walk failures, so nothing here faults because of a walk.
                    pendingWalkTask.waitForCompletion();
                }
                return Task.forResult(null);
            }
        }, executor), visit);
    }

    /**
     * Saves the provider's edits and undoes a precommit: the commit attempt count goes back to
     * zero and the precommit time is cleared.
     */
    public Task<PendingVisit> cancelPrecommit(@NonNull final PendingVisit visit,
                                              List<VisitEvent> events,
                                              String providerNote,
                                              List<PendingVisit.VisitImage> pendingImages,
                                              Set<PendingVisit.VisitImage> imagesMarkedForDeletion) {
        saveCommitState(visit, events, providerNote, pendingImages, imagesMarkedForDeletion);
        visit.commitAttempts = 0;
        LongDate precommitTime = visit.precommitTime;
        visit.precommitTime = null;
        // A walk whose end equals the cleared precommit time is reopened and marked uncommitted,
        // so a later tryAddWalk posts it again. If precommitTime was null, equals(null) is false
        // and no walk changes.
        for (PendingWalk walk : visit.walks) {
            if (walk.end != null && walk.end.equals(precommitTime)) {
                walk.end = null;
                walk.committedToServer = false;
            }
        }
        return Task.forResult(visit);
    }

    /**
     * Saves the edits locally first and counts an attempt, then syncs the visit, walks and images
     * before ending the visit on the server. Unlike the other flows, any fault reaches the caller.
     */
    public Task<Void> checkOut(@NonNull final PendingVisit visit,
                               List<VisitEvent> events,
                               String providerNote,
                               List<PendingVisit.VisitImage> pendingImages,
                               Set<PendingVisit.VisitImage> imagesMarkedForDeletion) {
        // Local state is written before any request, so a network failure leaves the edits stored
        // on the visit.
        checkoutNoNetwork(visit, events, providerNote, pendingImages, imagesMarkedForDeletion);

        return tryStartVisit(visit).onSuccessTask(new Continuation<PendingVisit, Task<Void>>() {
            @Override
            public Task<Void> then(Task<PendingVisit> task) throws Exception {

                List<Task<?>> tasks = new ArrayList<>();
                for (PendingWalk walk : visit.walks) {
                    tasks.add(tryAddWalk(visit, walk));
                }

                // Images marked for deletion are not uploaded, even if they are still pending.
                for (PendingVisit.VisitImage image : visit.pendingImages()) {
                    if (!visit.pendingImageDeletions.contains(image)) {
                        tasks.add(tryAddImage(visit, image));
                    }
                }
                for (PendingVisit.VisitImage image : visit.pendingImageDeletions) {
                    // A pending image was never attached on the server, so there is nothing remote
                    // to delete.
                    if (image.isPending()) {
                        continue;
                    }
                    tasks.add(client.startDeleteImage(image.getImageInfo().url));
                }

                // whenAll faults if any upload or delete faults. In that case onSuccessTask below
                // skips postEndVisit and the error passes through to the caller.
                return Task.whenAll(tasks);
            }
        }, executor).onSuccessTask(new Continuation<Void, Task<Visit>>() {
            @Override
            public Task<Visit> then(Task<Void> task) throws Exception {
                return client.postEndVisit(visit);
            }
        }, executor).continueWithTask(new Continuation<Visit, Task<Visit>>() {
            @Override
            public Task<Visit> then(Task<Visit> task) throws Exception {
                // The server's end time is copied only on success. A faulted task is returned
                // unchanged so the caller sees the error.
                if (!task.isFaulted()) {
                    visit.end = task.getResult().end;
                }
                return task;
            }
        }, executor).makeVoid();
    }

    /**
     * Stores the edits without any request and counts one more commit attempt. cancelPrecommit is
     * what resets that count to zero.
     */
    public void checkoutNoNetwork(
            @NonNull PendingVisit visit,
            List<VisitEvent> events,
            String providerNote,
            List<PendingVisit.VisitImage> pendingImages,
            Set<PendingVisit.VisitImage> imagesMarkedForDeletion
    ) {
        saveCommitState(visit, events, providerNote, pendingImages, imagesMarkedForDeletion);
        visit.commitAttempts += 1;
    }

    protected void saveCommitState(@NonNull PendingVisit visit,
                                   List<VisitEvent> events,
                                   String providerNote,
                                   List<PendingVisit.VisitImage> pendingImages,
                                   final Set<PendingVisit.VisitImage> imagesMarkedForDeletion) {
        visit.events = events;
        // A null note is stored as a one-space string, so visit.note is never null after this.
        visit.note = providerNote == null ? " " : providerNote;
        visit.images.addAll(pendingImages);
        // The deletion set is created lazily and merged, so marks from earlier saves accumulate
        // rather than being replaced.
        if (visit.pendingImageDeletions == null) {
            visit.pendingImageDeletions = Sets.newHashSet();
        }
        visit.pendingImageDeletions.addAll(imagesMarkedForDeletion);
    }

    /**
     * A non-null visit_url marks a visit that already exists on the server, so no second start
     * request is sent. A failed start leaves visit_url null, and the next caller retries it.
     */
    public Task<PendingVisit> tryStartVisit(final PendingVisit visit) {
        if (visit.visit_url != null) {
            return Task.forResult(visit);
        } else {
            return client.postStartVisit(visit).onSuccess(new Continuation<Visit, PendingVisit>() {
                @Override
                public PendingVisit then(Task<Visit> task) throws Exception {
                    visit.visit_url = task.getResult().url;
                    // visit_urls must be set here because tryAddImage posts to visit_urls.images.
                    visit.visit_urls = task.getResult().urls;
                    return visit;
                }
            }, executor);
        }
    }

    /**
     * The image is added to the visit before any request, so it stays recorded even when starting
     * the visit or uploading fails.
     */
    public Task<PendingVisit> addImage(@NonNull PendingVisit visit, final File tempImage) {
        SDLog.event("sdc_addImageFile", visit);
        final PendingVisit.VisitImage image = new PendingVisit.VisitImage(tempImage);
        visit.images.add(image);
        return alwaysSucceedWithResult(tryStartVisit(visit).onSuccessTask(new Continuation<PendingVisit, Task<PendingVisit>>() {
            @Override
            public Task<PendingVisit> then(final Task<PendingVisit> task) throws Exception {
                return tryAddImage(task.getResult(), image);
            }
        }, executor), visit);
    }

    /**
     * Same flow as the File overload, but the image is built from a pending-image string.
     */
    public Task<PendingVisit> addImage(@NonNull PendingVisit visit, final String pendingImage) {
        SDLog.event("sdc_addImagePending", visit);
        final PendingVisit.VisitImage image = new PendingVisit.VisitImage(pendingImage);
        visit.images.add(image);
        return alwaysSucceedWithResult(tryStartVisit(visit)
                .onSuccessTask(new Continuation<PendingVisit, Task<PendingVisit>>() {
                    @Override
                    public Task<PendingVisit> then(final Task<PendingVisit> task) throws Exception {
                        return tryAddImage(task.getResult(), image);
                    }
                }, executor), visit);
    }

    public Task<PendingVisit> addWalk(@NonNull final PendingVisit visit, @NonNull final PendingWalk walk) {
        SDLog.event("addWalk", visit);
        // The inner alwaysSucceedWithResult makes the continuation run with the visit even if
        // starting it failed, so the walk is still recorded locally.
        return alwaysSucceedWithResult(alwaysSucceedWithResult(tryStartVisit(visit), visit).continueWithTask(
                new Continuation<PendingVisit, Task<Void>>() {
                    @Override
                    public Task<Void> then(Task<PendingVisit> task) throws Exception {

                        // contains prevents a duplicate entry when the same walk is submitted
                        // again. An open walk is ended at the current time.
                        if (!visit.walks.contains(walk)) {
                            visit.walks.add(walk);
                        }
                        if (walk.end == null) {
                            walk.end = LongDate.now();
                        }

                        // Every ended walk is retried, including earlier ones whose post failed.
                        // Committed walks return immediately from tryAddWalk, and each task is
                        // wrapped so no single walk faults the whole call.
                        List<Task<PendingWalk>> tasks = new ArrayList<>();
                        for (PendingWalk walk : visit.walks) {
                            if (walk.end != null) {
                                tasks.add(alwaysSucceedWithResult(tryAddWalk(visit, walk), walk));
                            }
                        }
                        return Task.whenAll(tasks);
                    }
                },
                executor
        ), visit);
    }

    /**
     * assignId runs even for walks already committed, before that check returns.
     */
    protected Task<PendingWalk> tryAddWalk(@NonNull final PendingVisit visit, @NonNull final PendingWalk walk) {
        walk.assignId();

        if (walk.committedToServer) {
            return Task.forResult(walk);
        }

        // continueWith turns a failed post into a result: the walk is logged and stays uncommitted
        // so a later call retries it. On success, the server's end time replaces the local one.
        return client.postAddWalk(visit, walk).continueWith(new Continuation<Walk, PendingWalk>() {
            @Override
            public PendingWalk then(Task<Walk> task) throws Exception {
                if (task.isFaulted()) {
                    SDLog.event("add_walk_failed", walk);
                } else {
                    walk.committedToServer = true;
                    walk.end = task.getResult().end;
                }
                return walk;
            }
        }, executor);
    }

    protected Task<PendingVisit> tryAddImage(@NonNull final PendingVisit visit, @NonNull final PendingVisit.VisitImage image) {

        Task<String> getUploadTask;

        // An upload already in flight with an unfinished task hands back that same task, so the
        // image is not uploaded twice.
        if (image.isUploading()) {
            SDLog.breadcrumb("SDC", "tryAddImage", "upload in progress");
            Task<PendingVisit> existingTask = image.getUploadingTask();
            if (existingTask != null && !existingTask.isCompleted()) {
                return existingTask;
            } else {
                LogManager.Remote.logDevEvent(new DevEvent("send_card_failed_image_in_progress"));
                return null;
            }
        } else if (image.isUploaded()) {
            SDLog.breadcrumb("SDC", "tryAddImage", "already uploaded");
            getUploadTask = Task.forResult(image.getUploadedImageUrl());
        } else {
            // A pending image asks the uploader to restart a stalled upload, then waits on the
            // upload task with no cancellation token.
            SDLog.breadcrumb("SDC", "tryAddImage", "pending image");
            imageUploader.retryIfStalled(image.getTempImageUrl());
            getUploadTask = imageUploader.getImageUploadTask(image.getTempImageUrl(), /* cancellationToken = */ null);
        }

        Task<PendingVisit> uploadAttemptTask = getUploadTask.onSuccessTask(new Continuation<String, Task<PendingVisit>>() {
            @Override
            public Task<PendingVisit> then(Task<String> task) throws Exception {
                // Once the upload yields a remote URL, it is attached through the visit's images
                // endpoint, which needs a prior successful tryStartVisit. markAsAttached records
                // the returned ImageInfo.
                return ServiceDeliveryClient.this.client.startAddImageContent(visit.visit_urls.images, task.getResult()).onSuccess(new Continuation<ImageInfo, PendingVisit>() {
                    @Override
                    public PendingVisit then(Task<ImageInfo> innerTask) throws Exception {
                        image.markAsAttached(innerTask.getResult());
                        return visit;
                    }
                }, ServiceDeliveryClient.this.executor);
            }
        }, executor);
        // Marking the image as uploading with this task lets a later call for the same image reuse
        // it.
        image.markAsUploading(uploadAttemptTask);

        // The temp file is released to the uploader only after a successful attach, on the
        // background executor. After a failure the file is kept so a retry can re-upload it.
        uploadAttemptTask.onSuccess(new Continuation<PendingVisit, Void>() {
            @Override
            public Void then(Task<PendingVisit> task) throws Exception {
                ServiceDeliveryClient.this.imageUploader.markSafeToDelete(image.getTempImageUrl());
                return null;
            }
        }, RoverExecutors.BACKGROUND_EXECUTOR());

        SDLog.eventResult("sdc_tryAddImage", uploadAttemptTask, visit);

        return uploadAttemptTask;
    }

    // MARK: if always succeed variant, transient network errors are logged

    protected <T, U> Task<T> alwaysSucceedWithResult(Task<U> task, final T result) {

        // Any outcome, whether success, fault or cancellation, is replaced by the given result.
        // Only faults are logged, so a cancellation passes silently.
        return task.continueWithTask(new Continuation<U, Task<T>>() {
            @Override
            public Task<T> then(Task<U> task) throws Exception {
                if (task.isFaulted()) {
                    LogManager.e(TAG, "Transient SDV Network Error", task.getError());
                }
                return Task.forResult(result);
            }
        }, executor);
    }

    public Task<List<String>> getTodayStays() {
        // Unwraps the paged response to its results list. A failed request passes through as a
        // fault, because onSuccess skips the mapping.
        return client.getTodayConversations().onSuccess(new Continuation<PagedResponse<String>, List<String>>() {
            @Override
            public List<String> then(Task<PagedResponse<String>> task) throws Exception {
                return task.getResult().results;
            }
        }, executor);
    }

    public Task<List<AdHocVisit>> getTodayAdHocStays() {
        return client.getTodayAdHocConversations().onSuccess(new Continuation<PagedResponse<AdHocVisit>, List<AdHocVisit>>() {
            @Override
            public List<AdHocVisit> then(Task<PagedResponse<AdHocVisit>> task) throws Exception {
                return task.getResult().results;
            }
        }, executor);
    }

    public Task<List<Geofence>> getGeofences() {
        return client.getGeofences().onSuccess(new Continuation<PagedResponse<Geofence>, List<Geofence>>() {
            @Override
            public List<Geofence> then(Task<PagedResponse<Geofence>> task) throws Exception {
                return task.getResult().results;
            }
        }, executor);
    }

    /**
     * Straight pass-throughs to the network client, with no extra handling.
     */
    public Task<Conversation> fetchConversation(String conversation_url) {
        return client.fetchConversation(conversation_url);
    }

    public Task<Inquiry> fetchAssignmentUnit(String assignmentUnitUrl) {
        return client.fetchAssignmentUnit(assignmentUnitUrl);
    }

    /**
     * A network-free variant: starting visits, adding walks and adding images succeed at once.
     * Today's stays come from the supplied callables, and geofences are built from the lookup.
     */
    public static class Fake extends ServiceDeliveryClient {

        private final Callable<List<String>> todaySource;
        private final Callable<List<AdHocVisit>> todayAdHocSource;
        private final Mapping<String, Conversation> lookup;

        public Fake(
                Client client,
                Provider<ApiKey> apiKey,
                Callable<List<String>> todaySource,
                Callable<List<AdHocVisit>> todayAdHocSource,
                Mapping<String, Conversation> lookup,
                Executor executor,
                BackgroundImageUploader imageUploader,
                ActiveVisitRepository repository
        ) {

            // The delete callback does nothing.
            super(client, apiKey, executor, new Callback<File>() {
                @Override
                public void accept(File file) {

                }
            }, imageUploader, repository);

            this.todaySource = todaySource;
            this.todayAdHocSource = todayAdHocSource;
            this.lookup = lookup;
        }

        @Override
        public Task<PendingVisit> tryStartVisit(PendingVisit visit) {
            // No server visit is created, so visit_url stays null for visits handled by this
            // variant.
            return Task.forResult(visit);
        }

        @Override
        protected Task<PendingWalk> tryAddWalk(@NonNull PendingVisit visit, @NonNull PendingWalk walk) {
            // Unlike the network version, this overwrites any existing end on each call, using the
            // precommit time if set and otherwise the current time.
            walk.end = visit.precommitTime == null ? LongDate.now() : visit.precommitTime;
            return Task.forResult(walk);
        }

        @Override
        public Task<Void> checkOut(@NonNull final PendingVisit visit,
                                   List<VisitEvent> events,
                                   final String providerNote,
                                   List<PendingVisit.VisitImage> pendingImages,
                                   Set<PendingVisit.VisitImage> imagesMarkedForDeletion) {
            // Sends no requests and ignores events, pendingImages and deletion marks. Unless
            // Utils.DEBUG is set, it requires at least one image. Task.call turns the thrown
            // RoverApiError into a faulted task.
            return Task.call(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    if (!Utils.DEBUG && visit.images().size() == 0) {
                        throw new RoverApiError("An image is required");
                    }
                    visit.end = visit.precommitTime == null ? LongDate.now() : visit.precommitTime;
                    visit.note = providerNote;
                    for (PendingWalk walk : visit.walks) {
                        // Walks still open take the visit's end time, while ended walks keep
                        // theirs.
                        walk.end = walk.end == null ? visit.end : walk.end;
                    }
                    return null;
                }
            }, executor);
        }

        public Task<List<String>> getTodayStays() {
            // Task.call runs the supplied callable on the executor, and an exception it throws
            // becomes a faulted task.
            return Task.call(todaySource, executor);
        }

        @Override
        public Task<List<AdHocVisit>> getTodayAdHocStays() {
            return Task.call(todayAdHocSource, executor);
        }

        protected Task<PendingVisit> tryAddImage(PendingVisit visit, @NonNull PendingVisit.VisitImage image) {
            return Task.forResult(visit);
        }

        /**
         * Builds one geofence per stay id from getTodayStays. Each id is mapped to a conversation
         * through lookup, given a date window and a notification payload, and then placed at the
         * coordinates of the fetched service.
         */
        public Task<List<Geofence>> getGeofences() {
            return getTodayStays().onSuccessTask(new Continuation<List<String>, Task<List<Geofence>>>() {
                @Override
                public Task<List<Geofence>> then(Task<List<String>> task) throws Exception {
                    List<Conversation> conversations = RoverLists.map(task.getResult(), Fake.this.lookup);

                    List<Task<Void>> tasks = new ArrayList<>();
                    final List<Geofence> results = new ArrayList<>();

                    for (Conversation conversation : conversations) {

                        Task<Geofence> fetchServiceTask = Task.forResult(conversation)
                                .onSuccessTask(new Continuation<Conversation, Task<Geofence>>() {
                                    @Override
                                    public Task<Geofence> then(Task<Conversation> task) throws Exception {
                                        final Geofence geofence = new Geofence();
                                        geofence.start = LongDate.fromShortDate(task.getResult().start_date);
                                        // The end is built from end_date plus one day, so the
                                        // window extends past the stay's last date rather than
                                        // stopping on it.
                                        geofence.end = LongDate.fromShortDate(task.getResult().end_date.addDays(1));
                                        geofence.region = new Region();
                                        // The notification payload is JSON text, with the
                                        // requester's short name and the conversation id inserted,
                                        // parsed into a Map by Gson.
                                        geofence.android_notification = Utils.getGson().fromJson("{\n" +
                                                "                \"payload_version\": 1,\n" +
                                                "                \"event_name\": \"geofence\",\n" +
                                                "                \"title\": \"Start Walk\",\n" +
                                                "                \"content\": \"Start your walk with " + conversation.requester.short_name + "\",\n" +
                                                "                \"action\": \"rover://today/" + conversation.url_id() + "\"\n" +
                                                "            }", Map.class);
                                        return client.startGetService(null, task.getResult()).asTask().onSuccess(new Continuation<Service, Geofence>() {
                                            @Override
                                            public Geofence then(Task<Service> task) throws Exception {
                                                geofence.region.longitude = task.getResult().meta.longitude;
                                                geofence.region.latitude = task.getResult().meta.latitude;
                                                // Every geofence gets the same 100-metre radius,
                                                // whatever the service.
                                                geofence.region.radius_in_meters = 100;
                                                return geofence;
                                            }
                                        }, executor);
                                    }
                                }, executor);

                        tasks.add(fetchServiceTask.onSuccess(new Continuation<Geofence, Void>() {
                            @Override
                            public Void then(Task<Geofence> task) throws Exception {
                                // Continuations can run on several executor threads at once, so
                                // additions are synchronized. The list's order follows completion,
                                // not conversation order.
                                synchronized (results) {
                                    results.add(task.getResult());
                                }
                                return null;
                            }
                        }, executor));
                    }

                    // If any service fetch fails, whenAll faults, the onSuccess below is skipped
                    // and no partial list is returned.
                    Task<Void> combinationTask = Task.whenAll(tasks);

                    return combinationTask.onSuccess(new Continuation<Void, List<Geofence>>() {
                        @Override
                        public List<Geofence> then(Task<Void> task) throws Exception {
                            return results;
                        }
                    }, executor);
                }
            }, executor);
        }
    }

    /**
     * Upload helper keyed by temp image URL. tryAddImage calls retryIfStalled, then
     * getImageUploadTask, whose result is the uploaded image URL, and then markSafeToDelete once
     * the image is attached to the visit.
     */
    public interface BackgroundImageUploader {
        boolean isPendingImageUrl(String url);

        Task<String> getImageUploadTask(String tempImageUrl, final CancellationToken cancellationToken);

        Task<Void> markSafeToDelete(final String imageFileUrl);

        void retryIfStalled(final String tempImageUrl);
    }
}
