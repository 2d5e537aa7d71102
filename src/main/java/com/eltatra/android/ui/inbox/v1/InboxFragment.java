/*
 * Shows one inbox as a scrolling list of conversations and inquiries, with pull-to-refresh, an
 * optional sort toggle, an empty state and swipe-to-archive. onCreate reads the Inbox from the
 * arguments, builds a per-fragment component from it, injects the fields and takes the adapter
 * from that component; onCreateView then binds the views and wires up the adapter, toggle and
 * refresh control. Pull-to-refresh and incoming pushes both call loginHelper.refresh(); the
 * RoverData refresh listener and the adapter's onInboxListUpdated callback each update the empty
 * state and notify the adapter. The push and data listeners are added in onResume and removed in
 * onPause, so only a resumed fragment reacts to them.
 */
package com.eltatra.android.ui.inbox.v1;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.ActivityRequestCodes;
import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.api.ServiceTypeSlug;
import com.eltatra.android.config.Config;
import com.eltatra.android.conversation.ConvPushBroadcastReceiver;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.app.RoverFragment;
import com.eltatra.android.ui.assignment.cancel.CancellationResult;
import com.eltatra.android.ui.assignment.cancel.CancellationResultHelper;
import com.eltatra.android.ui.conversation.ConversationActivity;
import com.eltatra.android.ui.inbox.v1.touch.ArchivePrompt;
import com.eltatra.android.ui.onboarding.OnBoardingPrimer;
import com.eltatra.android.ui.views.RSlidingToggleBar;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.RoverTextUtils;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.Inbox;
import com.eltatra.api.models.InboxItem;
import com.eltatra.api.models.Inquiry;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public final class InboxFragment extends RoverFragment
        implements InboxAdapter.InboxListListener, ArchivePrompt.ArchiveCallback {
    /**
     * Argument key for a string array list of item URLs to highlight; onCreate reads it only when
     * there is no saved state.
     */
    public static final String ARG_NEW_ITEM_URLS = "newItemUrls";
    private static final String TAG = InboxFragment.class.getSimpleName();

    @Inject
    ConvPushBroadcastReceiver convPushBroadcastReceiver;

    /**
     * onCreate replaces this with the component's inboxAdapter(), and it is that instance which
     * gets this fragment as listener and is attached to the RecyclerView.
     */
    @Inject
    InboxAdapter adapter;

    /**
     * These view fields are filled when onCreateView calls ButterKnife.bind and hold values only
     * while the fragment's view exists.
     */
    @Bind(R.id.action_bar) Toolbar toolbar;
    @Bind(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycler_view) RecyclerView recyclerView;
    @Bind(R.id.empty_view) RoverEmptyView emptyView;
    @Bind(R.id.toggle_bar_area) View toggleBarArea;
    @Bind(R.id.toggle_bar) RSlidingToggleBar toggleBar;
    @Bind(R.id.sort_label) TextView sortLabel;

    @SuppressWarnings("WeakerAccess") @Inject RoverData data;
    @SuppressWarnings("WeakerAccess") @Inject LoginHelper loginHelper;
    @SuppressWarnings("TypeMayBeWeakened") @Inject Config config;
    /**
     * Read through get() at each archive check rather than held as one key.
     */
    @Inject Provider<ApiKey> apiKey;
    @Inject ExperimentClient experimentClient;
    @Inject DeepLinkCreator deepLinkCreator;

    /**
     * Read from the arguments in onCreate; it chooses the empty-state copy, whether the sort
     * toggle appears, whether rows can be swiped, and the analytics screen name.
     */
    private Inbox inbox;
    /**
     * The list of item URLs (conversation/assignment-unit) that should show as highlighted
     * as per {@link InboxAdapter#showItemAsNew(String)}.
     */
    private List<String> newItemUrls;
    /**
     * Holds the subcomponent built in onCreate, which supplies both the injected fields and the
     * adapter.
     */
    private InboxFragmentComponent component;

    /**
     * Set when the user pulls to refresh and cleared on the next refresh end; passed to the empty
     * view's loading animation so it can tell a user-started refresh from another one.
     */
    private boolean refreshFromPTR;

    /**
     * Refresh start only updates the empty state, so an empty list can show loading; refresh end
     * also stops the spinner and redraws the list.
     */
    private RoverData.OnRefreshListener roverDataRefreshListener = new RoverData.OnRefreshListener() {
        @Override public void onRefreshStart() {
            super.onRefreshStart();
            updateEmptyState();
        }

        @Override public void onRefreshEnd() {
            super.onRefreshEnd();
            // Cleared before updateEmptyState so the empty view no longer sees a pull-to-refresh
            // in progress.
            refreshFromPTR = false;
            swipeRefreshLayout.setRefreshing(false);
            updateEmptyState();
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Stores the inbox under "inbox", the key onCreate reads back; putSerializable requires Inbox
     * to be Serializable.
     */
    public static final Bundle argsFor(Inbox inbox) {
        Bundle args = new Bundle();
        args.putSerializable("inbox", inbox);
        return args;
    }

    public static InboxFragment newInstance(Inbox inbox, Bundle extraArgs) {
        InboxFragment fragment = new InboxFragment();
        fragment.setArguments(argsFor(inbox));
        // extraArgs is merged after the inbox, so any key it shares with those arguments, "inbox"
        // included, takes its value from extraArgs.
        fragment.getArguments().putAll(extraArgs);
        return fragment;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced without a check, so the fragment must be created with
        // arguments such as those from newInstance or argsFor.
        inbox = (Inbox) getArguments().getSerializable("inbox");
        // The module binds this fragment's inbox and its activity, so every object the
        // subcomponent builds sees the same inbox.
        component = RoverApplication.component(getRoverActivity())
                .plus(new InboxFragmentModule(inbox, getRoverActivity()));
        component.inject(this);
        adapter = component.inboxAdapter();
        adapter.setListener(this);
        // newItemUrls is not kept in saved state, so after the fragment is recreated it stays null
        // and no items are highlighted.
        if (savedInstanceState == null) {
            newItemUrls = getArguments().getStringArrayList(ARG_NEW_ITEM_URLS);
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = addActionBar(inflater.inflate(R.layout.fragment_conversation_list, container, false));
        ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getRoverActivity(), DividerItemDecoration.VERTICAL));

        // Highlights are marked on the adapter before the list has loaded, so they apply once
        // matching rows appear.
        if (newItemUrls != null) {
            for (String newItemUrl : newItemUrls) {
                adapter.showItemAsNew(newItemUrl);
            }
        }

        // The sort toggle appears only for inboxes that preload all conversations; any other inbox
        // hides its whole area.
        if (inbox.preloadAllConversations) {
            toggleBarArea.setVisibility(View.VISIBLE);
            final SharedPreferences prefs = getRoverActivity()
                    .getSharedPreferences("roverpreferences", Context.MODE_PRIVATE);
            // The stored mode is selected before the listener is added, so restoring it neither
            // re-sorts nor writes the preference again.
            String sortMode = prefs.getString("inboxSortMode", null);
            if (sortMode != null) {
                toggleBar.selectButton(sortMode);
            }
            // The label follows every selection change, but only a user's choice re-sorts the
            // adapter and is saved; for example, a user picking the button tagged "date" sets the
            // adapter's sort order to "date" and stores "date" under "inboxSortMode".
            toggleBar.addListener((bar, byUser) -> {
                updateSortLabel();
                if (byUser) {
                    String newMode = (String) bar.getSelectedButtonTag();
                    adapter.setSortOrder(newMode);
                    prefs.edit().putString("inboxSortMode", newMode).apply();
                }
            });
            // Sets the label for the initial selection, since the listener was not attached when
            // it was made.
            updateSortLabel();
        } else {
            toggleBarArea.setVisibility(View.GONE);
        }

        swipeRefreshLayout.setColorSchemeResources(R.color.green_base);
        // The flag is set before the refresh starts so the refresh-start callback already sees it.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            refreshFromPTR = true;
            loginHelper.refresh();
        });

        // The text and image are chosen first so updateEmptyState shows filled content when the
        // list is empty.
        setupEmptyState();
        updateEmptyState();

        toolbar.setTitle(R.string.inbox);
        toolbar.setSubtitle(RoverTextUtils.getInboxLabel(getRoverActivity(), inbox));

        return view;
    }

    private void setupEmptyState() {
        // Only these four inbox values get their own empty text and image; any other value leaves
        // the empty view unchanged.
        switch (inbox) {
            case PENDING:
                emptyView.setText(R.string.empty_pending_title, R.string.empty_pending_message);
                emptyView.setImage(R.drawable.empty_no_pending_requests);
                break;

            case UPCOMING:
                emptyView.setText(R.string.empty_upcoming_title, R.string.empty_upcoming_message);
                emptyView.setImage(R.drawable.empty_no_upcoming_requests);
                break;

            case PAST:
                emptyView.setText(R.string.empty_past_title, R.string.empty_past_message);
                emptyView.setImage(R.drawable.empty_no_past_requests);
                break;

            case ARCHIVED:
                emptyView.setText(R.string.empty_archived_title, R.string.empty_archived_message);
                emptyView.setImage(R.drawable.empty_no_archived_requests);
                break;
        }
    }

    /**
     * With any items the list shows and the empty view hides; with zero items the empty view shows
     * and animates according to whether the adapter is loading and whether the refresh came from
     * pull-to-refresh.
     */
    private void updateEmptyState() {
        if (adapter.getItemCount() != 0) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            emptyView.animateLoading(adapter.isLoading(), refreshFromPTR);
        }
    }

    private void updateSortLabel() {
        // Only the tag "date" gives the date label; any other tag, null included, gives the
        // activity label.
        if ("date".equals(toggleBar.getSelectedButtonTag())) {
            sortLabel.setText(R.string.sort_by_date_long);
        } else {
            sortLabel.setText(R.string.sort_by_activity_long);
        }
    }

    /**
     * Mirrors onResume by removing both listeners and pausing the adapter while the fragment is
     * not in the foreground.
     */
    @Override public void onPause() {
        super.onPause();
        convPushBroadcastReceiver.unlisten(pushListener);
        data.removeRefreshListener(roverDataRefreshListener);
        adapter.pause();
    }

    @Override public void onResume() {
        super.onResume();
        convPushBroadcastReceiver.listen(pushListener);
        String sortOrder = (String) toggleBar.getSelectedButtonTag();
        // The adapter resumes with the sort order currently selected on the toggle.
        adapter.resume(sortOrder);

        // Shows the undo prompt of a pending archive again when returning to the screen, before
        // data refresh events are listened to.
        maybeShowUndo();
        data.addRefreshListener(roverDataRefreshListener);

        // Builds a promotion primer from the dog-walking assignment config, linking to the search
        // deep link; it is shown only when the primer itself says it should be.
        OnBoardingPrimer.Primer promoPrimer = OnBoardingPrimer
                .createAssignmentPrimer(getContext(), config,
                        config.getAssignmentConfig(ServiceTypeSlug.ASSIGNMENT_DOG_WALKING.getSlug())
                                .getUserPromotion(),
                        deepLinkCreator.createViewDeeplinkIntent("rover://search"));

        if (promoPrimer.shouldShow()) {
            promoPrimer.show();
        }
    }

    @Override protected void updateAnalyticsValues() {
        // The screen name is the inbox's apiName followed by "-inbox".
        this.screenName = inbox.apiName + "-inbox";
        this.pageCategory = "inbox";
    }

    /**
     * Any push received while the fragment is resumed triggers a full refresh through loginHelper.
     */
    private ConvPushBroadcastReceiver.PushListener pushListener = new ConvPushBroadcastReceiver.PushListener() {
        @Override public void onPushReceived() {
            String selectedButtonTag = (String) toggleBar.getSelectedButtonTag();
            loginHelper.refresh();
        }
    };

    /**
     * Called by the adapter when its list changes; the empty state and undo prompt are updated
     * before the list is redrawn.
     */
    @Override public void onInboxListUpdated() {
        updateEmptyState();
        maybeShowUndo();
        adapter.notifyDataSetChanged();
    }

    public void maybeShowUndo() {
        // lastArchive is a static field, so the undo prompt can come from an archive started on
        // any instance; nothing happens before the view exists or after it is gone.
        ArchivePrompt lastArchive = ArchivePrompt.lastArchive;
        if (lastArchive != null && getView() != null) {
            lastArchive.showUndo(getActivity(), getView());
        }
    }

    @Override public void onInboxItemClicked(InboxItem item) {
        // Inquiries open the conversation screen by assignment-unit URL and conversations by
        // conversation URL; any other item type is ignored. The shared request code is what
        // onActivityResult matches.
        if (item instanceof Inquiry) {
            Intent intent = new Intent(getContext(), ConversationActivity.class);
            intent.putExtra("assignmentUnitUrl", item.url);
            startActivityForResult(intent, ActivityRequestCodes.REQUEST_CONVERSATION.code());
        } else if (item instanceof Conversation) {
            Intent intent = new Intent(getContext(), ConversationActivity.class);
            intent.putExtra("conversationUrl", item.url);
            startActivityForResult(intent, ActivityRequestCodes.REQUEST_CONVERSATION.code());
        }
    }

    @Override public void onInboxItemSwiped(InboxItem item) {
        archiveItem(item);
    }

    @Override public boolean canSwipe(InboxItem item) {
        // Swiping is allowed per inbox and does not look at the item; archiveItem does the
        // per-item check.
        return inbox.canArchive;
    }

    private void archiveItem(InboxItem item) {
        // An archivable conversation opens the archive prompt, while an archivable item of any
        // other type does nothing. A refused item shows a toast and redraws the list so the swiped
        // row is bound again.
        if (item.canArchive(apiKey.get())) {
            if (item instanceof Conversation) {
                Conversation conv = (Conversation) item;
                ArchivePrompt prompt = new ArchivePrompt(data, config, experimentClient, this, conv);
                // When the prompt is dismissed, a page view is sent again using the screen name
                // and category set in updateAnalyticsValues.
                prompt.show((AppCompatActivity) getActivity(), apiKey.get(), null,
                        dialog -> AnalyticEvent.sendPageView(screenName, pageCategory));
            }
        } else {
            Toast.makeText(getContext(), R.string.cannot_archive_swipe, Toast.LENGTH_SHORT).show();
            adapter.notifyDataSetChanged();
        }
    }

    @Override public boolean onItemItemLongClick(InboxItem item) {
        // The long click is consumed, with a hint toast, only when both the inbox and the item
        // allow archiving; otherwise false lets the event go on.
        if (inbox.canArchive && item.canArchive(apiKey.get())) {
            Toast.makeText(getContext(), R.string.swipe_hint, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the conversation screen that carry an Intent are checked; a
        // cancellation result found in it is shown using the toolbar and the fragment manager.
        if (requestCode == ActivityRequestCodes.REQUEST_CONVERSATION.code() && data != null) {
            CancellationResult result = CancellationResultHelper.getResult(data);
            if (result != null) {
                CancellationResultHelper.handleResult(toolbar, requireFragmentManager(), result);
            }
        }
    }

    /**
     * All three archive callbacks only redraw the list, whatever conversations they report.
     */
    @Override public void onArchiveComplete(Conversation[] archived) {
        adapter.notifyDataSetChanged();
    }

    @Override public void onArchiveCancelled(Conversation[] archived) {
        adapter.notifyDataSetChanged();
    }

    @Override public void onUnarchiveComplete(Conversation[] archived) {
        adapter.notifyDataSetChanged();
    }
}
