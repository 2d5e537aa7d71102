/*
 * Keeps a paged, de-duplicated snapshot of one inbox for list observers and fetches more pages on
 * demand. start() builds the first snapshot from RoverData and subscribes to conversation,
 * assignment-unit, refresh and network changes; each of these rebuilds the cache through
 * updateData and fires the DataSetObservable. loadMore() requests pages in pairs and stores them
 * in RoverData, then onLoadResult notifies observers or schedules a retry. One
 * CancellationTokenSource gates the work: stop() cancels it, halting requests, retries and
 * notifications, while a lost connection swaps in a fresh token so that only the in-flight work
 * stops.
 */
package com.eltatra.android.ui.inbox.v2;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

import bolts.CancellationTokenSource;
import bolts.Task;

import com.eltatra.android.RoverData;
import com.eltatra.android.api.ClientHelper;
import com.eltatra.android.config.Config;
import com.eltatra.android.config.FeatureFlag;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.ThreadSafeObserver;
import com.eltatra.android.utils.inject.PerActivity;
import com.eltatra.android.utils.inject.UseActivityContext;
import com.eltatra.api.Client;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.inbox.InboxClient;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.Inbox;
import com.eltatra.api.models.InboxCount;
import com.eltatra.api.models.InboxItem;
import com.eltatra.api.models.Inquiry;
import com.eltatra.api.models.ModelBase;
import com.eltatra.api.observation.RoverObservable;
import com.eltatra.api.responses.InboxResponse;
import com.eltatra.utils.Task_RXKt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

@PerActivity
public class InboxLoader implements NetworkConnection.OnNetworkConnectionChange {

  /**
   * Each loadMore() call fetches up to this many consecutive pages, stopping early once the server
   * reports no next page.
   */
  private static final int PAGES_TO_LOAD = 2;
  /**
   * Items per request; pageOfIndex and loadMore also use it to turn list positions into 1-based
   * page numbers.
   */
  private static final int PAGE_SIZE = 10;

  @Inject Inbox inbox;
  @Inject RoverData data;
  @Inject Provider<ApiKey> apiKey;
  @Inject Client client;
  @Inject Config config;
  @Inject InboxClient inboxClient;
  @Inject @UseActivityContext Context activity;
  @Inject NetworkConnection network;

  private DataSetObservable observable = new DataSetObservable();
  /**
   * Filtered view of the inbox held in RoverData; updateData replaces it wholesale and never
   * changes it in place.
   */
  private ArrayList<InboxItem> cache = new ArrayList<>();
  private RoverData.OnRefreshListener refreshListener;
  private ThreadSafeObserver stayObserver;
  private ThreadSafeObserver auObserver;
  /**
   * Set when a response has no next page, or by updateData from the server count; when RoverData
   * has no count, the last value is kept.
   */
  private boolean fullyLoaded;

  /**
   * Consecutive failed loads; it sets the retry delay in onLoadResult and resets to zero on the
   * first success.
   */
  private int errors;
  /**
   * Current load or pending retry chain; loadInProgress treats a non-null, uncompleted task as
   * busy, so only one chain runs at a time.
   */
  private Task<Void> task;
  /**
   * Created by start() and replaced on network loss; cancelling it stops pending continuations,
   * silences notifyChanged and makes the global observers unregister themselves on their next
   * callback.
   */
  private CancellationTokenSource cancellationToken;
  private boolean started;

  @Inject public InboxLoader() {
  }

  private void ensureStarted() {
    if (!started) {
      start();
    }
  }

  /**
   * Keeps all conversations and drops inquiries whose first conversation
   * is already in the list.
   */
  private static ArrayList<InboxItem> filterDuplicatedInquiries(ArrayList<InboxItem> itemsFromApi) {

    // Two passes put every conversation first and then the surviving inquiries, so conversations
    // come before inquiries whatever the API order, and items of any other type are dropped. For
    // example [inquiry A→c1, conversation c1, inquiry B→c2] becomes [c1, B].
    ArrayList<InboxItem> result = new ArrayList<>();
    //Urls of the conversations already in the list
    Set<String> conversationUrls = new HashSet<>();

    //Add conversations but keep note of the Urls
    for(InboxItem item: itemsFromApi) {

      if(item instanceof Conversation) {
        Conversation conversation = (Conversation) item;
        result.add(conversation);

        conversationUrls.add(conversation.url);
      }
    }

    //Only add inquiries whose first conversation isn't listed yet
    for(InboxItem item: itemsFromApi) {

      if(item instanceof Inquiry) {
        Inquiry inquiry = (Inquiry) item;

        ModelBase firstConversation = inquiry.getFirstConversation();

        // An inquiry without a first conversation is always kept.
        if(firstConversation == null || !conversationUrls.contains(firstConversation.url)) {
          result.add(inquiry);
        }
      }
    }

    return result;
  }

