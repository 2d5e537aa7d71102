/*
 * Supplies the objects one conversation screen needs. It reads a conversation URL and an
 * assignment-unit URL from the launching intent and exposes them as two named string bindings.
 * Those bindings feed the two live-data providers, which feed the data helper, and the helper plus
 * the conversation live data feed the stay action handler. Methods marked PerActivity are scoped
 * to the activity, while the Conversation binding reads the live data's current value each time it
 * is injected.
 */
package com.eltatra.android.ui.conversation;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.eltatra.android.RoverActivity;
import com.eltatra.android.RoverActivityModule;
import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.conversation.AssignmentUnitLiveData;
import com.eltatra.android.conversation.ConvPushBroadcastReceiver;
import com.eltatra.android.conversation.ConversationDataHelper;
import com.eltatra.android.conversation.ConversationDataHelperImpl;
import com.eltatra.android.conversation.ConversationLiveData;
import com.eltatra.android.conversation.EventListLiveData;
import com.eltatra.android.injection.LoggerModule;
import com.eltatra.android.messaging.STCHelper;
import com.eltatra.android.messaging.services.MessageInTransitStatusReceiverWrapper;
import com.eltatra.android.storage.repositories.TodayDashboardRepository;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.conversation.archive.ArchiveReasonPresenter;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.inject.PerActivity;
import com.eltatra.android.utils.inject.UseAppContext;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.AssignmentClient;
import com.eltatra.api.Client;
import com.eltatra.api.conversation.ConversationsClient;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Conversation;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Including LoggerModule adds its bindings to any graph that installs this module. The activity
 * field used below is inherited from RoverActivityModule.
 */
@dagger.Module(includes = {
    LoggerModule.class
})
public class ConversationActivityModule extends RoverActivityModule {
    // Holds the "conversationUrl" extra, or null when the intent lacks it; it is final and fixed
    // at construction.
    @Nullable
    private final String convUrlArg;

    @Nullable
    private final String auUrlArg;

    // Created on first request and then reused by providesMessageInTransitStatusReceiverWrapper,
    // so every request through this module instance shares one wrapper.
    private MessageInTransitStatusReceiverWrapper mitsrw;

    // At least one of the two extras must be present, or construction throws
    // IllegalArgumentException before any binding exists. Example: an intent with only
    // "assignmentUnitUrl" leaves convUrlArg null and auUrlArg set, and construction succeeds.
    public ConversationActivityModule(RoverActivity activity, Bundle savedInstanceState) {
        super(activity, savedInstanceState);
        Intent intent = activity.getIntent();
        if (intent.hasExtra("conversationUrl")) {
            this.convUrlArg = intent.getStringExtra("conversationUrl");
        } else
            this.convUrlArg = null;
        if (intent.hasExtra("assignmentUnitUrl")) {
            this.auUrlArg = intent.getStringExtra("assignmentUnitUrl");
        } else
            this.auUrlArg = null;
        if (this.convUrlArg == null && this.auUrlArg == null)
            throw new IllegalArgumentException("either conversation or assignment unit url must be supplied");
    }

    // The parameter named convUrlArg receives the "auUrlArg" binding, which is the assignment-unit
    // URL and may be null.
    @Provides
    @PerActivity
    public AssignmentUnitLiveData providesAssignmentUnitLD(@Named("auUrlArg") @Nullable String convUrlArg,
                                                    RoverData data,
                                                    AssignmentClient client,
                                                    ConvPushBroadcastReceiver pbr) {
        return new AssignmentUnitLiveData(convUrlArg, data, client, pbr);
    }

    @Provides
    @Named("auUrlArg")
    @Nullable
    public String providesAssignmentUnitUrlArgument() {
        return auUrlArg;
    }

    // Because this provider is unscoped, each injection reads the live data's value at that
    // moment. Before a value has been posted, this returns null.
    @Provides
    @Nullable
    public Conversation providesConversation(ConversationLiveData conversationLiveData) {
        return conversationLiveData.getValue();
    }

    // The API key is passed as a Provider rather than a value, so the helper can fetch it when
    // needed.
    @Provides
    @PerActivity
    public ConversationDataHelper providesConversationDataHelper(
            ConversationLiveData conversationLiveData,
            AssignmentUnitLiveData auLiveData,
            EventListLiveData eventListLiveData,
            Provider<ApiKey> apiKeyProvider,
            RoverActivity activity
    )
    {
        return new ConversationDataHelperImpl(
                conversationLiveData,
                auLiveData,
                eventListLiveData,
                apiKeyProvider,
                activity);
    }

    // The "convUrlArg" binding is null when the intent carried only an assignment-unit URL.
    @Provides
    @PerActivity
    public ConversationLiveData providesConversationLD(@Named("convUrlArg") @Nullable String convUrlArg,
                                                RoverData data,
                                                ConversationsClient client,
                                                ConvPushBroadcastReceiver pbr,
                                                NetworkConnection networkConnection) {
        return new ConversationLiveData(convUrlArg, data, client, pbr, networkConnection);
    }

    @Provides
    @Named("convUrlArg")
    @Nullable
    public String providesConversationUrlArgument() {
        return convUrlArg;
    }

    // After the first call the cached wrapper is returned and the context argument is ignored.
    @Provides
    public MessageInTransitStatusReceiverWrapper providesMessageInTransitStatusReceiverWrapper(@UseAppContext Context context) {
        if (mitsrw == null) {
            mitsrw = new MessageInTransitStatusReceiverWrapper(context);
        }
        return mitsrw;
    }

    @Provides
    public PickMediaSourceDialog providesPickMediaSourceDialog(FragmentActivity activity) {
        return new PickMediaSourceDialog(activity, true, false);
    }

    @Provides
    public Resources providesResources() {
        return activity.getResources();
    }

    // The activity's baseUrlsClient and Lifecycle are taken directly from roverActivity rather
    // than injected.
    @Provides
    @PerActivity
    public StayActionHandler providesStayActionHandler(
        ConversationDataHelper conversationDataHelper,
        ConversationLiveData conversationLiveData,
        RoverActivity roverActivity,
        RoverData data,
        Client client,
        StayActionHandlerImpl.ExternalCalls calls,
        Config config,
        UIDates dates,
        ExperimentClient expClient,
        STCHelper stcHelper,
        TodayDashboardRepository todayDashboardRepository,
        StayActionHandlerRepository stayActionHandlerRepository,
        RoverSchedulers schedulers,
        ArchiveReasonPresenter archiveReasonPresenter) {
        return new StayActionHandlerImpl(
                conversationDataHelper,
                conversationLiveData,
                roverActivity,
                data,
                client,
                calls,
                config,
                dates,
                expClient,
                stcHelper,
                roverActivity.baseUrlsClient,
                todayDashboardRepository,
                stayActionHandlerRepository,
                schedulers,
                roverActivity.getLifecycle(),
                archiveReasonPresenter);
    }
}
