/*
 * Builds and starts the app's HTTP API calls by extending ClientBase with one method per endpoint.
 * Each method resolves a RoverUrl through getApi().createUrl, either from a UrlKey constant or
 * from a URL string taken from a server model, then fills a request object and passes it to the
 * inherited async (returning AsyncResult) or asyncBolts (returning a bolts Task). Some methods
 * chain onSuccess to pull one field or reshape the result. Booking add-on payloads follow one
 * pipeline: drop add-ons through removeInactiveAndNonAlternativeRateAddOns, convert them to
 * BookingAddOnInfo, then filterAndNormalize them against the stay's total unit count. The class
 * keeps no fields of its own, so all shared state is whatever ClientBase holds.
 */
package com.eltatra.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bolts.CancellationToken;
import bolts.Task;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.eltatra.api.async.AsyncResult;
import com.eltatra.api.async.Executor;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.dates.RecurringStayDays;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.dates.StayDates;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.ArchiveReason;
import com.eltatra.api.models.AssignmentConfig;
import com.eltatra.api.models.BlockingModal;
import com.eltatra.api.models.BookingAddOn;
import com.eltatra.api.models.BookingAddOnInfo;
import com.eltatra.api.models.BookingRequest;
import com.eltatra.api.models.BookingRequestInfo;
import com.eltatra.api.models.BookingRequestStatus;
import com.eltatra.api.models.Breed;
import com.eltatra.api.models.CallPreference;
import com.eltatra.api.models.CombinedConfiguration;
import com.eltatra.api.models.ContactabilityBlockResponse;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.ConversationStatus;
import com.eltatra.api.models.ImageInfo;
import com.eltatra.api.models.Inbox;
import com.eltatra.api.models.KeyValuePair;
import com.eltatra.api.models.MeetAndGreet;
import com.eltatra.api.models.Message;
import com.eltatra.api.models.Notifications;
import com.eltatra.api.models.Person;
import com.eltatra.api.models.PersonSummary;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.PetType;
import com.eltatra.api.models.Promo;
import com.eltatra.api.models.PromotionAndReferralUrls;
import com.eltatra.api.models.RecurringConversation;
import com.eltatra.api.models.RelationshipSlim;
import com.eltatra.api.models.RoverIncomingNotification;
import com.eltatra.api.models.Self;
import com.eltatra.api.models.Service;
import com.eltatra.api.models.ServiceExperience;
import com.eltatra.api.models.VideoInfo;
import com.eltatra.api.models.conversation.Event;
import com.eltatra.api.models.conversation.EventContentType;
import com.eltatra.api.models.conversation.EventList;
import com.eltatra.api.models.menu.MenuSection;
import com.eltatra.api.models.payments.PaymentMethod;
import com.eltatra.api.rebook.RelationshipType;
import com.eltatra.api.requests.ApplyPromoRequest;
import com.eltatra.api.requests.AssignmentConfigRequest;
import com.eltatra.api.requests.BookingAddOnsRequest;
import com.eltatra.api.requests.CombinedConfigurationRequest;
import com.eltatra.api.requests.ContactabilityBlockRequest;
import com.eltatra.api.requests.DeleteImageRequest;
import com.eltatra.api.requests.GetPagedRequest;
import com.eltatra.api.requests.LoggedOutServiceTypesRequest;
import com.eltatra.api.requests.MeetAndGreetRequest;
import com.eltatra.api.requests.MessageReceiptRequest;
import com.eltatra.api.requests.ModelRequest;
import com.eltatra.api.requests.NewConversationRequest;
import com.eltatra.api.requests.NewEventRequest;
import com.eltatra.api.requests.NewImageContentRequest;
import com.eltatra.api.requests.NewRecurringConversationRequest;
import com.eltatra.api.requests.OptionsRequest;
import com.eltatra.api.requests.ProviderArchiveRequest;
import com.eltatra.api.requests.RequestBase;
import com.eltatra.api.requests.SimpleRequest;
import com.eltatra.api.requests.SwitchToOneTimeRequest;
import com.eltatra.api.requests.SwitchToRecurringRequest;
import com.eltatra.api.requests.UpdateBookingAddOnsRequest;
import com.eltatra.api.requests.UpdateConversationBookingRequest;
import com.eltatra.api.requests.UpdateConversationRequest;
import com.eltatra.api.requests.UpdateRecurringBookingAddOnsRequest;
import com.eltatra.api.requests.UpdateRecurringBookingRequest;
import com.eltatra.api.requests.UploadAuthRequest;
import com.eltatra.api.responses.BlockingModalResponse;
import com.eltatra.api.responses.BookingAddOnsResponse;
import com.eltatra.api.responses.CountryConfigurationResponse;
import com.eltatra.api.responses.EnhancedAddOnsResponse;
import com.eltatra.api.responses.InboxResponse;
import com.eltatra.api.responses.OptionsResponse;
import com.eltatra.api.responses.PagedResponse;
import com.eltatra.api.responses.PaymentMethods;
import com.eltatra.api.responses.PersonImagesResponse;
import com.eltatra.api.responses.PromoListResponse;
import com.eltatra.api.responses.RelationshipsResponse;
import com.eltatra.api.responses.ReviewsResponse;
import com.eltatra.api.responses.ServiceTypesResponse;
import com.eltatra.func.RoverLists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import okhttp3.Call;

/**
 * Every method returns at once with a pending result; none of them blocks, except the deprecated
 * options helper when its continuation runs.
 */
public class Client extends ClientBase {
    /**
     * Passes the API, HTTP call factory, executor and tracker straight to ClientBase.
     */
    public Client(@NonNull Api api, @NonNull Call.Factory httpClient, @NonNull Executor executor, @NonNull ApiTracker tracker) {
        super(api, httpClient, executor, tracker);
    }

    /**
     * Builds a Client over an existing ClientBase, so the same base setup can be reused for this
     * wider set of calls.
     */
    public Client(@NonNull ClientBase base) {
        super(base);
    }

