/*
 * Turns a conversation's events into chat rows for a RecyclerView. It merges the events from
 * eventListLiveData with fixed virtual rows: a summary, a loading row, a meet-and-greet proposal,
 * a pre-meet-and-greet call and a start-video-call prompt. All rows go into a SortedList ordered
 * by sent date. onAttachedToRecyclerView must run first: it stores the context, view and animator,
 * then observes the list, whose every emission rebuilds the rows in updateUIEventList. The
 * SortedList callback then notifies the adapter, animates and scrolls. Binding the loading row
 * asks for an older page, and row clicks are routed to activities, dialogs, analytics or the
 * background message service.
 */
package com.eltatra.android.ui.conversation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import com.google.common.base.Preconditions;
import com.google.common.collect.Sets;
import com.eltatra.android.AndroidFWHelper;
import com.eltatra.android.R;
import com.eltatra.android.RoverActivity;
import com.eltatra.android.RoverData;
import com.eltatra.android.VideoActivity;
import com.eltatra.android.api.ServiceTypeFromSlug;
import com.eltatra.android.api.ServiceTypeSlug;
import com.eltatra.android.config.Config;
import com.eltatra.android.config.FeatureFlag;
import com.eltatra.android.conversation.ConversationLiveData;
import com.eltatra.android.conversation.EventListLiveData;
import com.eltatra.android.conversation.LocalEvent;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.messaging.services.BackgroundMessageService;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.tracking.MediaUploadLogger;
import com.eltatra.android.ui.FragmentHelper;
import com.eltatra.android.ui.conversation.vh.EmptyViewHolder;
import com.eltatra.android.ui.conversation.vh.EventViewHolder;
import com.eltatra.android.ui.conversation.vh.ImageViewHolder;
import com.eltatra.android.ui.conversation.vh.LoadingViewHolder;
import com.eltatra.android.ui.conversation.vh.MeetAndGreetProposeViewHolder;
import com.eltatra.android.ui.conversation.vh.MeetAndGreetViewHolder;
import com.eltatra.android.ui.conversation.vh.PreMeetAndGreetCallHolder;
import com.eltatra.android.ui.conversation.vh.RequestSummaryViewHolder;
import com.eltatra.android.ui.conversation.vh.RequestSummaryViewHolderV2;
import com.eltatra.android.ui.conversation.vh.RequestViewHolder;
import com.eltatra.android.ui.conversation.vh.StartVideoCallHolder;
import com.eltatra.android.ui.conversation.vh.SystemMessageViewHolder;
import com.eltatra.android.ui.conversation.vh.TextBubbleViewHolder;
import com.eltatra.android.ui.conversation.vh.VideoViewHolder;
import com.eltatra.android.ui.images.ImageListActivity;
import com.eltatra.android.ui.images.ImageListSource;
import com.eltatra.android.ui.images.ShareAction;
import com.eltatra.android.ui.meetgreet.MeetAndGreetActivity;
import com.eltatra.android.ui.pet.PetHelper;
import com.eltatra.android.ui.videocall.VideoCallOnboardingActivity;
import com.eltatra.android.ui.videocall.VideoCallStarter;
import com.eltatra.android.utils.PhoneNumberFormatter;
import com.eltatra.android.utils.UrlHelper;
import com.eltatra.android.utils.inject.PerActivity;
import com.eltatra.api.LogManager;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CallToAction;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.Experiment;
import com.eltatra.api.models.ImageInfo;
import com.eltatra.api.models.MeetAndGreet;
import com.eltatra.api.models.Person;
import com.eltatra.api.models.Service;
import com.eltatra.api.models.VideoInfo;
import com.eltatra.api.models.VideoProfile;
import com.eltatra.api.models.conversation.Event;
import com.eltatra.api.models.conversation.EventContentType;
import com.eltatra.api.models.conversation.ImageContent;
import com.eltatra.api.videocall.VideoCallRelationship;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * One adapter per activity scope. It also acts as the click listener handed to every view holder
 * it creates.
 */
@PerActivity
public class EventRecyclerAdapter extends RecyclerView.Adapter<EventViewHolder> implements OnEventClickListener {
    private static final String TAG = "EventRecyclerAdapter";

