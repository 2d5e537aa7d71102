/*
 * Keeps an in-memory, paged copy of one inbox's items for a list UI and fetches more pages on
 * demand. start() reads the stored items into cache and subscribes to the shared data's
 * conversation and assignment-unit updates and to network changes; each update re-reads cache and
 * notifies registered DataSetObservers. loadMore() fetches two pages of ten in the background,
 * stores them through RoverData, and retries with a growing delay after a failure. One
 * CancellationTokenSource ends pending work: it is swapped for a new one on disconnect and
 * cancelled by stop().
 */
package com.eltatra.android.ui.inbox.v1;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

import bolts.CancellationTokenSource;
import bolts.Continuation;
import bolts.Task;

import com.eltatra.android.RoverData;
import com.eltatra.android.api.ClientHelper;
import com.eltatra.android.config.Config;
import com.eltatra.android.config.FeatureFlag;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.ThreadSafeObserver;
import com.eltatra.android.utils.inject.PerFragment;
import com.eltatra.android.utils.inject.UseActivityContext;
import com.eltatra.api.Client;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.inbox.InboxClient;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Inbox;
import com.eltatra.api.models.InboxCount;
import com.eltatra.api.models.InboxItem;
import com.eltatra.api.observation.RoverObservable;
import com.eltatra.api.responses.InboxResponse;
import com.eltatra.utils.Task_RXKt;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

@PerFragment public class InboxLoader implements NetworkConnection.OnNetworkConnectionChange {

  /**
   * Items per requested page; loadMore() and updateData() both turn item counts into page numbers
   * with it.
   */
  private static final int PAGE_SIZE = 10;
  /**
   * Pages fetched per loadMore() call: the first one plus PAGES_TO_LOAD - 1 more, chained through
   * loadMore(page, additionalPages).
   */
  private static final int PAGES_TO_LOAD = 2;
  @Inject @UseActivityContext Context activity;
  @Inject Inbox inbox;
  @Inject RoverData data;
  @Inject Provider<ApiKey> apiKey;
  @Inject Client client;
  @Inject InboxClient inboxClient;
  @Inject Config config;
  @Inject NetworkConnection network;
  /**
   * Consecutive failed loads; reset to 0 on success and used to size the retry delay.
   */
  private int errors;
  private boolean fullyLoaded;
  private boolean started;
  private DataSetObservable observable = new DataSetObservable();
  private ArrayList<InboxItem> cache = new ArrayList<>();
  /**
   * Non-null while a load or its retry chain is pending, which is what loadInProgress() reports
   * and what blocks overlapping loadMore() calls.
   */
  private Task<Void> task;
  /**
   * Pending loads, retry delays, the observers' self-removal and notifyChanged() all check
   * whichever token this field holds at the time.
   */
  private CancellationTokenSource cancellationToken;
  private ThreadSafeObserver stayObserver;
  private ThreadSafeObserver auObserver;

  @Inject public InboxLoader() {
  }

  private void ensureStarted() {
    if (!started) {
      start();
    }
  }

  /**
   * Client.startGetInbox with the current API key when the flag is on, otherwise
   * InboxClient.getInbox turned into a Bolts Task on Task.BACKGROUND_EXECUTOR; both ask for
   * PAGE_SIZE items of the given page.
   */
  private Task<InboxResponse> getStartGetInbox(int page) {
    if (config.isEnabled(FeatureFlag.KILLSWITCH_ANDROID_API_REFACTOR))
      return client.startGetInbox(apiKey.get(), inbox, page, PAGE_SIZE);

    return Task_RXKt.toAsyncTask(inboxClient.getInbox(inbox, page, PAGE_SIZE, null, null),
        Task.BACKGROUND_EXECUTOR);
  }

  // 1-based number of the page that holds the given item index
  private static int pageOfIndex(int index) {
    // Index 9 gives 19 / 10 = 1, index 10 gives 20 / 10 = 2, and index -1, from an empty list or a
    // count of zero, gives 9 / 10 = 0.
    return (index + PAGE_SIZE) / PAGE_SIZE;
  }

  /**
   * With a stored count of 25, pageMax = pageOfIndex(24) = 3; a cache of 20 items gives
   * pageCurrent 2, so not fully loaded, while 21 items give 3 and it is. Without a count pageMax
   * is Integer.MAX_VALUE, so this method then leaves fullyLoaded false.
   */
  private void updateData() {
    cache = data.getInbox(inbox).toList();
    InboxCount count = data.getCount(inbox);
    int pageMax = (count != null) ? pageOfIndex(count.count - 1) : Integer.MAX_VALUE;
    int pageCurrent = pageOfIndex(cache.size() - 1);
    fullyLoaded = pageCurrent >= pageMax;
  }

  public boolean fullyLoaded() {
    return fullyLoaded;
  }

  public InboxItem get(int index) {
    return cache.get(index);
  }

  public List<InboxItem> getAll() {
    return cache;
  }

  public boolean isStarted() {
    return started;
  }

  public boolean loadInProgress() {
    return task != null;
  }

