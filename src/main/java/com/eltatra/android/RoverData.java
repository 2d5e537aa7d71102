/*
 * Keeps the app's local data for the signed-in user in one injected singleton: conversations,
 * inquiries, events, people, pets, visits, geofences, notifications, relationships, contacts,
 * pending outgoing items, settings and preference-backed values. The injected constructor builds
 * the preference store first and then one list per table, plus query-backed views for inboxes,
 * per-conversation events and per-thread pending messages. Callers store server responses through
 * the store* methods, read them back through find and toList calls, and watch changes through the
 * observer methods. Many queries and per-user stores read the API key at use time, so logging in
 * or out (setApiKey, clearAllData) changes what later reads return.
 */
package com.eltatra.android;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.common.base.Function;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.stmt.QueryBuilder;
import com.eltatra.android.config.Config;
import com.eltatra.android.config.FeatureFlag;
import com.eltatra.android.gcm.RoverFirebaseMessagingService;
import com.eltatra.android.images.PendingImage;
import com.eltatra.android.images.RemoteImageProcessor;
import com.eltatra.android.search.parameters.Parameters;
import com.eltatra.android.storage.CachingSubList;
import com.eltatra.android.storage.DbConversationPersistentList;
import com.eltatra.android.storage.DbInquiryPersistentList;
import com.eltatra.android.storage.DbPersistentList;
import com.eltatra.android.storage.DbPersonPersistentList;
import com.eltatra.android.storage.DbRelationshipHistoryPersistentList;
import com.eltatra.android.storage.DbSubList;
import com.eltatra.android.storage.DbVisitPersistentList;
import com.eltatra.android.storage.PersistentList;
import com.eltatra.android.storage.PreferencesPersistentList;
import com.eltatra.android.storage.RoverPreferences;
import com.eltatra.android.storage.SubList;
import com.eltatra.android.storage.UnionSubList;
import com.eltatra.android.storage.db.DB;
import com.eltatra.android.storage.db.DbOpenHelper;
import com.eltatra.android.storage.db.SubQuery;
import com.eltatra.android.storage.room.StoredTodayItem;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.assignment.AssignmentDataClient;
import com.eltatra.android.ui.relationships.RelationshipsDataClient;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryDataClient;
import com.eltatra.android.utils.inject.UseAppContext;
import com.eltatra.api.DevEvent;
import com.eltatra.api.LogManager;
import com.eltatra.api.Utils;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.location.Location;
import com.eltatra.api.models.AdHocVisit;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.AppUserMode;
import com.eltatra.api.models.ClientModelBase;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.Experiment;
import com.eltatra.api.models.Inbox;
import com.eltatra.api.models.InboxCount;
import com.eltatra.api.models.InboxItem;
import com.eltatra.api.models.Inquiry;
import com.eltatra.api.models.Message;
import com.eltatra.api.models.Notification;
import com.eltatra.api.models.PendingMessage;
import com.eltatra.api.models.Person;
import com.eltatra.api.models.PersonSummaryWithPrivateData;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.Price;
import com.eltatra.api.models.Relationship;
import com.eltatra.api.models.RelationshipHistory;
import com.eltatra.api.models.Self;
import com.eltatra.api.models.Service;
import com.eltatra.api.models.ServiceExperience;
import com.eltatra.api.models.Setting;
import com.eltatra.api.models.conversation.Event;
import com.eltatra.api.models.conversation.EventContentType;
import com.eltatra.api.models.conversation.EventList;
import com.eltatra.api.models.messaging.Contact;
import com.eltatra.api.models.messaging.MessageEvent;
import com.eltatra.api.models.messaging.PendingMessageV2;
import com.eltatra.api.models.servicedelivery.Geofence;
import com.eltatra.api.models.servicedelivery.PendingVisit;
import com.eltatra.api.models.servicedelivery.Visit;
import com.eltatra.api.observation.RoverObserver;
import com.eltatra.api.rebook.RelationshipType;
import com.eltatra.api.responses.AssignmentUnits;
import com.eltatra.api.responses.InboxResponse;
import com.eltatra.func.Matcher;
import com.eltatra.func.RoverLists;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Shared local data store that also serves as the Store for the service-delivery, assignment,
 * relationships and remote-image clients. Each list is created once in the injected constructor
 * and then reused; close() releases them all.
 */
