/*
 * Builds service-delivery requests and sends them through asyncBolts or the shared Client,
 * fetching the ApiKey from the provider on each call. Most calls are wrapped in SDLog.apiCall, so
 * they leave breadcrumbs and report failures. The post methods copy fields from a PendingVisit
 * and, for walks, a PendingWalk into typed request objects.
 */
package com.eltatra.android.ui.servicedelivery;

import bolts.Task;

import com.eltatra.android.ui.servicedelivery.requests.AddWalkRequest;
import com.eltatra.android.ui.servicedelivery.requests.EndVisitRequest;
import com.eltatra.android.ui.servicedelivery.requests.StartVisitRequest;
import com.eltatra.api.Client;
import com.eltatra.api.ClientBase;
import com.eltatra.api.RoverUrl;
import com.eltatra.api.UrlKey;
import com.eltatra.api.async.AsyncResult;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.models.AdHocVisit;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.ImageInfo;
import com.eltatra.api.models.Inquiry;
import com.eltatra.api.models.Service;
import com.eltatra.api.models.servicedelivery.Geofence;
import com.eltatra.api.models.servicedelivery.GpsData;
import com.eltatra.api.models.servicedelivery.PendingVisit;
import com.eltatra.api.models.servicedelivery.PendingWalk;
import com.eltatra.api.models.servicedelivery.Step;
import com.eltatra.api.models.servicedelivery.Visit;
import com.eltatra.api.models.servicedelivery.Walk;
import com.eltatra.api.requests.GetPagedRequest;
import com.eltatra.api.requests.SimpleRequest;
import com.eltatra.api.responses.PagedResponse;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class SDVNetworkClient extends ClientBase {

    /**
     * This is a Provider rather than a fixed key, so each request uses whatever key is current
     * when the request is built.
     */
    private final Provider<ApiKey> apiKeyProvider;
    private final Client mainClient;

    @Inject
    public SDVNetworkClient(Provider<ApiKey> apiKeyProvider, Client client) {
        super(client);
        mainClient = client;
        this.apiKeyProvider = apiKeyProvider;
    }

    public Task<Inquiry> fetchAssignmentUnit(String assignmentUnitUrl) {
        RoverUrl url = getApi().createUrl(assignmentUnitUrl);
        // The empty braces create an anonymous subclass, which keeps the type argument in a class
        // signature where it can be read at runtime; the paged requests below are built the same
        // way.
        SimpleRequest<Inquiry> request = new SimpleRequest<Inquiry>(apiKeyProvider.get(), url) {
        };
        // This call is not wrapped in SDLog.apiCall, so it adds no breadcrumb.
        return asyncBolts(request);
    }

    public Task<Conversation> fetchConversation(String conversationUrl) {
        return SDLog.apiCall("fetchConversation", mainClient.startGetConversation(apiKeyProvider.get(), conversationUrl));
    }

    // Helpers to make it easier to call correct Rover endpoints

    public Task<PagedResponse<Geofence>> getGeofences() {
        RoverUrl url = getApi().createUrl(UrlKey.GEOFENCES);
        GetPagedRequest<PagedResponse<Geofence>> request = new GetPagedRequest<PagedResponse<Geofence>>(apiKeyProvider.get(), url) {
        };
        return asyncBolts(request);
    }

    public Task<PagedResponse<AdHocVisit>> getTodayAdHocConversations() {
        RoverUrl url = getApi().createUrl(UrlKey.CONVERSATIONS_TODAY_ADHOC);
        GetPagedRequest<PagedResponse<AdHocVisit>> request = new GetPagedRequest<PagedResponse<AdHocVisit>>(apiKeyProvider.get(), url) {
        };
        return asyncBolts(request);

    }

    public Task<PagedResponse<String>> getTodayConversations() {
        RoverUrl url = getApi().createUrl(UrlKey.CONVERSATIONS_TODAY);
        GetPagedRequest<PagedResponse<String>> request = new GetPagedRequest<PagedResponse<String>>(apiKeyProvider.get(), url) {
        };
        return SDLog.apiCall("getTodayConversations", asyncBolts(request));
    }

    public Task<Walk> postAddWalk(PendingVisit pv, PendingWalk pw) {
        // The walk is posted to the visit's own walks URL, so pv.visit_urls must be set.
        RoverUrl url = getApi().createUrl(pv.visit_urls.walks);
        AddWalkRequest request = new AddWalkRequest(apiKeyProvider.get(), url);

        // walk inputs
        request.walk = pw;
        request.visit = pv;

        // walk content
        request.start = pw.start;
        // The end time falls back from the walk's end, to the visit's precommit time, to now. The
        // chosen value is written back to pw.end so the walk and the request agree; with both
        // null, the walk is stamped with the current time.
        LongDate walkEnd = pw.end;
        if (walkEnd == null) {
            walkEnd = pv.precommitTime; // fall back to the visit's precommit time
            if (walkEnd == null) {
                walkEnd = LongDate.now(); // otherwise use the current time
            }
        }
        pw.end = walkEnd;
        request.end = walkEnd;
        request.client_id = pw.client_id;
        request.pets = transformToUrlList(pv.pets);
        // GPS data and distance both come from the same step list.
        request.gps_data = new GpsData(pw.getSteps());
        request.distance_in_meters = Step.distanceInMeters(pw.getSteps());
        return SDLog.apiCall("postAddWalk", asyncBolts(request));
    }

    public Task<Visit> postEndVisit(PendingVisit pv) {
        RoverUrl url = getApi().createUrl(pv.visit_url);
        EndVisitRequest request = new EndVisitRequest(apiKeyProvider.get(), url);
        request.visit = pv;
        // Uses the same fallback as for walks, but pv.end itself is not changed.
        LongDate ld = pv.end;
        if (ld == null) {
            ld = pv.precommitTime; // fall back to the visit's precommit time
            if (ld == null) {
                ld = LongDate.now(); // otherwise use the current time
            }
        }
        request.end = ld;
        request.note = pv.note;
        request.service_events = pv.events;
        return SDLog.apiCall("postEndVisit", asyncBolts(request));
    }

    public Task<Visit> postStartVisit(PendingVisit pv) {
        // Posts to the collection endpoint rather than to a per-visit URL.
        RoverUrl url = getApi().createUrl(UrlKey.SERVICE_DELIVERIES);
        StartVisitRequest request = new StartVisitRequest(apiKeyProvider.get(), url);
        request.visit = pv;
        request.adhoc = pv.isAdHoc;
        request.conversation = pv.conversation;
        request.client_id = pv.client_id;
        request.start = pv.start;
        return SDLog.apiCall("postStartVisit", asyncBolts(request));

    }

    public Task<ImageInfo> startAddImageContent(String contentObjectUrl, final String filename) {
        return SDLog.apiCall("startAddImageContent", mainClient.startAddImageContent(apiKeyProvider.get(), contentObjectUrl, filename));
    }

    public Task<?> startDeleteImage(String imagePath) {
        return SDLog.apiCall("startDeleteImage", mainClient.startDeleteImage(apiKeyProvider.get(), imagePath));
    }

    /**
     * Takes the ApiKey from the caller instead of the provider, and returns the Client's
     * AsyncResult without SDLog logging.
     */
    public AsyncResult<Service> startGetService(ApiKey apiKey, Conversation conv) {
        return mainClient.startGetService(apiKey, conv.service_url);
    }

}