    /**
     * Both page and page_size are omitted when null, which lets callers ask for the server's
     * default paging. For example, a non-null inbox with page 2 and size 20 yields the params
     * au=1, exclude-messages=1, inbox=<apiName>, page=2 and page_size=20.
     */
    private @NonNull RoverUrl buildInboxUrl(@Nullable com.eltatra.api.models.Inbox inbox, @Nullable Integer page, @Nullable Integer page_size) {
        // The au and exclude-messages flags are added on every inbox URL, whichever variant of the
        // call builds it.
        RoverUrl url = getApi().createUrl(UrlKey.INBOX)
                .addParam("au", "1")
                .addParam("exclude-messages", "1");

        // A null inbox leaves out the inbox filter, and startGetAllModifiedInboxes relies on
        // exactly that.
        if (inbox != null) {
            url = url.addParam("inbox", inbox.apiName);
        }
        // Each addParam result is assigned back to url, so this works whether addParam mutates the
        // URL or returns a new one.
        if (page != null) {
            url = url.addParam("page", page);
        }
        if (page_size != null) {
            url = url.addParam("page_size", page_size);
        }

        return url;
    }

    /**
     * Adds modified_since on top of the inbox URL, with no page or page size, so only entries
     * changed after that date are asked for.
     */
    private @NonNull Task<InboxResponse> startGetModifiedInbox(@NonNull final ApiKey apiKey, @Nullable com.eltatra.api.models.Inbox inbox, @NonNull LongDate modifiedSince) {
        return asyncBolts(
                new GetPagedRequest<InboxResponse>(apiKey, buildInboxUrl(inbox, null, null)
                        .addParam("modified_since", modifiedSince)
                ) {
                }
        );
    }

    @Deprecated
    @NonNull AsyncResult<OptionsResponse> asyncWithOptions(SimpleRequest<Map<String, Object>> request) {
        // The key and URL are read before the request is started, so that the options request
        // below targets the same resource under the same key.
        final ApiKey og = request.getApiKey();
        final RoverUrl ogUrl = request.getUrl();

        // The original request is started first, and both requests run at the same time.
        final AsyncResult<Map<String, Object>> values = async(request);

        // Sends an OPTIONS-style request to the same URL, then merges the first request's body
        // into its response as values.
        return async(
                new OptionsRequest(og, ogUrl)
        ).next(new AsyncResult.Next<OptionsResponse, OptionsResponse>() {
            @Override
            public OptionsResponse run(OptionsResponse response) {
                // values.get() waits for the first request inside this continuation, so the
                // combined response exists only after both requests have finished.
                response.values = values.get();
                return response;
            }
        });
    }

    /**
     * Wraps the request built by makeCountryConfigurationRequest in a Task, so the request setup
     * lives in one place.
     */
    @NonNull
    public Task<CountryConfigurationResponse> getCountryConfigurations(@NonNull final ApiKey apiKey) {
        return asyncBolts(
                makeCountryConfigurationRequest(apiKey)
        );
    }

    /**
     * @param url    A direct person url
     * @param apiKey nullable api key
     */
    @NonNull
    @Deprecated
    public Task<PersonSummary> getProfile(@Nullable final ApiKey apiKey, String url) {
        // The caller passes a full person URL rather than a UrlKey, and the summary is fetched
        // without needing a login, so apiKey may be null.
        RoverUrl profileUrl = getApi().createUrl(url);

        RequestBase req = new ModelRequest<>(apiKey, profileUrl, PersonSummary.class);
        // Marks the request as not requiring login, which is why a null key is accepted here.
        req.loginRequired = false;
        return asyncBolts(req);
    }

    @NonNull
    public GetPagedRequest<CountryConfigurationResponse> makeCountryConfigurationRequest(@NonNull final ApiKey apiKey) {
        // The empty anonymous subclass body keeps the response type argument in the class's
        // generic superclass at runtime, which a plain new on the generic type would not. The
        // other empty {} request bodies in this class follow the same pattern.
        GetPagedRequest<CountryConfigurationResponse> ccr = new GetPagedRequest<CountryConfigurationResponse>(apiKey, getApi().createUrl(UrlKey.COUNTRY_CONFIGURATION)) {};
        // Country configuration is fetched with the login requirement turned off, so it works
        // before the user signs in.
        ccr.loginRequired = false;
        return ccr;
    }

    @NonNull
    @Deprecated
    public AsyncResult<ApiKey> refreshApiKey(@NonNull final ApiKey apiKey) {
        // Fetches the current key from the API_KEY endpoint, then updates the caller's own ApiKey
        // object in the continuation.
        return async(
                new ModelRequest<>(apiKey, getApi().createUrl(UrlKey.API_KEY), ApiKey.class)
        ).next(new AsyncResult.Next<ApiKey, ApiKey>() {
            @Override
            public ApiKey run(ApiKey t) {
                // Calls copyTo on the caller's apiKey instance so that code holding that reference
                // gets the fetched values; the fetched key is also returned.
                t.copyTo(apiKey);
                return t;
            }
        });
    }

    @NonNull
    public AsyncResult<Conversation> setProviderArchiveReason(ApiKey apiKey, Conversation conversation, ArchiveReason archiveStatus) {
        // The conversation's own url is the target; only the archive status is set on the request.
        ProviderArchiveRequest request = new ProviderArchiveRequest(apiKey, getApi().createUrl(conversation.url));
        request.provider_archived_status = archiveStatus;
        return async(request);
    }

    @NonNull
    public Task<ImageInfo> startAddImageContent(@NonNull ApiKey apiKey, @NonNull String url, @NonNull String encodedImage) {
        // url comes from the server, typically a content link on a model, and encodedImage is sent
        // in the request's image_url field.
        RoverUrl imgContentUrl = getApi().createUrl(url);
        NewImageContentRequest request = new NewImageContentRequest(apiKey, imgContentUrl);
        request.image_url = encodedImage;
        return asyncBolts(request);
    }

    @NonNull
    public AsyncResult<List<Event>> startAddVideoContent(@NonNull ApiKey apiKey, @NonNull String url, String fileName, String videoId) {
        RoverUrl videoUrl = getApi().createUrl(url);
        // Posts a VIDEO event built from the uploaded file name and video id; the response type
        // carries the resulting events.
        NewEventRequest<VideoInfo.WithEvents> request = new NewEventRequest<>(apiKey, videoUrl);
        request.content_type = EventContentType.VIDEO;
        request.content = new NewEventRequest.Video(fileName, videoId);

        // The Task is wrapped in an AsyncResult, and only the events list from the response is
        // kept, with the mapping run on the background executor.
        Task<VideoInfo.WithEvents> videoTask = asyncBolts(request);
        return new AsyncResult<>(
                videoTask.onSuccess(t -> t.getResult().events, RoverExecutors.BACKGROUND_EXECUTOR())
        );
    }

