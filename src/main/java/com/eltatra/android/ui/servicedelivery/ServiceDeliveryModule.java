/*
 * Dagger module that supplies the service delivery clients and the store they read from.
 * provideServiceDeliveryClient picks between the real ServiceDeliveryClient and a Fake built from
 * local inbox data, according to the USE_REAL_SDV flag, and provideServiceDeliveryDataClient wraps
 * that client with location, network, repository and notification helpers. Both methods reuse one
 * instance per module object for as long as it stays reachable, through weak references kept in
 * fields. On the fake path, pending and upcoming inbox conversations become visit URLs and
 * AdHocVisit records, and each looked-up conversation gets its dates widened so it counts as
 * running today.
 */
package com.eltatra.android.ui.servicedelivery;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.config.FeatureFlag;
import com.eltatra.android.images.RemoteImageProcessor;
import com.eltatra.android.injection.LoggerModule;
import com.eltatra.android.location.LocationRequester;
import com.eltatra.android.storage.repositories.TodayDashboardRepository;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitRepository;
import com.eltatra.android.utils.FileDeleter;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.inject.UseAppContext;
import com.eltatra.api.Client;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.models.AdHocVisit;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.Inbox;
import com.eltatra.api.models.InboxItem;
import com.eltatra.func.Callback;
import com.eltatra.func.Mapping;
import com.eltatra.func.RoverLists;

import dagger.Provides;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Provider;

@dagger.Module(includes = LoggerModule.class)
public class ServiceDeliveryModule {

    /**
     * Weak cache of the last built ServiceDeliveryClient; injections share one client while
     * something else holds a strong reference to it, and a new one is built after it has been
     * collected.
     */
    private WeakReference<ServiceDeliveryClient> sdcRef;

    /**
     * Same weak caching for the data client; because it is a module field, sharing only spans
     * injections served by this module instance.
     */
    private WeakReference<ServiceDeliveryDataClient> sddcRef;

    @Provides
    public ServiceDeliveryClient provideServiceDeliveryClient(final Client client, final Provider<ApiKey> apiKey,
                                                              final FileDeleter deleter, RemoteImageProcessor rip,
                                                              final RoverData data, Config config,
                                                              ActiveVisitRepository repository) {
        // A null field means nothing was built yet, while a set reference may still yield null
        // after collection; both cases fall through to building a new client.
        ServiceDeliveryClient sdc = this.sdcRef != null ? this.sdcRef.get() : null;
        if (sdc == null) {
            // The flag is read only when a client is built, so a cached client keeps its real or
            // fake mode after the flag changes, until it is collected.
            if (config.isEnabled(FeatureFlag.USE_REAL_SDV)) {
                sdc = new ServiceDeliveryClient(
                        client, apiKey, RoverExecutors.BACKGROUND_EXECUTOR(),
                        new Callback<File>() {
                            @Override
                            public void accept(File file) {
                                // Files the client hands to this callback are deleted immediately
                                // through the injected FileDeleter.
                                deleter.deleteNow(file);
                            }
                        }, rip, repository);
            } else {
                // Supplies the fake client's visit URLs; each call re-reads the pending inbox
                // followed by the upcoming inbox, so results reflect current data rather than a
                // snapshot from build time.
                Callable<List<String>> urls = new Callable<List<String>>() {
                    @Override
                    public List<String> call() throws Exception {
                        List<InboxItem> items = RoverLists.concat(
                                data.getInbox(Inbox.PENDING).toList(),
                                data.getInbox(Inbox.UPCOMING).toList()
                        );
                        List<Conversation> conversations = justConversations(items);
                        return RoverLists.map(
                                conversations, new Mapping<Conversation, String>() {
                                    @Override
                                    public String map(Conversation input) {
                                        return input.url;
                                    }
                                });
                    }
                };

                // Same inbox read as the URL source, but each conversation becomes an AdHocVisit
                // carrying its url and pets, in the same pending-then-upcoming order.
                Callable<List<AdHocVisit>> visits = new Callable<List<AdHocVisit>>() {
                    @Override
                    public List<AdHocVisit> call() throws Exception {
                        List<InboxItem> items = RoverLists.concat(
                                data.getInbox(Inbox.PENDING).toList(),
                                data.getInbox(Inbox.UPCOMING).toList()
                        );
                        List<Conversation> conversations = justConversations(items);
                        return RoverLists.map(
                                conversations, new Mapping<Conversation, AdHocVisit>() {
                                    @Override
                                    public AdHocVisit map(Conversation input) {
                                        return new AdHocVisit(input.url, input.pets);
                                    }
                                });
                    }
                };

                Mapping<String, Conversation> convos = new Mapping<String, Conversation>() {
                    @Override
                    public Conversation map(String url) {
                        // Looks up the stored conversation for a URL and returns a date-adjusted
                        // copy; a lookup that yields null gives an empty Conversation rather than
                        // null.
                        return cloneAndMakeToday(data.getConversation(url));
                    }
                };

                sdc = new ServiceDeliveryClient.Fake(
                        client, apiKey,

                        urls, visits, convos,

                        RoverExecutors.BACKGROUND_EXECUTOR(), rip, repository
                );
            }
            // Only a weak reference is kept, so if no caller holds this client the next injection
            // builds another and re-reads the flag.
            this.sdcRef = new WeakReference<>(sdc);
        }
        return sdc;
    }

