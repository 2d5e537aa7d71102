/*
 * Keeps stored report cards in step with the service-deliveries endpoint, paging ten visits at a
 * time, and offers single-visit lookups as Bolts tasks. fetchFirstPage and fetchNextPage start
 * requests whose continuations run on the background executor, write results into RoverData and
 * notify java.util.Observable observers. Observers then re-read getLoadedReportCards. loadingTask
 * marks a request in flight, while nextPageUrl and isFirstRequestPending tell whether more pages
 * remain. firstCachedPage mirrors the first page so that a refresh replaces stored data only when
 * that page changed.
 */
package com.eltatra.android.ui.servicedelivery;

import android.net.Uri;

import androidx.annotation.Nullable;

import bolts.Task;

import com.google.common.collect.Iterables;
import com.eltatra.android.RoverData;
import com.eltatra.android.api.refresh.Refresher;
import com.eltatra.api.Api;
import com.eltatra.api.LogManager;
import com.eltatra.api.RoverUrl;
import com.eltatra.api.UrlKey;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.ImageInfo;
import com.eltatra.api.models.Person;
import com.eltatra.api.models.servicedelivery.Visit;
import com.eltatra.api.models.servicedelivery.Walk;
import com.eltatra.api.servicedelivery.ReportCardNetworkClient;
import com.eltatra.api.servicedelivery.VisitsPagedResponse;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;

import javax.inject.Inject;

/**
 * Downloads pages from the report card endpoint and handles refresh requests.
 **/
public class ReportCardDataClient extends Observable implements Refresher {

  /**
   * Visits per page. It sizes the first-page request, the initial firstCachedPage slice and the
   * expected-page check in cachePage.
   */
  static final int PAGE_SIZE = 10;

  private static final String TAG = ReportCardDataClient.class.getSimpleName();
  private final RoverData roverData;
  private ReportCardNetworkClient networkClient;
  /**
   * URL of the page after the last one cached. It is null both before the first success and after
   * the last page, and arePendingPagesToDownload tells these apart through isFirstRequestPending.
   */
  private String nextPageUrl;
  /**
   * Up to PAGE_SIZE visits forming the first page. fetchFirstPage swaps in a new list instead of
   * editing this one, and volatile makes that swap visible to getCompleteReportCard on other
   * threads.
   */
  private volatile ArrayList<Visit> firstCachedPage = new ArrayList<>();
  /**
   * Stays true until a first-page request succeeds; a failed request leaves it set.
   */
  private boolean isFirstRequestPending = true;
  /**
   * Non-null while a page request runs. isLoading reads it, and fetchNextPage will not start a
   * second request while it is set.
   */
  private Task<Void> loadingTask;

  private Api api;

  @Inject
  public ReportCardDataClient(ReportCardNetworkClient networkClient, RoverData roverData, Api api) {
    this.networkClient = networkClient;
    this.roverData = roverData;
    this.api = api;
    // init reads stored report cards, so it must run after roverData is assigned.
    init();
  }

  /**
   * Check if two lists are different by comparing their items with Visit.reportCardEquals
   */
  private boolean areListsDifferent(List<Visit> list1, List<Visit> list2) {
    // The comparison is order-sensitive: [a, b] against [b, a] counts as different even though the
    // items match.
    if (list1.size() != list2.size()) {
      return true;
    }
    for (int i = 0; i < list1.size(); i++) {
      if (!Visit.reportCardEquals(list1.get(i), list2.get(i))) {
        return true;
      }
    }
    return false;
  }

  /**
   * Accepts page n only when exactly (n-1)*PAGE_SIZE visits are already stored; for example, page
   * 3 needs 20. Any other count means stored data is out of step, so it reports a failure and
   * reloads from page one with a forced replace.
   */
  private void cachePage(VisitsPagedResponse pagedResponse, int pageNumber)
      throws SQLException {
    ArrayList<Visit> items = pagedResponse.results;
    boolean isExpectedPage = roverData.getReportCards().size() == (pageNumber - 1) * PAGE_SIZE;

    if (isExpectedPage) {
      // nextPageUrl advances only on an accepted page, and a null next link ends paging.
      this.nextPageUrl = pagedResponse.next;
      roverData.appendReportCards(items);
      notifyChange();
    } else {
      reportFailure(new RuntimeException("Unexpected page"));
      // This reassigns loadingTask while fetchNextPage's continuation is still running, which is
      // why that continuation checks before clearing it.
      fetchFirstPage(true);
    }
  }