    @NonNull
    public Task<Promo> startApplyPromo(@NonNull ApiKey apiKey, @NonNull String url, @NonNull String promoCode) {
        // Sends the typed promo code to the given promo URL and resolves to the Promo the server
        // returns.
        RoverUrl promoUrl = getApi().createUrl(url);
        ApplyPromoRequest request = new ApplyPromoRequest(apiKey, promoUrl);
        request.code = promoCode;
        return asyncBolts(request);
    }

    @NonNull
    public Task<Void> startDeleteImage(@NonNull ApiKey apiKey, @NonNull String url) {
        // The Task resolves to Void, so callers only learn whether the delete succeeded or failed.
        RoverUrl imgUrl = getApi().createUrl(url);
        DeleteImageRequest request = new DeleteImageRequest(apiKey, imgUrl);
        return asyncBolts(request);
    }

    /**
     * Delegates with a null inbox, so the request carries no inbox filter and covers every inbox
     * changed after modifiedSince.
     */
    @NonNull
    public Task<InboxResponse> startGetAllModifiedInboxes(@NonNull final ApiKey apiKey, @NonNull LongDate modifiedSince) {
        return startGetModifiedInbox(apiKey, null, modifiedSince);
    }

    @Deprecated
    @NonNull
    public Task<ApiKey> startGetApiKey(@NonNull final ApiKey apiKey) {
        // Same API_KEY fetch as refreshApiKey, except the caller's key object is left as it is.
        return asyncBolts(
                new ModelRequest<>(apiKey, getApi().createUrl(UrlKey.API_KEY), ApiKey.class)
        );
    }

    @Deprecated
    @NonNull
    public Task<AssignmentConfig> startGetAssignmentConfiguration(@NonNull final ApiKey apiKey, @NonNull String serviceUrl, @Nullable String postalCode) {
        // service_type is always sent; postal_code is added only when given.
        RoverUrl configUrl = getApi().createUrl(UrlKey.ASSIGNMENT_CONFIG).addParam("service_type", serviceUrl);
        if (postalCode != null) {
            // The return value of addParam is not kept here, unlike in buildInboxUrl.
            configUrl.addParam("postal_code", postalCode);
        }

        return asyncBolts(new AssignmentConfigRequest(apiKey, configUrl));
    }

    @NonNull
    public Task<BlockingModal> startGetBlockingModal(final ApiKey apiKey) {
        RoverUrl url = getApi().createUrl(UrlKey.BLOCKING_MODEL);
        // The response wraps the modal, so the Task is narrowed to its blocking_modal field.
        return asyncBolts(
                new SimpleRequest<BlockingModalResponse>(apiKey, url) { /*no-op*/}
        ).onSuccess(t -> t.getResult().blocking_modal);
    }

    @NonNull
    public Task<BookingRequest> startGetBookingRequest(final ApiKey apiKey, @NonNull BookingRequest bookingRequest) {
        // Re-fetches a booking request from its own url, returning a new BookingRequest object
        // rather than updating the one passed in.
        RoverUrl requestUrl = getApi().createUrl(bookingRequest.url);
        return asyncBolts(
                new SimpleRequest<BookingRequest>(apiKey, requestUrl) { /*no-op*/}
        );
    }

    @NonNull
    public Task<SortedSet<Breed>> startGetBreeds(PetType petType) {
        // Breeds are filtered by the pet type's server name, for example the value getServerName
        // returns for a dog type.
        RoverUrl breedsUrl = getApi()
                .createUrl(UrlKey.BREEDS)
                .addParam("pet_type", petType.getServerName());

        // A null key together with loginRequired false lets breeds load for logged-out users.
        RequestBase<PagedResponse<Breed>> request = new GetPagedRequest<PagedResponse<Breed>>(null, breedsUrl) {
        };
        request.loginRequired = false;

        // Puts the page of results into a TreeSet on the client executor. The set is ordered by
        // Breed's natural ordering, and entries that compare equal collapse into one.
        return asyncBolts(request)
                .onSuccess(t -> new TreeSet<>(t.getResult().results), getExecutor());
    }

    @NonNull
    public AsyncResult<PagedResponse<CallPreference>> startGetCallPreferences(final ApiKey apiKey, @NonNull RelationshipSlim relationshipSlim) {
        // The call-preference choices URL is looked up by key in the relationship's urls map, so
        // that map must contain call_preference_choices.
        return async(
                new GetPagedRequest<PagedResponse<CallPreference>>(apiKey, getApi().createUrl(
                        relationshipSlim.urls.get("call_preference_choices")
                )) {
                }
        );
    }

    @Deprecated
    @NonNull
    public Task<CombinedConfiguration> startGetCombinedConfiguration(@Nullable ApiKey apiKey) {
        // Combined configuration accepts a null key, unlike most calls here.
        return asyncBolts(
           new CombinedConfigurationRequest(apiKey, getApi().createUrl(UrlKey.COMBINED_CONFIG))
        );
    }

    @NonNull
    public Task<ContactabilityBlockResponse> startGetContactabilityBlocks(@NonNull final ContactabilityBlockRequest request) {
        // The caller builds the whole request, key and URL included; this method only starts it.
        return asyncBolts(
                request
        );
    }

    @Deprecated
    @NonNull
    public Task<Conversation> startGetConversation(@NonNull final ApiKey apiKey, @NonNull final String conversationUrl) {
        // Delegates with no cancellation token, so this fetch cannot be cancelled.
        return startGetConversation(apiKey, conversationUrl, null);
    }

    @Deprecated
    @NonNull
    public Task<Conversation> startGetConversation(@NonNull final ApiKey apiKey, @NonNull final String conversationUrl, @Nullable final CancellationToken cancellationToken) {
        // exclude-messages and exclude-events trim the response to the conversation's own fields;
        // events are loaded separately, for example by startGetConversationEvents.
        RoverUrl url = getApi().createUrl(conversationUrl)
                .addParam("exclude-messages", "1")
                .addParam("exclude-events", "1");
        // A non-null token is passed to asyncBolts so the caller can cancel the fetch; null means
        // it cannot be cancelled.
        return asyncBolts(
                new ModelRequest<>(apiKey, url, Conversation.class),
                cancellationToken
        );
    }

