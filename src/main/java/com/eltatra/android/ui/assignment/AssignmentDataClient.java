/*
 * Wraps an assignment client and a local store to create, confirm and decline service inquiries
 * and to fetch related data. createInquiry allows one request at a time through an isSending flag.
 * It builds a request body whose date fields depend on the chosen time frame. Once the server
 * answers, it saves the returned units to the store on a background executor and clears the flag.
 * Most other methods pass straight through to the assignment client or the store.
 */
package com.eltatra.android.ui.assignment;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import bolts.Task;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.ui.assignment.owner.InquiryFormData;
import com.eltatra.android.utils.PhoneNumberFormatter;
import com.eltatra.api.Api;
import com.eltatra.api.AssignmentClient;
import com.eltatra.api.RoverUrl;
import com.eltatra.api.UrlKey;
import com.eltatra.api.assignment.AssignmentUnitBody;
import com.eltatra.api.assignment.InquiryRequestResponse;
import com.eltatra.api.assignment.ProviderPayoutLayout;
import com.eltatra.api.assignment.ResponseType;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.dates.SimpleTimeI;
import com.eltatra.api.dates.SimpleTimeRange;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.AssignmentPricing;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.Inquiry;
import com.eltatra.api.models.Person;
import com.eltatra.api.models.ServiceExperience;
import com.eltatra.api.rebook.RelationshipType;
import com.eltatra.api.requests.CreateAssignmentUnitRequest;
import com.eltatra.api.responses.AssignmentUnits;
import com.eltatra.api.responses.AvailableItemResponse;
import com.eltatra.api.responses.PagedResponse;
import com.eltatra.api.urls.BaseUrl;
import com.eltatra.func.RoverLists;

