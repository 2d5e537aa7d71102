package com.eltatra.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bolts.Task;

import com.eltatra.api.assignment.AssignmentRetrofitClient;
import com.eltatra.api.assignment.AssignmentUnitBody;
import com.eltatra.api.assignment.InquiryRequestResponse;
import com.eltatra.api.assignment.ProviderPayoutLayout;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.models.AssignmentPricing;
import com.eltatra.api.models.Inquiry;
import com.eltatra.api.responses.AssignmentUnits;
import com.eltatra.api.responses.PagedResponse;
import com.eltatra.api.urls.BaseUrl;
import com.eltatra.api.urls.BaseUrlsClient;
import com.eltatra.utils.Task_RXKt;

import io.reactivex.Completable;

import javax.inject.Inject;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * This class facilitates routes from the Assignment API
 */
public class AssignmentClient {

    private final AssignmentRetrofitClient retrofitClient;
    protected final BaseUrlsClient baseUrlsClient;

    @Inject
    public AssignmentClient(AssignmentRetrofitClient client, BaseUrlsClient baseUrlsClient) {
        retrofitClient = client;
        this.baseUrlsClient = baseUrlsClient;
    }

    /**
     * Confirms an assignment inquiry.
     *
     * @param inquiryUUID Assignment inquiry to confirm.
     * @return Registered assignments
     */
    public Task<AssignmentUnits> confirmAssignmentInquiry(String inquiryUUID) {
        // Converts the Retrofit call into a bolts Task; the other Task-returning calls below
        // follow the same pattern.
        return Task_RXKt.toTask(retrofitClient.confirmAssignmentInquiry(inquiryUUID));
    }

    /**
     * This endpoint creates a new assignment inquiry.
     *
     * @param apiKeyKey API Key
     * @param body {@link AssignmentUnitBody}
     * @return {@link AssignmentUnits}
     */
    public Task<AssignmentUnits> createAssignmentUnit (String apiKeyKey, AssignmentUnitBody body){
        return Task_RXKt.toTask(retrofitClient.createAssignmentUnit(apiKeyKey, body));
    }

    /**
     * This endpoint get all rover assignment prices
     *
     * @return AssignmentPricing object
     */
    public Task<AssignmentPricing> getAssignmentPricing (){
        return Task_RXKt.toTask(retrofitClient.getAssignmentPrice());
    }

    /**
     * Uses the single-argument getInquiry, so no payout layout is requested.
     */
    public Task<Inquiry> getAssignmentUnit(String uuid){
        return Task_RXKt.toTask(retrofitClient.getInquiry(uuid));
    }

    /**
     * This endpoint returns an Assignment Inquiry Unit
     *
     * @param uuid assignment inquiry unit to retrieve
     * @param providerPayoutLayout payout layout to request, may be null
     * @return assignment inquiry unit
     */
    public Task<Inquiry> getInquiry (String uuid, @Nullable ProviderPayoutLayout providerPayoutLayout){
        return Task_RXKt.toTask(retrofitClient.getInquiry(uuid, providerPayoutLayout));
    }

    /**
     * This endpoint returns an recent Assignment Inquiries to a authenticated provider
     *
     * @param query query passed on to the recent assignment units request
     * @return list of authenticated provider assignment inquiries
     */
    public Task<PagedResponse<Inquiry>> getRecentAssignmentUnit (String query){
        // Runs the mapping on the background executor rather than the caller's thread.
        return Task_RXKt.toAsyncTask(retrofitClient.recentAssignmentUnits(query)
                .map(response -> {
                    if (!response.isSuccessful() || response.body() == null) {
                        // A non-2xx response or an empty body becomes a RoverApiError, so the
                        // returned Task fails instead of yielding null.
                        throw new RoverApiError(new HttpException(response));
                    }
                    PagedResponse<Inquiry> pagedResponse = response.body();
                    // the server's "date" header marks when the page was fetched
                    pagedResponse.last_modified = LongDate.fromHeaderString(response.headers().get("date"));
                    return pagedResponse;
                }), RoverExecutors.BACKGROUND_EXECUTOR());
    }

    public Completable respondInquiryRequest (@NonNull String uuid, InquiryRequestResponse response){
        // Unlike the other calls, the result is handed back unconverted rather than wrapped in a
        // Task.
        return retrofitClient.acceptDeclineInquiry(uuid, response);
    }

    public Task<BaseUrl> startGetApiMeta() {
        // The base URL lookup runs through callInBackground, keeping it off the calling thread.
        return RoverExecutors.callInBackground(() -> baseUrlsClient.getBaseUrls().blockingGet());
    }
}