    @NonNull
    @Deprecated
    public AsyncResult<Conversation> startGetConversationAsyncResult(@NonNull final ApiKey apiKey, @NonNull final String conversationUrl) {
        // Adapts the Task-based fetch to the older AsyncResult type without changing the request.
        return new AsyncResult<>(startGetConversation(apiKey, conversationUrl));
    }

    @NonNull
    @Deprecated
    public Task<EventList> startGetConversationEvents(@NonNull final ApiKey apiKey, @NonNull final Conversation conversation) {
        // The first events page uses the fixed EventList.PAGE_SIZE() as page_size, taken from the
        // conversation's events link.
        return asyncBolts(
                new GetPagedRequest<EventList>(apiKey,
                        getApi().createUrl(conversation.urls.events).addParam("page_size", EventList.PAGE_SIZE())
                ) { /*no-op*/}
        );
    }

    public Task<EnhancedAddOnsResponse> startGetEnhancedAddOns(@NonNull final ApiKey apiKey, @NonNull String enhancedAddOnUrl) {
        // Appends the enhanced-add-ons/ segment unless the URL already contains it anywhere. For
        // example, services/9/ becomes services/9/enhanced-add-ons/, while
        // services/9/enhanced-add-ons/ stays as it is. The base URL must end in a slash for the
        // joined path to be well formed.
        String url =
                (enhancedAddOnUrl.contains("enhanced-add-ons/")) ?
                        enhancedAddOnUrl :
                        enhancedAddOnUrl + "enhanced-add-ons/";
        return asyncBolts(
                new GetPagedRequest<EnhancedAddOnsResponse>(apiKey, getApi().createUrl(url)) {
                }
        );
    }

    @NonNull
    @Deprecated
    public Task<ServiceExperience> startGetExperience(ApiKey apiKey) {
        // The experience endpoint is fixed, so it takes no parameters apart from the key.
        RoverUrl url = getApi()
                .createUrl(UrlKey.SERVICE_EXPERIENCE);
        return asyncBolts(
                new SimpleRequest<ServiceExperience>(apiKey, url) {
                }
        );
    }

    @NonNull
    public Task<InboxResponse> startGetInbox(@NonNull final ApiKey apiKey, @NonNull final com.eltatra.api.models.Inbox inbox) {
        // Loads the first page of one inbox with the server's default page size.
        return asyncBolts(
                new GetPagedRequest<InboxResponse>(apiKey, buildInboxUrl(inbox, null, null)) {
                }
        );
    }

    @NonNull
    public Task<InboxResponse> startGetInbox(@NonNull final ApiKey apiKey, @NonNull final com.eltatra.api.models.Inbox inbox, int page, int pageSize) {
        // The int arguments are boxed into buildInboxUrl, so both page and page_size are always
        // sent here.
        return asyncBolts(
                new GetPagedRequest<InboxResponse>(apiKey, buildInboxUrl(inbox, page, pageSize)) {
                }
        );
    }

    @NonNull
    public Task<ServiceTypesResponse> startGetLoggedOutServiceTypes(String countryCode, String languageCode) {

        RoverUrl serviceTypesUrl = getApi().createUrl(UrlKey.SERVICE_TYPES);
        // The request type takes country and language codes instead of a key, so service types can
        // be listed before login.
        RequestBase<ServiceTypesResponse> request = new LoggedOutServiceTypesRequest(serviceTypesUrl, countryCode, languageCode);
        request.loginRequired = false;
        return asyncBolts(request);
    }

    @NonNull
    @Deprecated
    public AsyncResult<Self> startGetMe(@NonNull final ApiKey apiKey){
        // Fetches the signed-in user's own Self model from the ME endpoint.
        return async(
                new ModelRequest<>(apiKey, getApi().createUrl(UrlKey.ME), Self.class)
        );
    }

    @NonNull
    @Deprecated
    public Task<PagedResponse<MenuSection>> startGetMenu(@Nullable ApiKey apiKey) {
        // A null key is accepted for the announcements menu.
        RoverUrl menuUrl = getApi().createUrl(UrlKey.ANNOUNCEMENTS_MENU);

        return asyncBolts(
                new GetPagedRequest<PagedResponse<MenuSection>>(apiKey, menuUrl) {}
        );
    }

    @NonNull
    public Task<Notifications> startGetNotifications(ApiKey apiKey) {
        // Notifications are asked for in pages of 30.
        RoverUrl notificationsUrl = getApi().createUrl(UrlKey.ANNOUNCEMENTS_NOTIFS).addParam("page_size", 30);
        return asyncBolts(
                new GetPagedRequest<Notifications>(apiKey, notificationsUrl) { }
        );
    }

    @NonNull
    public Task<PaymentMethod> startGetPaymentMethod(@NonNull ApiKey apiKey, @NonNull String paymentMethodUrl) {
        // paymentMethodUrl is a full server URL for a single payment method.
        return asyncBolts(
          new ModelRequest<>(apiKey, getApi().createUrl(paymentMethodUrl), PaymentMethod.class)
        );
    }

    @NonNull
    public AsyncResult<PaymentMethods> startGetPaymentMethods(@NonNull final ApiKey apiKey) {
        // The wallet URL is the key's person URL with wallet/ appended, so person must end in a
        // slash. For example, people/7/ becomes people/7/wallet/.
        return async(
          new ModelRequest<>(apiKey, getApi().createUrl(apiKey.person + "wallet/"), PaymentMethods.class)
        );
    }

    @NonNull
    public AsyncResult<PersonImagesResponse> startGetPersonImages(@Nullable final ApiKey apiKey, @NonNull final String url) {
        RoverUrl imgUrl = getApi().createUrl(url);
        // Images are fetched without requiring login, so a null key is allowed.
        RequestBase<PersonImagesResponse> request = new GetPagedRequest<PersonImagesResponse>(apiKey, imgUrl) {};
        request.loginRequired = false;
        return async(request);
    }

    @NonNull
    public AsyncResult<ReviewsResponse> startGetPersonReviews(@NonNull final ApiKey apiKey, @NonNull String reviewsUrl) {
        RoverUrl reviewsRoverUrl = getApi().createUrl(reviewsUrl);
        // Reviews are fetched without requiring login, even though the key parameter is marked
        // non-null.
        RequestBase<ReviewsResponse> request = new GetPagedRequest<ReviewsResponse>(apiKey, reviewsRoverUrl) {};
        request.loginRequired = false;
        return async(request);
    }

