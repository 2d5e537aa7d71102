/*
 * Queues outgoing messages of two model kinds, PendingMessage and PendingMessageV2, and drives
 * their sending from a started service. The static send methods copy any content images into a
 * cache folder, give the message an in-transit url, store it in RoverData and start the service
 * with ACTION_SEND, which onStartCommand hands to MessageTransitService. The inTransit set holds
 * the ids being sent and sizes the single foreground notification. onStartCommand adds ids to it,
 * and the status receiver built in onCreate removes them as results arrive, deleting a stored
 * message once it has been sent. Restart actions, whether from a null restart intent, a regained
 * network connection or a scheduled broadcast, reread the stores and retry the deferred messages.
 */
package com.eltatra.android.messaging.services;

import static com.google.common.base.Preconditions.checkArgument;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.core.app.NotificationCompat;
import androidx.legacy.content.WakefulBroadcastReceiver;

import com.google.common.io.Closer;
import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.gcm.RoverNotificationBuilder;
import com.eltatra.android.gcm.RoverNotificationManager;
import com.eltatra.android.images.ImageConverter;
import com.eltatra.android.images.RemoteImageProcessor;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.RoverContentResolver;
import com.eltatra.api.Api;
import com.eltatra.api.DevEvent;
import com.eltatra.api.LogManager;
import com.eltatra.api.UrlKey;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.PendingMessage;
import com.eltatra.api.models.messaging.PendingMessageV2;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * The background message service controls the lifecycle of {@link PendingMessage}.  It sends new messages and cancels
 * existing ones.  It resends pending messages when restarted or when the network connection returns.
 */
public class BackgroundMessageService extends Service {

  /**
   * Handled by resendLatestBroadcasts, which asks the status receiver to notify again for each
   * stored message of either kind; it sends nothing.
   */
  static final String ACTION_REFRESH =
      "com.eltatra.android.messaging.action.REFRESH";

  /**
   * An action to send a message marked as pending in the database.
   */
  static final String ACTION_SEND = "com.eltatra.android.messaging.action.SEND";


  /**
   * An action to cancel an in-progress message.
   */
  static final String ACTION_CANCEL =
      "com.eltatra.android.messaging.action.CANCEL";

  /**
   * Retries deferred pending messages and logs the others as failed.
   */
  static final String ACTION_RESTART_ALL =
      "com.eltatra.android.messaging.extra.RESTART_ALL";

  /**
   * Retries only the deferred pending messages; used when the service is restarted without an intent.
   */
  static final String ACTION_RESTART_ALL_NO_NOTIFICATION =
      "com.eltatra.android.messaging.extra.RESTART_ALL_NO_NOTIFICATION";

  /**
   * When set, the images of the message are retried if they have stalled.
   */
  static final String EXTRA_RESTART_IMAGES =
      "com.eltatra.android.messaging.extra.RESTART_IMAGES";

  /**
   * Each resend has a limit.
   */
  static final String EXTRA_RESTART_TRIES =
      "com.eltatra.android.messaging.extra.RESTART_TRIES";

  /**
   * The underlying pending message id.
   */
  static final String EXTRA_PENDING_MESSAGE_ID =
      "com.eltatra.android.messaging.extra.PENDING_MESSAGE_ID";

  /**
   * The messages url the pending message is sent to.
   */
  static final String EXTRA_PENDING_MESSAGE_URL =
      "com.eltatra.android.messaging.extra.PENDING_MESSAGE_URL";


  /**
   * Id of a notification to dismiss when the intent arrives; builders only put it when the id is
   * nonzero, so 0 means there is nothing to dismiss.
   */
  static final String EXTRA_CANCEL_NOTIFICATION =
      "com.eltatra.android.messaging.extra.CANCEL_NOTIFICATION";

  /**
   * Every startForeground call uses this one id, so each update replaces the notification instead
   * of adding another.
   */
  static final int FOREGROUND_NOTIFICATION_ID = 1337;

  // Inject

  @Inject
  RoverData data;
  /**
   * onCreate registers a listener here and onDestroy removes that same listener instance.
   */
  @Inject
  NetworkConnection network;
  @Inject
  Api api;
  /**
   * Reports started and success states for a message id, and is handed to the status receiver when
   * latest broadcasts are replayed.
   */
  @Inject
  MessageInTransitStatusReceiver.Notifier notifier;
  @Inject
  RoverNotificationBuilder notificationBuilder;
  /**
   * Dismisses the notification named by EXTRA_CANCEL_NOTIFICATION before any action runs.
   */
  @Inject
  RoverNotificationManager notificationManager;
  // --