  /**
   * Does nothing before start(), while offline, while a load or retry is pending, or when the
   * inbox preloads all conversations.
   */
  public void loadMore() {
    if (!started || !network.isConnected() || loadInProgress()) return;
    if (inbox.preloadAllConversations) return;
    // 20 cached items give page 3, and 25 also give 3, so the partly held page is requested again.
    final int page = (cache.size() / PAGE_SIZE) + 1;
    task = loadMore(page, PAGES_TO_LOAD).continueWith(new Continuation<Void, Void>() {
      @Override public Void then(Task<Void> task) throws Exception {
        // Cancellation comes from stop() or a disconnect; clearing task lets a later loadMore()
        // start again without counting an error.
        if (task.isCancelled()) {
          InboxLoader.this.task = null;
          notifyChanged();
          return null;
        }
        ClientHelper.commonErrorResponse(activity, task);
        if (task.getError() == null) {
          errors = 0;
        } else {
          errors++;
        }
        // On failure task stays non-null so loadInProgress() remains true, and the retry reloads
        // the same page and feeds back into this continuation, so errors keeps growing: 1 error
        // waits 100 ms, 10 wait 1000 ms. The delay uses the current token, so a disconnect cancels
        // a waiting retry.
        if (errors == 0) {
          InboxLoader.this.task = null;
          notifyChanged();
        } else {
          // retry after a delay that grows with each error, capped at 15 seconds
          InboxLoader.this.task = Task
            .delay(Math.min(15000, errors * 100), cancellationToken.getToken())
            .onSuccessTask(new Continuation<Void, Task<Void>>() {
              @Override public Task<Void> then(Task<Void> task) throws Exception {
                return loadMore(page, PAGES_TO_LOAD);
              }
            }, RoverExecutors.BACKGROUND_EXECUTOR(), cancellationToken.getToken())
            .continueWith(this, RoverExecutors.UI_THREAD_EXECUTOR());
        }
        return null;
      }
    }, RoverExecutors.UI_THREAD_EXECUTOR());
    // Observers are told as soon as task is set, so they can show that a load is running.
    notifyChanged();
  }

  @Override
  public void networkConnectionChanged(NetworkConnection connection, boolean isConnected) {
    // The new token is installed before the old one is cancelled, so cancelled continuations and
    // the update observers see a live token: notifications continue and the observers stay
    // registered, while loads tied to the old token end.
    if (!isConnected) {
      CancellationTokenSource old = cancellationToken;
      cancellationToken = new CancellationTokenSource();
      old.cancel();
    }
    notifyChanged();
  }

  /**
   * Silent once the current token is cancelled, so callbacks arriving after stop() reach no one.
   */
  void notifyChanged() {
    if (!cancellationToken.isCancellationRequested()) {
      observable.notifyChanged();
    }
  }

  /**
   * Registering is enough to start the loader; ensureStarted() keeps a second registration from
   * subscribing again.
   */
  public void registerObserver(DataSetObserver observer) {
    ensureStarted();
    observable.registerObserver(observer);
  }

  public int size() {
    return cache.size();
  }

  /**
   * The cache is filled first, and the token exists before the observers are added because their
   * callbacks read it.
   */
  public void start() {
    updateData();
    cancellationToken = new CancellationTokenSource();
    stayObserver = new ThreadSafeObserver() {
      @Override
      public void onUpdate(RoverObservable roverObservable) {
        // A cancelled token means the loader has stopped, so the observer unregisters itself and
        // ignores the update.
        if (cancellationToken.isCancellationRequested()) {
          data.removeGlobalConversationObserver(this);
          return;
        }
        // May run off the UI thread; the cache update and the notification are posted to it.
        RoverExecutors.UI_THREAD_EXECUTOR().execute(new Runnable() {
          @Override
          public void run() {
            updateData();
            notifyChanged();
          }
        });
      }
    };
    data.addGlobalConversationObserver(stayObserver);
    // Same handling as stayObserver, for assignment-unit updates.
    auObserver = new ThreadSafeObserver() {
      @Override
      public void onUpdate(RoverObservable roverObservable) {
        if (cancellationToken.isCancellationRequested()) {
          data.removeGlobalAssignmentUnitObserver(this);
          return;
        }
        RoverExecutors.UI_THREAD_EXECUTOR().execute(new Runnable() {
          @Override
          public void run() {
            updateData();
            notifyChanged();
          }
        });
      }
    };
    data.addGlobalAssignmentUnitObserver(auObserver);
    network.addListener(this);
    started = true;
  }

  /**
   * Cancelling first makes pending loads end as cancelled and turns notifyChanged() into a no-op
   * before anything is detached; a later registerObserver() runs start() again with a new token.
   */
  public void stop() {
    started = false;
    cancellationToken.cancel();
    observable.unregisterAll();
    data.removeGlobalConversationObserver(stayObserver);
    data.removeGlobalAssignmentUnitObserver(auObserver);
    network.removeListener(this);
  }

  public void unregisterObserver(DataSetObserver observer) {
    observable.unregisterObserver(observer);
  }

  /**
   * Fetches one page, stores its results on the background executor, marks the inbox fully loaded
   * when the response has no next page, then recurses: loadMore(3, 2) fetches page 3 and then
   * loadMore(4, 1), which stops. A failure skips the later steps and reaches the caller as an
   * error; a cancelled token makes the chain a cancelled task.
   */
  private Task<Void> loadMore(final int page, final int additionalPages) {

    return getStartGetInbox(page)
      .onSuccess(task -> { data.storeInbox(task.getResult().results, inbox);
            if (task.getResult().next == null) {
              fullyLoaded = true;
            }
            return task.getResult();
          }, RoverExecutors.BACKGROUND_EXECUTOR())
      .onSuccessTask(new Continuation<InboxResponse, Task<Void>>() {
        @Override public Task<Void> then(Task<InboxResponse> task) throws Exception {
          if (!fullyLoaded() && additionalPages != 1) {
            return loadMore(page + 1, additionalPages - 1);
          } else {
          return Task.forResult(null);
          }
        }
        }, RoverExecutors.BACKGROUND_EXECUTOR(), cancellationToken.getToken());
  }
}