    @NonNull
    public AsyncResult<PersonSummary> startGetPersonSummary(@Nullable final ApiKey apiKey, @NonNull Person person) {
        // Uses the person's url and goes through the same URL normalizing as the string overload.
        return startGetPersonSummary(apiKey, person.url);

    }

    @NonNull
    public AsyncResult<PersonSummary> startGetPersonSummary(@Nullable final ApiKey apiKey, String url) {
        // Adds a trailing slash first, so the summary segment check below works on a consistent
        // form.
        String normalizedUrl = url.endsWith("/") ? url : (url + "/");
        // Appends summary/ only if the URL does not already end with it. For example, people/7
        // becomes people/7/, then people/7/summary/, while people/7/summary/ is left as it is.
        normalizedUrl = normalizedUrl.endsWith("summary/") ? normalizedUrl : (normalizedUrl + "summary/");

        RoverUrl summaryUrl = getApi().createUrl(normalizedUrl);
        RequestBase<PersonSummary> request = new ModelRequest<>(apiKey, summaryUrl, PersonSummary.class);
        // Summaries are readable without login, matching the nullable key.
        request.loginRequired = false;

        return async(request);
    }

    @NonNull
    public Task<Pet> startGetPet(@NonNull ApiKey apiKey, @NonNull String petUrl) {
        RoverUrl url = getApi().createUrl(petUrl);
        RequestBase<Pet> request = new ModelRequest<>(apiKey, url, Pet.class);
        // Pets are fetched with the login requirement off, even though the key parameter is marked
        // non-null.
        request.loginRequired = false;
        return asyncBolts(request);
    }

    @NonNull
    public Task<PromoListResponse> startGetPromoList(@NonNull ApiKey apiKey, @NonNull String promoUrl) {
        // promoUrl is a server-supplied list URL, and the response is parsed as a
        // PromoListResponse.
        RoverUrl url = getApi().createUrl(promoUrl);
        return asyncBolts(
                new SimpleRequest<PromoListResponse>(apiKey, url) {
                }
        );
    }

    @NonNull
    public Task<PromotionAndReferralUrls> startGetPromotionAndReferralUrls(@NonNull ApiKey apiKey, @NonNull Self self){
        // The URL comes from the Self model's promotion_and_referral_urls link, so a Self must
        // have been loaded first.
        RoverUrl url = getApi().createUrl(self.urls.promotion_and_referral_urls);
        return asyncBolts(
                new SimpleRequest<PromotionAndReferralUrls>(apiKey, url) {}
        );

    }

    @NonNull
    public AsyncResult<PagedResponse<ArchiveReason>> startGetProviderArchiveReasons(final ApiKey apiKey) {
        // Lists the reasons a provider may give when archiving; the chosen ArchiveReason is then
        // sent through setProviderArchiveReason.
        RoverUrl url = getApi().createUrl(UrlKey.PROVIDER_ARCHIVED_REASONS);
        return async(
                new GetPagedRequest<PagedResponse<ArchiveReason>>(apiKey, url) { }
        );
    }

    @NonNull
    public Task<BookingAddOnsResponse> startGetRecurringBookingAddOns(final ApiKey apiKey, final Conversation conversation, final List<Pet> pets, final RecurringStayDays recurringStayDays, final List<BookingAddOn> bookingAddOns) {
        // Pricing for a recurring stay is posted to the conversation's pricing URL.
        RoverUrl addOnsUrl = getApi().createUrl(conversation.urls.pricing);
        // Inactive and non-alternative-rate add-ons are dropped before conversion, so they never
        // reach the request.
        List<BookingAddOn> activeBookingAddOns = BookingAddOn.removeInactiveAndNonAlternativeRateAddOns(bookingAddOns);
        BookingAddOnsRequest request = new BookingAddOnsRequest(apiKey, addOnsUrl);
        request.service = conversation.service_url;
        request.pets = transformToUrlList(pets);
        request.start_date = recurringStayDays.getStartDate();
        // A recurring stay is described by its start date and weekdays, so end_date and the
        // explicit date list are cleared.
        request.end_date = null;
        request.dates = null;
        // The recurring weekdays are sent as given.
        request.days = recurringStayDays.days;
        request.requester = conversation.requester.url;

        //the request carries BookingAddOnInfo, so convert from BookingAddOn here
        List<BookingAddOnInfo> addOnInfos = BookingAddOnInfo.convertList(activeBookingAddOns);
        // The total unit count of the recurring days is passed in, so add-ons are normalized
        // against the whole recurring schedule.
        addOnInfos = BookingAddOnInfo.filterAndNormalize(addOnInfos, recurringStayDays.getTotalNumUnits());
        request.booking_add_ons = addOnInfos;

        return asyncBolts(request);
    }

    @NonNull
    public Task<List<KeyValuePair<CharSequence>>> startGetReferralSourceChoices(CancellationToken token) {
        final RoverUrl url = getApi().createUrl(UrlKey.REFERRAL_SOURCE_CHOICES);
        // Loaded with a null key and no login, so referral choices are available during sign-up.
        RequestBase<PagedResponse<KeyValuePair<String>>> request = new GetPagedRequest<PagedResponse<KeyValuePair<String>>>(null, url) {
        };
        request.loginRequired = false;
        // Maps each String value to CharSequence in a new list on the background executor. The
        // same token cancels both the request and this mapping step.
        return asyncBolts(request, token).onSuccess(
                task -> RoverLists.map(task.getResult().results, kvp -> new KeyValuePair<>(kvp.key, (CharSequence) kvp.value)),
                RoverExecutors.BACKGROUND_EXECUTOR(),
                token
        );
    }