  /*
   * Downloads the first page and replaces the cached one if it changed
   * or if forceReplace is set.
   */
  private void fetchFirstPage(final boolean forceReplace) {
    // The first-page URL is built fresh each time and does not depend on nextPageUrl.
    RoverUrl roverUrl = api.createUrl(UrlKey.SERVICE_DELIVERIES).addParam("page_size", PAGE_SIZE);

    loadingTask = networkClient.startGetReportCards(roverUrl.asString())
        .continueWith(task -> {
          // On failure, nextPageUrl, isFirstRequestPending and the stored cards stay as they were,
          // but reportFailure still notifies observers.
          if (task.isFaulted()) {
            Exception e = task.getError();
            reportFailure(e);
          } else {
            VisitsPagedResponse result = task.getResult();
            nextPageUrl = result.next;
            isFirstRequestPending = false;

            // If the first page changed or a replace is forced
            if (forceReplace || areListsDifferent(result.results, firstCachedPage)) {
              firstCachedPage = new ArrayList<>(result.results);
              // Replacing rather than appending drops any later pages stored before, and paging
              // continues from nextPageUrl.
              roverData.replaceReportCards(firstCachedPage);
              notifyChange();
            }
          }
          // Cleared on both outcomes so that isLoading turns false and fetchNextPage can run
          // again.
          loadingTask = null;
          return null;
        }, RoverExecutors.BACKGROUND_EXECUTOR());
  }

  /**
   * Returns the route image of the first walk that has one, in list order. Returns null when walks
   * is null or no walk carries an image.
   */
  private ImageInfo findWalkRouteImage(Visit visit) {
    List<Walk> walks = visit.walks;
    if (walks != null) {
      for (Walk walk : walks) {
        ImageInfo routeImage = walk.route_image;
        if (routeImage != null) {
          return routeImage;
        }
      }
    }
    return null;
  }

  /**
   * Seeds firstCachedPage with at most PAGE_SIZE stored visits: 25 stored gives 10, 4 gives 4, and
   * none leaves it empty.
   */
  private void init() {
    firstCachedPage.clear();
    List<Visit> allCachedPages = roverData.getReportCards();
    int intialItemsNumber = Math.min(allCachedPages.size(), PAGE_SIZE);
    if (intialItemsNumber > 0) {
      firstCachedPage.addAll(allCachedPages.subList(0, intialItemsNumber));
    }
  }

  private void notifyChange() {
    // Observable notifies only after setChanged, so both calls are needed and must come in this
    // order.
    setChanged();
    notifyObservers();
  }

  private void reportFailure(Exception error) {
    LogManager.e(TAG, "Failure loading report cards", error);
    // Failures notify observers too, in the same argument-less way as a success.
    notifyChange();
  }

  /**
   * True until the first page has loaded once; after that, true while a next link remains.
   */
  boolean arePendingPagesToDownload() {
    return isFirstRequestPending || nextPageUrl != null;
  }

  void fetchNextPage() {
    // Only one page request runs at a time, so a call made during a load is dropped.
    if (isLoading()) {
      return;
    }

    // With no next link, it falls back to a forced first-page load instead of paging.
    if (nextPageUrl == null) {
      LogManager.e(TAG, "no nextPageUrl");
      fetchFirstPage(true);
      return;
    }

    RoverUrl roverUrl = api.createUrl(nextPageUrl);
    loadingTask = networkClient.startGetReportCards(roverUrl.asString())
        .continueWith(task -> {
          // Captures the task this continuation belongs to, so the finally block clears
          // loadingTask only if cachePage did not start a reload.
          Task<Void> current = loadingTask;
          try {
            if (task.isFaulted()) {
              Exception e = task.getError();
              reportFailure(e);
            } else {
              // The page number comes from the page query parameter of the URL just requested. If
              // that parameter is absent, parseInt throws NumberFormatException, cachePage is
              // skipped and the returned task faults.
              int pageNumber = Integer.parseInt(Uri.parse(
                  nextPageUrl)
                  .getQueryParameter("page"));
              cachePage(task.getResult(), pageNumber);
            }
          } finally {
            // A reload started by cachePage keeps its own task.
            if (loadingTask == current) {
              loadingTask = null;
            }
          }
          return null;
        }, RoverExecutors.BACKGROUND_EXECUTOR());
  }

