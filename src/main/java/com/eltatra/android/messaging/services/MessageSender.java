/*
 * Sends pending chat messages and their media to the server in two parallel flows: one for
 * PendingMessage, and one for PendingMessageV2 that also takes a messages URL. For text and
 * images, send first runs prepareImages, which uploads each local image to an authorized URL
 * through uploadFile and writes the uploaded URL back into the stored pending message; then it
 * posts the message and reports success through the notifier. For video, sendVideo uploads the
 * file once, registers it with the server and marks the message as transcoding, then polls the
 * video's status on retryHandler every ten seconds. sendImageMediaLog and sendVideoMediaLog add
 * and remove upload log events on the stored pending message around each upload, and the retries
 * and retriesV2 maps hold the poll counts shared between the poll runnables and requestVideoInfo.
 */
package com.eltatra.android.messaging.services;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.OpenableColumns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bolts.CancellationTokenSource;
import bolts.Continuation;
import bolts.Task;

import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.conversation.LocalEvent;
import com.eltatra.android.images.ImageFileRequestBody;
import com.eltatra.android.images.PendingImage;
import com.eltatra.android.images.RemoteImageProcessor;
import com.eltatra.android.messaging.MessageLocalEvent;
import com.eltatra.android.messaging.pending.PendingMessageStateTracker;
import com.eltatra.android.messaging.thread.MessagingRepository;
import com.eltatra.android.tracking.MediaUploadLogger;
import com.eltatra.android.utils.FileDeleter;
import com.eltatra.android.utils.ProgressOkHttp;
import com.eltatra.api.Client;
import com.eltatra.api.LogManager;
import com.eltatra.api.RoverApiError;
import com.eltatra.api.async.AsyncResult;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.images.ImageUploadClient;
import com.eltatra.api.messaging.Message;
import com.eltatra.api.messaging.PostVideoResponse;
import com.eltatra.api.messaging.Video;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.ImageInfo;
import com.eltatra.api.models.MessageVideoInfo;
import com.eltatra.api.models.PendingMessage;
import com.eltatra.api.models.VideoInfo;
import com.eltatra.api.models.VideoStatus;
import com.eltatra.api.models.conversation.Event;
import com.eltatra.api.models.conversation.EventContentType;
import com.eltatra.api.models.conversation.ImageContent;
import com.eltatra.api.models.messaging.MessageEvent;
import com.eltatra.api.models.messaging.MessageV2;
import com.eltatra.api.models.messaging.PendingMessageV2;
import com.eltatra.api.requests.UploadAuthRequest;
import com.eltatra.utils.Task_RXKt;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Several steps block the calling thread: RxJava blockingGet, AsyncResult.get and a synchronous
 * OkHttp execute. So send, sendVideo and the upload helpers must be called from a background
 * thread, never from the Android main thread.
 */
public class MessageSender {

    //max number of times to request video info
    private static final int MAX_VIDEO_UPLOAD_CHECK_ATTEMPTS = 10;
    //amount of milliseconds to wait between requesting video info
    private static final long VIDEO_REFRESH_TIME = TimeUnit.SECONDS.toMillis(10L);

    /**
     * The key is read through get() at each use, so every request carries whatever key the
     * provider supplies at that moment.
     */
    @Inject
    Provider<ApiKey> apiKey;

    @Inject
    RoverData data;
    @Inject
    FileDeleter deleter;
    @Inject
    RemoteImageProcessor remoteImageProcessor;
    @Inject
    Client client;

    @Inject
    MediaUploadLogger mediaUploadLogger;

    @Inject
    ImageUploadClient imageUploadClient;

    /**
     * Only the PendingMessageV2 flow uses this, to post the message and to post the video record.
     */
    @Inject
    MessagingRepository messagingRepository;

    /**
     * A Handler built with no Looper argument binds to the looper of the thread that constructs
     * this sender, so every video poll runnable posted here runs on that thread.
     */
    private Handler retryHandler = new Handler();
    /**
     * Counts the status checks made for each video event in the PendingMessage flow. Polling stops
     * once a count reaches MAX_VIDEO_UPLOAD_CHECK_ATTEMPTS, and requestVideoInfo jumps a count
     * straight to that limit when the video has finished or failed. Entries are reset to 0 but
     * never removed from the map.
     */
    private Map<Event, Integer> retries = new HashMap<>();
    /**
     * Holds the same poll counts for the PendingMessageV2 flow, keyed by MessageEvent instead of
     * Event.
     */
    private Map<MessageEvent, Integer> retriesV2 = new HashMap<>();

    @Inject
    public MessageSender() {
    }