    /**
     * A non-null relationshipUrl takes priority and tabType is then ignored, which is how a caller
     * follows a given URL such as a next-page link.
     */
    @NonNull
    public Task<RelationshipsResponse> startGetRelationshipsBolts(final ApiKey apiKey, RelationshipType tabType, @Nullable String relationshipUrl) {
        // With no URL given, the base relationships endpoint is used, with an optional role
        // filter.
        if (relationshipUrl == null) {
            RoverUrl url = getApi().createUrl(UrlKey.RELATIONSHIPS);

            // A null tabType, or any value other than the two listed cases, adds no role filter,
            // so relationships of both roles are returned.
            if (tabType != null) {
                switch (tabType) {
                    case AS_REQUESTER:
                        url = url.addParam("as_requester", 1);
                        break;
                    case AS_PROVIDER:
                        url = url.addParam("as_provider", 1);
                        break;
                }
            }
            return asyncBolts(
                    new GetPagedRequest<RelationshipsResponse>(apiKey, url) { /*no-op*/}
            );
        }
        // The given URL is used as it is, with no role params added.
        RoverUrl url = getApi().createUrl(relationshipUrl);
        return asyncBolts(
                new GetPagedRequest<RelationshipsResponse>(apiKey, url) { /*no-op*/}
        );
    }

    @NonNull
    public AsyncResult<Service> startGetService(final ApiKey apiKey, String serviceUrl) {
        // Fetches a service from its server URL.
        RoverUrl url = getApi().createUrl(serviceUrl);
        return async(
                new ModelRequest<>(apiKey, url, Service.class)
        );
    }

    @Deprecated
    @NonNull
    public AsyncResult<Service> startGetService(final ApiKey apiKey, Conversation conversation) {
        // Same fetch as the String overload, using the conversation's service_url.
        RoverUrl url = getApi().createUrl(conversation.service_url);
        return async(
                new ModelRequest<>(apiKey, url, Service.class)
        );
    }

    @NonNull
    public Task<ServiceTypesResponse> startGetServiceTypes(@Nullable ApiKey apiKey) {
        // Service types can be loaded without login, so apiKey may be null.
        RoverUrl url = getApi().createUrl(UrlKey.SERVICE_TYPES);
        RequestBase<ServiceTypesResponse> req = new GetPagedRequest<ServiceTypesResponse>(apiKey, url) {};
        req.loginRequired = false;
        return asyncBolts(req);
    }

    @NonNull
    public AsyncResult<UploadAuthRequest.Response> startNewVideoAuth(@NonNull final ApiKey apiKey, @NonNull String filename, @NonNull String relationship) {
        RoverUrl authUrl = getApi().createUrl(UrlKey.VIDEOS_UPLOAD_AUTH);
        // Asks for upload authorization for a video before it is sent, with the file name and the
        // content link the video will belong to.
        UploadAuthRequest request = new UploadAuthRequest(apiKey, authUrl);
        request.file_name = filename;
        // The relationship argument is sent as content_url.
        request.content_url = relationship;
        return async(request);
    }


    @NonNull
    public Task<Conversation> startPostConversation(
            @NonNull final ApiKey apiKey,
            @NonNull final Service service,
            @NonNull final StayDates dates,
            @NonNull final List<Pet> pets,
            @Nullable final String phoneNumber,
            @Nullable final Boolean notifyOptOut,
            @NonNull final Person requester,
            @NonNull final String content,
            @Nullable final String originalConversation,
            @Nullable final String buttonReferrerToken,
            @NonNull final List<BookingAddOn> bookingAddOns) {
        // New conversations are posted to the CONVERSATIONS endpoint; the URL does not change with
        // the request variant chosen below.
        RoverUrl url = getApi().createUrl(UrlKey.CONVERSATIONS);

        //Set the correct request type
        NewConversationRequest request;
        // One of four request types is chosen from Strings.a(phoneNumber) and whether any add-ons were
        // given. bookingAddOns must be non-null because isEmpty is called on it. Every field set
        // after this block is on the base type, so it applies to all four variants.
        if (Strings.isNullOrEmpty(phoneNumber) && bookingAddOns.isEmpty()) {
            //no addons, and no phone number
            request = new NewConversationRequest(apiKey, url);
        } else if (!Strings.isNullOrEmpty(phoneNumber) && bookingAddOns.isEmpty()) {
            //no addon, but will have phone number
            request = new NewConversationRequest.WithPhoneNumber(apiKey, url, phoneNumber);
        } else {
            if (Strings.isNullOrEmpty(phoneNumber) && !bookingAddOns.isEmpty()) {
                //addons present, but no phone number
                request = new NewConversationRequest.WithBookingAddOns(apiKey, url, bookingAddOns);
            } else {
                //both addon and phone number
                request = new NewConversationRequest.WithBookingAddOnsAndPhoneNumber(apiKey, url, phoneNumber, bookingAddOns);
            }
        }

        // The requester is the person the booking is for, while the sender is always the signed-in
        // key's person.
        request.requester = requester.url;
        request.sender = apiKey.person;
        request.service = service.url;
        // Start and end dates are sent only for services that do not support non-contiguous dates;
        // otherwise both are null and the stay is carried only by the dates list.
        request.start_date = service.type.supports_non_contiguous_dates == false ? dates.getStartDate() : null;
        request.end_date = service.type.supports_non_contiguous_dates == false ? dates.getEndDate() : null;
        // The dates list is sent for both kinds of service.
        request.dates = dates.dates;
        request.setPets(pets);
        request.sms_notify_opt_out = notifyOptOut;
        request.content = content;
        request.original_conversation = originalConversation;
        // A conversation counts as an extended stay exactly when it names an original
        // conversation.
        request.extended_stay_conversation = (originalConversation != null);
        // The referrer token is added to attributions only when present, so no empty entry is
        // sent.
        if (buttonReferrerToken != null) {
            request.attributions.put("button_referrer_token", buttonReferrerToken);
        }
        return asyncBolts(request);
    }

    @NonNull
    public Task<MeetAndGreet> startPostMeetAndGreet(final ApiKey apiKey, String url, LongDate scheduledFor, String address, double lat, double lng, String messageContent) {
        // Posts a meet-and-greet proposal to a server-supplied URL with its time, place and
        // message.
        RoverUrl meetUrl = getApi().createUrl(url);
        MeetAndGreetRequest meetAndGreetRequest = new MeetAndGreetRequest(apiKey, meetUrl);
        meetAndGreetRequest.scheduled_for = scheduledFor;
        meetAndGreetRequest.location = address;
        // Locale.US keeps a dot as the decimal separator whatever the device locale, and %f gives
        // six decimals. For example, 47.6 becomes "47.600000".
        meetAndGreetRequest.latitude = String.format(Locale.US, "%f", lat);
        meetAndGreetRequest.longitude = String.format(Locale.US, "%f", lng);
        // An empty or null message is replaced by a single space, so the content field is never
        // empty.
        meetAndGreetRequest.content = Strings.isNullOrEmpty(messageContent) ? " " : messageContent;
        return asyncBolts(meetAndGreetRequest);
    }