  private Task<InboxResponse> getStartGetInbox(int page) {
    // With the flag enabled, the request goes through Client with the API key resolved at this
    // moment from its Provider; otherwise the InboxClient result is turned into a bolts Task on
    // the background executor.
    if (config.isEnabled(FeatureFlag.KILLSWITCH_ANDROID_API_REFACTOR)) {
      return client.startGetInbox(apiKey.get(), inbox, page, PAGE_SIZE);
    } else {
      return Task_RXKt.toAsyncTask(
          inboxClient.getInbox(inbox, page, PAGE_SIZE, null, null),
          Task.BACKGROUND_EXECUTOR
      );
    }
  }

  private static int pageOfIndex(int i) {
    // Maps a 0-based index to its 1-based page: indices 0–9 give 1 and 10–19 give 2. Index -1
    // gives 0, which is what an empty cache or a zero count produces.
    return (i + PAGE_SIZE) / PAGE_SIZE;
  }

  private void updateData() {
    cache = filterDuplicatedInquiries(data.getInbox(inbox).toList());
    InboxCount count = data.getCount(inbox);
    // Example: a count of 25 gives max = pageOfIndex(24) = 3. With 20 cached items pageOfIndex(19)
    // = 2, so loading goes on; with 25 it is 3 and the inbox counts as fully loaded. Without a
    // count there is no limit.
    int max = count != null ? pageOfIndex(count.count - 1) : Integer.MAX_VALUE;
    fullyLoaded = count != null ? pageOfIndex(cache.size() - 1) >= max : fullyLoaded;
  }

  public boolean fullyLoaded() {
    return fullyLoaded;
  }

  public InboxItem get(int index) {
    return cache.get(index);
  }

  public List<InboxItem> getAll(){
    // Returns the live list; because updateData assigns a new list, a held reference stops
    // reflecting later updates.
    return cache;
  }

  public boolean isStarted() {
    return started;
  }

  public boolean loadInProgress() {
    // A cancelled bolts Task counts as completed, so cancelling the token lets loadMore start
    // again.
    return task != null && !task.isCompleted();
  }

  public void loadMore() {

    // Returns without doing anything before start(), while offline, while a load or retry is
    // pending, or when the inbox preloads all conversations.
    if (!started) {
      return;
    }

    if (!network.isConnected()) {
      return;
    }

    if (loadInProgress()) {
      return;
    }

    if (inbox.preloadAllConversations) {
      return;
    }

    // This is the page after the cached items: 23 items give page 3 by integer division, and pages
    // 3 and 4 are then requested.
    int page = cache.size() / PAGE_SIZE + 1;
    // The result is handled on the UI thread; if the token is cancelled first, onLoadResult never
    // runs for this chain.
    task = loadMore(page, PAGES_TO_LOAD)
        .continueWith(task -> onLoadResult(page, task),
            RoverExecutors.UI_THREAD_EXECUTOR(),
            cancellationToken.getToken());

    // Notifies at once so observers see loadInProgress() turn true.
    notifyChanged();
  }

  @Override public void networkConnectionChanged(NetworkConnection connection, boolean connected) {
    if (!connected) {
      // The new token is installed before the old one is cancelled, so in-flight loads and retries
      // stop while notifyChanged and the global observers keep working on the fresh token.
      CancellationTokenSource token = cancellationToken;
      cancellationToken = new CancellationTokenSource();
      token.cancel();
    }
    notifyChanged();
  }

  /*package*/ void notifyChanged() {
    // Needs start() to have run, since the token is first created there; after stop() this does
    // nothing.
    if (!cancellationToken.isCancellationRequested()) {
      observable.notifyChanged();
    }
  }