    @Provides
    public ServiceDeliveryDataClient provideServiceDeliveryDataClient(@UseAppContext Context context,
                                                                      ServiceDeliveryClient sdc,
                                                                      RoverData data,
                                                                      ServiceLocationClient serviceLocationClient,
                                                                      NetworkConnection network,
                                                                      ActiveVisitRepository repository,
                                                                      LocationRequester locationRequester,
                                                                      ActiveVisitNotificationManager notificationManager,
                                                                      TodayDashboardRepository todayDashboardRepository) {
        // While a cached data client is reachable it is returned as is, and the sdc and other
        // arguments passed to this call are ignored.
        ServiceDeliveryDataClient sddc = this.sddcRef != null ? this.sddcRef.get() : null;
        if (sddc == null) {
            sddc = new ServiceDeliveryDataClient(
                    context, sdc, data, serviceLocationClient, network,
                    repository, locationRequester, notificationManager, todayDashboardRepository
            );
            this.sddcRef = new WeakReference<>(sddc);
        }

        return sddc;
    }

    /**
     * Hands out the injected RoverData object itself as the data client's Store, so store access
     * and RoverData access reach the same object.
     */
    @Provides
    public ServiceDeliveryDataClient.Store providesSddcStore(RoverData roverData) {
        return roverData;
    }

    /**
     * Returns a copy whose date range is stretched to include today. Example: a conversation
     * running from tomorrow to next week gets start_date set to today and keeps its end; one that
     * ended yesterday keeps its start and gets end_date set to today. A null input returns a
     * fresh, unfilled Conversation.
     */
    @NonNull
    private Conversation cloneAndMakeToday(@Nullable Conversation conversation) {
        // Read once so both comparisons use the same day.
        ShortDate today = ShortDate.today();
        Conversation clone = new Conversation();
        if (conversation == null) {
            return clone;
        }

        // Working on the copy leaves the conversation returned by RoverData unchanged by the date
        // edits below.
        conversation.copyTo(clone);
        if (clone.start_date.compareTo(today) > 0) {
            clone.start_date = today;
        }

        if (clone.end_date.compareTo(today) < 0) {
            clone.end_date = today;
        }

        return clone;
    }

    /**
     * Keeps only the Conversation entries of a mixed inbox list, in their original order; other
     * InboxItem types are dropped, and an empty input gives an empty ArrayList.
     */
    static List<Conversation> justConversations(List<InboxItem> items) {
        List<Conversation> conversations = new ArrayList<>();
        for (InboxItem item : items) {
            if (item instanceof Conversation) {
                conversations.add((Conversation) item);
            }
        }
        return conversations;
    }
}
