/*
 * Reports whether the device has an active, connected network and pushes changes to listeners
 * through a connectivity broadcast receiver that is registered only while some listener is held.
 * Adding the first listener records the current state and registers the receiver. Removing the
 * last strong or weak listener unregisters it and forgets that state. Each broadcast is compared
 * against the recorded state, so listeners hear only a real change, and they are called from a
 * snapshot taken under the instance lock. The same isConnected check also backs the fast-fail
 * OkHttp interceptor and the "no connection" dialog.
 */
package com.eltatra.android.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

import com.eltatra.android.R;
import com.eltatra.api.interceptors.NetworkConnectionInterceptor;
import com.eltatra.api.interceptors.NetworkStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;

/**
 * Tells whether the device has a network connection, and tells its listeners when that changes.
 * Listeners added with {@link #addListener} are held weakly (an Activity or presenter that is
 * gone is dropped); those added with {@link #addStrongListener} stay until removed.
 */
@Singleton
public class NetworkConnection implements NetworkStatus {

    /**
     * Called from the broadcast receiver, which is registered without a handler, so callbacks
     * arrive on the application's main thread.
     */
    public interface OnNetworkConnectionChange {
        void networkConnectionChanged(NetworkConnection networkConnection, boolean isConnected);
    }

    private final Context context;
    /**
     * A WeakHashMap backs this set, so an entry disappears once nothing else references the
     * listener; membership uses the listener's equals and hashCode.
     */
    private final Set<OnNetworkConnectionChange> weakListeners =
            Collections.newSetFromMap(new WeakHashMap<OnNetworkConnectionChange, Boolean>());
    private final Set<OnNetworkConnectionChange> strongListeners = new LinkedHashSet<>();
    private boolean receiverRegistered;
    /**
     * Null while the receiver is unregistered; otherwise the state seen at registration or at the
     * last notification. A broadcast with the same value, such as one that arrives right after
     * registering, is swallowed.
     */
    private Boolean lastConnected;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean connected = isConnected();
            if (lastConnected != null && lastConnected == connected) {
                return;
            }
            lastConnected = connected;
            // Iterates a copy taken under the lock, so a callback may add or remove listeners, or
            // a weak entry may be cleared, without disturbing this loop.
            for (OnNetworkConnectionChange listener : listenersCopy()) {
                listener.networkConnectionChanged(NetworkConnection.this, connected);
            }
        }
    };

    @Inject
    public NetworkConnection(Context context) {
        // Uses the application context when there is one, so this shared instance does not keep an
        // Activity alive; register and unregister then both go through the same context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            // A missing ConnectivityManager is treated as offline rather than failing.
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that exists but is not yet connected counts as offline.
        return info != null && info.isConnected();
    }

    /** An OkHttp interceptor that fails a call at once, with an IOException, while there is no connection. */
    public Interceptor createFastFailNetworkInterceptor() {
        return new NetworkConnectionInterceptor(this);
    }

    public synchronized void addListener(OnNetworkConnectionChange listener) {
        if (listener == null) {
            return;
        }
        // Registration happens under the same lock as removal, so the receiver cannot be
        // registered twice or left registered with no listeners.
        weakListeners.add(listener);
        registerIfNeeded();
    }

    public synchronized void addStrongListener(OnNetworkConnectionChange listener) {
        if (listener == null) {
            return;
        }
        strongListeners.add(listener);
        registerIfNeeded();
    }

    public synchronized void removeListener(OnNetworkConnectionChange listener) {
        if (listener == null) {
            return;
        }
        // Removes the listener from both sets because callers do not say which kind they added;
        // the receiver stays registered while either set still has entries.
        weakListeners.remove(listener);
        strongListeners.remove(listener);
        if (weakListeners.isEmpty() && strongListeners.isEmpty() && receiverRegistered) {
            context.unregisterReceiver(receiver);
            receiverRegistered = false;
            // Cleared so that the next registration records a fresh state instead of comparing
            // against a stale one.
            lastConnected = null;
        }
    }

    /**
     * Returns whether there is a connection. When there is none, shows a dialog that says so;
     * with finishOnDismiss the activity is finished when the dialog is dismissed.
     */
    public boolean showDialogIfNotConnected(final Activity activity, final boolean finishOnDismiss) {
        if (isConnected()) {
            return true;
        }
        // A missing or finishing activity gets no dialog, but the result is still false.
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.network_connection_dialog_title)
                .setMessage(R.string.network_connection_dialog_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        if (finishOnDismiss) {
            // Runs on any dismissal, whether by the OK button, back, or a tap outside.
            dialog.setOnDismissListener(d -> activity.finish());
        }
        dialog.show();
        return false;
    }

    /**
     * Strong listeners come first, then weak ones in whatever order the WeakHashMap yields them.
     */
    private synchronized List<OnNetworkConnectionChange> listenersCopy() {
        List<OnNetworkConnectionChange> copy = new ArrayList<>(strongListeners);
        copy.addAll(weakListeners);
        return copy;
    }

    /**
     * Both callers hold the instance lock. The state is recorded before registering, so the first
     * broadcast notifies only if it differs from it.
     */
    private void registerIfNeeded() {
        if (!receiverRegistered) {
            lastConnected = isConnected();
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            receiverRegistered = true;
        }
    }
}