  private NetworkConnection.OnNetworkConnectionChange networkListener;

  // ids of the messages currently being sent
  private Set<String> inTransit;

  // receives the status broadcasts of messages in transit
  private MessageInTransitStatusReceiver.WithMemory statusReceiver;


  /**
   * A new instance starts with an empty in-transit set, so ids from an earlier instance are not
   * counted in the notification.
   */
  public BackgroundMessageService() {
    super();
    inTransit = new HashSet<>();
  }

  /**
   * Appends the suffix directly with no separator, so "c/5/" becomes "c/5/pending/"; a null url
   * passes through as null.
   */
  public static String addPendingMessageSuffix(String conversationUrl) {
    return conversationUrl == null ? null : conversationUrl + "pending/";
  }

  /**
   * Cancels by the stored url with notification id 0, so no notification is dismissed.
   */
  public static void cancel(Context context, PendingMessage message) {
    context.startService(getCancelIntent(context, message.url, 0));
  }

  public static void refresh(Context context) {
    context.startService(getRefreshIntent(context));
  }

  /**
   * Passing null as the last intent makes getRestartTries return -1, so the restart intent carries
   * tries 0. If startService throws IllegalStateException, it is logged remotely instead of
   * reaching the caller.
   */
  public static void restartAll(Context context) {
    try {
      context.startService(getRestartAllIntent(context, null));
    } catch (IllegalStateException e) {
      LogManager.Remote.send("Could not start conversation refreshing", e);
    }
  }

  public static void retry(Context context, PendingMessage message) {
    context.startService(getRetryIntent(context, message));
  }

  /**
   * Must run off the main thread because it copies image content to disk. The caller's list is
   * changed in place: each entry starting with "content" is replaced by the file uri of its copy,
   * and other entries are kept. An IOException becomes a RuntimeException before anything is
   * stored. Returns the in-transit url that the message is tracked by.
   */
  public static String send(Context context,
      final Conversation conversation,
      final String content,
      boolean isPublic, List<String> images) {

    checkArgument(Looper.myLooper() != Looper.getMainLooper(), "do not call on main thread");

    // gather together the pending images
    final File cache = new File(context.getCacheDir(), "pending-images");
    if (!cache.exists()) {
      cache.mkdirs();
    }
    if (images != null) {
      for(int i = 0; i < images.size(); i++){
        if (images.get(i).startsWith("content")) {
          try {
            images.set(i, storeNonLocalImage(context, cache, images.get(i)));
          } catch (IOException io) {
            throw new RuntimeException(io);
          }
        }
      }
    }

    return send(context, new PendingMessage(conversation, content, isPublic, images));
  }

  /**
   * Stores a message built from a debug action and starts sending it, returning its in-transit
   * url.
   */
  public static String send(Context context, final Conversation conversation, PendingMessage.DebugAction debugAction) {
    return send(context, new PendingMessage(conversation, debugAction));
  }

  /**
   * Shared by every cancel helper; the id goes in EXTRA_PENDING_MESSAGE_ID, which ACTION_CANCEL
   * reads.
   */
  @NonNull
  public static Intent getCancelIntent(Context context, String message_url, int notificationId) {
    Intent intent = new Intent(context, BackgroundMessageService.class);
    intent.setAction(ACTION_CANCEL);
    intent.putExtra(EXTRA_PENDING_MESSAGE_ID, message_url);
    if (notificationId != 0) {
      intent.putExtra(EXTRA_CANCEL_NOTIFICATION, notificationId);
    }
    return intent;
  }

  public static Intent getRefreshIntent(Context context) {
    Intent intent = new Intent(context, BackgroundMessageService.class);
    intent.setAction(ACTION_REFRESH);
    return intent;
  }

  /**
   * @param last the last intent which was executed.
   */
  @NonNull
  public static Intent getRestartAllIntent(Context context, Intent last) {
    // Counts one more try than the last intent: a last intent carrying 2 yields 3, and a null last
    // intent or one without the extra yields 0.
    return getRestartAllIntent(context, getRestartTries(last) + 1);
  }

  public static Intent getRetryIntent(Context context, PendingMessage pendingMessage) {
    return getRetryIntent(context, pendingMessage, 0);
  }

  @NonNull
  public static Intent getRetryIntent(Context context, PendingMessage pendingMessage, int notificationId) {
    return getRetryIntent(context, pendingMessage.url, notificationId);
  }

