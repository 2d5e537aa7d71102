/*
 * Turns incoming push payloads into Android notifications, lets in-app listeners veto them, posts
 * them, and reports a receipt status to the API. sendNotification is the main path: it checks for
 * a stored API key, calls buildNotification, then notify, and posts a receipt through
 * ConversationsClient on the io scheduler. buildNotification routes clicks and dismissals through
 * OpenNotificationReceiver and DeleteNotificationReceiver. It also starts Glide loads for a
 * picture and an avatar, which finish later. The static postedIds map ties each posted builder to
 * its notification ID, so those late loads can repost into the same slot, and dismiss clears that
 * link.
 */
package com.eltatra.android.gcm;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.PatternMatcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.Glide;
import com.google.common.base.Joiner;
import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.tracking.TransactionMetric;
import com.eltatra.android.ui.widgets.ViewHelper;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.UrlHelper;
import com.eltatra.android.utils.inject.UseAppContext;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.DevEvent;
import com.eltatra.api.LogManager;
import com.eltatra.api.RoverUrl;
import com.eltatra.api.conversation.ConversationsClient;
import com.eltatra.api.models.RoverIncomingNotification;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class RoverNotificationBuilder {

    private static final String TAG = "RoverNotificationBuild-";
    public static final String ACTION_CANCEL = "com.eltatra.android.push.action.CANCEL";
    public static final String ACTION_EVALUATE = "com.eltatra.android.push.action.EVALUATE";
    static final String EXTRA_TARGET_INTENT = "targetActivityIntent";
    static final String EXTRA_PUSH_NOTIFICATION = "pushNotification";
    public static final String EXTRA_TRACK_EVENT = "trackEvent";

    @UseAppContext
    @Inject
    Context context;
    @Inject
    RoverData data;
    @Inject
    DeeplinkParser deeplinkParser;
    @Inject
    ConversationsClient client;
    @Inject
    LoginHelper loginHelper;
    @Inject
    DeepLinkCreator deepLinkCreator;
    @Inject
    RoverSchedulers schedulers;

    /**
     * Collects the receipt subscriptions started by sendReceipt.
     */
    CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Holds the ID each builder was last posted under, so a late image can update that notification.
     * Shared by every instance: a later notification under the same ID, or its dismissal, drops the
     * entry, so a late image never brings back an older text.
     */
    private static final Map<NotificationCompat.Builder, Integer> postedIds = Collections.synchronizedMap(new WeakHashMap<>());

    @Inject
    RoverNotificationBuilder() {

    }

    /**
     * For callers outside the graph: gets the component from the context, injects every field,
     * then starts a new CompositeDisposable.
     */
    public RoverNotificationBuilder(Context context) {
        RoverApplication.component(context).inject(this);
        disposable = new CompositeDisposable();
    }

    public static IntentFilter getBroadcastFilterForAction(String action, String url) {
        Uri incomingUri = Uri.parse(url);
        IntentFilter broadcastFilter = new IntentFilter(action);

        if(incomingUri.getAuthority() != null) {
            broadcastFilter.addDataAuthority(incomingUri.getHost(), null);
            broadcastFilter.addDataPath(incomingUri.getPath(), PatternMatcher.PATTERN_LITERAL);
            broadcastFilter.addDataScheme(incomingUri.getScheme());
        } else {
            LogManager.Remote.send("Both AU Url and Conv Url were in a bad state to where this statement executed and authority could not be retrieved for parsing. This state should not have occurred. url value : " + url);
        }

        return broadcastFilter;
    }

    /**
     * Masks the image to the ellipse inscribed in its bounds. The oval is drawn opaque first, then
     * SRC_IN keeps bitmap pixels only where the oval is. A 100×100 image gives a circle; a 200×100
     * image gives a flat ellipse. Only the oval's alpha matters, and its red colour never shows.
     */
    private Bitmap getCircleBitmap(Bitmap bitmap) {
        final Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);

        final int color = Color.RED;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Starts fully transparent, so the corners outside the oval stay clear.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawOval(rectF, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * Base builder on the default channel, with the status-bar icon and accent colour.
     * buildNotification may switch to the payload's channel later.
     */
    private NotificationCompat.Builder newNotificationBuilder() {
        return new NotificationCompat.Builder(context, context.getString(R.string.channel_default_id))
                .setSmallIcon(R.drawable.ic_stat_icon)
                .setColor(context.getResources().getColor(R.color.green_600));
    }

    /**
     * Asks in-process listeners, synchronously, whether to suppress the notification. The deep
     * link is mapped to its API URL. A temporary receiver filtered on ACTION_CANCEL and that URL
     * is registered, and ACTION_EVALUATE is sent with sendBroadcastSync so listeners run before
     * the call returns. The receiver is then removed, so a listener must answer during that
     * dispatch for its veto to count. A null link means no veto.
     */
    private boolean shouldCancelNotification(final Uri incomingUri) {
        if (incomingUri == null) return false;

        // AtomicBoolean gives the anonymous receiver a mutable flag it can set from inside its
        // callback.
        final AtomicBoolean shouldCancel = new AtomicBoolean(false);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                shouldCancel.set(true);
            }
        };

        Uri apiUri = null;
        // Any failure while mapping or parsing the link is swallowed and leaves apiUri null, which
        // means no veto.
        try {
            apiUri = Uri.parse(deeplinkParser.deeplinkToApiUrl(incomingUri).asString());
        } catch (Throwable t) { }

        if(apiUri != null) {
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
            manager.registerReceiver(receiver, getBroadcastFilterForAction(ACTION_CANCEL, apiUri.toString()));
            manager.sendBroadcastSync(new Intent(ACTION_EVALUATE, apiUri));
            manager.unregisterReceiver(receiver);

            return shouldCancel.get();
        }else
            return false;
    }

    /**
     * The literal "ICON_NONE" means no avatar. Otherwise Glide loads the image in the background.
     * When it arrives, it is cropped round, set as the large icon, and the notification is
     * reposted if notify has posted this builder. Nothing loads while ViewHelper reports the
     * context as a destroyed activity. A failed download leaves the builder unchanged.
     */
    private void tryAddAvatar(String avatarUrl, final NotificationCompat.Builder builder) {
        if("ICON_NONE".equals(avatarUrl)) {
            return;
        }
        if (!ViewHelper.isActivityDestroyed(context)) {
            Glide.with(context)
                    .asBitmap()
                    .load(UrlHelper.fixUriString(avatarUrl))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            Bitmap smallIcon = getCircleBitmap(resource);
                            if (smallIcon != null) {
                                builder.setLargeIcon(smallIcon);
                                repostIfShown(builder);
                            }
                        }
                    });
        }
    }

    /**
     * Same flow as tryAddAvatar, but the loaded image becomes a BigPictureStyle that replaces the
     * builder's current style. expandedText becomes the summary only when it is not null, and
     * buildNotification passes null.
     */
    private void tryAddPicture(String picUrl, final String expandedText, final NotificationCompat.Builder builder) {
        if("ICON_NONE".equals(picUrl)) {
            return;
        }
        if (!ViewHelper.isActivityDestroyed(context)) {
            Glide.with(context)
                    .asBitmap()
                    .load(UrlHelper.fixUriString(picUrl))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            NotificationCompat.BigPictureStyle bigStyle = new NotificationCompat.BigPictureStyle().bigPicture(resource);
                            if (expandedText != null) {
                                bigStyle.setSummaryText(expandedText);
                            }
                            builder.setStyle(bigStyle);
                            repostIfShown(builder);
                        }
                    });
        }
    }

    /**
     * Returns null only when allowCancel is true and a listener vetoes. Otherwise it returns a
     * builder that has not been posted yet. Images that load after notify cause a repost; images
     * that load before it are simply included when notify builds the notification.
     */
    @Nullable
    public NotificationCompat.Builder buildNotification(RoverIncomingNotification rawNotification, boolean allowCancel, @Nullable RoverIncomingNotification pushNotification) {
        Intent targetActivity = deepLinkCreator.createViewDeeplinkIntent(rawNotification.action);
        targetActivity.putExtra(EXTRA_TRACK_EVENT, TransactionMetric.NOTIFICATIONS_RENDER_TIME);
        targetActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Listeners may answer the ACTION_EVALUATE broadcast with ACTION_CANCEL
        // to suppress the notification before it is displayed.
        if(allowCancel && shouldCancelNotification(targetActivity.getData())) {
            return null;
        }

        // The request code is the id of the link's API URL, as notify() derives its id, so each
        // link's notification keeps its own PendingIntents. FLAG_ONE_SHOT lets each fire only once.
        RoverUrl apiUrl = deeplinkParser.deeplinkToApiUrl(rawNotification.action);
        // With no API URL the code is 1, the same fallback ID that notify uses. Because of
        // FLAG_UPDATE_CURRENT, a newer notification with the same code overwrites the extras of
        // the older one's PendingIntents.
        int requestCode = apiUrl == null ? 1 : IdMapper.mapToId(apiUrl.asString());
        PendingIntent target = PendingIntent.getActivity(context, requestCode, targetActivity,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT);

        //BroadCast Receiver that will start the target activity
        Intent onClickIntent = new Intent(context, OpenNotificationReceiver.class);
        // The click goes first to OpenNotificationReceiver, which is handed the activity
        // PendingIntent and the metric name.
        onClickIntent.putExtra(EXTRA_TARGET_INTENT, target);
        onClickIntent.putExtra(EXTRA_TRACK_EVENT, TransactionMetric.NOTIFICATIONS_RENDER_TIME);
        if (pushNotification != null) {
            onClickIntent.putExtra(EXTRA_PUSH_NOTIFICATION, pushNotification);
        }

        PendingIntent onClick = PendingIntent.getBroadcast(context, requestCode, onClickIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT);

        //BroadCast Receiver that will fire when the notification is cancelled/dismissed
        Intent onDeleteIntent = new Intent(context, DeleteNotificationReceiver.class);
        if (pushNotification != null) {
            onDeleteIntent.putExtra(EXTRA_PUSH_NOTIFICATION, pushNotification);
        }


        // All three PendingIntents share requestCode. They stay distinct because an activity
        // intent differs from a broadcast, and the two broadcasts target different receiver
        // classes.
        PendingIntent onDelete = PendingIntent.getBroadcast(context, requestCode, onDeleteIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder nbf = newNotificationBuilder()
                .setContentTitle(rawNotification.title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(rawNotification.content))
                .setContentText(rawNotification.content)
                .setColor(context.getResources().getColor(R.color.green_600))
                .setDefaults(Notification.DEFAULT_SOUND);

        if(rawNotification.channel != null) {
            // A channel in the payload overrides the default one. From Android 8 on, that channel
            // must exist on the device for the notification to show.
            nbf.setChannelId(rawNotification.channel);
        }

        nbf.setContentIntent(onClick);
        nbf.setDeleteIntent(onDelete);

        if (rawNotification.images != null && rawNotification.images.size() > 0) {
            // Only the first image is used, and the others are ignored.
            String picUrl = rawNotification.images.get(0);
            try {
                // Only synchronous errors from starting the load land in this catch. Failures
                // after that arrive inside Glide and are not seen here.
                tryAddPicture(picUrl, null, nbf);
            } catch (Exception e) {
                LogManager.e("RoverNotificationBuilder", String.format("Failed showing picture for notification: %s \nException: %s", picUrl, e.getMessage()));
            }
        }

        if (rawNotification.icon != null) {
            try {
                tryAddAvatar(rawNotification.icon, nbf);
            } catch (Exception e) {
                LogManager.e("RoverNotificationBuilder", String.format("Failed showing avatar for notification: %s \nException: %s", rawNotification.icon, e.getMessage()));
            }
        }

        return nbf;
    }

    public void notify(RoverIncomingNotification rawNotification, NotificationCompat.Builder notification) {
        notify(rawNotification, notification, null);
    }
    /**
     * Public. Displays a Rover notification with a given builder. The builder can be edited and amended
     * before this method is called.
     */
    public void notify(RoverIncomingNotification rawNotification, NotificationCompat.Builder notification, String uriSuffix) {
        if (notification == null) {
            return;
        }

        // Example: an action with API URL U and suffix "/x" gets ID IdMapper.mapToId(U + "/x").
        // Without an API URL the ID stays 1, so all such notifications replace one another.
        RoverUrl apiUrl = deeplinkParser.deeplinkToApiUrl(rawNotification.action);
        String url = apiUrl == null ? null : apiUrl.asString();
        int id = 1;
        if (url != null) {
            if (uriSuffix != null) {
                url = url + uriSuffix;
            }
            // Notification ID is derived from the notification's API URL
            id = IdMapper.mapToId(url);
        }

        // values().remove drops only the first entry with this ID. Because every put comes after
        // this removal, at most one builder holds a given ID.
        postedIds.values().remove(id);
        postedIds.put(notification, id);
        notify(notification.build(), id);
    }

    /**
     * Removes the notification that notify(rawNotification, builder, uriSuffix) posted for the
     * given API url and suffix, if one was posted in this process.
     */
    public static void dismiss(Context context, String apiUrl, @Nullable String uriSuffix) {
        // The key must be built exactly as notify builds it: API URL, then the suffix if any. When
        // no ID comes back, nothing is cancelled and postedIds is left as it is.
        Integer id = IdMapper.mapToIdIfExists(uriSuffix != null ? apiUrl + uriSuffix : apiUrl);
        if (id != null) {
            postedIds.values().remove(id);
            NotificationManagerCompat.from(context).cancel(id);
        }
    }

    private void notify(Notification notification, int id) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Cancelling first makes the post replace any notification with this ID, instead of
        // updating it in place.
        notificationManager.cancel(id);
        notificationManager.notify(id, notification);
    }

    /**
     * Runs from the Glide callbacks. It reposts only a builder that notify posted and that has not
     * since been replaced or dismissed. setOnlyAlertOnce keeps an image update from alerting
     * again.
     */
    private void repostIfShown(NotificationCompat.Builder builder) {
        Integer id = postedIds.get(builder);
        if (id != null) {
            NotificationManagerCompat.from(context).notify(id, builder.setOnlyAlertOnce(true).build());
        }
    }

    /**
     * Public. Displays a Rover notification directly on the device.
     * Receipt is sent to the api;
     */
    public void sendNotification(final RoverIncomingNotification pushNotification) {
        if (pushNotification == null) {
            return;
        }

        try {
            // With no stored API key nothing is shown, and the receipt reason is logged_out. A
            // veto gives in_app. A shown notification gets a receipt with no reason, sent before
            // it is posted.
            if (data.getApiKey() == null) {
                sendReceipt(pushNotification, "message_received", "logged_out");
            } else {
                // The payload goes in twice: once as the content to render, and once to travel in
                // the click and delete intents.
                NotificationCompat.Builder nbf = buildNotification(pushNotification, true, pushNotification);
                if (nbf == null) {
                    sendReceipt(pushNotification, "message_received", "in_app");
                } else {
                    sendReceipt(pushNotification, "message_received", null);
                    notify(pushNotification, nbf);
                }
            }
        } catch (Exception e) {
            // Any exception from building or posting is reported remotely and not rethrown. The
            // payload's uuids are joined with commas, so a and b give "uuid(s): a,b".
            DevEvent devEvent = new DevEvent("push_notification_error", e);

            if (pushNotification.uuid != null) {
                devEvent.addLog("uuid(s): " + Joiner.on(",").join(pushNotification.uuid));
            }
            LogManager.Remote.logDevEvent(devEvent);
        }
    }

    void sendReceipt(RoverIncomingNotification pushNotification, String status, @Nullable String notDisplayedReason) {
        // Returns quietly when injection has not set client or schedulers, or when the payload or
        // status is null.
        if (client == null || pushNotification == null || status == null || this.schedulers == null) {
            return;
        }
        Disposable disposable = client.postMessageReceipt(pushNotification, status, notDisplayedReason)
                .subscribeOn(this.schedulers.io())
                .subscribe(() -> { },
                        e -> LogManager.Remote.send("message_receipt_not_sent")
                );
        this.disposable.add(disposable);
    }
}