    /**
     * -Long.MAX_VALUE is the lowest date used here, so the summary row sorts ahead of the loading
     * row at -Long.MAX_VALUE + 1.
     */
    private static Event SUMMARY_VIRTUAL_EVENT = new VirtualEvent(
            EventContentType.VIRTUAL_REQUEST_SUMMARY,
            LongDate.fromEpoch(-Long.MAX_VALUE)
    );

    private static Event LOADING_VIRTUAL_EVENT =
            new VirtualEvent(EventContentType.VIRTUAL_LOADING, LongDate.fromEpoch(-Long.MAX_VALUE + 1));

    /**
     * The three trailing virtual rows sort among themselves as pre-call (MAX - 3), propose (MAX -
     * 2), then video call (MAX - 1).
     */
    private static Event MEET_AND_GREET_PROPOSE_VIRTUAL_EVENT = new VirtualEvent(
            EventContentType.VIRTUAL_MEET_AND_GREET_PROPOSE,
            LongDate.fromEpoch(Long.MAX_VALUE - 2)
    );

    private static Event PRE_MEET_AND_GREET_CALL_VIRTUAL_EVENT = new VirtualEvent(
            EventContentType.VIRTUAL_PRE_MEET_AND_GREET_CALL,
            LongDate.fromEpoch(Long.MAX_VALUE - 3)
    );

    private static Event START_VIDEO_CALL_VIRTUAL_EVENT = new VirtualEvent(
            EventContentType.VIRTUAL_START_VIDEO_CALL,
            LongDate.fromEpoch(Long.MAX_VALUE - 1)
    );


    /**
     * Row-count threshold below which shouldScrollToOwnerLocationMap treats the thread as sparse;
     * virtual rows count toward it.
     */
    private int MESSAGES_PAGE_SIZE  = 10;

    private RecyclerView recyclerView;
    /**
     * Rows currently shown, ordered by the callback built in initSortedList. Every adapter
     * position maps straight to an index here.
     */
    private SortedList<Event> uiEvents;
    /**
     * The rows added by the previous updateUIEventList, keyed by url. It is null until the first
     * rebuild, and is used to find rows that were not added back.
     */
    private Map<String, Event> existingItems;
    private Context context;

    /**
     * Set to true once any visible event was sent by the API key's person, and never cleared in
     * this class.
     */
    private Boolean hasEventFromCurrentUser = false;

    /**
     * Supplied through setupVideoCallRelationship. While it is null, the video call row is never
     * added and its clicks do nothing.
     */
    private VideoCallRelationship videoCallRelationship;

    @Inject
    RoverActivity activity;
    @Inject
    ConversationLiveData conversationLiveData;
    @Inject
    EventListLiveData eventListLiveData;
    @Inject
    StayActionHandler stayActionHandlerImpl;
    @Inject
    RoverData roverData;
    @Inject
    PhoneNumberFormatter phoneNumberFormatter;
    @Inject
    Provider<ApiKey> apiKeyProvider;
    @Inject
    DeepLinkLauncher deepLinkLauncher;
    @Inject
    ExperimentClient experimentClient;
    @Inject
    Config config;
    @Inject
    VideoCallStarter videoCallStarter;
    /**
     * The sorted list is created here, before injection or attachment, so getItemCount works at
     * once; the callback only touches the injected fields and view when events arrive.
     */
    @Inject public EventRecyclerAdapter() {
        initSortedList();
    }

    @Inject
    MediaUploadLogger mediaUploadLogger;

    private ChatItemAnimator chatItemAnimator;

    /**
     * Collects images in the thread's order from the rows shown. Returns an empty list when there
     * are none.
     */
    private List<ImageInfo> findAllImages() {
        List<ImageInfo> list = new ArrayList<>();

        // uiEvents is sorted by sent date (the live data's list is in hash order), so the gallery
        // counts and pages the photos as the thread shows them.
        for (int i = 0; i < uiEvents.size(); ++i) {
            Event event = uiEvents.get(i);
            if (event.content_type == EventContentType.IMAGE) {
                list.add(((ImageContent)event.content).image);
            }
        }

        return list;
    }

