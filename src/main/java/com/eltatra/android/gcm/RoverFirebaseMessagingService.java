/*
 * Receives Firebase Cloud Messaging callbacks and keeps the latest registration token in a static
 * field shared across the process. onCreate injects a PushHandler and a notify manager before
 * anything else runs. Incoming messages go to PushHandler first and fall back to the base service
 * only when it reports it did not take them. The static helpers subscribe to or unsubscribe from
 * the topics listed in an ApiKey's notification_channels. A token change stores and logs the new
 * token, then unregisters the notify manager.
 */
package com.eltatra.android.gcm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Strings;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.eltatra.android.videocalls.TwilioNotifyManager;
import com.eltatra.api.LogManager;
import com.eltatra.api.models.ApiKey;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

public class RoverFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Holds "unknown" until onNewToken first runs in this process. Because it is static, every
     * caller of getRegistrationToken sees the same value.
     */
    private static String registrationToken = "unknown";

    @Inject
    PushHandler pushHandler;

    @Inject
    TwilioNotifyManager twilioNotifyManager;

    public static String getRegistrationToken() {
        return registrationToken;
    }

    public static void logRegistrationToken() {
        LogManager.d("Firebase Token", registrationToken);
    }

    public static void subscribeToChannels(@Nullable ApiKey apiKey) {
        logRegistrationToken();

        // subscribe to the API key's notification topics
        if (apiKey != null) {
            List<String> channels = apiKey.notification_channels;
            if (channels != null) {
                for (String channel : channels) {
                    FirebaseMessaging.getInstance().subscribeToTopic(channel);
                }
            }
        }
    }

    public static void unsubscribeFromChannels(@Nullable ApiKey apiKey) {
        if (apiKey != null) {
            List<String> channels = apiKey.notification_channels;
            if (channels != null) {
                for (String channel : channels) {
                    // Null or empty topic names are skipped. A failure on one topic is logged
                    // remotely and the loop goes on, so one bad channel does not stop the rest
                    // from being unsubscribed.
                    if (!Strings.isNullOrEmpty(channel)) {
                        try {
                            FirebaseMessaging.getInstance().unsubscribeFromTopic(channel);
                        } catch (Throwable t) {
                            LogManager.Remote.sendLog("firebase_unsubscribe", t, "channel: " + channel);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate(), so pushHandler and twilioNotifyManager are set
        // before any callback can read them.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        // handle() returning false means PushHandler did not take the message, and only then does
        // the base class get it.
        if (!pushHandler.handle(remoteMessage)) {
            super.onMessageReceived(remoteMessage);
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        registrationToken = token;
        logRegistrationToken();
        twilioNotifyManager.unregister();
    }
}