  /**
   * Builds the id under the given url, e.g. "c/5/" with uuid "u1" becomes "c/5/pending/u1/"; the
   * uuid makes each message's id distinct within one conversation.
   */
  @NonNull
  private static String newMessageInTransitId(String pendingId, String uuid) {
    return BackgroundMessageService.addPendingMessageSuffix(pendingId) + uuid + "/";
  }

  public static Intent getSendIntent(Context context, PendingMessage pendingMessage) {
    return getSendIntent(context, pendingMessage, 0);
  }

  @NonNull
  public static Intent getSendIntent(Context context, PendingMessage message, int notification) {
    return getSendIntent(context, message.url, notification);
  }

  /**
   * PendingMessageV2 counterparts of the retry and send builders; they key the intent on the
   * message's url in the same way.
   */
  public static Intent getRetryIntent(Context context, PendingMessageV2 pendingMessage) {
    return getRetryIntent(context, pendingMessage, 0);
  }

  @NonNull
  public static Intent getRetryIntent(Context context, PendingMessageV2 pendingMessage, int notificationId) {
    return getRetryIntent(context, pendingMessage.url, notificationId);
  }

  /**
   * Unlike the PendingMessage builders, this one also carries the messages url that the transit
   * service sends to.
   */
  public static Intent getSendIntent(Context context, PendingMessageV2 pendingMessage, String message_url) {
    return getSendIntent(context, pendingMessage, 0, message_url);
  }

  @NonNull
  public static Intent getSendIntent(Context context, PendingMessageV2 message, int notification, String message_url) {
    return getSendIntent(context, message.url, notification, message_url);
  }

  /**
   * A send intent flagged with EXTRA_RESTART_IMAGES, so onStartCommand calls retryImages on
   * stalled images before sending again.
   */
  @NonNull
  public static Intent getRetryIntent(Context context, String pendingMessageId, int notificationId) {
    Intent intent = getSendIntent(context, pendingMessageId, notificationId);
    intent.putExtra(BackgroundMessageService.EXTRA_RESTART_IMAGES, true);
    return intent;
  }

  /**
   * Same image copying as the PendingMessage variant, but the message has no conversation and its
   * in-transit id is built under message_url.
   */
  public static String send(Context context,
      String content,
      boolean isPublic, List<String> images, String message_url) {

    checkArgument(Looper.myLooper() != Looper.getMainLooper(), "do not call on main thread");

    // gather together the pending images
    final File cache = new File(context.getCacheDir(), "pending-images");
    if (!cache.exists()) {
      cache.mkdirs();
    }
    if (images != null) {
      for(int i = 0; i < images.size(); i++){
        if (images.get(i).startsWith("content")) {
          try {
            images.set(i, storeNonLocalImage(context, cache, images.get(i)));
          } catch (IOException io) {
            throw new RuntimeException(io);
          }
        }
      }
    }

    return send(context, new PendingMessageV2(content, isPublic, images), message_url);
  }

  /**
   * Video messages skip image copying; the video string is stored as given.
   */
  public static String send(Context context, Conversation conversation, String video) {
    return send(context, new PendingMessage(conversation, video));
  }

  public static String send(Context context, String video, String message_url) {
    return send(context, new PendingMessageV2(video), message_url);
  }


  public static void retry(Context context, PendingMessageV2 pendingMessage) {
    context.startService(getRetryIntent(context, pendingMessage));
  }

  public static void cancel(Context context, PendingMessageV2 pendingMessage) {
    context.startService(getCancelIntent(context, pendingMessage.url, 0));
  }

  /**
   * Works for either kind because ACTION_CANCEL removes the id from both stores.
   */
  public static void cancel(Context context, String message_url) {
    context.startService(getCancelIntent(context, message_url, 0));
  }

  @NonNull
  public static Intent getRetryIntent(Context context, String pendingMessageId) {
    return getRetryIntent(context, pendingMessageId, 0);
  }

  public static void retry(Context context, String message_url) {
    context.startService(getRetryIntent(context, message_url));
  }

  /**
   * The network listener passes 0 here; restartAll and the restart receiver reach it through the
   * Intent overload, which derives the count.
   */
  @NonNull
  public static Intent getRestartAllIntent(Context context, int tries) {
    Intent sendIntent = new Intent(context, BackgroundMessageService.class);
    sendIntent.setAction(ACTION_RESTART_ALL);
    sendIntent.putExtra(EXTRA_RESTART_TRIES, tries);
    return sendIntent;
  }