    /**
     * Returns the remote URL of each image to attach, in input order. Pending images must already
     * be uploading. file and content images are uploaded here, and after each one the pending
     * message is stored holding the uploaded URL. http and https images are added as they are,
     * other schemes add nothing, and a null or empty list gives an empty result.
     */
    @NonNull
    private List<String> prepareImages(Context context,
                                       MessageInTransitStatusReceiver.Notifier notifier,
                                       PendingMessage pendingMessage) throws Exception {

        List<String> pendingMessageImages=pendingMessage.images;
        // The loop works on the pending message's own images list, so the set(i, ...) call below
        // changes the pending message itself and not a copy.
        if (pendingMessageImages != null && pendingMessageImages.size()>0) {
            LogManager.leaveBreadcrumb("MessageSender_Image_Count: " + pendingMessage.images.size());

            List<String> images=new ArrayList<>();
            int numImages = pendingMessageImages.size();
            for (int i = 0; i < numImages; ++i) {
                String imageUrl = pendingMessageImages.get(i);
                Uri imageUri = Uri.parse(imageUrl);
                // An image still being handled by remoteImageProcessor gets at most 250 ms to
                // finish, so a slow upload does not hold this thread.
                if (PendingImage.isPendingImageUrl(imageUri)) {

                    final CancellationTokenSource source = new CancellationTokenSource();

                    final Task<String> uploadTask = remoteImageProcessor.getImageUploadTask(imageUrl, source.getToken());
                    boolean completedOnTime = uploadTask.waitForCompletion(250, TimeUnit.MILLISECONDS);
                    // On timeout the upload is cancelled through its token, and DeferProcessing is
                    // thrown out of send, so nothing is posted on this pass.
                    if (!completedOnTime) {
                        LogManager.leaveBreadcrumb("MessageSender_ImageUpload_DeferringProcessing");
                        source.cancel();
                        throw new MessageTransitService.DeferProcessing();
                    } else {
                        LogManager.leaveBreadcrumb("MessageSender_ImageUpload_Result: " + uploadTask.getResult());
                        // The result is logged before this check. A faulted task then becomes an
                        // IOException whose cause is the task's error, which ends the send.
                        if (uploadTask.isFaulted()) {
                            LogManager.leaveBreadcrumb("MessageSender_ImageUpload_Error: " + uploadTask.getError());
                            throw new IOException(uploadTask.getError());
                        }
                        String result = uploadTask.getResult();
                        // A null result is reported remotely and then replaced by the empty
                        // string, so this image still takes its place in the returned list.
                        if (result == null) {
                            LogManager.Remote.send("MessageSender_null_image_pending", "imageUrl", imageUrl, "conversationId", pendingMessage.conversation.url, "imageCount", pendingMessage.images.size());
                            result = "";
                        }
                        images.add(result);
                    }
                } else if (imageUri.getScheme().equals("file") || imageUri.getScheme().equals("content")) {
                    sendImageMediaLog(pendingMessage, PendingMessageStateTracker.State.IN_PROGRESS, imageUrl);

                    RequestBody requestBody = new ImageFileRequestBody(context, imageUri);
                    // blockingGet waits for the authorization. On an error the doOnError step logs
                    // it remotely first, and blockingGet then rethrows it, which ends the send.
                    String uploadUrl = imageUploadClient.imageUploadAuth("application/octet-stream", pendingMessage.conversation.url)
                            .doOnError(throwable -> LogManager.Remote.sendLog("media_uploads",throwable, "unable to get authorized upload url"))
                            .blockingGet()
                            .getUploadUrl();
                    // Passing i and the list size gives this image its share of the overall 10 to
                    // 90 percent progress band; see uploadFile for the split.
                    String s3Url = uploadFile(context, notifier, pendingMessage, uploadUrl, requestBody, i, pendingMessageImages.size());

                    // The logger tracked this upload under the local URL. Re-keying it before the
                    // SUCCESS log lets completion be recorded under the uploaded URL instead.
                    mediaUploadLogger.replaceKey(imageUrl,s3Url);
                    // Replacing the entry means the pending message, once stored, refers to the
                    // uploaded URL instead of the local file.
                    pendingMessageImages.set(i, s3Url);

                    sendImageMediaLog(pendingMessage, PendingMessageStateTracker.State.SUCCESS, imageUrl, s3Url);

                    String imageUrlToAdd = pendingMessageImages.get(i);
                    if (imageUrlToAdd == null){
                        LogManager.Remote.send("MessageSender_null_image", "imageUrl", imageUrl, "conversationId", pendingMessage.conversation.url, "imageCount", pendingMessage.images.size());
                        imageUrlToAdd = "";
                    }

                    images.add(imageUrlToAdd);
                    // Storing after each upload keeps every finished upload in the saved pending
                    // message, so an exception on a later image does not lose the earlier ones.
                    data.storePendingMessage(pendingMessage);
                    // The local file is handed to the deleter only after the uploaded URL has been
                    // stored.
                    FileDeleter.Helper.deleteLater(deleter, imageUri);
                } else if (imageUri.getScheme().equals("http") || imageUri.getScheme().equals("https")) {
                    images.add(imageUrl);
                }
            }
            return images;
        } else
            return new ArrayList<>();
    }



    /**
     * Fetches the current VideoInfo for the event's content once and acts on its status. FAILED
     * stops further polling. COMPLETED turns the pending message into a stored SUCCESS video event
     * and notifies success. Any other status leaves the poll count alone, so the runnable in
     * sendVideo checks again. Continuations added with bolts onSuccess run only when the fetch
     * succeeded, so a failed fetch changes nothing here.
     */
    private void requestVideoInfo(final Context context,
                                  final MessageInTransitStatusReceiver.Notifier notifier,
                                  Event<VideoInfo> video,
                                  PendingMessage pendingMessage) {
        client.<VideoInfo>getModelObject(apiKey.get(), video.content).onSuccess(new Continuation<VideoInfo, Object>() {
            @Override
            public Object then(Task<VideoInfo> task) throws Exception {
                if (!task.isFaulted()) {
                    VideoInfo videoInfo = task.getResult();

                    // Setting the count to the limit makes the next scheduled run of the poll
                    // runnable take its stop branch instead of requesting again.
                    if (VideoStatus.FAILED.equals(videoInfo.status)) {
                        //don't bother to check anymore
                        retries.put(video, MAX_VIDEO_UPLOAD_CHECK_ATTEMPTS);
                    } else if (VideoStatus.COMPLETED.equals(videoInfo.status)) {
                        // The conversation must be cached locally for the video event to be
                        // stored, and the pending message is removed only in that case. The stop
                        // and the success notice below happen either way.
                        Conversation conversation = data.getConversation(pendingMessage.conversation.url);
                        if (conversation != null) {
                            data.removePendingMessage(pendingMessage.url);

                            // The new event takes its url from the original content and keeps the
                            // original event url and added time, but it carries the freshly
                            // fetched videoInfo.
                            Event event = new LocalEvent<>(((VideoInfo) video.content).url,
                                    video.url,
                                    PendingMessageStateTracker.State.SUCCESS,
                                    EventContentType.VIDEO,
                                    video.added,
                                    videoInfo);

                            data.storeEvent(conversation, event);
                            data.storeConversation(conversation);
                        }

                        retries.put(video, MAX_VIDEO_UPLOAD_CHECK_ATTEMPTS);
                        notifier.notifySuccess(context, pendingMessage.url);
                    }
                }
                return null;


            }
        });
    }

    /**
     * Posts a PendingMessage to its conversation. Images are resolved first, so an upload failure
     * or deferral throws before anything is posted. The events the server returns are stored into
     * the cached conversation after the notifier has been told of success.
     */
    @SuppressWarnings("unchecked")
    public void send(final Context context,
                     final MessageInTransitStatusReceiver.Notifier notifier,
                     final PendingMessage pendingMessage) throws Exception {

        List<String> images = prepareImages(context, notifier, pendingMessage);

        // The call returns at once with an AsyncResult; get below waits for the outcome. The
        // message UUID and the resolved image URLs go with the request.
        AsyncResult<List<Event>> result = client.startPutConversationMessage(
                apiKey.get(),
                pendingMessage.conversation,
                pendingMessage.content,
                pendingMessage.getUUID(),
                pendingMessage.isPublic,
                images);

        // This handler only logs the error remotely, with a breadcrumb naming this method.
        result.onError(new AsyncResult.Next<RoverApiError, Void>() {
            @Override
            public Void run(RoverApiError result) {
                LogManager.Remote.leaveBreadcrumb("MessageSender - send");
                LogManager.Remote.sendLog("media_uploads",result, "unable to save message in Rover db");
                return null;
            }
        });
        // Blocks until the server answers with the events created for the message.
        List<Event> events = result.get();

        // Success is reported before the returned events are stored locally, which matches the
        // notifier's before-commit call.
        notifier.notifySuccessBeforeCommit(context, pendingMessage.url);

        Conversation conversation = data.getConversation(pendingMessage.conversation.url);
        if (conversation != null) {
            // Each returned event is stored separately into the cached conversation, and only when
            // that conversation is found.
            for (Event event : events) {
                data.storeEvent(conversation, event);
            }
        }
        data.storeConversation(conversation);
    }