@Singleton
public class RoverData implements ServiceDeliveryDataClient.Store, AssignmentDataClient.Store,
        RelationshipsDataClient.Store, RemoteImageProcessor.Store {
    /**
     * Prefix for the settings rows that hold per-class last-updated times; setLastUpdated builds
     * these keys and clearAllLastUpdated finds them again by this prefix.
     */
    private static final String PREF_CLIENT_LAST_UPDATED = "ClientLastUpdated";
    private static final String TAG = "RoverData";
    private DbPersistentList<Contact> contacts;
    private DbPersistentList<Conversation> conversations;
    private DbPersistentList<InboxCount> counts;
    private SubList<InboxCount> countsView;
    private DbPersistentList<Event> events;
    private final Context context;
    /**
     * Builds a fresh query-backed view of one conversation's events, newest first by "added", for
     * a given conversation id.
     */
    private Function<String, SubList<Event>> eventsForConversation;
    private Function<String, SubList<MessageEvent>> eventsForMessageThread;
    private PersistentList<Geofence> geofences;
    /**
     * One view per displayed inbox, filled in the constructor. Inboxes outside
     * Inbox.displayedInboxes() have no entry, so getInbox returns null for them.
     */
    private Map<Inbox, SubList<InboxItem>> inboxes;
    private DbPersistentList<Inquiry> inquiries;
    /**
     * Not assigned anywhere in the shown code after the constructors set it to null.
     */
    private Matcher<Object> inquiryFilter;
    private DbPersistentList<MessageEvent> messageEvents;
    private DbPersistentList<Notification> notifications;
    private PersistentList<PendingImage> pendingImages;
    private DbPersistentList<PendingMessage> pendingMessages;
    /**
     * Builds a view of the pending messages for one conversation id, newest "created" first;
     * readers call it only while holding the pendingMessages lock.
     */
    private Function<String, SubList<PendingMessage>> pendingMessagesForConversation;
    /**
     * Same as pendingMessagesForConversation, but for v2 pending messages keyed by the other
     * person's URL.
     */
    private Function<String, SubList<PendingMessageV2>> pendingMessagesForMessageThread;
    private DbPersistentList<PendingMessageV2> pendingMessagesV2;
    private PersistentList<PendingVisit> pendingVisits;
    private PersistentList<Person> persons;
    private PersistentList<Pet> pets;
    private PersistentList<Setting> preferences;
    /**
     * True between onRefreshStart and onRefreshEnd; it is written without the listener lock and
     * read by isRefreshing.
     */
    private boolean refreshing;
    /**
     * Guarded by its own monitor in every add, remove and notify path, so listeners can be
     * registered from other threads while a refresh runs.
     */
    List<OnRefreshListener> refreshListeners;
    private DbPersistentList<RelationshipHistory> relationshipHistories;
    private DbPersistentList<Relationship> relationships;
    private RoverPreferences roverPreferences;
    private PersistentList<Self> self;
    /**
     * In-memory copy of the signed-in user's Self. getSelf trusts it only while its url matches
     * the API key's person; storeSelf replaces it and clearAllData resets it.
     */
    private Self selfCached;
    /**
     * Lazily built map from slug to service type; null means "rebuild from stored preferences on
     * the next getServiceType call".
     */
    private Map<String, Service.Type> serviceTypes;
    /**
     * Starts true, and setApiKey sets it back to true whenever the key is cleared; other code
     * flips it through setStartup.
     */
    private boolean bStartup;
    private DbVisitPersistentList visits;

    /**
     * Callback for refresh start and end. Subclasses override only what they need, since every
     * method has a default. Return true from removeAfterRefreshEnd to be dropped right after the
     * next end callback.
     */
    public static abstract class OnRefreshListener {
        public void onRefreshStart() {
        }

        public void onRefreshEnd() {
        }

        public boolean removeAfterRefreshEnd() {
            return false;
        }
    }

    /**
     * Clears both the stored service types and the cached map, so the next getServiceType rebuilds
     * from an empty stored list.
     */
    private void clearServiceTypes() {
        this.roverPreferences.clearServiceTypes();
        this.serviceTypes = null;
    }

    /**
     * Reloads the Self row for the key's person and caches it, even when find returns null, so a
     * missing row leaves the cache empty.
     */
    private Self getUncachedSelf(ApiKey apiKey) {
        this.selfCached = this.self.find(apiKey.person);
        return this.selfCached;
    }

    /**
     * Test-only constructor: every store and the context stay null, so only methods that avoid
     * them can be called. Listeners, inbox map and startup flag match the injected constructor.
     */
    @VisibleForTesting
    protected RoverData() {
        this.context = null;
        this.roverPreferences = null;
        this.pets = null;
        this.persons = null;
        this.serviceTypes = null;
        this.conversations = null;
        this.counts = null;
        this.countsView = null;
        this.events = null;
        this.messageEvents = null;
        this.pendingImages = null;
        this.inquiries = null;
        this.visits = null;
        this.self = null;
        this.preferences = null;
        this.relationships = null;
        this.relationshipHistories = null;
        this.contacts = null;
        this.inquiryFilter = null;
        this.refreshing = false;
        this.refreshListeners = new ArrayList();
        this.inboxes = new HashMap();
        this.bStartup = true;
    }

    /**
     * The preference store must exist before initializeSqliteStorage, because the per-user
     * preference lists and the inbox queries built there call getApiKey, which reads it.
     */
    @Inject
    public RoverData(@UseAppContext Context context) {
        this.roverPreferences = null;
        this.pets = null;
        this.persons = null;
        this.serviceTypes = null;
        this.conversations = null;
        this.counts = null;
        this.countsView = null;
        this.events = null;
        this.messageEvents = null;
        this.pendingImages = null;
        this.inquiries = null;
        this.visits = null;
        this.self = null;
        this.preferences = null;
        this.relationships = null;
        this.relationshipHistories = null;
        this.contacts = null;
        this.inquiryFilter = null;
        this.refreshing = false;
        this.refreshListeners = new ArrayList();
        this.inboxes = new HashMap();
        this.bStartup = true;
        this.context = context;
        this.roverPreferences = new RoverPreferences(context);
        // Creates every list and the inbox union views; the loop below wraps those views.
        initializeSqliteStorage(context);
        // Replaces the plain counts view built in initializeSqliteStorage with a CachingSubList
        // over the counts table and that view.
        this.countsView = new CachingSubList(this.counts, this.countsView);
        // Wraps each inbox's union view from initializeSqliteStorage in a CachingSubList tied to
        // the conversations list.
        for (final Inbox inbox : Inbox.displayedInboxes()) {
            this.inboxes.put(inbox, new CachingSubList(this.conversations, this.inboxes.get(inbox)));
        }
    }

    /**
     * Acquires one DB handle per model type and wraps each in a persistent list. It then builds
     * the query-backed views that filter those lists. Construction order matters where one list is
     * passed into another: pets before persons, persons and pets before conversations,
     * conversations before inquiries, relationships before relationship histories.
     */
    private void initializeSqliteStorage(Context context) {
        DB conversationsDb = DbOpenHelper.acquireConversations(context);
        DB eventsDb = DbOpenHelper.acquireEvents(context);
        DB messageEventsDb = DbOpenHelper.acquireMessageEvents(context);
        DB inquiriesDb = DbOpenHelper.acquireInquiries(context);
        DB personsDb = DbOpenHelper.acquirePersons(context);
        DB selfDb = DbOpenHelper.acquireSelf(context);
        DB petsDb = DbOpenHelper.acquirePets(context);
        DB inboxCountsDb = DbOpenHelper.acquireInboxCounts(context);
        DB settingsDb = DbOpenHelper.acquireSettings(context);
        DB visitsDb = DbOpenHelper.acquireVisits(context);
        DB geofencesDb = DbOpenHelper.acquireGeofences(context);
        DB notificationsDb = DbOpenHelper.acquireNotifications(context);
        DB pendingMessagesDb = DbOpenHelper.acquire(context, PendingMessage.class);
        DB pendingMessagesV2Db = DbOpenHelper.acquire(context, PendingMessageV2.class);
        DB relationshipsDb = DbOpenHelper.acquire(context, Relationship.class);
        DB relationshipHistoriesDb = DbOpenHelper.acquire(context, RelationshipHistory.class);
        DB contactDb = DbOpenHelper.acquire(context, Contact.class);
        // The same pet list is passed to the person list and later to the conversation list, so
        // all three share one pets table.
        DbPersistentList petList = new DbPersistentList(Pet.class, petsDb);
        this.pets = petList;
        this.persons = new DbPersonPersistentList(Person.class, personsDb, petList);
        this.self = new DbPersistentList(Self.class, selfDb);
        this.counts = new DbPersistentList(InboxCount.class, inboxCountsDb);
        this.conversations = new DbConversationPersistentList(Conversation.class, conversationsDb, this.persons, this.pets);
        this.events = new DbPersistentList(Event.class, eventsDb);
        this.messageEvents = new DbPersistentList(MessageEvent.class, messageEventsDb);
        this.preferences = new DbPersistentList(Setting.class, settingsDb);
        this.pendingMessages = new DbPersistentList(PendingMessage.class, pendingMessagesDb);
        this.pendingMessagesV2 = new DbPersistentList(PendingMessageV2.class, pendingMessagesV2Db);
        this.visits = new DbVisitPersistentList(visitsDb);
        this.geofences = new DbPersistentList(Geofence.class, geofencesDb);
        this.notifications = new DbPersistentList(Notification.class, notificationsDb);
        // Pending visits live in named shared preferences rather than SQLite. The callable gives
        // the current username, or a fixed logged-out label when no key is stored, and it is
        // evaluated by the source whenever it asks.
        this.pendingVisits = new PreferencesPersistentList(new PreferencesPersistentList.NamedSharedPreferenceSource(context, "PendingVisits", new Callable<String>() {
            public String call() throws Exception {
                ApiKey apiKey = RoverData.this.getApiKey();
                return apiKey == null ? "-<LOGGED OUT>" : apiKey.username;
            }
        }), PendingVisit.class);
        // Pending images use the same per-user preference scheme as pending visits, under their
        // own name.
        this.pendingImages = new PreferencesPersistentList(new PreferencesPersistentList.NamedSharedPreferenceSource(context, "PendingImages", new Callable<String>() {
            public String call() throws Exception {
                ApiKey apiKey = RoverData.this.getApiKey();
                return apiKey == null ? "-<LOGGED OUT>" : apiKey.username;
            }
        }), PendingImage.class);
        this.inquiries = new DbInquiryPersistentList(inquiriesDb, this.conversations);
        this.relationships = new DbPersistentList(Relationship.class, relationshipsDb);
        this.relationshipHistories = new DbRelationshipHistoryPersistentList(relationshipHistoriesDb, this.relationships);
        this.contacts = new DbPersistentList(Contact.class, contactDb);
        // The empty subquery adds no filter or order, so this view covers every InboxCount row.
        this.countsView = new DbSubList(this.counts, new SubQuery<InboxCount>() {
            public void build(QueryBuilder<InboxCount, String> queryBuilder) throws SQLException {
            }
        });
        // For each displayed inbox, joins an inquiry view and a conversation view, each filtered
        // by InboxItem.query. The inbox is captured by the anonymous classes, and getApiKey is
        // called each time a query is built, so the views follow whoever is logged in at read
        // time.
        for (final Inbox inbox : Inbox.displayedInboxes()) {
            SubList inquiryList = new DbSubList(this.inquiries, new SubQuery<Inquiry>() {
                public void build(QueryBuilder<Inquiry, String> queryBuilder) throws SQLException {
                    InboxItem.query(queryBuilder, RoverData.this.getApiKey(), inbox);
                }
            });
            DbSubList conversationList = new DbSubList(this.conversations, new SubQuery<Conversation>() {
                public void build(QueryBuilder<Conversation, String> queryBuilder) throws SQLException {
                    InboxItem.query(queryBuilder, RoverData.this.getApiKey(), inbox);
                }
            });
            this.inboxes.put(inbox, new UnionSubList(inquiryList, conversationList));
        }
        // The Function creates a new DbSubList on every apply; ORMLite's orderBy with false sorts
        // descending, so the newest "created" row comes first.
        this.pendingMessagesForConversation = new Function<String, SubList<PendingMessage>>() {
            public SubList<PendingMessage> apply(@Nullable final String conversationId) {
                return new DbSubList(RoverData.this.pendingMessages, new SubQuery<PendingMessage>() {
                    public void build(QueryBuilder<PendingMessage, String> queryBuilder) throws SQLException {
                        queryBuilder.orderBy("created", false).where().eq("conversation_id", conversationId);
                    }
                });
            }
        };
        // Events are keyed by the "conversation" column, which storeEvents and storeEvent fill
        // with the conversation URL before writing.
        this.eventsForConversation = new Function<String, SubList<Event>>() {
            public SubList<Event> apply(@Nullable final String conversationId) {
                return new DbSubList(RoverData.this.events, new SubQuery<PendingMessage>() {
                    public void build(QueryBuilder<PendingMessage, String> queryBuilder) throws SQLException {
                        queryBuilder.orderBy("added", false).where().eq("conversation", conversationId);
                    }
                });
            }
        };
        // V2 pending messages are grouped by the "personUrl" column instead of a conversation id.
        this.pendingMessagesForMessageThread = new Function<String, SubList<PendingMessageV2>>() {
            public SubList<PendingMessageV2> apply(@Nullable final String personUrl) {
                return new DbSubList(RoverData.this.pendingMessagesV2, new SubQuery<PendingMessageV2>() {
                    public void build(QueryBuilder<PendingMessageV2, String> queryBuilder) throws SQLException {
                        queryBuilder.orderBy("created", false).where().eq("personUrl", personUrl);
                    }
                });
            }
        };
        // Message events are filtered by "personUrl" and sorted by "added" descending, the same
        // order as conversation events.
        this.eventsForMessageThread = new Function<String, SubList<MessageEvent>>() {
            public SubList<MessageEvent> apply(@Nullable final String personUrl) {
                return new DbSubList(RoverData.this.messageEvents, new SubQuery<PendingMessageV2>() {
                    public void build(QueryBuilder<PendingMessageV2, String> queryBuilder) throws SQLException {
                        queryBuilder.orderBy("added", false).where().eq("personUrl", personUrl);
                    }
                });
            }
        };
    }

    public boolean isRefreshing() {
        return this.refreshing;
    }

    /**
     * Sends a remote dev event when an inbox item's own inbox differs from the inbox that was
     * requested; storeInbox calls it but still stores the item.
     */
    private void logWrongInbox(String conversationId, String expectedInbox, String actualInbox) {
        DevEvent devEvent = new DevEvent("wrong_inbox");
        devEvent.addAttribute("expectedInbox", expectedInbox);
        devEvent.addAttribute("actualInbox", actualInbox);
        devEvent.addAttribute("converstaionId", conversationId);
        LogManager.Remote.logDevEvent(devEvent);
    }

    /**
     * Sets the flag before calling listeners, so a listener that checks isRefreshing sees true.
     * Listeners run in registration order while the list lock is held.
     */
    public void onRefreshStart() {
        this.refreshing = true;
        synchronized (this.refreshListeners) {
            for (OnRefreshListener listener : this.refreshListeners) {
                listener.onRefreshStart();
            }
        }
    }

    /**
     * Clears the flag, then calls each listener's onRefreshEnd, removing it through the iterator
     * when it asks. A listener must not call addRefreshListener or removeRefreshListener from
     * inside this callback, because the for-style iteration here would see the list change under
     * it.
     */
    public void onRefreshEnd() {
        this.refreshing = false;
        synchronized (this.refreshListeners) {
            Iterator it = this.refreshListeners.iterator();
            while (it.hasNext()) {
                OnRefreshListener onRefreshListener = (OnRefreshListener) it.next();
                onRefreshListener.onRefreshEnd();
                if (onRefreshListener.removeAfterRefreshEnd()) {
                    it.remove();
                }
            }
        }
    }

    public void setStartup(boolean bStartUp) {
        this.bStartup = bStartUp;
    }

    public boolean isStartup() {
        return this.bStartup;
    }

    /**
     * Logged in means a stored key that also names a person; a key without a person counts as
     * logged out.
     */
    public boolean isLoggedIn() {
        return getApiKey() != null && getApiKey().person != null;
    }

    @Override
    public void storeTodayConversations(Set<String> conversationUrls) {
        this.roverPreferences.setTodayConversations(conversationUrls);
    }

    /**
     * A null or empty list leaves the stored set as it was instead of clearing it. Duplicate URLs
     * collapse: items with URLs a, a and b store {a, b}.
     */
    public void storeTodayConversations(List<StoredTodayItem> list) {
        if (list != null && !list.isEmpty()) {
            Set<String> set = new HashSet<>();
            for (StoredTodayItem item : list) {
                set.add(item.getConversationURL());
            }
            this.roverPreferences.setTodayConversations(set);
        }
    }

    @Override
    public Set<String> getTodayConversations() {
        return this.roverPreferences.getTodayConversations();
    }

    public void storeTodayAdHocVisits(List<AdHocVisit> adHocVisits) {
        this.roverPreferences.setTodayAdHocVisits(adHocVisits);
    }

    @Override
    public List<AdHocVisit> getTodayAdHocVisits() {
        return this.roverPreferences.getTodayAdHocVisits();
    }

    /**
     * Adds the conversation only when its end date is today and it has a non-empty URL. If the
     * stored set is null, nothing is written.
     */
    public void addTodayConversation(Conversation conversation) {
        if (conversation != null && conversation.end_date.equals(ShortDate.today())) {
            Set todayConversations = this.roverPreferences.getTodayConversations();
            if (todayConversations != null && conversation.url != null && !conversation.url.isEmpty()) {
                todayConversations.add(conversation.url);
                this.roverPreferences.setTodayConversations(todayConversations);
            }
        }
    }

    public void storeServiceExperience(ServiceExperience serviceExperience) {
        this.roverPreferences.storeServiceExperience(serviceExperience);
    }

    @Override
    public ServiceExperience getServiceExperience() {
        return this.roverPreferences.getServiceExperience();
    }

    /**
     * When key, config and client are all given, the experiment is reported and the fetch time
     * recorded. For users in the "variant" group, is_active_service_provider is first set from
     * whether the app mode is PROVIDER. With any of them null (as clearAllData does), the key is
     * stored untouched, which also covers a null key meaning logout.
     */
    public void setApiKey(ApiKey key, Config config, ExperimentClient experimentClient) {
        if (!(key == null || config == null || experimentClient == null)) {
            Experiment.Definition definition = Experiment.Definition.PROVIDER_OWNER_DISTINCTION;
            if (config.isInGroup(definition, "variant")) {
                key.is_active_service_provider = key.app_user_mode.equals(AppUserMode.PROVIDER);
            }
            experimentClient.report(definition);
            key.recordFetchedTime();
        }
        // Store before updateUserIdentifier so that code reading getApiKey during the update sees
        // the new key.
        this.roverPreferences.setApiKeyPref(key);
        updateUserIdentifier(key);
        // Logging out resets the startup flag so the next login starts with it set.
        if (key == null) {
            setStartup(true);
        }
    }

    /**
     * Pushes the user's identity into logging metadata, push-channel subscriptions and the
     * application delegate's helper. A null key writes "<not-logged-in>" as the user id and nulls
     * for email and person key.
     */
    protected void updateUserIdentifier(ApiKey key) {
        String userId = key != null ? key.username : "<not-logged-in>";
        String userOpk = key != null ? key.person_opk : null;
        LogManager.setLoggerMetadata("email", key != null ? key.email : null);
        LogManager.setLoggerMetadata("userId", userId);
        LogManager.setLoggerMetadata("userOpk", userOpk);
        RoverFirebaseMessagingService.subscribeToChannels(key);
        RoverApplication.delegate.branchHelper.updateUserIdentifier(key);
    }

    @Override
    public ApiKey getApiKey() {
        return this.roverPreferences.getApiKeyPref();
    }

    /**
     * Writes the key directly, skipping the experiment, logging metadata, subscription and startup
     * handling that setApiKey performs.
     */
    public void testSetApiKey(ApiKey apiKey) {
        this.roverPreferences.setApiKeyPref(apiKey);
    }

    @Deprecated
    public void initLoggedOutExperience(@NonNull Location location) {
        // Builds default search parameters for the AT_SITTERS type, passing this store as the data
        // source, and saves them with the location.
        Parameters defaultParams = Parameters.defaultParams(Service.Type.AT_SITTERS, this, location);
        this.roverPreferences.storeLoggedOutLocation(location);
        storeSearchParams(defaultParams);
    }

    @Deprecated
    public void clearLoggedOutExperience() {
        this.roverPreferences.clearLoggedOutLocation();
        this.roverPreferences.clearSearchParams();
    }

    public int getDbId() {
        return this.roverPreferences.getDbId();
    }

    /**
     * Stores the next id and drops the helper held by ORMLite's OpenHelperManager; for example, a
     * stored id of 3 becomes 4 and 4 is returned.
     */
    public int incrementDbId() {
        int dbId = this.roverPreferences.getDbId() + 1;
        this.roverPreferences.setDbId(dbId);
        OpenHelperManager.setHelper(null);
        return dbId;
    }

    /**
     * Never returns null: missing stored types become a new empty list, and a remote event records
     * it.
     */
    public List<Service.Type> getAllServiceTypes() {
        List<Service.Type> serviceTypes = this.roverPreferences.getServiceTypes();
        if (serviceTypes == null) {
            serviceTypes = new ArrayList<>();
            LogManager.Remote.send("getAllServiceTypes_empty");
        }
        return serviceTypes;
    }

    /**
     * Keys the map by getSlugNoOverride, while getBrowsableServiceTypes tests getSlug; lookups in
     * getServiceType use the slug given by the caller.
     */
    private void populateServiceTypes(List<Service.Type> list) {
        this.serviceTypes = RoverLists.asMap(list, Service.Type::getSlugNoOverride);
    }

    /**
     * Filters a snapshot: Collections2.filter returns a live view, and copying into an ArrayList
     * fixes the result. Types normally pass when browsable or when they have an action.
     */
    public List<Service.Type> getBrowsableServiceTypes(final Config config) {
        List<Service.Type> allServiceTypes = getAllServiceTypes();
        ArrayList browsableTypes = new ArrayList(com.google.common.collect.Collections2.filter(allServiceTypes, type -> {
            // with hybrid dog walking, dog walking is only shown once on-demand has been visited
            if (type.getSlug().equals("dog-walking") && config.isEnabled(FeatureFlag.ROLLOUT_REQUESTER_HYBRID_DOG_WALKING)) {
                // In this branch hasAction is ignored: dog walking passes only if the on-demand
                // flag in "roverpreferences" is set and the type is browsable.
                return this.context.getSharedPreferences("roverpreferences", Context.MODE_PRIVATE).getBoolean("visitedOnDemand", false)
                        && type.isBrowsable();
            }
            return type.isBrowsable() || type.hasAction();
        }));
        // An empty result is still returned; it is only reported remotely.
        if (browsableTypes.isEmpty()) {
            LogManager.Remote.send("getBrowsableServiceTypes_empty");
        }
        return browsableTypes;
    }

    /**
     * Refreshes the in-memory map and stores the list with an expiry 48 hours ahead, that is now
     * plus 172,800,000 ms.
     */
    public void storeServiceTypes(List<Service.Type> serviceTypes) {
        populateServiceTypes(serviceTypes);
        this.roverPreferences.storeServiceTypes(serviceTypes, System.currentTimeMillis() + TimeUnit.HOURS.toMillis(48));
    }

    /**
     * Expired once the clock passes the stored expiry; with an expiry of now plus 48 hours, this
     * turns true 48 hours and one millisecond later.
     */
    public boolean areServiceTypesExpired() {
        return System.currentTimeMillis() > this.roverPreferences.getServiceTypesExpiration();
    }

    /**
     * Stored dates in the past are moved forward before return. If today is day 10, a stored start
     * of day 8 becomes day 10 and a stored end of day 9 becomes day 11; null dates stay null.
     */
    @Deprecated
    @Nullable
    public Parameters getSearchParams() {
        Parameters searchParams = this.roverPreferences.getSearchParams();
        if (searchParams != null) {
            ShortDate today = ShortDate.today();
            if (!(searchParams.start == null || searchParams.start.getTime() >= today.getTime())) {
                searchParams.start = new ShortDate(today);
            }
            if (!(searchParams.end == null || searchParams.end.getTime() >= today.getTime())) {
                searchParams.end = today.addDays(1);
            }
        }
        return searchParams;
    }

    @Deprecated
    public void storeSearchParams(@NonNull Parameters params) {
        LogManager.leaveBreadcrumb("storeSearchparams");
        this.roverPreferences.storeSearchParams(params);
    }

    @Deprecated
    @NonNull
    public String getSearchMode() {
        return this.roverPreferences.getSearchMode();
    }

    @Deprecated
    public void storeSearchMode(@NonNull String searchMode) {
        this.roverPreferences.storeSearchMode(searchMode);
    }

    @Deprecated
    @Nullable
    public Location getLoggedOutLocation() {
        return this.roverPreferences.getLoggedOutLocation();
    }

    /**
     * Drops the cached type map, all conversations and events, and the stored types;
     * getServiceType then rebuilds from the now-empty stored list until storeServiceTypes runs.
     */
    public void invalidateLocalizedData() {
        this.serviceTypes = null;
        this.conversations.clear();
        this.events.clear();
        this.roverPreferences.clearServiceTypes();
    }

    /**
     * Returns this conversation's events newest first, from a view built for this call.
     */
    public ArrayList<Event> getAllLocalConversationEvents(String conversationUuid) {
        return this.eventsForConversation.apply(conversationUuid).toList();
    }

    public ArrayList<MessageEvent> getAllLocalMessageEvents(String personUuid) {
        return this.eventsForMessageThread.apply(personUuid).toList();
    }

    /**
     * Reads the counts table directly, unlike getCount, which goes through countsView.
     */
    public Iterable<? extends InboxCount> getCounts() {
        return this.counts.toList();
    }

    public void setFBExpDatePref(Date date) {
        this.roverPreferences.setFBExpDatePref(date);
    }

    public Date getFBExpDatePref() {
        return this.roverPreferences.getFBExpDatePref();
    }

    /**
     * A null price deletes the setting. Otherwise the price is saved as Gson JSON under
     * "payments_balance", and a database error is only logged, so the caller is not told.
     */
    public void putPaymentsBalance(Price price) {
        if (price == null) {
            this.preferences.delete("payments_balance");
            return;
        }
        try {
            this.preferences.updateOrInsert(new Setting("payments_balance", Utils.getGson().toJson(price)));
        } catch (SQLException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Returns null when no balance is stored; otherwise parses the JSON written by
     * putPaymentsBalance.
     */
    public Price getPaymentsBalance() {
        Setting setting = this.preferences.find("payments_balance");
        return setting == null ? null : (Price) Utils.getGson().fromJson(setting.value, Price.class);
    }

    public void onTerminate() {
        close();
    }

    /**
     * Closes every list, including the preference-backed pending visits and images; the store
     * should not be used afterwards.
     */
    public void close() {
        this.counts.close();
        this.conversations.close();
        this.persons.close();
        this.visits.close();
        this.relationships.close();
        this.geofences.close();
        this.notifications.close();
        this.inquiries.close();
        this.events.close();
        this.pendingVisits.close();
        this.pendingMessages.close();
        this.pendingMessagesV2.close();
        this.preferences.close();
        this.self.close();
        this.messageEvents.close();
        this.contacts.close();
        this.relationshipHistories.close();
        this.pets.close();
        this.pendingImages.close();
    }

    /**
     * Clears only the pending visits of the current user's preference source.
     */
    public void clearSDVData() {
        this.pendingVisits.clear();
    }

    /**
     * Logs out and wipes the user's data. The cache is reset first so getSelf cannot hand back the
     * old user. The key is cleared last, which also resets logging identity and the startup flag.
     * Pending visits and pending images are not cleared here.
     */
    public void clearAllData() {
        this.selfCached = null;
        this.counts.clear();
        this.conversations.clear();
        this.inquiries.clear();
        this.persons.clear();
        this.self.clear();
        this.visits.clear();
        this.relationships.clear();
        this.geofences.clear();
        this.notifications.clear();
        this.events.clear();
        this.messageEvents.clear();
        this.pendingMessages.clear();
        this.pendingMessagesV2.clear();
        this.preferences.clear();
        putPaymentsBalance(null);
        clearAllLastUpdated();
        setFBExpDatePref(null);
        setApiKey(null, null, null);
    }

    /**
     * Keys written by setLastUpdated all begin with PREF_CLIENT_LAST_UPDATED, so this removes
     * every per-class timestamp and leaves other settings.
     */
    public void clearAllLastUpdated() {
        // keep only the last-updated settings in the list, then delete them
        List list = this.preferences.toList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            if (!((Setting) it.next()).url.startsWith(PREF_CLIENT_LAST_UPDATED)) {
                it.remove();
            }
        }
        this.preferences.delete(list);
    }

    /**
     * Observers added here are notified through the conversations list; pair each add with
     * removeGlobalConversationObserver to avoid keeping observers alive.
     */
    public void addGlobalConversationObserver(RoverObserver roverObserver) {
        this.conversations.addObserver(roverObserver);
    }

    public void removeGlobalConversationObserver(RoverObserver roverObserver) {
        this.conversations.deleteObserver(roverObserver);
    }

    public void explicitConversationNotfication() {
        this.conversations.explicitNotifyObservers();
    }

    public void addGlobalAssignmentUnitObserver(RoverObserver roverObserver) {
        this.inquiries.addObserver(roverObserver);
    }

    public void removeGlobalAssignmentUnitObserver(RoverObserver roverObserver) {
        this.inquiries.deleteObserver(roverObserver);
    }

    public void addSelfObserver(RoverObserver roverObserver) {
        this.self.addObserver(roverObserver);
    }

    public void removeSelfObserver(RoverObserver roverObserver) {
        this.self.deleteObserver(roverObserver);
    }

    /**
     * Pair with resumeConversationNotifications; both go straight to the conversations list.
     */
    public void suspendConversationNotifications() {
        this.conversations.suspendNotifications();
    }

    public void resumeConversationNotifications() {
        this.conversations.resumeNotifications();
    }

    public void save() {
        this.conversations.save();
    }

    @VisibleForTesting
    public Conversation getAnyNonAUConversation() {
        for (Conversation conversation : this.conversations.toList()) {
            if (conversation.getAssignmentUnitUrl() == null) {
                return conversation;
            }
        }
        return null;
    }

    /**
     * Sorts by most recent event time, newest first, then returns the first conversation whose
     * video-call URL is set and non-empty, or null.
     */
    @VisibleForTesting
    public Conversation getAnyVideoCallConversation() {
        List<Conversation> list = this.conversations.toList();
        // most recent first
        Collections.sort(list, (first, second) -> second.getMostRecentEventTime().compareTo(first.getMostRecentEventTime()));
        for (Conversation conversation : list) {
            if (!(conversation.urls.video_call == null || conversation.urls.video_call.isEmpty())) {
                return conversation;
            }
        }
        return null;
    }

    @VisibleForTesting
    public Inquiry getAnyAssignmentUnit() {
        List inquiryList = this.inquiries.toList();
        return inquiryList.size() > 0 ? (Inquiry) inquiryList.get(0) : null;
    }

    @VisibleForTesting
    public Visit getAnyVisit() {
        List visitList = this.visits.toList();
        return visitList.size() > 0 ? (Visit) visitList.get(0) : null;
    }

    /**
     * Scans the counts view and returns the first count whose title is the same object as the
     * given inbox, or null when none matches.
     */
    public InboxCount getCount(Inbox inbox) {
        for (InboxCount inboxCount : this.countsView.toList()) {
            if (inboxCount.title == inbox) {
                return inboxCount;
            }
        }
        return null;
    }

    public SubList<InboxItem> getInbox(Inbox inbox) {
        return (SubList) this.inboxes.get(inbox);
    }

    public Person getPerson(String url) {
        return this.persons.find(url);
    }

    /**
     * A null or empty URL returns null without touching the database.
     */
    @Override
    @Nullable
    public Inquiry getAssignmentUnit(String url) {
        if (url == null || url.length() == 0) {
            return null;
        }
        return this.inquiries.find(url);
    }

    /**
     * Null and "" both return null before any lookup.
     */
    @Nullable
    public Conversation getConversationIfAvailable(@Nullable String url) {
        return (url == null || url.equals("")) ? null : this.conversations.find(url);
    }

    @Nullable
    public Pet getPet(String url) {
        return (url == null || url.isEmpty()) ? null : this.pets.find(url);
    }

    @Nullable
    public Contact getContact(@Nullable String url) {
        return (url == null || url.equals("")) ? null : this.contacts.find(url);
    }

    @Override
    @Nullable
    public Conversation getConversation(@Nullable String url) {
        return getConversationIfAvailable(url);
    }

    public List<Visit> getReportCards() {
        return this.visits.toList();
    }

    /**
     * A database error is logged remotely and turned into an empty list, so callers cannot tell
     * failure from no unread cards.
     */
    public List<Visit> getUnreadReportCards() {
        try {
            return this.visits.findAllUnread();
        } catch (SQLException e) {
            LogManager.Remote.logHandledException(e);
            return new ArrayList();
        }
    }

    @VisibleForTesting
    public void markAllVisitsAsUnread() {
        try {
            this.visits.markAllAsUnread();
        } catch (SQLException e) {
            Log.i(TAG, "failed to do something easy", e);
        }
    }

    public void markVisitAsRead(Visit visit) {
        try {
            this.visits.markAsRead(visit);
        } catch (SQLException e) {
            Log.i(TAG, "failed to do something easy", e);
        }
    }

    /**
     * Clears before inserting, so the table ends up holding only the given visits; if the insert
     * throws, the table stays empty.
     */
    public void replaceReportCards(List<Visit> list) throws SQLException {
        this.visits.clear();
        this.visits.updateOrInsert(list);
    }

    /**
     * Adds or updates the given visits without removing existing ones.
     */
    public void appendReportCards(List<Visit> list) throws SQLException {
        this.visits.updateOrInsert(list);
    }

    @Override
    public void storePendingVisit(PendingVisit pendingVisit) throws SQLException {
        this.pendingVisits.updateOrInsert(pendingVisit);
    }

    @Override
    @Nullable
    public PendingVisit getPendingVisit(String id) {
        return this.pendingVisits.find(id);
    }

    @Override
    public List<PendingVisit> getPendingVisits() {
        return this.pendingVisits.toList();
    }

    /**
     * Walks this service type's inquiries, newest most_recent_event_time first, and returns the
     * first one where the current key is the requester. The finally block closes the iterator on
     * every path, including the early return. A database error gives null.
     */
    @Nullable
    public Inquiry getLatestRequesterInquiry(String serviceType) {
        CloseableIterator closeableIterator = null;
        try {
            closeableIterator = this.inquiries.iterator(builder -> builder.orderBy("most_recent_event_time", false)
                    .where().eq("service_type_slug", serviceType));
            ApiKey apiKey = getApiKey();
            while (closeableIterator.hasNext()) {
                Inquiry inquiry = (Inquiry) closeableIterator.next();
                if (inquiry.isRequester(apiKey)) {
                    return inquiry;
                }
            }
            return null;
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (closeableIterator != null) {
                closeableIterator.closeQuietly();
            }
        }
    }

    public List<Notification> getNotifications() {
        return this.notifications.toList();
    }

    public List<Geofence> getGeofences() {
        return this.geofences.toList();
    }

    /**
     * Converts the client id into the URL form used as the geofence key before the lookup.
     */
    public Geofence getGeofenceByClientId(String clientId) {
        return this.geofences.find(ClientModelBase.clientIdToUrl(Geofence.class, clientId));
    }

    /**
     * Replaces all notifications: cleared first, then the list is written; a failed write leaves
     * the table empty and throws.
     */
    public void storeNotifications(List<Notification> list) throws SQLException {
        this.notifications.clear();
        this.notifications.updateOrInsert(list);
    }

    public void storeGeofences(List<Geofence> list) throws SQLException {
        this.geofences.clear();
        this.geofences.updateOrInsert(list);
    }

    /**
     * Self instances go through storeSelf, so they also reach the self table and the cache.
     * Database errors become unchecked exceptions.
     */
    public void storePerson(Person person) {
        if (person instanceof Self) {
            storeSelf((Self) person);
            return;
        }
        try {
            this.persons.updateOrInsert(person);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns null and reports remotely when no key or no person is stored. It uses the cache only
     * while the cached url equals the key's person, so a user switch forces a reload.
     */
    @Nullable
    public Self getSelf() {
        ApiKey apiKey = getApiKey();
        if (apiKey == null) {
            LogManager.Remote.send("API_Key_was_null");
            return null;
        } else if (apiKey.person == null) {
            LogManager.Remote.send("API_Key_person_was_null");
            return null;
        } else if (this.selfCached == null || !apiKey.person.equals(this.selfCached.url)) {
            return getUncachedSelf(apiKey);
        } else {
            return this.selfCached;
        }
    }

    /**
     * Updates the cache first, then copies the user's pets into saved search parameters. When the
     * user has pets, saved dog sizes and pet types are cleared. The Self is then written to both
     * the self and persons tables; a database failure throws unchecked after the cache has already
     * changed.
     */
    public void storeSelf(@NonNull Self self) {
        try {
            this.selfCached = self;
            Parameters searchParams = getSearchParams();
            if (searchParams != null) {
                searchParams.allPets = self.pets;
                if (!searchParams.allPets.isEmpty()) {
                    searchParams.dogSizes.clear();
                    searchParams.petTypes.clear();
                }
                storeSearchParams(searchParams);
            }
            this.self.updateOrInsert(self);
            this.persons.updateOrInsert(self);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The pendingMessages list is also the lock for every read and write of pending messages
     * below, so those calls run one at a time across threads.
     */
    public List<PendingMessage> getAllPendingMessages() {
        List<PendingMessage> list;
        synchronized (this.pendingMessages) {
            list = this.pendingMessages.toList();
        }
        return list;
    }

    /**
     * Builds the per-conversation view and reads it under the same lock as writes.
     */
    public List<PendingMessage> getPendingMessages(String conversation) {
        List list;
        synchronized (this.pendingMessages) {
            list = ((SubList) this.pendingMessagesForConversation.apply(conversation)).toList();
        }
        return list;
    }

    public PendingMessage getPendingMessage(String uuid) {
        PendingMessage pendingMessage;
        synchronized (this.pendingMessages) {
            pendingMessage = this.pendingMessages.find(uuid);
        }
        return pendingMessage;
    }

    /**
     * The v2 methods lock on pendingMessagesV2, separate from the v1 lock, so v1 and v2 calls do
     * not block each other.
     */
    public List<PendingMessageV2> getAllPendingMessagesV2() {
        List<PendingMessageV2> list;
        synchronized (this.pendingMessagesV2) {
            list = this.pendingMessagesV2.toList();
        }
        return list;
    }

    public List<PendingMessageV2> getPendingMessagesV2(String personUuid) {
        List list;
        synchronized (this.pendingMessagesV2) {
            list = ((SubList) this.pendingMessagesForMessageThread.apply(personUuid)).toList();
        }
        return list;
    }

    public PendingMessageV2 getPendingMessageV2(String uuid) {
        PendingMessageV2 pendingMessageV2;
        synchronized (this.pendingMessagesV2) {
            pendingMessageV2 = this.pendingMessagesV2.find(uuid);
        }
        return pendingMessageV2;
    }

    /**
     * Logs a "store" event with the message URL and, when present, its conversation URL, then
     * writes. The "" + concatenation turns a null URL into the text "null" in the log. A null
     * message skips the log but is still passed to updateOrInsert.
     */
    public void storePendingMessage(PendingMessage pendingMessage) {
        synchronized (this.pendingMessages) {
            try {
                if (pendingMessage != null) {
                    HashMap attributes = new HashMap();
                    attributes.put("messageId", "" + pendingMessage.url);
                    attributes.put("action", "store");
                    if (pendingMessage.conversation != null) {
                        attributes.put("conversation", "" + pendingMessage.conversation.url);
                    }
                    LogManager.Remote.send("pending_message", attributes);
                }
                this.pendingMessages.updateOrInsert(pendingMessage);
            } catch (SQLException e) {
                LogManager.Remote.sendLog("media_uploads", e, "error saving message in local database");
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Same flow as storePendingMessage, except the log carries no conversation attribute.
     */
    public void storePendingMessageV2(PendingMessageV2 pendingMessageV2) {
        synchronized (this.pendingMessagesV2) {
            try {
                if (pendingMessageV2 != null) {
                    HashMap attributes = new HashMap();
                    attributes.put("messageId", "" + pendingMessageV2.url);
                    attributes.put("action", "store");
                    LogManager.Remote.send("pending_message", attributes);
                }
                this.pendingMessagesV2.updateOrInsert(pendingMessageV2);
            } catch (SQLException e) {
                LogManager.Remote.sendLog("media_uploads", e, "error saving message in local database");
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Logs a "remove" event and deletes by URL under the pending-message lock.
     */
    public void removePendingMessage(String messageUrl) {
        synchronized (this.pendingMessages) {
            HashMap attributes = new HashMap();
            attributes.put("messageId", messageUrl);
            attributes.put("action", "remove");
            LogManager.Remote.send("pending_message", attributes);
            this.pendingMessages.delete(messageUrl);
        }
    }

    public void removePendingMessageV2(String messageUrl) {
        synchronized (this.pendingMessagesV2) {
            HashMap attributes = new HashMap();
            attributes.put("messageId", messageUrl);
            attributes.put("action", "remove");
            LogManager.Remote.send("pending_message", attributes);
            this.pendingMessagesV2.delete(messageUrl);
        }
    }

    /**
     * Null is rejected with IllegalArgumentException; database errors are rethrown unchecked.
     */
    @Override
    public void storeConversation(final Conversation conversation) {
        if (conversation == null) {
            throw new IllegalArgumentException("conversation can't be null!");
        }
        try {
            this.conversations.updateOrInsert(conversation);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Only a non-empty embedded batch is stored. The field is cleared before storing, so when the
     * conversation row is written later (as storeInbox does), it carries no embedded events. An
     * empty batch stays on the conversation.
     */
    public void storeEvents(Conversation conversation) {
        if (conversation.firstBatchOfInboxEmbeddedEvents != null && conversation.firstBatchOfInboxEmbeddedEvents.size() != 0) {
            ArrayList<Event> results = conversation.firstBatchOfInboxEmbeddedEvents.results;
            conversation.firstBatchOfInboxEmbeddedEvents = null;
            storeEvents(conversation, results);
        }
    }

    public void storeContact(final Contact contact) {
        if (contact == null) {
            throw new IllegalArgumentException("contact can't be null!");
        }
        try {
            this.contacts.updateOrInsert(contact);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Null is rejected; database errors become unchecked exceptions.
     */
    public void storeInquiry(final Inquiry inquiry) {
        if (inquiry == null) {
            throw new IllegalArgumentException("inquiry can't be null!");
        }
        try {
            this.inquiries.updateOrInsert(inquiry);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Stores one by one, so a failure part-way leaves the earlier inquiries written.
     */
    public void storeInquiries(@NonNull final List<Inquiry> list) {
        for (Inquiry inquiry : list) {
            storeInquiry(inquiry);
        }
    }

    /**
     * Null or empty input throws; each unit is written as an Inquiry one at a time.
     */
    @Override
    public void storeAssignmentUnits(final AssignmentUnits assignmentUnits) {
        if (assignmentUnits == null || assignmentUnits.size() == 0) {
            throw new IllegalArgumentException("Assignment units list can't be null or empty!");
        }
        try {
            Iterator it = assignmentUnits.iterator();
            while (it.hasNext()) {
                this.inquiries.updateOrInsert((Inquiry) it.next());
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Writes the count values of the response's inboxes map; the keys are not used.
     */
    public void storeInboxCounts(InboxResponse inboxResponse) {
        storeInboxCounts(inboxResponse.inboxes.values());
    }

    private void storeInboxCounts(Iterable<InboxCount> iterable) {
        try {
            this.counts.updateOrInsert(iterable);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Splits items into conversations and inquiries, where assignment units count as inquiries,
     * and ignores other content types. A mismatch with the requested inbox is only logged; a null
     * inbox skips the check. Embedded events are stored as items are seen. Inquiries and then
     * conversations are written in two batches at the end.
     */
    public void storeInbox(final Iterable<InboxResponse.Item> iterable, @Nullable Inbox inbox) {
        try {
            List<Inquiry> inquiryList = new ArrayList<>();
            List<Conversation> conversationList = new ArrayList<>();
            for (InboxResponse.Item item : iterable) {
                if (item.content_type == InboxResponse.ContentType.CONVERSATION) {
                    Conversation conversation = (Conversation) item.content;
                    if (!(inbox == null || inbox.apiName.equals(conversation.inbox.apiName))) {
                        logWrongInbox(conversation.url_id(), inbox.apiName, conversation.inbox.apiName);
                    }
                    conversationList.add(conversation);
                    // Stores and detaches the embedded events before the conversation batch is
                    // written below.
                    if (conversation.firstBatchOfInboxEmbeddedEvents != null) {
                        storeEvents(conversation);
                    }
                }
                if (item.content_type == InboxResponse.ContentType.INQUIRY || item.content_type == InboxResponse.ContentType.ASSIGNMENT_UNIT) {
                    Inquiry inquiry = (Inquiry) item.content;
                    if (!(inbox == null || inbox.apiName.equals(inquiry.inbox.apiName))) {
                        logWrongInbox(inquiry.url_id(), inbox.apiName, inquiry.inbox.apiName);
                    }
                    // An inquiry's first conversation may carry embedded events too; those are
                    // stored under that conversation's URL.
                    Conversation firstConversation = inquiry.getFirstConversation();
                    if (!(firstConversation == null || firstConversation.firstBatchOfInboxEmbeddedEvents == null)) {
                        storeEvents(firstConversation);
                    }
                    inquiryList.add(inquiry);
                }
            }
            this.inquiries.updateOrInsert(inquiryList);
            this.conversations.updateOrInsert(conversationList);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Replaces a conversation's stored events. Every event is stamped with the conversation URL,
     * and missing "added" times are set to now. All existing rows for that URL are deleted before
     * the list is written. The caller's list is changed in place.
     */
    public void storeEvents(Conversation conversation, List<Event> events) {
        for (Event event : events) {
            event.conversation = conversation.url;
            if (event.added == null) {
                event.added = LongDate.now();
            }
        }
        // debug builds keep at most one page of events
        if (Utils.DEBUG) {
            // Removing at index PAGE_SIZE repeatedly drops the tail; if it returned 20, a list of
            // 25 loses five entries and keeps its first 20.
            while (events.size() > EventList.PAGE_SIZE()) {
                events.remove(EventList.PAGE_SIZE());
            }
        }
        try {
            this.eventsForConversation.apply(conversation.url).delete();
            this.events.updateOrInsert(events);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Adds or updates one event without deleting the conversation's other events, unlike the list
     * version.
     */
    public void storeEvent(Conversation conversation, Event event) {
        event.conversation = conversation.url;
        if (event.added == null) {
            event.added = LongDate.now();
        }
        try {
            this.events.updateOrInsert(event);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Events come newest first, so this returns the newest user-visible one. With none, or a null
     * conversation, it builds an empty message event dated at the conversation's added time, or
     * now if that is missing; sender and conversation are null when the conversation is null.
     */
    public Event getMostRecentEvent(Conversation conversation) {
        if (conversation != null) {
            for (Event event : getAllLocalConversationEvents(conversation.url)) {
                if (event.content_type.isUserVisible) {
                    return event;
                }
            }
        }
        // no visible event stored, build an empty placeholder message
        Message message = new Message();
        message.conversation = conversation != null ? conversation.url : null;
        message.content = "";
        LongDate added = conversation != null ? conversation.added : null;
        if (added == null) {
            added = LongDate.now();
        }
        message.sent = added;
        message.sender = conversation != null ? conversation.requester.url : null;
        return new Event<>(null, EventContentType.MESSAGE, added, message);
    }

    /**
     * Only the time is filled in; the caller must already have set personUrl, which the thread
     * views filter on.
     */
    public void storeMessageEvent(MessageEvent event) {
        if (event.added == null) {
            event.added = LongDate.now();
        }
        try {
            this.messageEvents.updateOrInsert(event);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void storePendingImage(PendingImage pendingImage) {
        try {
            this.pendingImages.updateOrInsert(pendingImage);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Resolves the client id to the stored key before the lookup; deletePendingImage uses the same
     * conversion.
     */
    @Override
    public PendingImage getPendingImage(String clientId) {
        return this.pendingImages.find(ClientModelBase.resolveClientId(PendingImage.class, clientId));
    }

    @Override
    public void deletePendingImage(String clientId) {
        this.pendingImages.delete(ClientModelBase.resolveClientId(PendingImage.class, clientId));
    }

    @Override
    public List<PendingImage> listPendingImages() {
        return this.pendingImages.toList();
    }

    /**
     * Deletes by the visit's client_id, the key used by the pending-visit preference store.
     */
    @Override
    public void deletePendingVisit(PendingVisit pendingVisit) throws SQLException {
        this.pendingVisits.delete(pendingVisit.client_id);
    }

    /**
     * A null time deletes the class's timestamp. Locking on the Class object serializes writers
     * for the same class, and any other code that locks that Class waits on the same monitor.
     */
    @Override
    public void setLastUpdated(@Nullable LongDate when, @NonNull Class clazz) {
        synchronized (clazz) {
            // Class.toString() includes the "class " prefix. For Conversation the key is
            // "ClientLastUpdatedclass com.eltatra.api.models.Conversation".
            String key = PREF_CLIENT_LAST_UPDATED + clazz.toString();
            if (when == null) {
                this.preferences.delete(key);
            } else {
                Setting setting = new Setting(key, when.toString());
                try {
                    this.preferences.updateOrInsert(setting);
                } catch (SQLException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * Returns null when no time is stored for the class, and also whenever the conversations table
     * is empty, whatever class is asked for.
     */
    @Override
    public LongDate getLastUpdated(@NonNull Class clazz) {
        Setting setting = this.preferences.find(PREF_CLIENT_LAST_UPDATED + clazz.toString());
        if (setting == null || this.conversations.isEmpty()) {
            return null;
        }
        return LongDate.fromString(setting.value);
    }

    /**
     * Builds the map on first use after it has been cleared. An unknown slug returns null.
     */
    @Override
    public Service.Type getServiceType(@NonNull String slug) {
        if (this.serviceTypes == null) {
            populateServiceTypes(getAllServiceTypes());
        }
        return this.serviceTypes.get(slug);
    }

    /**
     * Copies public profile fields from the person onto the stored Self. Private data is copied
     * only when the person carries it and it is non-null. storeSelf then saves to both tables and
     * updates saved search parameters; without a Self, nothing happens.
     */
    @Override
    public void updateSelfWithPerson(Person person) {
        Self self = getSelf();
        if (self != null) {
            self.first_name = person.first_name;
            self.short_name = person.short_name;
            self.default_image = person.default_image;
            self.ratings_average = person.ratings_average;
            self.ratings_count = person.ratings_count;
            self.reviews_count = person.reviews_count;
            self.urls = person.urls;
            if (person instanceof PersonSummaryWithPrivateData) {
                PersonSummaryWithPrivateData.Private privateData = ((PersonSummaryWithPrivateData) person).private_data;
                if (privateData != null) {
                    self.private_data = privateData;
                }
            }
            storeSelf(self);
        }
    }

    /**
     * Null when there is no Self or it has no private data.
     */
    public String getSelfZipCode() {
        PersonSummaryWithPrivateData self = getSelf();
        if (self == null || self.private_data == null) {
            return null;
        }
        return self.private_data.zip_code;
    }

    /**
     * Does nothing without a Self that has private data. The home address zip is kept in step when
     * a home exists.
     */
    public void updateSelfZipCode(String zipCode) {
        Self self = getSelf();
        if (self != null && self.private_data != null) {
            self.private_data.zip_code = zipCode;
            if (self.private_data.hasHome()) {
                self.private_data.home.zip = zipCode;
            }
            storeSelf(self);
        }
    }

    /**
     * Compares the default locale's language tag with the one saved by saveCurrentLocale; for
     * example "en-US" against a saved "fr-FR" returns true. After cleaning up, call
     * saveCurrentLocale so the next check matches.
     */
    public boolean shouldCleanupDueToLocaleChange() {
        Locale currentLocale = Locale.getDefault();
        String lastKnownLocale = this.context.getSharedPreferences("roverpreferences", Context.MODE_PRIVATE).getString("lastKnownLocale", "");
        return !currentLocale.toLanguageTag().equals(lastKnownLocale);
    }

    /**
     * apply() writes in the background, so a read straight after may still see the old tag through
     * other means, though this shared-preferences instance returns the new value.
     */
    public void saveCurrentLocale() {
        Locale currentLocale = Locale.getDefault();
        this.context.getSharedPreferences("roverpreferences", Context.MODE_PRIVATE).edit().putString("lastKnownLocale", currentLocale.toLanguageTag()).apply();
    }

    @Override
    public void storeRelationships(RelationshipHistory history) {
        try {
            this.relationshipHistories.updateOrInsert(history);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Looks up by the relationship type's string form, which must match the key the stored history
     * uses.
     */
    @Override
    public RelationshipHistory readRelationships(RelationshipType relationshipType) {
        return this.relationshipHistories.find(relationshipType.toString());
    }

    /**
     * Duplicates are allowed, so a listener added twice gets each callback twice.
     */
    @Override
    public void addRefreshListener(OnRefreshListener onRefreshListener) {
        synchronized (this.refreshListeners) {
            this.refreshListeners.add(onRefreshListener);
        }
    }

    /**
     * Removes only the first occurrence of the listener.
     */
    @Override
    public void removeRefreshListener(OnRefreshListener onRefreshListener) {
        synchronized (this.refreshListeners) {
            this.refreshListeners.remove(onRefreshListener);
        }
    }

    /**
     * Pass-through to a preference flag, checked by hasFirstSearch; the message-sent and
     * conversation-created pairs below work the same way.
     */
    public void storeFirstSearch() {
        this.roverPreferences.storeFirstSearch();
    }

    public boolean hasFirstSearch() {
        return this.roverPreferences.hasFirstSearch();
    }

    public void storeFirstMessageSent() {
        this.roverPreferences.storeFirstMessageSent();
    }

    public boolean hasFirstMessageSent() {
        return this.roverPreferences.hasFirstMessageSent();
    }

    public void storeFirstConversationCreated() {
        this.roverPreferences.storeFirstConversationCreated();
    }

    public boolean hasFirstConversationCreated() {
        return this.roverPreferences.hasFirstConversationCreated();
    }
}