import io.reactivex.Completable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class AssignmentDataClient {
  private final Store data;
  private final Api api;
  private final AssignmentClient assignmentClient;
  private final PhoneNumberFormatter phoneNumberFormatter;

  private AvailableItemResponse availableItems;
  private Long availableItemsUpdated = null;
  /**
   * Milliseconds: 30 seconds gives 30000, and tests can change it through setRefreshInterval.
   */
  private long refreshInterval = TimeUnit.SECONDS.toMillis(30);

  /**
   * Guards createInquiry against a second request while one is in flight; it is reset only when
   * the request task completes.
   */
  private boolean isSending = false;

  @Inject public AssignmentDataClient(Store data, Api api, AssignmentClient assignmentClient, PhoneNumberFormatter phoneNumberFormatter) {
    this.data = data;
    this.api = api;
    this.assignmentClient = assignmentClient;
    this.phoneNumberFormatter = phoneNumberFormatter;
  }

  /**
   * Ensures the url carries au=1 before confirming. For "/x?id=7" the result is "/x?id=7&au=1",
   * while a url whose first au value is already 1 is passed on unchanged.
   */
  public Task<AssignmentUnits> confirmProviderInquiry(String url) {
    Uri uri = Uri.parse(url);
    String extendedQueryParam = "au";
    String extendedQueryParamVal = "1";
    // getQueryParameter reads the first au value, so a url holding a different au value gets a
    // second au=1 appended rather than replaced.
    if (!extendedQueryParamVal.equals(uri.getQueryParameter(extendedQueryParam))) {
        uri = uri.buildUpon().appendQueryParameter(extendedQueryParam, extendedQueryParamVal).build();
    }
    return assignmentClient.confirmAssignmentInquiry(uri.toString());
  }

  public Task<AssignmentUnits> createInquiry(final InquiryFormData data) {
    // A second call before the first task finishes fails at once with an IllegalStateException
    // task instead of sending a duplicate.
    if (!isSending) {
      isSending = true;
    } else
      return Task.forError(new IllegalStateException("An inquiry request is already pending"));

    new AnalyticEvent(AnalyticEvent.Type.InquiryBook)
      .putExtra("inquiryForm", data)
      .send();

    // Recurring inquiries go to the recurring-units endpoint; every other time frame uses the
    // plain units endpoint.
    RoverUrl url = data.getTimeFrame() == Inquiry.TimeFrame.RECURRING ? api.createUrl(UrlKey.ASSIGNMENT_RECURRING_UNITS) : api.createUrl(UrlKey.ASSIGNMENT_UNITS);
    List<String> petUrls = RoverLists.map(data.getPets(), pet -> pet.url);

    ShortDate startDate = null;
    // Only recurring requests carry a start date; the other bodies leave it null.
    if (data.getTimeFrame() == Inquiry.TimeFrame.RECURRING) {
      startDate = data.getStartDate();
    }

    String marketSlug = null;
    if (data.getMarketOffering() != null) {
      marketSlug = data.getMarketOffering().getSlug();
    }

    String phone = null;
    // An empty or null phone stays null; any other phone is normalized before sending.
    if (!TextUtils.isEmpty(data.getPhone())) {
      phone = phoneNumberFormatter.normalize(data.getPhone());
    }

    final AssignmentUnitBody body;
    // Time frames other than RECURRING and LATER carry no picked dates, so the body gets a single
    // slot starting now.
    if (data.getTimeFrame() != Inquiry.TimeFrame.RECURRING && data.getTimeFrame() != Inquiry.TimeFrame.LATER) {
      // no picked dates: book a single slot starting now
      int durationMins = data.getMarketOffering() == null ? 30 : data.getMarketOffering().getDurationInMins();

      // Example: at 14:05 with no market offering, the slot is SimpleTimeRange(14, 5, 0, 30),
      // keyed by today's date; with an offering, its duration in minutes replaces 30.
      Multimap<ShortDate, SimpleTimeI> date = ArrayListMultimap.create();
      LongDate now = LongDate.now();
      SimpleTimeI time = new SimpleTimeRange(now.getLocalHour(), now.getLocalMinute(), 0, durationMins);
      date.put(now.toShortDate(), time);

      body = new AssignmentUnitBody(
          data.getServiceType(), petUrls, data.getTimeFrame(),
          CreateAssignmentUnitRequest.buildDates(date, data.getTimeFrame()),
          null,
          null,
          data.getHomeAccess(),
          data.getPetLocation(),
          data.getPetBehavior(),
          data.getAdditionalNotes(),
          data.getClientId(),
          marketSlug,
          phone);

    } else {
      // LATER sends the per-date times and no days; RECURRING sends the per-day times and no
      // dates, plus the start date.
      body = new AssignmentUnitBody(
          data.getServiceType(), petUrls, data.getTimeFrame(),
          data.getTimeFrame() == Inquiry.TimeFrame.LATER ? CreateAssignmentUnitRequest.buildDates(data.getTimesPerDate(), data.getTimeFrame()) : null,
          data.getTimeFrame() == Inquiry.TimeFrame.RECURRING ? CreateAssignmentUnitRequest.buildDays(data.getTimesPerDay(), data.getTimeFrame()) : null,
          startDate,
          data.getHomeAccess(),
          data.getPetLocation(),
          data.getPetBehavior(),
          data.getAdditionalNotes(),
          data.getClientId(),
          marketSlug,
          phone);
    }

    Task<AssignmentUnits> task = assignmentClient.createAssignmentUnit(url.asString(), body);

    // The caller gets the original task, not this continuation, so it sees the server's result or
    // error directly; storing runs on the background executor.
    task.continueWith(task1 -> {
      if (!task1.isFaulted() && !task1.isCancelled()) {
        final AssignmentUnits units = task1.getResult();
        this.data.storeAssignmentUnits(units);
      }
      // Cleared on success, failure and cancellation alike, so a failed request does not block the
      // next one.
      isSending = false;
      return null;
    }, RoverExecutors.BACKGROUND_EXECUTOR());

    return task;
  }

  public Completable declineExclusiveInquiry(@NonNull String url) {
    // Sends a DECLINED response with no message text.
    return assignmentClient.respondInquiryRequest(url, new InquiryRequestResponse(ResponseType.DECLINED, ""));
  }

  @Deprecated
  public Task<AssignmentPricing> getAssignmentPricing() {
    return assignmentClient.getAssignmentPricing();
  }

  @Nullable public Long getAvailableInquiriesLastUpdated() {
    return availableItemsUpdated;
  }

  public Conversation getConversation(String url) {
    return data.getConversation(url);
  }

  public Task<Inquiry> getInquiry(final String url, ProviderPayoutLayout payoutLayout) {
    return assignmentClient.getInquiry(url, payoutLayout);
  }

  public Task<PagedResponse<Inquiry>> getRecentAssignmentUnit(String serviceType) {
    return assignmentClient.getRecentAssignmentUnit(serviceType);
  }

  public long getRefreshInterval() {
    return refreshInterval;
  }

  public boolean hasUserBookedWalk() {
    // True only if the service experience records a booking as requester for the "dog-walking"
    // service type.
    return data.getServiceExperience().hasServiceTypeExperience(ServiceExperience.Action.BOOKED, RelationshipType.AS_REQUESTER, "dog-walking");
  }

  @VisibleForTesting public void setRefreshInterval(long refreshInterval) {
    this.refreshInterval = refreshInterval;
  }

  public Task<BaseUrl> startGetApiMeta() {
    return assignmentClient.startGetApiMeta();
  }

  public interface Store {
    ApiKey getApiKey();

    Conversation getConversation(String url);

    ServiceExperience getServiceExperience();

    void storeAssignmentUnits(@NonNull AssignmentUnits assignmentUnits);

    void updateSelfWithPerson(@NonNull Person person);
  }
}