    @NonNull
    public Task<Void> startPostMessageReceipt(final ApiKey apiKey, RoverIncomingNotification notification, String messageStatus, String reason) {
        RoverUrl url = getApi().createUrl(UrlKey.MESSAGE_RECEIPT);
        MessageReceiptRequest request = new MessageReceiptRequest(apiKey, url);
        // Receipts from this method are always of type push; the action is the caller's message
        // status, and not_displayed holds the reason.
        request.type = "push";
        request.action = messageStatus;
        request.not_displayed = reason;
        request.content = notification.content;
        request.to_address = notification.to_address;
        // The notification's uuid entries are added only when that list is non-null.
        if (notification.uuid != null) {
            request.uuid.addAll(notification.uuid);
        }
        return asyncBolts(request);
    }

    @NonNull
    public Task<RecurringConversation> startPostRecurringRelationships(@NonNull final ApiKey apiKey, final Service service, final RecurringStayDays days, final ShortDate startDate, final List<Pet> pets, final String phoneNumber, final Boolean notifyOptOut, final Person requester, final String messageContent, final String originalConversation) {
        RoverUrl url = getApi().createUrl(UrlKey.RECURRING_RELATIONSHIPS);

        // The rules from startPostConversation hold here too: the requester may differ from the
        // sender, and the sender is the key's person.
        NewRecurringConversationRequest req;
        // Only the WithPhoneNumber variant has a phone_number field. The choice is made by
        // Strings.a(phoneNumber), and the remaining fields are then set on the base type.
        if (Strings.isNullOrEmpty(phoneNumber)) {
            req = new NewRecurringConversationRequest(apiKey, url);
        } else {
            NewRecurringConversationRequest.WithPhoneNumber withPhone = new NewRecurringConversationRequest.WithPhoneNumber(apiKey, url);
            withPhone.phone_number = phoneNumber;
            req = withPhone;
        }

        // The fields below are set on the base type, so they apply whichever variant was chosen.
        req.requester = requester.url;
        req.sender = apiKey.person;
        req.service = service.url;
        req.start_date = startDate;
        req.days = days.days;
        // Pets are sent as a list of their URLs.
        req.pets = transformToUrlList(pets);
        req.sms_notify_opt_out = notifyOptOut;
        req.content = messageContent;
        req.original_conversation = originalConversation;
        // Extended-stay is set exactly when an original conversation is given, as for one-time
        // conversations.
        req.extended_stay_conversation = (originalConversation != null);

        return asyncBolts(req);
    }

    @NonNull
    public Task<Conversation> startPutBookingAddOns(final ApiKey apiKey, final Conversation conversation, final StayDates dates, final @Nullable List<BookingAddOn> bookingAddOns) {
        // A null add-on list is treated as empty, so the pipeline below always gets a list.
        List<BookingAddOn> addOns = bookingAddOns == null ? new ArrayList<>() : bookingAddOns;

        RoverUrl url = getApi().createUrl(conversation.url);
        UpdateBookingAddOnsRequest request = new UpdateBookingAddOnsRequest(apiKey, url);
        request.start_date = dates.getStartDate();
        request.end_date = dates.getEndDate();
        request.dates = dates.dates;
        // The conversation's current request is sent back with the update.
        request.request = conversation.getRequest();

        //we need to convert here and do filterAndNormalize
        List<BookingAddOnInfo> addOnInfos = BookingAddOnInfo.convertList(BookingAddOn.removeInactiveAndNonAlternativeRateAddOns(addOns));
        // Add-ons are filtered and normalized against the number of units in the new dates.
        addOnInfos = BookingAddOnInfo.filterAndNormalize(addOnInfos, dates.getTotalNumUnits());
        request.booking_add_ons = addOnInfos;

        return asyncBolts(request);
    }

    @NonNull
    public AsyncResult<RelationshipSlim> startPutCallPreference(final ApiKey apiKey, Conversation conversation, RelationshipSlim relationshipSlim, CallPreference callPreference) {
        // The PUT goes to the relationship's own url.
        RoverUrl putUrl = getApi().createUrl(relationshipSlim.url);
        return async(
                new RequestBase<RelationshipSlim>(apiKey, putUrl) {
                    @Override
                    public String getRawBody() {
                        String key;
                        // Compares by reference: the provider key is used only when getSelf
                        // returns the very same object as conversation.provider; otherwise the
                        // requester key is used.
                        if (conversation.getSelf(apiKey) == conversation.provider) {
                            key = "provider_call_preference";
                        } else {
                            key = "requester_call_preference";
                        }

                        // Builds JSON such as {"provider_call_preference" : {"value": "<value>"}}
                        // by hand.
                        return String.format("{\"%s\" : {\"value\": \"%s\"}}", key, callPreference.value);
                    }

                    @Override
                    public String getMethod() {
                        return "PUT";
                    }

                    // Returning false stops the base request from serializing fields, so the
                    // hand-built string from getRawBody is what gets sent.
                    @Override
                    public boolean getShouldSerializeBody() {
                        return false;
                    }
                }
        );
    }

    @NonNull
    public AsyncResult<List<Event>> startPutConversationMessage(final ApiKey apiKey, Conversation conversation, String pushId, String uuid, boolean translated, List<String> imageUrls) {
        // Messages are posted to the conversation's legacy submit URL, not its events link.
        RoverUrl url = getApi().createUrl(conversation.legacy_messages.legacy_submit_url);
        NewEventRequest<Message.WithEvents> request = new NewEventRequest<>(apiKey, url);
        request.content_type = EventContentType.MESSAGE;
        request.content = new NewEventRequest.Message(pushId, uuid, translated, imageUrls);

        // As with video, the response is reduced to its events list on the background executor and
        // wrapped in an AsyncResult.
        Task<Message.WithEvents> messageTask = asyncBolts(request);
        return new AsyncResult<>(
                messageTask.onSuccess(t -> t.getResult().events, RoverExecutors.BACKGROUND_EXECUTOR())
        );
    }