    private void initSortedList() {
        // SortedListAdapterCallback forwards inserts, removes, moves and changes to this adapter's
        // notify methods. The overrides add animation and scrolling on top of that.
        uiEvents = new SortedList<>(Event.class, new SortedListAdapterCallback<Event>(this) {

            // Posted rather than run at once, so the scroll happens after the RecyclerView has
            // laid out the new rows. It skips the scroll when the owner-location rule applies,
            // leaving the position as it is.
            private Runnable scrollToEnd = () -> {
                Conversation conversation = conversationLiveData.getValue();
                if (recyclerView != null && recyclerView.isAttachedToWindow() && conversation != null) {
                    if (!shouldScrollToOwnerLocationMap(conversation)) {
                        recyclerView.smoothScrollToPosition(getItemCount() - 1);
                    }
                }
            };

            @Override
            public void onInserted(int position, int count) {
                super.onInserted(position, count);

                // size already includes the inserted rows.
                int size = getItemCount();

                // True when the inserted range reaches the last or second-to-last row. With 12
                // rows, inserting one at position 10 gives 11 >= 11, so a message that lands just
                // before a trailing virtual row still scrolls. This relies on chatItemAnimator and
                // recyclerView having been set in onAttachedToRecyclerView.
                if (position + count >= size - 1) {
                    chatItemAnimator.animateLastItem();
                    recyclerView.post(scrollToEnd);
                }

                // Smooth next page animation.
                if (position < 4 && size > 10) {
                    chatItemAnimator.animateNewPageItems();
                }
            }

            @Override
            public void onRemoved(int position, int count) {
                super.onRemoved(position, count);

                // getItemCount is the size after removal, so this holds only when the removed
                // range was the tail. For example, removing one row at 9 from 10 leaves 9, and 9 +
                // 1 >= 9. A pending tail animation and scroll are then dropped.
                if (position + count >= getItemCount()) {
                    chatItemAnimator.cancelAnimateLastItem();
                    recyclerView.removeCallbacks(scrollToEnd);
                }
            }

            @Override
            public boolean areContentsTheSame(Event oldItem, Event newItem) {
                // Rows of the same class are reported unchanged, so other field edits do not
                // rebind a row. The one exception is local events, which rebind when their pending
                // state changes.
                boolean sameClass = oldItem.getClass()  == newItem.getClass();

                if (sameClass) {
                    if (oldItem instanceof LocalEvent && newItem instanceof LocalEvent) {
                        LocalEvent oldLocalEvent = (LocalEvent) oldItem;
                        LocalEvent itemLocalEvent = (LocalEvent) newItem;
                        return oldLocalEvent.getPendingState() == itemLocalEvent.getPendingState();
                    }
                }

                return sameClass;
            }

            @Override
            public boolean areItemsTheSame(Event item1, Event item2) {
                // A null url throws here, since identity rests on the url.
                Preconditions.checkNotNull(item1.url);
                Preconditions.checkNotNull(item2.url);
                // assume for now that comparing by URL + type is enough for determining if items are the same
                return item1.url.equals(item2.url) && item1.getClass() == item2.getClass();
            }

            @Override
            public int compare(Event a, Event b) {
              Preconditions.checkNotNull(a.getSentDate());
              Preconditions.checkNotNull(b.getSentDate());

              // The same item compares as 0 whatever its date, so SortedList treats a re-added
              // item as the existing row rather than a new one. Other items are ordered by sent
              // date.
              if (areItemsTheSame(a, b)) {
                return 0;
              } else {
                return a.getSentDate().compareTo(b.getSentDate());
              }
            }
        });
    }

    private Boolean isChatEventFromPersonUrl(Event event, String personUrl) {
        // False when personUrl is null, even if the event has no sender.
        return personUrl != null && personUrl.equals(event.getSenderUrl());
    }

    private boolean isGrooming(Conversation conversation) {
        return ServiceTypeFromSlug.isGrooming(conversation);
    }

    private boolean isPhase2() {
        return config.isEnabled(FeatureFlag.ROLLOUT_BROWSE_GROOMING_PHASE_2);
    }

    private void log(String message) {
        // Debug output appears only while the MESSAGE_SENDING_DEBUG flag is on.
        if (config.isEnabled(FeatureFlag.MESSAGE_SENDING_DEBUG)) {
            LogManager.d(TAG, message);
        }
    }