  /**
   * Returns -1 for a null intent or when the extra is absent, which lets callers treat a first run
   * as tries 0 after adding one.
   */
  public static int getRestartTries(Intent nullable) {
    return nullable != null && nullable.hasExtra(EXTRA_RESTART_TRIES)
        ? nullable.getIntExtra(EXTRA_RESTART_TRIES, -1)
        : -1;
  }

  public static Intent getSendIntent(Context context, String pendingId) {
    return getSendIntent(context, pendingId, 0);
  }

  /**
   * Without EXTRA_PENDING_MESSAGE_URL, onStartCommand reads null for the url and passes that on to
   * MessageTransitService.
   */
  @NonNull
  public static Intent getSendIntent(Context context, String pendingId, int notification) {
    Intent sendIntent = new Intent(context, BackgroundMessageService.class);
    sendIntent.setAction(ACTION_SEND);
    sendIntent.putExtra(EXTRA_PENDING_MESSAGE_ID, pendingId);
    if (notification != 0) {
      sendIntent.putExtra(EXTRA_CANCEL_NOTIFICATION, notification);
    }
    return sendIntent;
  }

  @NonNull
  public static Intent getSendIntent(Context context, String pendingId, int notification, String message_url) {
    Intent sendIntent = new Intent(context, BackgroundMessageService.class);
    sendIntent.setAction(ACTION_SEND);
    sendIntent.putExtra(EXTRA_PENDING_MESSAGE_ID, pendingId);
    sendIntent.putExtra(EXTRA_PENDING_MESSAGE_URL, message_url);
    if (notification != 0) {
      sendIntent.putExtra(EXTRA_CANCEL_NOTIFICATION, notification);
    }
    return sendIntent;
  }

  /**
   * Checks each store on its own, because the id may belong to either kind; when the id is missing
   * from a store, a BMS_null_message event is logged for that store. It must run before the
   * message is removed, since it reads the images from the store.
   */
  private void cancelImages(String pendingId) {
    RemoteImageProcessor processor = RoverApplication.component(this).remoteImageProcessor();
    PendingMessage pendingMessage = data.getPendingMessage(pendingId);
    if (pendingMessage == null) {
      DevEvent devEvent = new DevEvent("BMS_null_message");
      devEvent.addAttribute("messageId", pendingId);
      devEvent.addAttribute("when", "on cancel");
      LogManager.Remote.logDevEvent(devEvent);
    } else if (pendingMessage.images != null) {
      for (String image : pendingMessage.images) {
        processor.cancel(image);
      }
    }
    PendingMessageV2 pendingMessageV2 = data.getPendingMessageV2(pendingId);
    if (pendingMessageV2 == null) {
      DevEvent devEvent = new DevEvent("BMS_null_message");
      devEvent.addAttribute("messageId", pendingId);
      devEvent.addAttribute("when", "on cancel");
      LogManager.Remote.logDevEvent(devEvent);
    } else if (pendingMessageV2.getImages() != null) {
      for (String image : pendingMessageV2.getImages()) {
        processor.cancel(image);
      }
    }
  }

  /**
   * When the id is in both stores, the PendingMessageV2 images are used. The images are only
   * marked for deletion through the processor, so this must run while the message is still stored.
   */
  private void deleteLocalImages(String pendingId) {
    RemoteImageProcessor processor = RoverApplication.component(this).remoteImageProcessor();
    PendingMessage pendingMessage = data.getPendingMessage(pendingId);
    PendingMessageV2 pendingMessageV2 = data.getPendingMessageV2(pendingId);
    if (pendingMessage == null && pendingMessageV2 == null) {
      DevEvent devEvent = new DevEvent("BMS_null_message");
      devEvent.addAttribute("messageId", pendingId);
      devEvent.addAttribute("when", "on cancel");
      LogManager.Remote.logDevEvent(devEvent);
    } else if (pendingMessageV2 == null && pendingMessage.images != null) {
      for (String image : pendingMessage.images) {
        processor.markSafeToDelete(image);
      }
    } else if (pendingMessageV2 == null) {
      DevEvent devEvent = new DevEvent("BMS_null_message");
      devEvent.addAttribute("messageId", pendingId);
      devEvent.addAttribute("when", "on delete");
      LogManager.Remote.logDevEvent(devEvent);
    } else if (pendingMessageV2.getImages().size() > 0) {
      for (String image : pendingMessageV2.getImages()) {
        processor.markSafeToDelete(image);
      }
    }
  }