    /**
     * Simulates a send without using the network. It sends ten progress updates, at 5, 15 and so
     * on up to 95 percent, about 100 ms apart. It then throws for DebugAction.FAIL or otherwise
     * reports success.
     */
    public void sendDebug(
            Context context,
            MessageInTransitStatusReceiver.Notifier notifier,
            PendingMessage pendingMessage) throws IOException {
        for (int i = 5; i < 100; i += 10) {
            try {
                Thread.sleep(100);
                notifier.notifyProgress(context, pendingMessage.url, i);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (pendingMessage.debugAction == PendingMessage.DebugAction.FAIL) {
            throw new IOException("DEBUG FAIL");
        }

        notifier.notifySuccessBeforeCommit(context, pendingMessage.url);

    }

    /**
     * Uploads the video unless the message is already transcoding, then starts polling the first
     * event's video status on retryHandler. uploadAndSendVideo sets transcoding, so a repeat call
     * after a successful upload skips the upload and only polls.
     */
    public void sendVideo(
            final Context context,
            final MessageInTransitStatusReceiver.Notifier notifier,
            final PendingMessage pendingMessage) throws IOException {

        if (!pendingMessage.transcoding) {
            uploadAndSendVideo(context, notifier, pendingMessage);
        }
        // The events come from registering the video in uploadAndSendVideo. With no events there
        // is nothing to poll.
        if (!pendingMessage.events.isEmpty()) {
            Event<VideoInfo> event = pendingMessage.events.get(0);
            // One IN_PROGRESS copy of the event is created and captured here, so every run of the
            // runnable and requestVideoInfo all use the same key in retries.
            final Event forListenersEvent = new LocalEvent<>(event.content.url, event.url, PendingMessageStateTracker.State.IN_PROGRESS, EventContentType.VIDEO, event.added, event.content);
            retryHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The counts run like this. The first run finds null, requests once and stores
                    // 0. Runs that find 0 through 9 each request and add one. The run that finds
                    // 10 resets the count to 0 and posts nothing more. That makes at most 11
                    // requests, 10 seconds apart. If requestVideoInfo sets the count to the limit
                    // earlier, the next run stops in the same way.
                    Integer timesChecked = retries.get(forListenersEvent);
                    if (timesChecked != null && timesChecked < MAX_VIDEO_UPLOAD_CHECK_ATTEMPTS) {
                        requestVideoInfo(context, notifier, forListenersEvent, pendingMessage);
                        retries.put(forListenersEvent, retries.get(forListenersEvent) + 1);
                        retryHandler.postDelayed(this, VIDEO_REFRESH_TIME);
                    } else {
                        if (timesChecked == null) {
                            requestVideoInfo(context, notifier, forListenersEvent, pendingMessage);
                            retryHandler.postDelayed(this, VIDEO_REFRESH_TIME);
                        }
                        // After a stop the count goes back to 0 rather than null, so a later
                        // sendVideo call for an equal event starts counting from 0.
                        retries.put(forListenersEvent, 0);
                    }
                }
            });
        }
    }

    /**
     * This overload is used for IN_PROGRESS, when no uploaded URL exists yet.
     */
    private void sendImageMediaLog(@NonNull PendingMessage pendingMessage, @NonNull PendingMessageStateTracker.State state, @Nullable String localFileUrl) {
        sendImageMediaLog(pendingMessage, state, localFileUrl, null);
    }

    /**
     * IN_PROGRESS adds an IMAGE log event for each entry in images equal to localFileUrl,
     * storing after each. SUCCESS reloads the stored copy, marks the events
     * matching localFileUrl as completed and removes them.
     */
    private void sendImageMediaLog(@NonNull PendingMessage pendingMessage, @NonNull PendingMessageStateTracker.State state, @Nullable String localFileUrl, @Nullable String s3FileUrl) {
        // Without an injected logger, nothing is logged or stored here.
        if (mediaUploadLogger == null) {
            return;
        }

        if (pendingMessage.images != null && !pendingMessage.images.isEmpty() && localFileUrl != null) {

            if (state == PendingMessageStateTracker.State.IN_PROGRESS) {
             for (String image : pendingMessage.images) {
                if (!localFileUrl.equals(image)) {
                    continue;
                }
                ImageContent content = new ImageContent();
                ImageInfo imageInfo = new ImageInfo(image);
                content.image = imageInfo;

                content.sender = apiKey.get().person;
                LocalEvent<ImageContent> imageLogEvent = new LocalEvent<>(image, pendingMessage.url, state, EventContentType.IMAGE, pendingMessage.created, content).asMediaUploadLog();
                // The logger returns the guid to keep for this URL, and the event's own guid is
                // replaced by that cached value.
                imageLogEvent.guid = mediaUploadLogger.cacheGuid(imageLogEvent.url, imageLogEvent.guid);
                if (pendingMessage.events == null) {
                    pendingMessage.events = new ArrayList<>();
                }
                pendingMessage.events.add(imageLogEvent);
                data.storePendingMessage(pendingMessage);
                mediaUploadLogger.imageUploadingInProgress(imageLogEvent.url);
             }
            }

            if (state == PendingMessageStateTracker.State.SUCCESS) {
                // SUCCESS works on the copy held by data, not on the in-memory argument, and then
                // writes that copy back.
                PendingMessage updatedPendingMessage = data.getPendingMessage(pendingMessage.url);
                List<Event> successfulEvents = new ArrayList<>();
                if (updatedPendingMessage != null && updatedPendingMessage.events != null) {
                    for (Event event : updatedPendingMessage.events) {
                        if (event.isLocalImageLog(localFileUrl)) {
                            // The completion key is the uploaded URL when one is given, matching
                            // the key the caller moved to with replaceKey; otherwise it is the
                            // local URL.
                            String key = s3FileUrl == null ? localFileUrl : s3FileUrl;
                            mediaUploadLogger.imageUploadCompleted(key);
                            successfulEvents.add(event);
                        }
                    }
                    updatedPendingMessage.events.removeAll(successfulEvents);
                    data.storePendingMessage(updatedPendingMessage);
                    // Copying the trimmed list back keeps the caller's object in step with the
                    // stored one, so the next storePendingMessage in prepareImages does not save
                    // the removed events again.
                    pendingMessage.events = updatedPendingMessage.events;
                }
            }
        }
    }

    /**
     * Records the video upload in the logger and in the stored pending message. IN_PROGRESS adds a
     * placeholder VIDEO log event keyed by the local video URI. SUCCESS reports each stored video
     * log event as completed and then stores the pending message back. A message with no video is
     * skipped.
     */
    private void sendVideoMediaLog(@NonNull PendingMessage pendingMessage, @NonNull PendingMessageStateTracker.State state) {
        if (mediaUploadLogger == null) {
            return;
        }

        if (pendingMessage.video == null) {
            return;
        }

        if (state == PendingMessageStateTracker.State.IN_PROGRESS) {
            VideoInfo videoInfo = new VideoInfo();
            videoInfo.thumbnail_url = pendingMessage.video;
            // The placeholder content URL is the pending message URL with "video" appended; for
            // example, a message URL ending in /m1/ gives /m1/video.
            videoInfo.content_object_url = pendingMessage.url + "video";
            videoInfo.uploaded_by = apiKey.get().person;
            videoInfo.status = VideoStatus.PROCESSING;
            LocalEvent<VideoInfo> videoLogEvent = new LocalEvent<>(pendingMessage.video, pendingMessage.url, state, EventContentType.VIDEO, pendingMessage.created, videoInfo).asMediaUploadLog();
            // As with images, the event keeps the guid the logger has cached for its URL.
            videoLogEvent.guid = mediaUploadLogger.cacheGuid(videoLogEvent.url, videoLogEvent.guid);

            if (pendingMessage.events == null) {
                pendingMessage.events = new ArrayList<>();
            }
            pendingMessage.events.add(videoLogEvent);
            data.storePendingMessage(pendingMessage);
            mediaUploadLogger.videoUploadingInProgress(videoLogEvent.url);
        }

        if (state == PendingMessageStateTracker.State.SUCCESS) {
            PendingMessage updatedPendingMessage = data.getPendingMessage(pendingMessage.url);
            if (updatedPendingMessage != null && updatedPendingMessage.events != null) {
                for (Event event: updatedPendingMessage.events) {
                    // Each event is tested against its own url, and completion is reported under
                    // that url. uploadAndSendVideo has already moved the logger key from the local
                    // URI to the first event's url before it calls this with SUCCESS.
                    if (event.isLocalVideoLog(event.url)) {
                        mediaUploadLogger.videoUploadCompleted(event.url);
                    }
                }
                data.storePendingMessage(updatedPendingMessage);
            }
        }
    }

    /**
     * Uploads the local video once and registers it. The display name labels the upload
     * authorization, the bytes are PUT to the returned URL, and the uploaded URL is submitted to
     * the conversation's legacy video endpoint. The returned events replace the pending message's
     * events and transcoding is set, which tells sendVideo to poll instead of uploading again.
     */
    private void uploadAndSendVideo(final Context context,
                                    final MessageInTransitStatusReceiver.Notifier notifier, final PendingMessage pendingMessage) throws IOException {
        LogManager.leaveBreadcrumb("MessageSender_Video");
        try {
            final MediaType MEDIA_TYPE_OCTET_STREAM = MediaType.parse("application/octet-stream");

            final ContentResolver contentResolver = context.getContentResolver();
            final Uri uri = Uri.parse(pendingMessage.video);
            // The message UUID doubles as the guid sent along with the uploaded video URL.
            String guid = pendingMessage.getUUID();

            String displayName = resolveDisplayName(contentResolver, uri);

            // The IN_PROGRESS log is stored before the upload starts, so it already exists while
            // the bytes are being sent.
            sendVideoMediaLog(pendingMessage, PendingMessageStateTracker.State.IN_PROGRESS);
            // get waits for the authorization response, which carries upload_url.
            UploadAuthRequest.Response response = client.startNewVideoAuth(apiKey.get(), displayName, pendingMessage.url).get();

            // The file is opened read-only. A revoked permission surfaces as SecurityException and
            // a missing file as FileNotFoundException; both are logged below and rethrown.
            AssetFileDescriptor videoFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
            AssetFileRequestBody assetFileBody = new AssetFileRequestBody(MEDIA_TYPE_OCTET_STREAM, videoFileDescriptor, pendingMessage.getUUID());

            String s3Url;
            try {
                // As one file at index 0 of 1, this upload's progress runs from 10 to 90 percent.
                s3Url = uploadFile(context, notifier, pendingMessage, response.upload_url, assetFileBody, 0, 1);
            } finally {
                // The descriptor is closed whether or not the upload succeeded.
                Util.closeQuietly(videoFileDescriptor);
            }
            AsyncResult<List<Event>> addVideoResult = client.startAddVideoContent(apiKey.get(), pendingMessage.conversation.legacy_videos.legacy_submit_url, s3Url, guid);
            addVideoResult.onError(new AsyncResult.Next<RoverApiError, Void>() {
                @Override
                public Void run(RoverApiError result) {
                    LogManager.Remote.leaveBreadcrumb("MessageSender - uploadAndSendVideo");
                    LogManager.Remote.sendLog("media_uploads",result, "unable to save message in Rover db");
                    return null;
                }
            });
            List<Event> videoEvents = addVideoResult.get();
            // Replacing the events with the server's list means the first event, which sendVideo
            // polls, is the registered video.
            pendingMessage.events = videoEvents;
            pendingMessage.transcoding = true;
            // The first returned event becomes the upload log entry. Re-keying the logger from the
            // local URI to its url lets the SUCCESS log find it.
            if (!pendingMessage.events.isEmpty()) {
                pendingMessage.events.get(0).isMediaUploadLog = true;
                mediaUploadLogger.replaceKey(pendingMessage.video, pendingMessage.events.get(0).url);
                sendVideoMediaLog(pendingMessage, PendingMessageStateTracker.State.SUCCESS);
            }

        } catch (SecurityException e) {
            LogManager.Remote.send("video_permission_revoked", e);
            throw e;
        }
        catch (FileNotFoundException e){
            LogManager.Remote.sendLog("media_uploads",e,"unable to find asset in device storage");
            throw e;
        }
    }
    /**
     * Returns a display name for the upload. Content URIs use the DISPLAY_NAME column and file
     * URIs use the last path segment. Today's ShortDate as text is used when neither gives a name,
     * which covers other schemes and failed queries.
     */
    private String resolveDisplayName(ContentResolver contentResolver, Uri uri){
        String displayName = null;
        try {
            if ("content".equals(uri.getScheme())) {
                Cursor returnCursor = null;
                try {
                    // Query errors are logged and swallowed, so a name lookup problem never stops
                    // the upload.
                    returnCursor = contentResolver.query(uri, null, null, null, null);
                    if (returnCursor != null) {
                        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        if (nameIndex > -1) {
                            // Only the first row is read, and only when the cursor has a
                            // DISPLAY_NAME column.
                            returnCursor.moveToFirst();
                            displayName = returnCursor.getString(nameIndex);
                        }
                    }
                } catch (Exception e) {
                    LogManager.e("VideoInTransit", "Error getting file display name", e);
                } finally {
                    // The cursor is closed on every path, including after a caught query error.
                    if (returnCursor != null) {
                        returnCursor.close();
                    }
                }
            } else if ("file".equals(uri.getScheme())) {
                displayName = uri.getLastPathSegment();
            }
        } finally {
            // Applying the fallback in finally replaces a null name from either branch, for
            // example a file URI with no path segment, so a normal return is never null.
            if (displayName == null) {
                displayName = ShortDate.today().toString();
            }
        }
        return displayName;
    }

    /**
     * PUTs body to uploadUrl synchronously and returns the request URL on success. Progress is
     * mapped into the 10 to 90 percent band, split by integer division among fileCount files. With
     * 3 files, each gets 80 / 3 = 26 points, so file index 2 runs from 62 to 88. fileCount must be
     * at least 1.
     */
    private String uploadFile(final Context context,
                              final MessageInTransitStatusReceiver.Notifier notifier,
                              final PendingMessage pendingMessage,
                              final String uploadUrl,
                              RequestBody body,
                              final int index,
                              final int fileCount) throws IOException {

        final long started = 10L + (80 / fileCount) * index;
        final long available = (80 / fileCount);

        body = ProgressOkHttp.addProgressListener(body, new ProgressOkHttp.ProgressListener() {

            @Override
            public void update(long current, long total, boolean done) {
                // During the upload, progress is started plus the sent fraction of available. For
                // a single file with 50 of 100 bytes sent, that is 10 + 80 * 50 / 100 = 50; when
                // done it is started + available. Math.max keeps a zero total from dividing by
                // zero.
                long progress = done ? started + available : (int) (started + (long) available * current / Math.max(1, total));
                notifier.notifyProgress(context, pendingMessage.url, (int) progress);
                // This file's own progress is reported separately, as 0 to 100 for its index.
                notifier.notifyFileProgress(context, pendingMessage.url, index, (int) ((current * 100) / Math.max(1, total)));

            }
        });

        // Uploads use the shared HTTP client from the application component, so its settings apply
        // to them.
        okhttp3.Call.Factory httpClient = RoverApplication.component(context).http();

        Request request = new Request.Builder()
                .url(uploadUrl)
                .put(body)
                .build();

        // execute blocks this thread until a response arrives, or throws an IOException.
        Response s3Response = httpClient.newCall(request).execute();
        // The response body is not needed; the status, message and request can still be read after
        // closing.
        s3Response.close();

        String s3Url;
        if (s3Response.isSuccessful()) {
            // The returned value is the full URL, query included, of the request that produced the
            // response, so it reflects any redirect OkHttp followed.
            s3Url = s3Response.request().url().toString();
        } else {
            // A status outside the 2xx range is logged remotely and thrown as an IOException
            // naming the URL, code and message.
            IOException exception = new IOException("Upload Failed " + uploadUrl + ": " + s3Response.code() + " " + s3Response.message());
            LogManager.Remote.sendLog("media_uploads",exception,"asset data failed to upload to s3");
            throw exception;
        }
        return s3Url;
    }

    /**
     * Streams an AssetFileDescriptor's bytes as an OkHttp request body with a fixed media type.
     */
    private static class AssetFileRequestBody extends RequestBody {

        private long contentLength = -1;
        private final MediaType contentType;
        private final AssetFileDescriptor assetFileDescriptor;
        private final String uuid;

        public AssetFileRequestBody(MediaType contentType, AssetFileDescriptor assetFileDescriptor, String uuid) {
            this.contentType = contentType;
            this.assetFileDescriptor = assetFileDescriptor;
            contentLength = -1;
            this.uuid = uuid;
        }

        @Override
        public long contentLength() {
            // The length is read on first use and cached. -1 is both the not-yet-read marker and
            // OkHttp's value for an unknown length.
            if (contentLength == -1) {
                contentLength = assetFileDescriptor.getLength();
            }
            return contentLength;
        }

        @Override
        public MediaType contentType() {
            return contentType;
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            Source source = null;
            try {
                // A fresh input stream is opened for each write and closed quietly afterwards,
                // whether the write finished or failed.
                source = Okio.source(assetFileDescriptor.createInputStream());
                sink.writeAll(source);
            } finally {
                Util.closeQuietly(source);
            }
        }
    }

    /**
     * Runs the same simulated send as the PendingMessage overload, reading the debug action
     * through the V2 getter.
     */
    public void sendDebug(Context context, MessageInTransitStatusReceiver.Notifier notifier, PendingMessageV2 pendingMessage) throws IOException {
        for (int i = 5; i < 100; i += 10) {
            try {
                Thread.sleep(100);
                notifier.notifyProgress(context, pendingMessage.url, i);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (pendingMessage.getDebugAction() == PendingMessageV2.DebugAction.FAIL) {
            throw new IOException("DEBUG FAIL");
        }

        notifier.notifySuccessBeforeCommit(context, pendingMessage.url);
    }



    /**
     * V2 counterpart of sendVideo: it uploads unless the message is transcoding, then polls the
     * first event's status on retryHandler, keeping counts in retriesV2.
     */
    public void sendVideo(
            final Context context,
            final MessageInTransitStatusReceiver.Notifier notifier,
            final PendingMessageV2 pendingMessage,
            final String messagesUrl) throws IOException {

        if (!pendingMessage.getTranscoding()) {
            uploadAndSendVideo(context, notifier, pendingMessage, messagesUrl);
        }
        if (!pendingMessage.getEvents().isEmpty()) {
            // The unchecked cast assumes that the first event holds MessageVideoInfo content.
            MessageEvent<MessageVideoInfo> event = (MessageEvent<MessageVideoInfo>) pendingMessage.getEvents().get(0);
            final MessageLocalEvent forListenersEvent = new MessageLocalEvent<>(event.content.url, event.url, PendingMessageStateTracker.State.IN_PROGRESS, EventContentType.VIDEO_V2, event.added, event.content);

            retryHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The counts follow the same trace as in the other sendVideo: at most 11
                    // status requests, 10 seconds apart, unless a final status sets the count to
                    // the limit first.
                    Integer timesChecked = retriesV2.get(forListenersEvent);
                    if (timesChecked != null && timesChecked < MAX_VIDEO_UPLOAD_CHECK_ATTEMPTS) {
                        requestVideoInfo(context, notifier, forListenersEvent, pendingMessage, messagesUrl);
                        retriesV2.put(forListenersEvent, retriesV2.get(forListenersEvent) + 1);
                        retryHandler.postDelayed(this, VIDEO_REFRESH_TIME);
                    } else {
                        if (timesChecked == null) {
                            requestVideoInfo(context, notifier, forListenersEvent, pendingMessage, messagesUrl);
                            retryHandler.postDelayed(this, VIDEO_REFRESH_TIME);
                        }
                        retriesV2.put(forListenersEvent, 0);
                    }
                }
            });
        }
    }

    /**
     * Posts a PendingMessageV2 to messagesUrl. Non-blank text first adds an IN_PROGRESS MESSAGE_V2
     * event to the stored pending message and reports 0 percent progress. Images are resolved
     * next, then the message is posted with its UUID and image URLs. The outcome is broadcast
     * before success is reported or an HttpException is thrown.
     */
    @SuppressWarnings("unchecked")
    public void send(final Context context,
                     final MessageInTransitStatusReceiver.Notifier notifier,
                     final PendingMessageV2 pendingMessage,
                     final String messagesUrl) throws Exception {

        // The events list must exist before the text event or any image log event is added to it.
        if (pendingMessage.getEvents() == null) {
            pendingMessage.setEvents(new ArrayList<>());
        }

        // Whitespace-only text adds no event, but the content is still sent unchanged in the
        // Message below.
        if (!pendingMessage.getContent().trim().equals("")) {
            MessageV2 message = new MessageV2();
            message.setContent(pendingMessage.getContent());
            message.setUrl(pendingMessage.url);

            MessageLocalEvent<MessageV2> event = new MessageLocalEvent<>(messagesUrl, pendingMessage.url, PendingMessageStateTracker.State.IN_PROGRESS, EventContentType.MESSAGE_V2, pendingMessage.getCreated(), message);

            pendingMessage.getEvents().add(event);
            data.storePendingMessageV2(pendingMessage);
            notifier.notifyProgress(context, pendingMessage.url, 0);
        }

        // Image deferral or upload errors throw here, before the message is posted.
        List<String> images = prepareImages(context, notifier, pendingMessage, messagesUrl);

        // The Message is built from the V2 getters, with "android" as a fixed argument and the
        // resolved remote image URLs.
        Message messageObject = new Message(pendingMessage.getContent(), pendingMessage.isPublic(), null, "android", pendingMessage.getUUID(), images);
        // The repository's result is adapted to AsyncResult, so the same onError and blocking get
        // pattern as the first flow applies.
        AsyncResult<retrofit2.Response<com.eltatra.api.messaging.PostMessageResponse>> postMessage = Task_RXKt.toAsyncResult(messagingRepository.postMessage(messagesUrl,messageObject));

        postMessage.onError(new AsyncResult.Next<RoverApiError, Void>() {
            @Override
            public Void run(RoverApiError result) {
                LogManager.Remote.leaveBreadcrumb("MessageSender - send");
                LogManager.Remote.sendLog("media_uploads",result, "unable to save message in Rover db");
                return null;
            }
        });

        // Blocks until the post completes. An HTTP error status still comes back as a Response,
        // which is checked next.
        retrofit2.Response<com.eltatra.api.messaging.PostMessageResponse> response = postMessage.get();
        boolean successful = response.isSuccessful();

        Intent intent = new Intent("EVENT_SEND_MESSAGE");
        // The explicit package keeps the broadcast inside this app.
        intent.setPackage(context.getPackageName());
        // The broadcast goes out before the success check, so listeners hear about failures as
        // well as successes.
        intent.putExtra("success", successful);
        context.sendBroadcast(intent);

        // A non-success status fails the send, so the message stays pending instead of counting as
        // sent.
        if (!successful) {
            throw new retrofit2.HttpException(response);
        }
        notifier.notifySuccessBeforeCommit(context, pendingMessage.url);
    }

    /**
     * Performs the same upload as the PendingMessage overload. Only the message type differs, and
     * progress uses the same 10 to 90 percent split.
     */
    private String uploadFile(final Context context, final MessageInTransitStatusReceiver.Notifier notifier, final PendingMessageV2 pendingMessage, final String uploadUrl, RequestBody body, final int index, final int fileCount) throws IOException {

        final long started = 10L + (80 / fileCount) * index;
        final long available = (80 / fileCount);

        body = ProgressOkHttp.addProgressListener(body, new ProgressOkHttp.ProgressListener() {

            @Override
            public void update(long current, long total, boolean done) {
                long progress = done ? started + available : (int) (started + (long) available * current / Math.max(1, total));
                notifier.notifyProgress(context, pendingMessage.url, (int) progress);
                notifier.notifyFileProgress(context, pendingMessage.url, index, (int) ((current * 100) / Math.max(1, total)));

            }
        });

        okhttp3.Call.Factory httpClient = RoverApplication.component(context).http();

        Request request = new Request.Builder()
                .url(uploadUrl)
                .put(body)
                .build();

        // The call blocks, and the response is closed at once because only its status and request
        // are read.
        Response s3Response = httpClient.newCall(request).execute();
        s3Response.close();

        String s3Url;
        if (s3Response.isSuccessful()) {
            s3Url = s3Response.request().url().toString();
        } else {
            IOException exception = new IOException("Upload Failed " + uploadUrl + ": " + s3Response.code() + " " + s3Response.message());
            LogManager.Remote.sendLog("media_uploads",exception,"asset data failed to upload to s3");
            throw exception;
        }
        return s3Url;
    }

    /**
     * V2 counterpart of sendVideoMediaLog, using VIDEO_V2 events and storePendingMessageV2. In
     * SUCCESS it also removes the reported video log events from the stored pending message.
     */
    private void sendVideoMediaLog(@NonNull PendingMessageV2 pendingMessage, @NonNull PendingMessageStateTracker.State state) {
        if (mediaUploadLogger == null) {
            return;
        }

        if (pendingMessage.getVideo() == null) {
            return;
        }

        if (state == PendingMessageStateTracker.State.IN_PROGRESS) {
            MessageVideoInfo videoInfo = new MessageVideoInfo();
            videoInfo.setThumbnailUrl(pendingMessage.getVideo());
            // The placeholder content URL follows the same rule: the message URL with "video"
            // appended.
            videoInfo.setContentObjectUrl(pendingMessage.url + "video");
            videoInfo.setUploadedBy(apiKey.get().person);
            videoInfo.setStatus(VideoStatus.PROCESSING);
            MessageLocalEvent videoLogEvent = new MessageLocalEvent<>(pendingMessage.getVideo(), pendingMessage.url, state, EventContentType.VIDEO_V2, pendingMessage.getCreated(), videoInfo).asMediaUploadLog();
            videoLogEvent.guid = mediaUploadLogger.cacheGuid(videoLogEvent.url, videoLogEvent.guid);

            if (pendingMessage.getEvents() == null) {
                pendingMessage.setEvents(new ArrayList<>());
            }
            pendingMessage.getEvents().add(videoLogEvent);
            data.storePendingMessageV2(pendingMessage);
            mediaUploadLogger.videoUploadingInProgress(videoLogEvent.url);
        }

        if (state == PendingMessageStateTracker.State.SUCCESS) {
            PendingMessageV2 updatedPendingMessage = data.getPendingMessageV2(pendingMessage.url);
            List<MessageEvent> successfulEvents = new ArrayList<>();
            if (updatedPendingMessage != null && updatedPendingMessage.getEvents() != null) {
                for (MessageEvent event : updatedPendingMessage.getEvents()) {
                    if (event.isLocalVideoLog(event.url)) {
                        mediaUploadLogger.videoUploadCompleted(event.url);
                        successfulEvents.add(event);
                    }
                }
                updatedPendingMessage.getEvents().removeAll(successfulEvents);
                data.storePendingMessageV2(updatedPendingMessage);
            }
        }
    }

    /**
     * Uploads the video as in the first flow, then records it by posting a Video with the uploaded
     * URL and guid to a videos URL. The server's url, status and content object URL are copied
     * into the first pending event before transcoding is set.
     */
    private void uploadAndSendVideo(final Context context,
                                    final MessageInTransitStatusReceiver.Notifier notifier, final PendingMessageV2 pendingMessage, String messagesUrl) throws IOException {
        LogManager.leaveBreadcrumb("MessageSender_Video");
        try {
            final MediaType MEDIA_TYPE_OCTET_STREAM = MediaType.parse("application/octet-stream");

            final ContentResolver contentResolver = context.getContentResolver();
            final Uri uri = Uri.parse(pendingMessage.getVideo());
            String guid = pendingMessage.getUUID();

            String displayName = resolveDisplayName(contentResolver, uri);

            sendVideoMediaLog(pendingMessage, PendingMessageStateTracker.State.IN_PROGRESS);
            UploadAuthRequest.Response response = client.startNewVideoAuth(apiKey.get(), displayName, pendingMessage.url).get();

            AssetFileDescriptor videoFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
            AssetFileRequestBody assetFileBody = new AssetFileRequestBody(MEDIA_TYPE_OCTET_STREAM, videoFileDescriptor, pendingMessage.getUUID());

            String s3Url;
            try {
                s3Url = uploadFile(context, notifier, pendingMessage, response.upload_url, assetFileBody, 0, 1);
            } finally {
                Util.closeQuietly(videoFileDescriptor);
            }

            Video video = new Video(s3Url,guid);
            // The videos URL is messagesUrl with every "messages" replaced by "videos"; for
            // example, /threads/7/messages becomes /threads/7/videos.
            String videosUrl = messagesUrl.replace("messages", "videos");
            AsyncResult<retrofit2.Response<PostVideoResponse>> videoPost = Task_RXKt.toAsyncResult(messagingRepository.postVideo(videosUrl,video));
            videoPost.onError(new AsyncResult.Next<RoverApiError, Void>() {
                @Override
                public Void run(RoverApiError result) {
                    LogManager.Remote.leaveBreadcrumb("MessageSender - uploadAndSendVideo");
                    LogManager.Remote.sendLog("media_uploads",result, "unable to save message in Rover db");
                    return null;
                }
            });

            // Retrofit leaves the body null for a non-success response, so a null body is treated
            // as a failed post.
            PostVideoResponse videoResponse = videoPost.get().body();
            if (videoResponse == null) {
                throw new IOException("Video post failed");
            }

            // The first pending event must already hold MessageVideoInfo content. That content is
            // updated in place and then set back on the event.
            MessageVideoInfo content = (MessageVideoInfo) pendingMessage.getEvents().get(0).content;
            content.url = videoResponse.getUrl();
            // Only the PROCESSING, COMPLETED and FAILED strings map to a status; any other string
            // keeps the earlier status.
            if(videoResponse.getStatus().contentEquals(VideoStatus.PROCESSING.valueString)) {
                content.setStatus(VideoStatus.PROCESSING);
            }else if(videoResponse.getStatus().contentEquals(VideoStatus.COMPLETED.valueString)) {
                content.setStatus(VideoStatus.COMPLETED);
            }else if(videoResponse.getStatus().contentEquals(VideoStatus.FAILED.valueString)) {
                content.setStatus(VideoStatus.FAILED);
            }
            content.setContentObjectUrl(videoResponse.getContent_object_url());
            pendingMessage.getEvents().get(0).setContent(content);

            // Setting transcoding tells sendVideo to poll instead of uploading again.
            pendingMessage.setTranscoding(true);
            if (!pendingMessage.getEvents().isEmpty()) {
                pendingMessage.getEvents().get(0).isMediaUploadLog = true;
                // Re-keying the logger from the local video URI to the first event's url lets the
                // SUCCESS log match and remove that event.
                mediaUploadLogger.replaceKey(pendingMessage.getVideo(), pendingMessage.getEvents().get(0).url);
                sendVideoMediaLog(pendingMessage, PendingMessageStateTracker.State.SUCCESS);
            }

        } catch (SecurityException e) {
            LogManager.Remote.send("video_permission_revoked", e);
            throw e;
        }
        catch (FileNotFoundException e){
            LogManager.Remote.sendLog("media_uploads",e,"unable to find asset in device storage");
            throw e;
        }
    }

    /**
     * This overload is used for IN_PROGRESS, when there is no uploaded URL yet.
     */
    private void sendImageMediaLog(@NonNull PendingMessageV2 pendingMessage, @NonNull PendingMessageStateTracker.State state, @Nullable String localFileUrl) {
        sendImageMediaLog(pendingMessage, state, localFileUrl, null);
    }

    /**
     * Follows the same rules as the PendingMessage overload, but adds IMAGE_V2 events and stores
     * through storePendingMessageV2. SUCCESS reloads the stored copy, reports completion under the
     * uploaded URL when one is given, and removes the matching events.
     */
    private void sendImageMediaLog(@NonNull PendingMessageV2 pendingMessage, @NonNull PendingMessageStateTracker.State state, @Nullable String localFileUrl, @Nullable String s3FileUrl) {
        if (mediaUploadLogger == null) {
            return;
        }

        if (pendingMessage.getImages() != null && !pendingMessage.getImages().isEmpty() && localFileUrl != null) {

            if (state == PendingMessageStateTracker.State.IN_PROGRESS) {
                for (String image : pendingMessage.getImages()) {
                    if (!localFileUrl.equals(image)) {
                        continue;
                    }
                    ImageContent content = new ImageContent();
                    ImageInfo imageInfo = new ImageInfo(image);
                    content.image = imageInfo;

                    content.sender = apiKey.get().person;
                    MessageLocalEvent imageLogEvent = new MessageLocalEvent<>(image, pendingMessage.url, state, EventContentType.IMAGE_V2, pendingMessage.getCreated(), content).asMediaUploadLog();
                    // The event keeps the guid the logger has cached for its URL.
                    imageLogEvent.guid = mediaUploadLogger.cacheGuid(imageLogEvent.url, imageLogEvent.guid);
                    if (pendingMessage.getEvents() == null) {
                        pendingMessage.setEvents(new ArrayList<>());
                    }
                    pendingMessage.getEvents().add(imageLogEvent);
                    data.storePendingMessageV2(pendingMessage);
                    mediaUploadLogger.imageUploadingInProgress(imageLogEvent.url);
                }
            }

            if (state == PendingMessageStateTracker.State.SUCCESS) {
                PendingMessageV2 updatedPendingMessage = data.getPendingMessageV2(pendingMessage.url);
                List<MessageEvent> successfulEvents = new ArrayList<>();
                if (updatedPendingMessage != null && updatedPendingMessage.getEvents() != null) {
                    for (MessageEvent event : updatedPendingMessage.getEvents()) {
                        if (event.isLocalImageLog(localFileUrl)) {
                            String key = s3FileUrl == null ? localFileUrl : s3FileUrl;
                            mediaUploadLogger.imageUploadCompleted(key);
                            successfulEvents.add(event);
                        }
                    }
                    updatedPendingMessage.getEvents().removeAll(successfulEvents);
                    data.storePendingMessageV2(updatedPendingMessage);
                    // This keeps the caller's object in step with the stored one, so a later store
                    // in prepareImages does not bring the removed events back.
                    pendingMessage.setEvents(updatedPendingMessage.getEvents());
                }
            }
        }
    }

    /**
     * Resolves images the same way as the PendingMessage overload, except that the upload
     * authorization is requested for messagesUrl and the remote reports carry no conversation id.
     * Images come back in input order, with pending and local ones replaced by their uploaded
     * URLs.
     */
    @NonNull
    private List<String> prepareImages(Context context,
                                       MessageInTransitStatusReceiver.Notifier notifier,
                                       PendingMessageV2 pendingMessage,
                                       String messagesUrl) throws Exception {

        List<String> pendingMessageImages = pendingMessage.getImages();
        if (pendingMessageImages != null && pendingMessageImages.size()>0) {
            LogManager.leaveBreadcrumb("MessageSender_Image_Count: " + pendingMessage.getImages().size());

            List<String> images=new ArrayList<>();
            int numImages = pendingMessageImages.size();
            for (int i = 0; i < numImages; ++i) {
                String imageUrl = pendingMessageImages.get(i);
                Uri imageUri = Uri.parse(imageUrl);
                if (PendingImage.isPendingImageUrl(imageUri)) {

                    final CancellationTokenSource source = new CancellationTokenSource();

                    final Task<String> uploadTask = remoteImageProcessor.getImageUploadTask(imageUrl, source.getToken());
                    // The same 250 ms wait applies; on timeout the upload is cancelled and
                    // DeferProcessing stops this pass.
                    boolean completedOnTime = uploadTask.waitForCompletion(250, TimeUnit.MILLISECONDS);
                    if (!completedOnTime) {
                        LogManager.leaveBreadcrumb("MessageSender_ImageUpload_DeferringProcessing");
                        source.cancel();
                        throw new MessageTransitService.DeferProcessing();
                    } else {
                        LogManager.leaveBreadcrumb("MessageSender_ImageUpload_Result: " + uploadTask.getResult());
                        if (uploadTask.isFaulted()) {
                            LogManager.leaveBreadcrumb("MessageSender_ImageUpload_Error: " + uploadTask.getError());
                            throw new IOException(uploadTask.getError());
                        }
                        String result = uploadTask.getResult();
                        if (result == null) {
                            LogManager.Remote.send("MessageSender_null_image_pending", "imageUrl", imageUrl, "imageCount", pendingMessage.getImages().size());
                            result = "";
                        }
                        images.add(result);
                    }
                } else if (imageUri.getScheme().equals("file") || imageUri.getScheme().equals("content")) {
                    sendImageMediaLog(pendingMessage, PendingMessageStateTracker.State.IN_PROGRESS, imageUrl);

                    RequestBody requestBody = new ImageFileRequestBody(context, imageUri);
                    // Authorization is requested against messagesUrl rather than a conversation
                    // URL.
                    String uploadUrl = imageUploadClient.imageUploadAuth("application/octet-stream", messagesUrl)
                            .doOnError(throwable -> LogManager.Remote.sendLog("media_uploads",throwable, "unable to get authorized upload url"))
                            .blockingGet()
                            .getUploadUrl();

                    String s3Url = uploadFile(context, notifier, pendingMessage, uploadUrl, requestBody, i, pendingMessageImages.size());

                    mediaUploadLogger.replaceKey(imageUrl,s3Url);
                    // The pending message's own list now holds the uploaded URL, so a later pass
                    // passes it through as a remote image when its scheme is http or https.
                    pendingMessageImages.set(i, s3Url);

                    sendImageMediaLog(pendingMessage, PendingMessageStateTracker.State.SUCCESS, imageUrl, s3Url);

                    String imageUrlToAdd = pendingMessageImages.get(i);
                    if (imageUrlToAdd == null){
                        LogManager.Remote.send("MessageSender_null_image", "imageUrl", imageUrl, "imageCount", pendingMessage.getImages().size());
                        imageUrlToAdd = "";
                    }

                    images.add(imageUrlToAdd);
                    // Storing after each upload keeps finished uploads if a later image fails.
                    data.storePendingMessageV2(pendingMessage);
                    FileDeleter.Helper.deleteLater(deleter, imageUri);
                } else if (imageUri.getScheme().equals("http") || imageUri.getScheme().equals("https")) {
                    images.add(imageUrl);
                }
            }
            return images;
        } else
            return new ArrayList<>();
    }

    /**
     * Fetches the current MessageVideoInfo once and, after each successful fetch, broadcasts
     * EVENT_SEND_MESSAGE to this app. FAILED sets success to false and stops polling. COMPLETED
     * stops polling, notifies success and sets success to true. Any other status sends the
     * broadcast with no success extra and leaves polling running. Nothing is stored locally here.
     */
    private void requestVideoInfo(final Context context,
                                  final MessageInTransitStatusReceiver.Notifier notifier,
                                  MessageLocalEvent<MessageVideoInfo> video,
                                  PendingMessageV2 pendingMessage, String messagesUrl) {
        client.<MessageVideoInfo>getModelObject(apiKey.get(), video.content).onSuccess(new Continuation<MessageVideoInfo, Object>() {
            @Override
            public Object then(Task<MessageVideoInfo> task) throws Exception {
                if (!task.isFaulted()) {
                    MessageVideoInfo videoInfo = task.getResult();
                    Intent intent = new Intent("EVENT_SEND_MESSAGE");
                    intent.setPackage(context.getPackageName());

                    if (VideoStatus.FAILED.equals(videoInfo.getStatus())) {
                        //don't bother to check anymore
                        retriesV2.put(video, MAX_VIDEO_UPLOAD_CHECK_ATTEMPTS);
                        intent.putExtra("success", false);
                    } else if (VideoStatus.COMPLETED.equals(videoInfo.getStatus())) {
                        // Setting the count to the limit makes the next poll run stop, as with
                        // FAILED.
                        retriesV2.put(video, MAX_VIDEO_UPLOAD_CHECK_ATTEMPTS);
                        notifier.notifySuccess(context, pendingMessage.url);
                        intent.putExtra("success", true);
                    }
                    context.sendBroadcast(intent);
                }
                return null;
            }
        });
    }
}