    private void onClickedImage(View sender, ImageContent image) {
        String clickedUrl = image.image.getFullSize();

        Conversation conversation = conversationLiveData.getValue();
        Context context = sender.getContext();

        // Without a full-size url or a loaded conversation, the tap is ignored.
        if (clickedUrl ==  null || conversation == null) {
            return;
        }

        // The index stays -1 when no image in the rows matches the clicked url, and is passed to
        // the gallery as is.
        int index = -1;
        List<ImageInfo> allImages = findAllImages();

        for (int i = 0; i < allImages.size(); ++i) {
            // UrlHelper.uriEquals is used here instead of plain string equality.
            if (UrlHelper.uriEquals(clickedUrl, allImages.get(i).getFullSize())) {
                index = i;
                break;
            }
        }

        String petNames = PetHelper.petNames(conversation);
        // The share title fills the string resource with the pet names and the provider's short
        // name.
        String shareTitle =
                String.format(context.getString(R.string.petnames_staying_with_sittername), petNames, conversation.provider.short_name);
        Person other = conversation.getOther(apiKeyProvider.get());
        // The gallery opens only when the conversation has an other party for the current API key;
        // its short name is the gallery title.
        if (other != null) {
            ImageListActivity.startFrom(context, other.short_name,
                    new ImageListSource(allImages),
                    index, new ShareAction(context, shareTitle));
        }
    }

    private void onClickedMeetGreet(View sender, MeetAndGreet meetAndGreet, Conversation conversation) {
        if (conversation != null) {
            // Opens the existing meet and greet from the tapped row, together with the
            // conversation's meet-and-greet and own urls.
            MeetAndGreetActivity.startFromMeetAndGreet(
                    sender.getContext(),
                    meetAndGreet,
                    conversation.urls.meet_and_greet,
                    conversation.url
            );
        }
    }

    private void onClickedMeetGreetPropose(View sender, Conversation conversation) {
        if (conversation != null) {
            AnalyticEvent analyticEvent = new AnalyticEvent(AnalyticEvent.Type.MeetAndGreet);
            analyticEvent.putExtra("conversationId", conversation.url_id());
            analyticEvent.send();
            // A null meet and greet opens the activity for a new proposal. The analytic event is
            // sent before that.
            MeetAndGreetActivity.startFromMeetAndGreet(
                    sender.getContext(),
                    null,
                    conversation.urls.meet_and_greet,
                    conversation.url
            );
        }
    }

    private void onClickedPreMeetAndGreetCall(Conversation conversation) {
        if (conversation != null) {
            sendPreMeetAndGreetCallAnalyticEvent(conversation);
            showPreMeetAndGreetCallDialog(conversation);
        }
    }

    private void onClickedStartVideoCall(Conversation conversation) {
        // The analytic event below is sent even when the other party turns out to be missing and
        // no dialog appears.
        if (conversation == null || videoCallRelationship == null) return;

        new AnalyticEvent(AnalyticEvent.Type.VideoCallConversationCTATap)
                .putExtra("conversationId", conversation.url_id())
                .send();

        String videoCallUrl = videoCallRelationship.getVideoCallUrl();
        Person other = conversation.getOther(apiKeyProvider.get());
        if (other == null) return;
        String firstName = other.first_name;

        // Video call start is handed to VideoCallStarter with the activity's permission handler.
        // The listener is tied to this conversation.
        videoCallStarter.showStartVideoCallDialog(
                videoCallUrl,
                firstName,
                activity,
                activity.permissionRequestHandler,
                new ConversationVideoCallStarterListener(conversation)
        );
    }

