package com.eltatra.android.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.concurrent.atomic.AtomicBoolean;

import bolts.CancellationToken;
import bolts.Task;
import bolts.TaskCompletionSource;

/**
 * Turns the next local broadcast that matches a filter into a Bolts task.
 */
public class LocalBroadcastTaskBridge {

    private LocalBroadcastTaskBridge() {
    }

    /**
     * A task that completes when a local broadcast matching the filter arrives, or is cancelled
     * when the token is. The receiver is unregistered either way.
     */
    public static Task<Void> waitTask(Context context, IntentFilter filter, @Nullable CancellationToken token) {
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        final LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        final AtomicBoolean done = new AtomicBoolean(false);
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (done.compareAndSet(false, true)) {
                    manager.unregisterReceiver(this);
                    source.trySetResult(null);
                }
            }
        };
        if (token != null && token.isCancellationRequested()) {
            return Task.cancelled();
        }
        manager.registerReceiver(receiver, filter);
        if (token != null) {
            token.register(new Runnable() {
                @Override
                public void run() {
                    if (done.compareAndSet(false, true)) {
                        manager.unregisterReceiver(receiver);
                        source.trySetCancelled();
                    }
                }
            });
        }
        return source.getTask();
    }
}
