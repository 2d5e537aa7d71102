// Stand-in for the Button merchant SDK (com.usebutton.merchant:button-merchant), which no registry serves.
// Button's servers can't be reached here. The attribution token that an incoming link carries
// (query parameter "btn_ref") is kept in the app's preferences as the SDK does; orders are recorded
// in memory; there is never a deferred post-install link.
package com.usebutton.merchant;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ButtonMerchant {
    private static final String PREFS = "com.usebutton.merchant";
    private static final String KEY_TOKEN = "btn_ref";

    private static String applicationId;
    private static final List<Order> trackedOrders = new ArrayList<>();

    private ButtonMerchant() {
    }

    public static synchronized void configure(Context context, String appId) {
        applicationId = appId;
    }

    public static void trackIncomingIntent(Context context, Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null || data.isOpaque()) {
            return;
        }
        String token = data.getQueryParameter(KEY_TOKEN);
        if (token != null && !token.isEmpty()) {
            prefs(context).edit().putString(KEY_TOKEN, token).apply();
        }
    }

    @Nullable
    public static String getAttributionToken(Context context) {
        return prefs(context).getString(KEY_TOKEN, null);
    }

    public static synchronized void trackOrder(Context context, Order order, UserActivityListener listener) {
        if (applicationId == null) {
            if (listener != null) listener.onResult(new IllegalStateException("ButtonMerchant is not configured"));
            return;
        }
        trackedOrders.add(order);
        if (listener != null) listener.onResult(null);
    }

    public static void handlePostInstallIntent(Context context, PostInstallIntentListener listener) {
        listener.onResult(null, null);
    }

    public static synchronized void clearAllData(Context context) {
        prefs(context).edit().clear().apply();
        trackedOrders.clear();
    }

    public static synchronized List<Order> trackedOrders() {
        return Collections.unmodifiableList(new ArrayList<>(trackedOrders));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