  /**
   * Removing an id that is not in the set changes nothing. With three in transit, ending one
   * refreshes the notification to show two; ending the last one leaves the foreground state and
   * removes the notification.
   */
  private void endInTransit(String pendingId) {
    inTransit.remove(pendingId);
    if (inTransit.size() > 0) {
      startForegroundNotification();
    } else {
      stopForeground(true);
    }
  }

  /**
   * Logs nothing when the id is not in this store; the V2 variant below does the same for the
   * other store, so calling both covers either kind.
   */
  private void logFailedMessage(String pendingId) {
    PendingMessage pendingMessage = data.getPendingMessage(pendingId);
    if (pendingMessage != null) {
      logFailedMessage(pendingMessage);
    }
  }
  private void logFailedMessageV2(String pendingId) {
    PendingMessageV2 pendingMessage = data.getPendingMessageV2(pendingId);
    if (pendingMessage != null) {
      logFailedMessage(pendingMessage);
    }
  }

  /**
   * Reads every stored message and sorts it into a retry or a failure log. If reading a store
   * throws, the run stops there and a broadcast to RestartBMSBroadcastReceiver is set for 30
   * seconds later, while the tries count is below 3. That broadcast carries tries + 1, and the
   * receiver adds one again when it builds the next ACTION_RESTART_ALL intent.
   */
  private void logOrRetryAllFailedMessages(Intent intent) {
    // Log the pending messages that are not deferred as failed and retry the deferred ones.
    List<PendingMessage> pendingMessages;

    try {
      pendingMessages = data.getAllPendingMessages();
    } catch (Exception e) {
      int tries = getRestartTries(intent);
      if (tries < 3) {
        Intent restartBMS = new Intent(this, RestartBMSBroadcastReceiver.class);
        PendingIntent restartBMSPendingIntent =
            PendingIntent.getBroadcast(this, 0, restartBMS.putExtra(EXTRA_RESTART_TRIES, tries + 1), 0);

        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.set(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(30),
            restartBMSPendingIntent);
      } else {
        LogManager.Remote.sendLog("background_message_service_retry_failed_messages", e,
            "unable to show pending message notification after 3 tries.");

      }
      return;
    }

    // Non-deferred messages are only logged and stay in the store; deferred ones are restarted
    // through retry intents, which onStartCommand handles later.
    for (PendingMessage pendingMessage : pendingMessages) {
      if (!pendingMessage.deferred) {
        logFailedMessage(pendingMessage);
      } else {
        retry(this, pendingMessage);
      }
    }

    // This store is only read when the first read succeeded, since a failure above returns early.
    List<PendingMessageV2> pendingMessagesV2;
    try {
      pendingMessagesV2 = data.getAllPendingMessagesV2();
    } catch (Exception e) {
      int tries = getRestartTries(intent);
      if (tries < 3) {
        Intent restartBMS = new Intent(this, RestartBMSBroadcastReceiver.class);
        PendingIntent restartBMSPendingIntent =
                PendingIntent.getBroadcast(this, 0, restartBMS.putExtra(EXTRA_RESTART_TRIES, tries + 1), 0);

        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.set(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(30),
                restartBMSPendingIntent);
      } else {
        LogManager.Remote.sendLog("background_message_service_retry_failed_messages", e,
                "unable to show pending message (v2) notification after 3 tries.");

      }
      return;
    }

    for (PendingMessageV2 pendingMessageV2 : pendingMessagesV2) {
      if (!pendingMessageV2.getDeferred()) {
        logFailedMessage(pendingMessageV2);
      } else {
        retry(this, pendingMessageV2);
      }
    }
  }

  /**
   * A null conversation reports a null conversation id, and null images report an image count of
   * 0.
   */
  @VisibleForTesting
  void logFailedMessage(@NonNull PendingMessage pendingMessage) {
    DevEvent devEvent = new DevEvent("BMS_send_message_failure");
    devEvent.addAttribute("messageId", pendingMessage.url);
    devEvent.addAttribute("conversationId", pendingMessage.conversation != null ? pendingMessage.conversation.url : null);
    devEvent.addAttribute("tries", pendingMessage.tries);
    devEvent.addAttribute("imageCount", pendingMessage.images != null ? pendingMessage.images.size() : 0);
    devEvent.addAttribute("videoCount", pendingMessage.video != null ? 1 : 0);
    LogManager.Remote.logDevEvent(devEvent);
  }