    @NonNull
    public Task<RecurringConversation> startPutRecurringBookingAddOns(final ApiKey apiKey, @NonNull final Conversation conversation, @NonNull final RecurringStayDays days, final @Nullable List<BookingAddOn> bookingAddOns) {
        // A null add-on list is treated as empty.
        List<BookingAddOn> addOns = bookingAddOns == null ? new ArrayList<>() : bookingAddOns;

        //prefer the recurring relationship url when the conversation has one
        String url = conversation.recurring_relationship != null ? conversation.recurring_relationship.url : conversation.url;

        // The URL is the recurring relationship's url when the conversation has one, and the
        // conversation's url otherwise.
        RoverUrl convUrl = getApi().createUrl(url);
        UpdateRecurringBookingAddOnsRequest request = new UpdateRecurringBookingAddOnsRequest(apiKey, convUrl);
        request.start_date = days.getStartDate();

        // Copies the elements of days.days into a fresh list for the request.
        request.days = new ArrayList<>();
        Collections.addAll(request.days, days.days);

        List<BookingAddOnInfo> addOnInfos = BookingAddOnInfo.convertList(BookingAddOn.removeInactiveAndNonAlternativeRateAddOns(addOns));
        addOnInfos = BookingAddOnInfo.filterAndNormalize(addOnInfos, days.getTotalNumUnits());
        request.booking_add_ons = addOnInfos;

        // The existing request is sent as it is when present.
        BookingRequestInfo requestInfo = conversation.getRequest();
        // A booked conversation with no request gets a new BookingRequest in PENDING status. In
        // every other case where the request is null, null is sent.
        if (requestInfo == null && conversation.status == ConversationStatus.BOOKED) {
            BookingRequest bookingRequest = new BookingRequest();
            bookingRequest.status = BookingRequestStatus.PENDING;
            requestInfo = bookingRequest;
        }
        request.request = requestInfo;

        return asyncBolts(request);
    }

    @NonNull
    public Task<Conversation> startSwitchToOneTime(final ApiKey apiKey, String url) {
        RoverUrl switchUrl = getApi().createUrl(url);
        return asyncBolts(
                new SwitchToOneTimeRequest(apiKey, switchUrl)
        );
    }

    @NonNull
    public Task<Conversation> startSwitchToRecurring(final ApiKey apiKey, String url) {
        RoverUrl switchUrl = getApi().createUrl(url);
        return asyncBolts(
                new SwitchToRecurringRequest(apiKey, switchUrl)
        );
    }

    @NonNull
    public Task<Conversation> startUpdateConversation(final ApiKey apiKey, @NonNull final Conversation conversation, final StayDates dates, final @Nullable List<BookingAddOn> bookingAddOns, final BookingRequestStatus status) {

        // A null add-on list becomes empty, so the filter steps always run.
        List<BookingAddOn> addOns = bookingAddOns == null ? new ArrayList<>() : bookingAddOns;
        RoverUrl convUrl = getApi().createUrl(conversation.url);
        UpdateConversationRequest request = new UpdateConversationRequest(apiKey, convUrl);
        request.start_date = dates.getStartDate();
        request.end_date = dates.getEndDate();
        request.dates = dates.dates;
        request.time_ranges = conversation.timeRanges;

        List<BookingAddOnInfo> addOnInfos = BookingAddOnInfo.convertList(BookingAddOn.removeInactiveAndNonAlternativeRateAddOns(addOns));
        addOnInfos = BookingAddOnInfo.filterAndNormalize(addOnInfos, dates.getTotalNumUnits());
        request.booking_add_ons = addOnInfos;

        BookingRequestInfo currentRequest = conversation.getRequest();

        // Sends a new request object holding only the new status and the current version, not the
        // whole existing request.
        BookingRequestInfo req = new BookingRequestInfo();
        req.status = status;
        // request_version is copied from the current request when there is one, and is null
        // otherwise.
        req.request_version = currentRequest != null ? currentRequest.request_version : null;
        request.request = req;

        return asyncBolts(request);
    }

    @NonNull
    public Task<Conversation> startUpdateConversationBookingStatus(final ApiKey apiKey, final Conversation conversation, final BookingRequest bookingRequest, final BookingRequestStatus requestedStatus) {
        RoverUrl requestUrl = getApi().createUrl(conversation.url);
        // Reads request_version straight from the conversation's request, so the conversation must
        // already have one.
        return asyncBolts(
                new UpdateConversationBookingRequest(apiKey, requestUrl, bookingRequest, requestedStatus, conversation.getRequest().request_version)
        );
    }

    @NonNull
    public Task<RecurringConversation> startUpdateRecurringConversationStatus(final ApiKey apiKey, final Conversation conversation, final BookingRequestStatus requestedStatus) {
        // Throws NullPointerException with this message when the conversation has no recurring
        // relationship.
        Preconditions.checkNotNull(conversation.recurring_relationship, "Conv must have a recurring_relationship");
        RecurringConversation recurringRelationship = conversation.recurring_relationship;

        RoverUrl url = getApi().createUrl(recurringRelationship.url);
        UpdateRecurringBookingRequest request = new UpdateRecurringBookingRequest(apiKey, url);
        request.days = recurringRelationship.days;
        request.provider = recurringRelationship.provider;
        request.requester = recurringRelationship.requester;
        request.start_date = recurringRelationship.start_date;
        request.pets = recurringRelationship.pets;
        request.active_conversation = recurringRelationship.active_conversation;
        request.stay_price = recurringRelationship.stay_price;
        request.total_price = recurringRelationship.total_price;
        request.urls = recurringRelationship.urls;
        // Add-ons are copied from the recurring relationship after dropping inactive and
        // non-alternative-rate entries; no BookingAddOnInfo conversion or normalizing is done
        // here.
        request.booking_add_ons = BookingAddOn.removeInactiveAndNonAlternativeRateAddOns(recurringRelationship.booking_add_ons);

        // Uses the conversation's existing request when there is one, or a new empty
        // BookingRequest otherwise.
        BookingRequest bookingRequest = conversation.getRequest();
        if (bookingRequest == null) {
            bookingRequest = new BookingRequest();
        }
        // The requested status is set on that request object before it is attached, in both cases.
        bookingRequest.status = requestedStatus;
        request.request = bookingRequest;

        return asyncBolts(request);
    }
}
