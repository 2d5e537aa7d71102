/*
 * Runs pending image uploads on a dedicated background looper thread and merges scheduling
 * requests into one upcoming pass. start() creates the thread, a Handler and an Executor on its
 * looper, and registers a listener that schedules a pass when the network becomes available;
 * shutdown() tears these down. upload(), processFailImages() and the network listener all go
 * through queueProcessImages, which keeps a single pending message and lets the earlier trigger
 * time win. Each pass expires old stored images, processes live ones, and schedules another pass
 * after three seconds if any task faulted or ended unfinished. start() has to run before anything
 * is queued, because handler is null until then.
 */
package com.eltatra.android.images;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.VisibleForTesting;

import bolts.Continuation;
import bolts.Task;

import com.eltatra.android.api.ClientHelper;
import com.eltatra.android.utils.Executor;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.api.DevEvent;
import com.eltatra.api.LogManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class HandlerBasedRemoteImageProcessor extends RemoteImageProcessor {
    /**
     * Three days in milliseconds. upload() sets expiration to now plus this, and processImages()
     * sends images past that time down the expire step.
     */
    private static final long MAX_CACHE_TIME = TimeUnit.DAYS.toMillis(3);
    private static final String TAG = HandlerBasedRemoteImageProcessor.class.getSimpleName();

    @Inject
    NetworkConnection network;

    private NetworkConnection.OnNetworkConnectionChange networkListener;
    protected Handler handler;
    private HandlerThread thread;

    /**
     * True while a pass's task chain is running. A message that fires during that time reschedules
     * itself 100 ms later instead of starting a second pass.
     */
    boolean processingImages = false;
    /**
     * The message that is currently scheduled. queueProcessImages reads its getWhen() to decide
     * whether a new request can be dropped.
     */
    Message nextProcessImageMessage;

    private final long DELAY_NONE = 0;
    private final long DELAY_SHORT = TimeUnit.SECONDS.toMillis(3);

    @Inject
    public HandlerBasedRemoteImageProcessor() {
    }

    @Override
    @VisibleForTesting
    public void clearQueue() throws InterruptedException {
        // Locks the same monitor as the synchronized queueProcessImages, so a message cannot be
        // scheduled while the queue is being cleared.
        synchronized (this) {
            handler.removeCallbacksAndMessages(null);
            nextProcessImageMessage = null;
        }
    }

    @Override
    public void processFailImages() {
        queueProcessImages(0);
    }

    /**
     * The returned task completes after every per-image task has finished and the retry decision
     * has been made. Its errors are also passed to commonErrorResponse.
     */
    protected Task<Void> processImages() {
        long now = System.currentTimeMillis();
        final List<Task<PendingImage>> tasks = new ArrayList<>();
        for (PendingImage image : data.listPendingImages()) {
            // Expiration is compared against wall-clock time. An image uploaded at time T is
            // expired once now passes T plus three days.
            if (image.expiration < now) {
                tasks.add(expireStep(image));
            } else if (!image.isStalled() && !image.cancelled && !image.completed) {
                tasks.add(processImage(image, null));
            }
        }

        final Task<Void> task = Task.whenAll(tasks).continueWith(new Continuation<Void, Void>() {
            @Override
            public Void then(Task<Void> task) throws Exception {
                // Starts true, and any faulted task or any unfinished result sets it false, which
                // schedules a retry in three seconds. When every task is cancelled or completed,
                // or the list is empty, no new pass is scheduled.
                boolean resetLater = true;
                for (Task<PendingImage> t : tasks) {
                    if (t.isFaulted()) {
                        LogManager.Remote.logDevEvent(new DevEvent("RIP Failed Message", t.getError()));
                        resetLater = false;
                    } else if (t.isCancelled() || t.getResult().completed) {
                        // finished or cancelled, nothing left to retry
                    } else {
                        resetLater = false;
                    }
                }
                if (!resetLater) {
                    queueProcessImages(DELAY_SHORT);
                }
                return null;
            }
        }, executor);

        ClientHelper.commonErrorResponse(context, task);
        return task;
    }

    @SuppressWarnings("SynchronizeOnNonFinalField")
    @VisibleForTesting
    @Override
    protected synchronized void queueProcessImages(long delay) {
        // Handler.sendMessageAtTime uses the uptime clock, so the trigger time is built from
        // uptimeMillis.
        long triggerTime = delay + SystemClock.uptimeMillis();

        // Example: a pass is due at uptime 10000. A call at uptime 8000 with delay 3000 gives
        // 11000, which is later, so the call returns. The same call with delay 0 gives 8000, which
        // is earlier, so the pass is rescheduled. Equal times also reschedule, because the test is
        // a strict less-than.
        if (nextProcessImageMessage != null && nextProcessImageMessage.getWhen() < triggerTime) {
            return;
        }

        Message message = Message.obtain(handler, new Runnable() {
            @Override
            public void run() {
                // Clears the field only when it still refers to this runnable's message, so a
                // newer message scheduled in the meantime keeps its slot.
                if (nextProcessImageMessage != null
                        && nextProcessImageMessage.getCallback() == this) {
                    nextProcessImageMessage = null;
                }
                if (processingImages) {
                    queueProcessImages(100);
                } else {
                    processingImages = true;
                    // The flag is reset in a continuation on the handler-thread executor, whether
                    // the pass succeeded or failed.
                    processImages().continueWith(new Continuation<Void, Void>() {
                        @Override
                        public Void then(Task<Void> task) throws Exception {
                            processingImages = false;
                            return null;
                        }
                    }, executor);
                }
            }
        });
        message.what = 1;
        // Every scheduled pass is tagged with what=1, so removing that tag drops the earlier pass
        // and leaves only the new one.
        handler.removeMessages(1);
        handler.sendMessageAtTime(message, triggerTime);
        nextProcessImageMessage = message;
    }

    @Override
    public void shutdown() {
        if (networkListener != null) {
            network.removeListener(networkListener);
            networkListener = null;
        }
        if (thread != null) {
            // Fields are cleared under the same lock that queueProcessImages holds. quit() stops
            // the looper, and join waits up to three seconds for the thread to end.
            synchronized (this) {
                handler = null;
                executor = null;
                nextProcessImageMessage = null;
                thread.quit();
                try {
                    thread.join(TimeUnit.SECONDS.toMillis(3));
                } catch (InterruptedException e) {
                    LogManager.Remote.logHandledException(e);
                }
                thread = null;
            }
        }
    }

    @Override
    public void start() {
        // A second start() call does nothing while the thread exists.
        if (thread != null) {
            return;
        }
        thread = new HandlerThread("RemoteImageProcessor");
        thread.start();
        handler = new Handler(thread.getLooper());
        executor = new Executor(handler);
        network.addStrongListener(networkListener = new NetworkConnection.OnNetworkConnectionChange() {
            @Override
            public void networkConnectionChanged(NetworkConnection network, boolean available) {
                if (available) {
                    queueProcessImages(DELAY_SHORT);
                }
            }
        });
        // If already connected, runs a first pass after three seconds; otherwise the first pass
        // waits for the network listener.
        if (network.isConnected()) {
            queueProcessImages(DELAY_SHORT);
        }
    }

    @Override
    public String upload(String local) {
        LogManager.d(TAG, "upload: " + local);
        PendingImage pendingImage = new PendingImage();
        pendingImage.source = local;
        pendingImage.expiration = System.currentTimeMillis() + MAX_CACHE_TIME;
        // The image is stored before copyStep runs and before a pass is scheduled, so that pass
        // finds it in listPendingImages. The url field is read after copyStep has run.
        data.storePendingImage(pendingImage);
        copyStep(pendingImage);
        queueProcessImages(0);
        return pendingImage.url;
    }

}