  /**
   * Uses the same event name as the PendingMessage variant but has no conversation attribute,
   * since this model has none.
   */
  @VisibleForTesting
  void logFailedMessage(@NonNull PendingMessageV2 pendingMessage) {
    DevEvent devEvent = new DevEvent("BMS_send_message_failure");
    devEvent.addAttribute("messageId", pendingMessage.url);
    devEvent.addAttribute("tries", pendingMessage.getTries());
    pendingMessage.getImages();
    devEvent.addAttribute("imageCount", pendingMessage.getImages().size());
    devEvent.addAttribute("videoCount", pendingMessage.getVideo() != null ? 1 : 0);
    LogManager.Remote.logDevEvent(devEvent);
  }

  /**
   * Returning null means clients can only start the service, never bind to it.
   */
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  /**
   * Injection needs the base context that super sets, and it runs here so the fields are ready
   * before onCreate uses network, api and data.
   */
  @Override
  protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(newBase);

    RoverApplication.component(this).inject(this);
  }

  @Override
  public void onCreate() {
    super.onCreate();

    // The listener is kept in a field so onDestroy can remove this exact instance.
    network.addListener(networkListener = new NetworkConnection.OnNetworkConnectionChange() {
      @Override
      public void networkConnectionChanged(NetworkConnection network, boolean hasConnection) {
        // restart all pending messages a second after the connection returns
        if (hasConnection) {
          AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
          // This goes to ACTION_RESTART_ALL with tries 0, so it also logs non-deferred messages as
          // failed, unlike the no-intent restart.
          Intent restartIntent = getRestartAllIntent(BackgroundMessageService.this, 0);
          PendingIntent retryPendingIntent =
              PendingIntent.getService(BackgroundMessageService.this, 0, restartIntent,
                  PendingIntent.FLAG_ONE_SHOT);
          alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 1000,
              retryPendingIntent);
        }
      }
    });

    // Each callback calls the superclass first and then releases the id from inTransit. A failure
    // caused by no network does no failure logging, so that message stays stored for a later
    // restart.
    statusReceiver =
        new MessageInTransitStatusReceiver.WithMemory(data) {
          @Override
          public void failNoNetwork(Intent intent, String in) {
            super.failNoNetwork(intent, in);
            endInTransit(in);
          }

          @Override
          public void fail(Intent intent, String in) {
            // The id may belong to either store; each log helper ignores a store that lacks it.
            super.fail(intent, in);
            endInTransit(in);
            logFailedMessage(in);
            logFailedMessageV2(in);
          }

          @Override
          public void success(Intent intent, String in) {
            super.success(intent, in);
            endInTransit(in);
          }

          @Override
          public void successBeforeCommit(Intent intent, String in) {
            // deleteLocalImages reads the stored message, so it has to come before both removals.
            super.successBeforeCommit(intent, in);
            endInTransit(in);
            deleteLocalImages(in);
            data.removePendingMessage(in);
            data.removePendingMessageV2(in);
          }
        };
    // Listens for status broadcasts through the api, then for those whose uri matches the pending
    // messages pattern below.
    statusReceiver.listen(this, api);

    // The trailing ".*" lets the pattern cover the uuid that newMessageInTransitId appends after
    // "pending".
    String matcher = api.createUrlWithOpk(UrlKey.MESSAGES, ".*/messages/pending").asString()+".*";
    statusReceiver.listenToUri(this, matcher);

  }

  @Override
  public void onDestroy() {
    // Stops status delivery and network changes so that neither reaches this instance any more.
    statusReceiver.stop(this);
    network.removeListener(networkListener);
    super.onDestroy();
  }

  /**
   * A null intent comes from the system restarting the service. It is handled as the
   * no-notification restart, with no tries extra, so getRestartTries reads -1.
   */
  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent == null) {
      intent = new Intent(ACTION_RESTART_ALL_NO_NOTIFICATION);
    }
    String pendingId = intent.getStringExtra(EXTRA_PENDING_MESSAGE_ID);
    String pendingMsgUrl = intent.getStringExtra(EXTRA_PENDING_MESSAGE_URL);
    // dismiss the notification the intent was started from, if any
    if (intent.hasExtra(EXTRA_CANCEL_NOTIFICATION)) {
      // Runs before the action switch, so dismissing works for every action.
      notificationManager.dismiss(intent.getIntExtra(EXTRA_CANCEL_NOTIFICATION, 0));
    }

    String action = intent.getAction();
    switch (action) {

      // start in transit services irrespective of whether this pending message
      // is in the data set.
      case ACTION_SEND: {
        // Stalled images are restarted before the send so that the transit service does not wait
        // on them.
        if (intent.getBooleanExtra(EXTRA_RESTART_IMAGES, false)) {
          retryImages(pendingId);
        }
        // Entering the set first makes the foreground notification count this message while
        // MessageTransitService sends it.
        startInTransit(pendingId);
        MessageTransitService.send(this, pendingId, pendingMsgUrl);
        notifier.notifyStarted(this, pendingId);
        break;
      }

      // end a in transit services irrespective of whether this pending message
      // is in the data set.
      case ACTION_CANCEL:           // actively canceled
        // Releases the id before removal; cancelImages still needs the stored message, so the
        // stores are cleared only after it. Listeners are then told success, which ends the
        // message's in-transit state for them.
        endInTransit(pendingId);
        cancelImages(pendingId);
        data.removePendingMessage(pendingId);
        data.removePendingMessageV2(pendingId);
        notifier.notifySuccess(this, pendingId);
        break;

      // Retries only deferred messages and logs nothing. completeWakefulIntent releases a wake
      // lock only if the intent was started by a WakefulBroadcastReceiver, and otherwise does
      // nothing.
      case ACTION_RESTART_ALL_NO_NOTIFICATION:
        retryPendingMessages(intent);
        WakefulBroadcastReceiver.completeWakefulIntent(intent);
        break;

      case ACTION_RESTART_ALL:
        logOrRetryAllFailedMessages(intent);
        break;

      case ACTION_REFRESH:
        // Replay the latest status broadcast of every pending message.
        resendLatestBroadcasts();
        break;
    }

    // The Service default returns START_STICKY, which is why the system may restart the service
    // with the null intent handled above.
    return super.onStartCommand(intent, flags, startId);
  }

  /**
   * The message is stored before the service starts, so onStartCommand and the transit service can
   * find it by its url.
   */
  private static String send(Context context, PendingMessage pendingMessage) {
    pendingMessage.url = newMessageInTransitId(pendingMessage.conversation.url, pendingMessage.getUUID());
    RoverApplication.component(context).data().storePendingMessage(pendingMessage);
    context.startService(getSendIntent(context, pendingMessage));
    return pendingMessage.url;
  }

  /**
   * The messages url travels both in the in-transit id and in the send intent.
   */
  private static String send(Context context, PendingMessageV2 pendingMessage, String message_url) {
    pendingMessage.url = newMessageInTransitId(message_url, pendingMessage.getUUID());
    RoverApplication.component(context).data().storePendingMessageV2(pendingMessage);
    context.startService(getSendIntent(context, pendingMessage, message_url));
    return pendingMessage.url;
  }

  /**
   * Because inTransit is a set, sending the same id twice counts it once in the notification.
   */
  private void startInTransit(String messageId) {
    inTransit.add(messageId);
    startForegroundNotification();
  }

  /**
   * The content resolver gives no file extension, so one is chosen from the detected type: ".png"
   * for image/png, otherwise ".jpg". Closer closes the sink and source in reverse order even when
   * copying fails, and rethrow keeps an IOException as it is. emit pushes the buffered bytes to
   * the file before closing.
   */
  private static String storeNonLocalImage(Context context, File cache, String uriString) throws IOException {
    final Closer closer = Closer.create();
    Provider<AssetFileDescriptor> provider;
    File file;
    try {
      provider = RoverContentResolver.opener(context, Uri.parse(uriString));
      // create a new extension, a content resolver does not provide one
      file = File.createTempFile("image",
          "image/png".equals(ImageConverter.imageType(provider)) ? ".png" : ".jpg",
          cache);

      BufferedSource source =
          closer.register(Okio.buffer(Okio.source(provider.get().createInputStream())));
      BufferedSink sink = closer.register(Okio.buffer(Okio.sink(file)));
      sink.writeAll(source);
      sink.emit();
    } catch (Throwable e) {
      throw closer.rethrow(e);
    } finally {
      closer.close();
    }

    return Uri.fromFile(file).toString();
  }

  /**
   * Shows a single foreground notification with the number of messages in transit.
   */
  private void startForegroundNotification() {
    // The size is passed twice, once to pick the plural form and once as the format argument.
    String text = getResources().getQuantityString(R.plurals.messages_count, inTransit.size(), inTransit.size());
    startForeground(FOREGROUND_NOTIFICATION_ID, new NotificationCompat.Builder(
        getApplicationContext(),
        getString(R.string.channel_misc_id)
    )
        .setSmallIcon(R.drawable.ic_stat_icon)
        .setColor(getResources().getColor(R.color.green_600))
        .setContentTitle(getString(R.string.sending))
        .setContentText(text).build());
  }

  /**
   * Unlike the restart paths, a failed store read here is not caught.
   */
  private void resendLatestBroadcasts() {
    for (PendingMessage pendingMessage : data.getAllPendingMessages()) {
      statusReceiver.notifyAgain(this, notifier, pendingMessage.url);
    }
    for (PendingMessageV2 pendingMessage : data.getAllPendingMessagesV2()) {
      statusReceiver.notifyAgain(this, notifier, pendingMessage.url);
    }
  }

  /**
   * Checks both stores like cancelImages does, logging BMS_null_message with "on retry" for a
   * store that lacks the id, and asks the processor to restart each image only if it has stalled.
   */
  private void retryImages(String pendingId) {
    RemoteImageProcessor processor = RoverApplication.component(this).remoteImageProcessor();
    PendingMessage pendingMessage = data.getPendingMessage(pendingId);
    if (pendingMessage == null) {
      DevEvent devEvent = new DevEvent("BMS_null_message");
      devEvent.addAttribute("messageId", pendingId);
      devEvent.addAttribute("when", "on retry");
      LogManager.Remote.logDevEvent(devEvent);
    } else if (pendingMessage.images != null) {
      for (String image : pendingMessage.images) {
        processor.retryIfStalled(image);
      }
    }
    PendingMessageV2 pendingMessageV2 = data.getPendingMessageV2(pendingId);
    if (pendingMessageV2 == null) {
      DevEvent devEvent = new DevEvent("BMS_null_message");
      devEvent.addAttribute("messageId", pendingId);
      devEvent.addAttribute("when", "on retry");
      LogManager.Remote.logDevEvent(devEvent);
    } else if (pendingMessageV2.getImages() != null) {
      for (String image : pendingMessageV2.getImages()) {
        processor.retryIfStalled(image);
      }
    }
  }

  /**
   * Retries the deferred pending messages.  If they cannot be read, a restart is scheduled up to three times.
   */
  private void retryPendingMessages(Intent intent) {

    List<PendingMessage> pendingMessages;

    try {
      pendingMessages = data.getAllPendingMessages();
    } catch (Exception e) {
      int tries = getRestartTries(intent);
      if (tries < 3) {
        Intent restartBMS = new Intent(this, RestartBMSBroadcastReceiver.class);
        PendingIntent restartBMSPendingIntent =
            PendingIntent.getBroadcast(this, 0, restartBMS.putExtra(EXTRA_RESTART_TRIES, tries + 1), 0);

        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.set(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(30),
            restartBMSPendingIntent);
      } else {
        LogManager.Remote.sendLog("background_message_service_retry_pending_messages", e,
            "unable to show pending message notification after 3 tries.");

      }
      return;
    }

    // Non-deferred messages are left untouched here; ACTION_RESTART_ALL is the path that logs them
    // as failed.
    for (PendingMessage pendingMessage : pendingMessages) {
      if (pendingMessage.deferred) {
        retry(this, pendingMessage);
      }
    }
    List<PendingMessageV2> pendingMessagesV2;

    try {
      pendingMessagesV2 = data.getAllPendingMessagesV2();
    } catch (Exception e) {
      // The scheduled broadcast leads the receiver to build ACTION_RESTART_ALL rather than this
      // action, so a retried run also logs non-deferred messages.
      int tries = getRestartTries(intent);
      if (tries < 3) {
        Intent restartBMS = new Intent(this, RestartBMSBroadcastReceiver.class);
        PendingIntent restartBMSPendingIntent =
                PendingIntent.getBroadcast(this, 0, restartBMS.putExtra(EXTRA_RESTART_TRIES, tries + 1), 0);

        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.set(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(30),
                restartBMSPendingIntent);
      } else {
        LogManager.Remote.sendLog("background_message_service_retry_pending_messages", e,
                "unable to show pending message (v2) notification after 3 tries.");

      }
      return;
    }

    for (PendingMessageV2 pendingMessageV2 : pendingMessagesV2) {
      if (pendingMessageV2.getDeferred()) {
        retry(this, pendingMessageV2);
      }
    }
  }

  /**
   * Static so the system can create it for the scheduled broadcast. It turns that broadcast into
   * an ACTION_RESTART_ALL service intent with one more try than the broadcast carried, and logs
   * when the service cannot be started.
   */
  static class RestartBMSBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      Intent newIntent = getRestartAllIntent(context, intent);
      try {
        context.startService(newIntent);
      } catch (Exception e) {
        LogManager.Remote.sendLog(RestartBMSBroadcastReceiver.class.getSimpleName(), "could not restart");
      }
    }
  }
}