  /**
   * Uses a visit from firstCachedPage when its URL matches and both localStart and localEnd are
   * set; otherwise it downloads the visit. It then loads the visit's conversation and returns both
   * in one CompleteReportCard. onSuccessTask skips later steps on failure, so either download
   * failing faults the returned task.
   */
  public Task<CompleteReportCard> getCompleteReportCard(final String visitUrl) {
    Task<Visit> earlyLaunchedVisit = null;

    for (Visit visit : firstCachedPage) {
      if (visit.url.equals(visitUrl) && visit.localStart != null && visit.localEnd != null) {
        earlyLaunchedVisit = Task.forResult(visit);
        break;
      }
    }

    if (earlyLaunchedVisit == null) {
      RoverUrl roverUrl = api.createUrl(visitUrl);
      earlyLaunchedVisit = networkClient.startGetReportCard(roverUrl.asString());
    }

    //wait for the visit to download, and then fetch the conversation
    return earlyLaunchedVisit.onSuccessTask(task -> {
      CompleteReportCard startState = new CompleteReportCard();
      startState.visit = task.getResult();
      return Task.forResult(startState);
    }, RoverExecutors.BACKGROUND_EXECUTOR()).onSuccessTask(downloadedVisitTask -> {
      final CompleteReportCard prevTaskResult = downloadedVisitTask.getResult();
      final String conversationUrl = prevTaskResult.visit.conversation;
      return networkClient.startGetConversation(conversationUrl)
          .onSuccessTask(downloadedConversationTask -> {
            CompleteReportCard completeReportCard = prevTaskResult;
            completeReportCard.conversation = downloadedConversationTask.getResult();
            return Task.forResult(completeReportCard);
          }, RoverExecutors.BACKGROUND_EXECUTOR());
    }, RoverExecutors.BACKGROUND_EXECUTOR());
  }

  /**
   * Returns the first unread visit requested by the person from roverData.getSelf(), or null when
   * there is none.
   */
  @Nullable
  public Visit getFirstUnreadVisitForOwner() {
    Iterator<Visit> iterator = getUnreadVisitsForOwner();

    if (iterator.hasNext()) {
      return iterator.next();
    } else {
      return null;
    }
  }

  List<Visit> getLoadedReportCards() {
    return roverData.getReportCards();
  }

  /**
   * Lazily filters stored unread report cards to those whose requester equals self.url. self is
   * read once here, so later changes are not seen by this iterator. A null self, null self.url or
   * null visit matches nothing.
   */
  public Iterator<Visit> getUnreadVisitsForOwner() {
    final Person self = roverData.getSelf();

    Iterator<Visit> it = Iterables.filter(roverData.getUnreadReportCards(), input -> {
      if (input == null || self == null || self.url == null) {
        return false;
      }
      return self.url.equals(input.requester);
    }).iterator();

    return it;
  }

  /**
   * Downloads the visit and yields its first walk route image, which may be null. A failed
   * download is passed on as the task's error.
   */
  public Task<ImageInfo> getWalkRouteImage(String visitUrl) {
    final RoverUrl url = api.createUrl(visitUrl);
    return networkClient.startGetReportCard(url.asString())
        .continueWithTask(completedReportCard -> {
          if (completedReportCard.isFaulted()) {
            return Task.forError(completedReportCard.getError());
          } else {
            ImageInfo routeImage = findWalkRouteImage(completedReportCard.getResult());
            return Task.forResult(routeImage);
          }
        }, RoverExecutors.BACKGROUND_EXECUTOR());
  }

  public boolean isLoading() {
    return loadingTask != null;
  }

  /**
   * Marks the visit read on the server and appends the returned visit to the stored report cards.
   * On failure, onSuccess skips the append and the error propagates.
   */
  public Task<Visit> markReportCardAsRead(String visitUrl) {
    final RoverUrl url = api.createUrl(visitUrl);

    return networkClient.markVisitAsRead(url.asString())
        .onSuccess(task -> {
          Visit result = task.getResult();

          List<Visit> itemWrapper = new ArrayList<>();
          itemWrapper.add(result);

          ArrayList<Visit> serializableList = new ArrayList<>(itemWrapper);
          roverData.appendReportCards(serializableList);
          return result;
        }, RoverExecutors.BACKGROUND_EXECUTOR());
  }

  @Override
  public Task<Void> refresh() {
    return Task.call(() -> {
      fetchFirstPage(false);
      return null;
    }, RoverExecutors.BACKGROUND_EXECUTOR());
  }

  /**
   * Forced variant of refresh: it replaces stored cards and notifies even when the first page is
   * unchanged, and it starts the request on the calling thread.
   */
  void refreshAll() {
    fetchFirstPage(true);
  }

  /**
   * Result of getCompleteReportCard. conversation is filled in only after the visit step succeeds.
   */
  public static class CompleteReportCard {
    Conversation conversation;
    Visit visit;
  }
}