    private void onClickedVideo(View sender, VideoInfo video) {
        // There is nothing to play without at least one profile.
        if (video.profiles == null || video.profiles.isEmpty() || !video.profiles.values().iterator().hasNext())
            return;
        VideoProfile profile = null;
        // Prefers the "h264-high" profile. Otherwise it takes whichever profile the map iterates
        // first.
        if (video.profiles.get("h264-high") != null) {
            profile = video.profiles.get("h264-high");
        } else {
            profile = video.profiles.values().iterator().next();
        }
        Intent intent = new Intent(sender.getContext(), VideoActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("video_uri", Uri.parse(profile.delivery_url));
        sender.getContext().startActivity(intent);
    }

    private void sendPreMeetAndGreetCallAnalyticEvent(Conversation conversation) {
        AnalyticEvent sendPreMeetAndGreetCallAnalyticEvent = new AnalyticEvent(AnalyticEvent.Type.PreMeetAndGreetCall);
        sendPreMeetAndGreetCallAnalyticEvent.putExtra("conversationId", conversation.url_id());
        sendPreMeetAndGreetCallAnalyticEvent.send();
    }

    private void showPreMeetAndGreetCallDialog(Conversation conversation) {
        String otherPhoneNumber = conversation.getOtherPhoneNumber(apiKeyProvider.get());

        // Without the other party's phone number, no dialog appears. The title shows the
        // normalized number, while Call dials the raw one.
        if (otherPhoneNumber != null) {
            new AlertDialog.Builder(activity)
                    .setTitle(phoneNumberFormatter.normalize(otherPhoneNumber))
                    .setMessage(R.string.pre_meet_and_greet_call_dialog_text)
                    .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                    .setPositiveButton(R.string.call, (dialog, i) -> AndroidFWHelper.openCall(activity, otherPhoneNumber))
                    .setCancelable(true)
                    .show();
        }
    }

    private void showStartVideoCallHelpModal() {
        activity.startActivity(
                new Intent(
                        activity,
                        VideoCallOnboardingActivity.class
                )
        );
    }

    /**
     * Rebuilds the rows from the current state. Every row that should be shown is added again, and
     * SortedList matches each one to an existing row via areItemsTheSame. Then every row from the
     * previous rebuild that was not added back is removed, so the visible rows follow the live
     * data by url.
     */
    private void updateUIEventList() {
        log("updateUIEventList before: " + uiEvents.size());
        Conversation conversation = conversationLiveData.getValue();

        // A rebuild before attachment, or after detachment, is dropped, since context is then
        // null. The next emission after attaching rebuilds everything.
        if (conversation == null || context == null) {
            return;
        }

        boolean isGroomingPhase2 = isPhase2() && isGrooming(conversation);

        // Batching merges all adds and removes into one set of notifications at endBatchedUpdates.
        // The finally block closes the batch even if a step throws.
        uiEvents.beginBatchedUpdates();
        try {
            Map<String, Event> newKnownEvents = new HashMap<>();
            ServiceTypeSlug serviceTypeSlug = ServiceTypeFromSlug.getServiceTypeSlug(conversation);
            // The summary shows unless the service slug is an assignment. In grooming phase 2 it
            // always shows.
            if(!ServiceTypeFromSlug.isAssignmentSlug(serviceTypeSlug) || isGroomingPhase2) {
                log("adding summary event");
                uiEvents.add(SUMMARY_VIRTUAL_EVENT);
                newKnownEvents.put(SUMMARY_VIRTUAL_EVENT.url, SUMMARY_VIRTUAL_EVENT);
            }

            // The loading row stays at the top while a page is in flight or older pages remain.
            // Binding it is what triggers the next page.
            if (eventListLiveData.isLoading() || !eventListLiveData.isFullyLoaded()) {
                log("adding loading virtual event");
                uiEvents.add(LOADING_VIRTUAL_EVENT);
                newKnownEvents.put(LOADING_VIRTUAL_EVENT.url, LOADING_VIRTUAL_EVENT);
            }

            if (eventListLiveData.getValue() != null) {
                for (Event event : eventListLiveData.getValue()) {
                    // In grooming phase 2, meet-and-greet events are hidden, matching the
                    // suppressed propose and video rows.
                    boolean eventShouldBeHidden = isGroomingPhase2 && event.isMeetAndGreet();

                    // Only content types marked user-visible become rows.
                    if (event != null && event.content_type.isUserVisible && !eventShouldBeHidden) {
                        uiEvents.add(event);
                        newKnownEvents.put(event.url, event);

                        ApiKey cachedApiKey = apiKeyProvider.get();
                        if (cachedApiKey != null) {
                            String apiKeyPersonUrl = cachedApiKey.person;
                            if (apiKeyPersonUrl != null) {
                                if (isChatEventFromPersonUrl(event, apiKeyPersonUrl)) {
                                    hasEventFromCurrentUser = true;
                                }
                            }
                        }
                    }
                }
            }

            // Proposing is offered when the relationship allows it, except in grooming phase 2.
            // The pre-call row is added only for house sitting when the experiment returns
            // "variant".
            if (conversation.relationship.can_propose_meet_and_greet && !isGroomingPhase2) {
                log("adding meet and greet");
                uiEvents.add(MEET_AND_GREET_PROPOSE_VIRTUAL_EVENT);
                newKnownEvents.put(MEET_AND_GREET_PROPOSE_VIRTUAL_EVENT.url, MEET_AND_GREET_PROPOSE_VIRTUAL_EVENT);
                 if (serviceTypeSlug == ServiceTypeSlug.HOUSE_SITTING) {
                     String preMeetAndGreetCallOverride = experimentClient.checkAndReport(Experiment.Definition.PRE_MEET_AND_GREET_CALL);

                     if ("variant".equals(preMeetAndGreetCallOverride)) {
                         uiEvents.add(PRE_MEET_AND_GREET_CALL_VIRTUAL_EVENT);
                         newKnownEvents.put(PRE_MEET_AND_GREET_CALL_VIRTUAL_EVENT.url, PRE_MEET_AND_GREET_CALL_VIRTUAL_EVENT);
                     }
                 }
            }

            if (shouldShowStartVideoCall(conversation)) {
                uiEvents.add(START_VIDEO_CALL_VIRTUAL_EVENT);
                newKnownEvents.put(START_VIDEO_CALL_VIRTUAL_EVENT.url, START_VIDEO_CALL_VIRTUAL_EVENT);
            }

            // The keys added last time but not this time are rows that should vanish. Each is
            // removed through the instance stored in the old map.
            if (existingItems != null) {
                Sets.SetView<String> oldIds = Sets.difference(
                        existingItems.keySet(), newKnownEvents.keySet()
                );
                for (String id : oldIds) {
                    Event event = existingItems.get(id);
                    log("removing item that was not added back " + event.url);
                    uiEvents.remove(event);
                }
            }

            // Replaced only after the removals, so the difference view above is read while
            // existingItems still holds the old map.
            existingItems = newKnownEvents;
        } finally {
            uiEvents.endBatchedUpdates();
        }

        log("updateUIEventList after: " + uiEvents.size());
    }

    @Override
    public int getItemCount() {
        return uiEvents.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The content type's typeId is matched against the constants in onCreateViewHolder.
        return uiEvents.get(position).content_type.typeId;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        context = recyclerView.getContext();
        this.recyclerView = recyclerView;
        // The RecyclerView must be given a ChatItemAnimator, or this cast throws.
        chatItemAnimator = (ChatItemAnimator) recyclerView.getItemAnimator();

        // Observing with the activity as lifecycle owner runs a rebuild for each event list
        // emission while the activity is active.
        eventListLiveData.observe(activity, events -> updateUIEventList());
    }

    @Override
    public void onAvatarClicked(final View sender, final Person person) {
        Service.Type serviceType = conversationLiveData.getValue() != null ? conversationLiveData.getValue().service_type: null;
        // Falls back to AT_SITTERS when there is no conversation or service type.
        FragmentHelper.showProfile(sender.getContext(), person.url, (serviceType == null) ? Service.Type.AT_SITTERS: serviceType);
    }

    @Override
    public void onCTAClicked(View sender, Event event, CallToAction cta) {
        if (cta == null) return;

        String deepLink = cta.getAction();
        boolean handledDeepLink = false;

        try {
            if (deepLink.startsWith("rover://conversations")) {
                String[] components = deepLink.split("/");

                String conversationId = components[3];
                Conversation conversation = conversationLiveData.getValue();
                // The action is handled in place only when the link targets the conversation on
                // screen. Any other id is left to the deep link launcher.
                if (conversation != null && conversationId != null && conversationId.equals(conversation.url_id())) {
                    String action = components[4];
                    stayActionHandlerImpl.performAction(action);
                    handledDeepLink = true;
                }
            }
        } catch (Throwable t) {
            // Silently swallow: fall back to deeplinking instead.
        }

        if (!handledDeepLink) {
            deepLinkLauncher.launch(sender.getContext(), deepLink);
        }
    }

    @Override
    public void onCancelClicked(View sender, Event item) {
        // Only local events, which are pending sends, carry a pending message url that can be
        // cancelled.
        if (item instanceof LocalEvent) {
            LocalEvent localEvent = (LocalEvent) item;
            BackgroundMessageService.cancel(context, localEvent.pendingMessageUrl);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        // Once these are cleared, updateUIEventList returns early until the adapter is attached
        // again.
        context = null;
        this.recyclerView = null;
        chatItemAnimator = null;
    }

    @Override
    public void onEventClicked(View sender, Event event) {
        // Dispatches on the content type. The casts assume the content matches it, with video
        // content being the VideoInfo itself. Types not listed ignore taps.
        EventContentType contentType = event.content_type;
        if (contentType == EventContentType.IMAGE) {
            onClickedImage(sender, (ImageContent) event.content);
        } else if (contentType == EventContentType.VIDEO) {
            onClickedVideo(sender, (VideoInfo) event.content);
        } else if (contentType == EventContentType.VIRTUAL_MEET_AND_GREET_PROPOSE) {
            onClickedMeetGreetPropose(sender, conversationLiveData.getValue());
        } else if (contentType == EventContentType.VIRTUAL_PRE_MEET_AND_GREET_CALL) {
            onClickedPreMeetAndGreetCall(conversationLiveData.getValue());
        } else if (contentType == EventContentType.VIRTUAL_START_VIDEO_CALL) {
            onClickedStartVideoCall(conversationLiveData.getValue());
        } else if (contentType == EventContentType.MEET_AND_GREET) {
            onClickedMeetGreet(sender, (MeetAndGreet) event.content, conversationLiveData.getValue());
        }
    }

    @Override
    public void onHelpClicked(View sender, Event event) {
        // Only the video call row has help to show.
        if (event.content_type == EventContentType.VIRTUAL_START_VIDEO_CALL) {
            showStartVideoCallHelpModal();
        }
    }

    @Override
    public void onRetryClicked(View sender, Event item) {
        // Only local events can be resent. The retry goes through the background service, and
        // image and video retries are also logged.
        if (!(item instanceof LocalEvent)) return;

        LocalEvent localEvent = (LocalEvent) item;

        BackgroundMessageService.retry(context, localEvent.pendingMessageUrl);

        if (mediaUploadLogger != null) {
            if (localEvent.content_type == EventContentType.IMAGE) {
                mediaUploadLogger.imageFailedUploadRetryInProgress(localEvent.url);
            }

            if (localEvent.content_type == EventContentType.VIDEO) {
                mediaUploadLogger.videoFailedUploadRetryInProgress(localEvent.url);
            }
        }
    }

    public void setupVideoCallRelationship(VideoCallRelationship localVideoCallRelationship) {
        this.videoCallRelationship = localVideoCallRelationship;
        // The list is rebuilt at once, so the video call row appears or goes away without waiting
        // for new events.
        updateUIEventList();
    }

    boolean shouldScrollToOwnerLocationMap(Conversation conversation) {
        ApiKey apiKey = apiKeyProvider.get();
        // This is reference equality, so it holds only when getSelf returns the same provider
        // object the conversation holds.
        boolean meIsProvider = (apiKey != null) && (conversation.getSelf(apiKey) == conversation.provider);
        boolean isRequesterHome = conversation.service_type.location == Service.Type.Location.REQUESTER_HOME;
        boolean isVariant = config.isInGroup(Experiment.Definition.OWNER_LOCATION_GOOGLE_MAP, "variant");
        boolean hasSparseMessages = getItemCount() < MESSAGES_PAGE_SIZE;

        // Exposure is reported for any provider in a requester-home stay, even when the other
        // conditions fail. It runs on each scroll-to-end check.
        if (meIsProvider && isRequesterHome ) {
            experimentClient.report(Experiment.Definition.OWNER_LOCATION_GOOGLE_MAP);

        }

        // All five must hold. For example, a provider with no messages of their own, at the
        // requester's home, in the "variant" group, with 6 rows (6 < 10), gets true, so
        // scrollToEnd does not scroll.
        return meIsProvider && !hasEventFromCurrentUser && isRequesterHome && isVariant && hasSparseMessages;
    }

    public boolean shouldShowStartVideoCall(Conversation conversation) {
        // Grooming phase 2 hides the prompt whatever the relationship says.
        if (isPhase2() && isGrooming(conversation)) {
            return false;
        }

        if (videoCallRelationship == null) return false;

        // Otherwise the relationship's own conversation CTA flag decides.
        return videoCallRelationship.getConversationCta();
    }

    @Override
    public void onBindViewHolder(@NonNull EventViewHolder holder, int position) {
        Event event = uiEvents.get(position);
        Conversation conversation = conversationLiveData.getValue();
        ApiKey apiKey = apiKeyProvider.get();
        // An empty string stands in for the current user when the API key or its person is
        // missing.
        String currentUserPerson = apiKey == null || apiKey.person == null ? "" : apiKey.person;

        // Without a loaded conversation, the holder is not bound and keeps whatever it showed
        // before.
        if (conversation != null) {
            holder.bind(event, conversation, currentUserPerson);
        }

        // Load more event
        if (holder instanceof LoadingViewHolder) {
            log("loading view bound");
            // Binding the loading row, which happens when the user scrolls near the top, asks the
            // live data for more events. New events then reach updateUIEventList through the
            // observer.
            eventListLiveData.maybeLoadMore();
        }
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;

        switch (viewType) {
            case EventContentType.MEET_AND_GREET_PROPOSE_TYPE:
                view = inflater.inflate(R.layout.conversation_view_meet_and_greet_propose, parent, false);
                return new MeetAndGreetProposeViewHolder(view, this);
            case EventContentType.REQUEST_SUMMARY_TYPE:
                // The summary layout is picked when the holder is created, so a flag change
                // affects only summary holders created afterwards.
                if(!config.isEnabled(FeatureFlag.ROLLOUT_RECURRING_BILLING_UPDATES_ANDROID)) {
                    view = inflater.inflate(R.layout.conversation_view_summary, parent, false);
                    return new RequestSummaryViewHolder(view, this);
                } else {
                    view = inflater.inflate(R.layout.conversation_view_summary_v2, parent, false);
                    return new RequestSummaryViewHolderV2(view, this);
                }
            case EventContentType.LOADING_TYPE:
                view = inflater.inflate(R.layout.conversation_view_loading, parent, false);
                return new LoadingViewHolder(view, this);
            case EventContentType.PRE_MEET_AND_GREET_CALL_TYPE:
                view = inflater.inflate(R.layout.conversation_view_pre_meet_and_greet_call, parent, false);
                return new PreMeetAndGreetCallHolder(view, this);
            case EventContentType.START_VIDEO_CALL_TYPE:
                view = inflater.inflate(R.layout.conversation_view_start_video_call, parent, false);
                return new StartVideoCallHolder(view, this);
            case EventContentType.MESSAGE_TYPE:
                view = inflater.inflate(R.layout.conversation_view_chat, parent, false);
                return new TextBubbleViewHolder(view, this, mediaUploadLogger);
            // Images and videos share one media layout but use different holders.
            case EventContentType.IMAGE_TYPE:
                view = inflater.inflate(R.layout.conversation_view_media, parent, false);
                return new ImageViewHolder(view, this, mediaUploadLogger);
            case EventContentType.VIDEO_TYPE:
                view = inflater.inflate(R.layout.conversation_view_media, parent, false);
                return new VideoViewHolder(view, this, mediaUploadLogger);
            // Check-in, check-out and system events all use the system layout and holder.
            case EventContentType.VISIT_CHECKIN_TYPE:
            case EventContentType.VISIT_CHECKOUT_TYPE:
            case EventContentType.SYSTEM_TYPE:
                view = inflater.inflate(R.layout.conversation_view_system, parent, false);
                return new SystemMessageViewHolder(view, this, deepLinkLauncher);
            case EventContentType.MEET_AND_GREET_TYPE:
                view = inflater.inflate(R.layout.conversation_view_meet_and_greet, parent, false);
                return new MeetAndGreetViewHolder(view, this);
            // Requests reuse the system layout with their own holder.
            case EventContentType.REQUEST_TYPE:
                view = inflater.inflate(R.layout.conversation_view_system, parent, false);
                return new RequestViewHolder(view, this);
            default:
                log("unknown view type: " + viewType);
                // Unknown view types get an empty Space, so a new type shows as an empty row
                // instead of crashing.
                return new EmptyViewHolder(new Space(parent.getContext()), this);
        }
    }

    /**
     * A synthetic row that is not from the server. Each is placed and identified like a real
     * event.
     */
    public static class VirtualEvent extends Event<String> {
        public VirtualEvent(EventContentType eventContentType, LongDate sortDate) {
            content_type = eventContentType;
            // The url, unique per content type, gives each virtual row a stable identity, so
            // re-adding the static instance matches its existing row.
            url = "rover://virtual/" + eventContentType.valueString;
            content = eventContentType.valueString;
            // The given sort date is stored in added.
            added = sortDate;
        }
    }
}