  public void registerObserver(DataSetObserver dataSetObserver) {
    // Registering an observer starts the loader if it hasn't been started.
    ensureStarted();
    observable.registerObserver(dataSetObserver);
  }

  public int size() {
    return cache.size();
  }

  public void start() {
    // The cache is built before subscribing, so size() and get() are valid as soon as start()
    // returns.
    updateData();
    cancellationToken = new CancellationTokenSource();
    // The reference is kept so stop() can unregister this observer.
    data.addGlobalConversationObserver(this.stayObserver = new ThreadSafeObserver() {
      @Override public void onUpdate(RoverObservable observable) {
        // These callbacks may arrive on any thread. Data is rebuilt and observers are notified on
        // the UI thread.
        if (cancellationToken.isCancellationRequested()) {
          data.removeGlobalConversationObserver(this);
        } else {
          RoverExecutors.UI_THREAD_EXECUTOR().execute(() -> { updateData(); notifyChanged(); });
        }
      }
    });
    data.addGlobalAssignmentUnitObserver(this.auObserver = new ThreadSafeObserver() {
      @Override public void onUpdate(RoverObservable observable) {
        if (cancellationToken.isCancellationRequested()) {
          data.removeGlobalAssignmentUnitObserver(this);
        } else {
          RoverExecutors.UI_THREAD_EXECUTOR().execute(() -> { updateData(); notifyChanged(); });
        }
      }
    });
    // Rebuilds after every refresh and stays registered, because removeAfterRefreshEnd returns
    // false.
    data.addRefreshListener(refreshListener = new RoverData.OnRefreshListener() {
      @Override public void onRefreshStart() {
      }

      @Override public void onRefreshEnd() {
        updateData();
        notifyChanged();
      }

      @Override public boolean removeAfterRefreshEnd() {
        return false;
      }
    });
    network.addListener(this);
    started = true;
  }

  public void stop() {
    started = false;
    // Cancelling first means callbacks already queued skip notification, and observers that fire
    // before the removals below unregister themselves.
    cancellationToken.cancel();
    observable.unregisterAll();
    data.removeGlobalConversationObserver(this.stayObserver);
    data.removeGlobalAssignmentUnitObserver(this.auObserver);
    data.removeRefreshListener(refreshListener);
    network.removeListener(this);
  }

  public void unregisterObserver(DataSetObserver dataSetObserver) {
    observable.unregisterObserver(dataSetObserver);
  }

  private Task<Void> loadMore(int page, int pages) {
    return getStartGetInbox(page)
        .onSuccess(task -> {
          InboxResponse response = task.getResult();
          // Runs on the background executor; results go into RoverData, and the cache sees them
          // only when updateData next runs.
          data.storeInbox(response.results, inbox);
          if (response.next == null) {
            fullyLoaded = true;
          }
          return task.getResult();
        }, RoverExecutors.BACKGROUND_EXECUTOR())
        .onSuccessTask(task -> {
          // Recurses with one page fewer until pages reaches 1 or the server reports no next page;
          // this step honours the cancellation token.
          if (!fullyLoaded() && pages != 1) {
            return loadMore(page + 1, pages - 1);
          } else {
            return Task.forResult(null);
          }
        }, RoverExecutors.BACKGROUND_EXECUTOR(), cancellationToken.getToken());
  }

  /*package*/ Void onLoadResult(int page, Task<Void> task) throws Exception {
    ClientHelper.commonErrorResponse(activity, task);
    if (task.getError() == null) {
      errors = 0;
    } else {
      errors++;
    }
    // Retry delay example: 1 error waits 100 ms, 20 errors wait 2000 ms, and from 150 on the 15000
    // ms cap applies. The retry asks again for the same first page and reassigns task, so
    // loadInProgress stays true during the wait.
    if (errors == 0) {
      this.task = null;
      notifyChanged();
    } else {
      // retry after a delay that grows with consecutive errors
      this.task = Task.delay(Math.min(15000, errors * 100), cancellationToken.getToken())
          .onSuccessTask(t -> loadMore(page, PAGES_TO_LOAD),
              RoverExecutors.BACKGROUND_EXECUTOR(),
              cancellationToken.getToken())
          .continueWith(t -> onLoadResult(page, t),
              RoverExecutors.UI_THREAD_EXECUTOR(),
              cancellationToken.getToken());
    }
    return null;
  }
}
