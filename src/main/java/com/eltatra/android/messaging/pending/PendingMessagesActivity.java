/*
 * Lists messages still waiting to be sent and shows each one's type, recipient, text, images and
 * upload progress, with retry and cancel buttons on failure. In onStart it loads every pending
 * message from RoverData into the shared messages list and registers a receiver whose fail,
 * progress, started and success callbacks update or add entries and redraw the adapter. onStop
 * unregisters that receiver along with each row's own listener. Each Holder listens for its
 * message's url, so its progress bar updates without rebuilding the list. Menu actions reload the
 * list and restart all sends, and in debug builds they also queue test, image and video messages.
 */
package com.eltatra.android.messaging.pending;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.eltatra.android.R;
import com.eltatra.android.RoverData;
import com.eltatra.android.injection.BaseRoverActivity;
import com.eltatra.android.messaging.services.BackgroundMessageService;
import com.eltatra.android.messaging.services.MessageInTransitStatusReceiver;
import com.eltatra.android.ui.ButtonBar;
import com.eltatra.android.ui.FontRover;
import com.eltatra.android.ui.Icons;
import com.eltatra.android.ui.widgets.ViewHelper;
import com.eltatra.api.Api;
import com.eltatra.api.Utils;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.PendingMessage;
import com.eltatra.api.models.Person;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import jodd.util.collection.SortedArrayList;

public class PendingMessagesActivity extends BaseRoverActivity {

    /**
     * Request codes passed to startActivityForResult so onActivityResult can tell an image pick
     * from a video pick.
     */
    private static final int REQUEST_SELECT_IMAGE = 1;
    private static final int REQUEST_SELECT_VIDEO = 2;

    @Inject RoverData data;
    @Inject Api api;
    /**
     * Held as a Provider, so each updateViewContent call fetches the key again when it finds the
     * other party.
     */
    @Inject Provider<ApiKey> apiKey;
    /**
     * Supplies the starting status of every PendingMessageState.
     */
    @Inject PendingMessageStateTracker tracker;

    @Bind(R.id.action_bar) Toolbar toolbar;
    @Bind(R.id.list) RecyclerView list;
    /**
     * Shared by the adapter and the status receiver. Entries are placed by this comparator when
     * added: first by status enum order, then by lastUpdate with the oldest first.
     */
    List<PendingMessageState> messages = new SortedArrayList<>(new Comparator<PendingMessageState>() {
        @Override
        public int compare(PendingMessageState lhs, PendingMessageState rhs) {
            int a = lhs.status.compareTo(rhs.status);
            // Ties on status fall back to time. For example, lastUpdate 1000 against 2000 gives
            // -1, so the older entry comes first.
            return a != 0 ? a : compareLongs(lhs.lastUpdate, rhs.lastUpdate);

        }

        // Compares without subtracting, so a difference too large for an int cannot flip the sign
        // of the result.
        private int compareLongs(long a, long b) {
            return a < b ? -1 : a == b ? 0 : 1;
        }
    });
    /**
     * A new receiver is created in each onStart and stopped in onStop.
     */
    private MessageInTransitStatusReceiver pendingMessagesPopulator;
    /**
     * Every Holder created so far, kept so onStop can stop each row's progress listener.
     */
    private final List<Holder> holders = new ArrayList<>();

    /**
     * Rows are read straight from messages, so any change to that list must be followed by
     * notifyDataSetChanged.
     */
    private class Adapter extends RecyclerView.Adapter<Holder> {
        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            holder.bind(messages.get(position));
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(parent);
        }
    }

    /**
     * Mutable display state of one pending message: its status, its latest upload progress and the
     * time the entry was created.
     */
    class PendingMessageState {
        final PendingMessage pendingMessage;
        PendingMessageStateTracker.State status;
        int progress;
        long lastUpdate;

        public PendingMessageState(PendingMessage pendingMessage) {
            this.pendingMessage = pendingMessage;
            status = tracker.getState(pendingMessage);
            lastUpdate = System.currentTimeMillis();
        }

        /**
         * Returns true only when the status actually changes; callers use this to decide whether
         * the list must be redrawn.
         */
        public boolean set(PendingMessageStateTracker.State status) {
            boolean result = this.status != status;
            this.status = status;
            return result;
        }

        /**
         * Progress is stored in every case, but the result reflects only the status. IN_PROGRESS
         * at 40 moving to IN_PROGRESS at 60 returns false, which leaves the redraw to the row's
         * own progress listener.
         */
        public boolean set(PendingMessageStateTracker.State status, int progress) {
            this.progress = progress;
            return set(status);
        }
    }

    /**
     * May return null when RoverData has no matching conversation; sendDebugMessage checks for
     * that case.
     */
    @Nullable
    private Conversation getConversation() {
        return data.getAnyNonAUConversation();
    }

    /**
     * Rebuilds messages from RoverData, redraws every row, then asks BackgroundMessageService to
     * refresh. Clearing first keeps the same message from appearing twice.
     */
    private void refresh() {
        messages.clear();
        List<PendingMessage> pendingMessages = data.getAllPendingMessages();
        for (PendingMessage message : pendingMessages) {
            messages.add(new PendingMessageState(message));
        }
        list.getAdapter().notifyDataSetChanged();
        BackgroundMessageService.refresh(this);
    }

    /**
     * One row of the list. Its views are bound once in the constructor, while item and
     * progressListener change on every bind.
     */
    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.type) TextView type;
        @Bind(R.id.to) TextView to;
        @Bind(R.id.content) TextView content;
        @Bind(R.id.images) RecyclerView images;
        @Bind(R.id.progress_bar) ProgressBar progressBar;
        @Bind(R.id.button_bar) ButtonBar buttons;
        private MessageInTransitStatusReceiver progressListener;
        private PendingMessageState item;

        private class ImagesAdapter extends RecyclerView.Adapter {

            /**
             * URI strings of the message's images, one square cell each.
             */
            private final List<String> images;
            public ImagesAdapter(List<String> images) {
                this.images = images;
            }

            @Override
            public int getItemCount() {
                return images.size();
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Glide requests are tied to the activity, so none is started once ViewHelper
                // reports the activity destroyed.
                if (!ViewHelper.isActivityDestroyed(PendingMessagesActivity.this)) {
                    Glide.with(PendingMessagesActivity.this)
                            .load(Uri.parse(images.get(position))).into((ImageView) holder.itemView);
                }
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Cells are 100 dp square, converted to pixels: a density of 2.0 gives 200 px and
                // a density of 1.5 gives 150 px.
                float density = getResources().getDisplayMetrics().density;
                int px = (int) (100 * density);
                ImageView imageView = new ImageView(PendingMessagesActivity.this);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(px, px));
                return new RecyclerView.ViewHolder(imageView) {};
            }
        }

        public Holder(ViewGroup parent) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            super(getLayoutInflater().inflate(R.layout.pending_message, parent, false));
            ButterKnife.bind(this, itemView);
            // Registered so onStop can reach this row's listener.
            holders.add(this);
        }

        /**
         * Redraws the whole row from item. It runs on bind and on every progress callback, so each
         * step resets any view it may have changed on an earlier call.
         */
        private void updateViewContent() {

            PendingMessage pendingMessage = item.pendingMessage;
            String text;
            // The label prefers the debug action, then video, then a non-empty image list, and
            // otherwise falls back to Text; the current status text is appended after a dash.
            if (pendingMessage.debugAction != null) {
                text = "DEBUG - " + item.pendingMessage.debugAction;
            } else if (pendingMessage.video != null) {
                text = "Video";
            } else if (pendingMessage.images != null && pendingMessage.images.size() > 0) {
                text = "Image";
            } else {
                text = "Text";
            }
            type.setText(text + " - " + item.status);

            // With no other party for the current key, the line is cleared so a recycled row shows
            // no stale name.
            Person otherParty = item.pendingMessage.conversation.getOther(apiKey.get());
            if (otherParty != null) {
                to.setText(getString(R.string.to, otherParty.short_name));
            } else {
                to.setText(null);
            }

            // Content
            if (item.pendingMessage.content != null && item.pendingMessage.content.length() > 0) {
                content.setVisibility(View.VISIBLE);
                content.setText(item.pendingMessage.content);
            } else {
                content.setVisibility(View.GONE);
            }

            // Hidden for a null or empty image list; otherwise a new horizontal layout manager and
            // a new adapter are set on each redraw.
            if (item.pendingMessage.images == null || item.pendingMessage.images.size() <= 0) {
                this.images.setVisibility(View.GONE) ;
            } else {
                this.images.setVisibility(View.VISIBLE);
                this.images.setLayoutManager(new LinearLayoutManager(this.images.getContext(), LinearLayoutManager.HORIZONTAL, false));
                this.images.setAdapter(new ImagesAdapter(item.pendingMessage.images));
            }

            // Shown only while IN_PROGRESS, filled to the last progress stored in item.
            if (item.status == PendingMessageStateTracker.State.IN_PROGRESS) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(item.progress);
            } else {
                progressBar.setVisibility(View.GONE);
            }

            // Cleared first so repeated redraws and recycled rows never stack buttons.
            buttons.removeAllViews();

            // Only FAILED rows get buttons, Retry and Cancel, which hand the message to
            // BackgroundMessageService; any other status leaves the bar empty.
            switch (item.status) {
                case FAILED:
                    buttons.addButton(R.string.retry, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BackgroundMessageService.retry(PendingMessagesActivity.this,
                                    item.pendingMessage);
                        }
                    });
                    buttons.addButton(android.R.string.cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BackgroundMessageService.cancel(PendingMessagesActivity.this,
                                    item.pendingMessage);
                        }
                    });
            }
        }

        /**
         * Points the row at a new message. The previous listener is stopped first; otherwise a
         * recycled row would keep redrawing on updates for the message it used to show.
         */
        public void bind(final PendingMessageState pendingMessageState) {
            if (progressListener != null) {
                progressListener.stop(PendingMessagesActivity.this);
            }
            item = pendingMessageState;
            progressListener = new MessageInTransitStatusReceiver() {
                @Override
                public void progress(Intent intent, String uuid, int progress) {
                    // The callback's uuid is matched against the message url, the same key used to
                    // register below, and progress is stored on item before the redraw.
                    if (pendingMessageState != null && pendingMessageState.pendingMessage.url.equals(uuid)) {
                        item.progress = progress;
                        updateViewContent();
                    }
                }
            };
            progressListener.listenForMessageUpdates(PendingMessagesActivity.this, pendingMessageState.pendingMessage.url);
            updateViewContent();
        }
    }

    /**
     * Opens a picker for local, openable content of the given MIME type; the choice returns to
     * onActivityResult tagged with request.
     */
    private void launchGallery(String type, int request) {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT)
                .setType(type).addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_LOCAL_ONLY, true), request);
    }

    /**
     * Returns true in both cases so the menu click counts as handled; without a conversation it
     * only shows a short toast.
     */
    private boolean sendDebugMessage(PendingMessage.DebugAction action) {
        Conversation conversation = getConversation();
        if (conversation != null) {
            BackgroundMessageService.send(PendingMessagesActivity.this,
                    conversation, action);
        } else {
            Toast.makeText(PendingMessagesActivity.this,
                    getApplicationContext().getString(R.string.no_conversations),
                    Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    private boolean startSendImageMessage() {
        launchGallery("image/*", REQUEST_SELECT_IMAGE);
        return true;
    }

    private boolean startSendVideoMessage() {
        launchGallery("video/*", REQUEST_SELECT_VIDEO);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks return early, so data is read only after RESULT_OK.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            // A picked video is sent by its content URI string.
            case REQUEST_SELECT_VIDEO: {
                BackgroundMessageService.send(PendingMessagesActivity.this,
                        getConversation(), data.getData().toString());
                break;
            }
            // A picked image is wrapped in a one-item URL list and sent with fixed text content.
            case REQUEST_SELECT_IMAGE: {
                List<String> urls = new ArrayList<>();
                Uri uri = data.getData();
                urls.add(uri.toString());
                BackgroundMessageService.send(PendingMessagesActivity.this,
                        getConversation(), "Krecik i Orzel - The best!", false, urls);
                break;
            }
        }
    }

    /**
     * Sets up the list and the toolbar. The menu always gets Refresh and Retry, and gets the four
     * test actions only in debug builds.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_messages);
        ButterKnife.bind(this);

        list.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        list.setAdapter(new Adapter());

        toolbar.setTitle(R.string.pending_messages);
        toolbar.setBackgroundResource(R.color.green_600);
        toolbar.setTitleTextColor(Color.WHITE);

        Menu menu = toolbar.getMenu();
        {
            // Reloads messages from RoverData, the same reload that onStart performs.
            MenuItem refresh = menu.add(R.string.refresh);
            MenuItemCompat.setShowAsAction(refresh, MenuItem.SHOW_AS_ACTION_ALWAYS);
            refresh.setIcon(FontRover.menuIcon(this, Icons.REFRESH))
                    .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            refresh();
                            return true;
                        }
                    });
        }

        {
            MenuItem retry = menu.add(R.string.retry);
            MenuItemCompat.setShowAsAction(retry, MenuItem.SHOW_AS_ACTION_ALWAYS);
            retry.setIcon(FontRover.menuIcon(this, Icons.SEND))
                    .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // Asks the service to restart every pending send; this handler itself
                            // leaves the list untouched.
                            BackgroundMessageService.restartAll(PendingMessagesActivity.this);
                            return true;
                        }
                    });
        }

        // Utils.DEBUG gates the test entries, which go in the overflow menu because they use
        // SHOW_AS_ACTION_NEVER.
        if (Utils.DEBUG) {
            {
                MenuItem sendSuccess = menu.add("Process DEBUG SUCCESS Message");
                MenuItemCompat.setShowAsAction(sendSuccess, MenuItem.SHOW_AS_ACTION_NEVER);
                sendSuccess.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Queues a debug message with action SUCCESS in the first conversation
                        // getConversation finds.
                        return sendDebugMessage(PendingMessage.DebugAction.SUCCESS);
                    }
                });
            }

            {
                MenuItem sendFail = menu.add("Process DEBUG FAIL Message");
                MenuItemCompat.setShowAsAction(sendFail, MenuItem.SHOW_AS_ACTION_NEVER);
                sendFail.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        return sendDebugMessage(PendingMessage.DebugAction.FAIL);
                    }
                });

                {
                    // Image and video entries only start a gallery pick; sending happens in
                    // onActivityResult.
                    MenuItem sendImageMessage = menu.add("Process Image Message");
                    MenuItemCompat.setShowAsAction(sendImageMessage, MenuItem.SHOW_AS_ACTION_NEVER);
                    sendImageMessage.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            return startSendImageMessage();
                        }
                    });
                }

                {
                    MenuItem sendVideoMessage = menu.add("Process Video Message");
                    MenuItemCompat.setShowAsAction(sendVideoMessage, MenuItem.SHOW_AS_ACTION_NEVER);
                    sendVideoMessage.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            return startSendVideoMessage();
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        pendingMessagesPopulator = new MessageInTransitStatusReceiver() {
            // Set when ensure adds an entry, so the next doNotify redraws even if the status did
            // not change.
            public boolean notify;

            @Nullable
            private PendingMessageState get(String uuid) {
                for (PendingMessageState message : messages) {
                    if (message.pendingMessage.url.equals(uuid)) {
                        return message;
                    }
                }
                return null;
            }

            // Redraws when the status changed or an entry was added, then resets the flag. For
            // example, the first event for a message not yet listed adds it and redraws even when
            // set returns false because the tracker already reported the same status.
            void doNotify(boolean differ) {
                if (differ || notify) {
                    list.getAdapter().notifyDataSetChanged();
                }
                notify = false;
            }

            @Nullable
            PendingMessageState ensure(String uuid) {
                PendingMessageState existing = get(uuid);
                if (existing != null) {
                    return existing;
                }
                PendingMessage message = data.getPendingMessage(uuid);
                if (message == null) {
                    return null;
                }
                notify = true;
                PendingMessageState result = new PendingMessageState(message);
                messages.add(result);
                return result;
            }

            @Override
            public void fail(Intent intent, String uuid) {
                PendingMessageState message = ensure(uuid);
                if (message == null) return;
                doNotify(message.set(PendingMessageStateTracker.State.FAILED));
            }

            @Override
            public void progress(Intent intent, String uuid, int progress) {
                PendingMessageState message = ensure(uuid);
                if (message == null) return;
                doNotify(message.set(PendingMessageStateTracker.State.IN_PROGRESS, progress));
            }

            @Override
            public void started(Intent intent, String uuid) {
                PendingMessageState message = ensure(uuid);
                if (message == null) return;
                // A start resets progress to 0 and marks the entry IN_PROGRESS.
                doNotify(message.set(PendingMessageStateTracker.State.IN_PROGRESS, 0));
            }

            @Override
            public void success(Intent intent, String uuid) {
                // Removes the finished message, and remove's result decides the redraw, so a uuid
                // not in the list causes none.
                doNotify(messages.remove(get(uuid)));
            }
        };

        // Listening starts before refresh reloads the list. refresh also rebinds the visible rows,
        // which gives them new listeners after onStop stopped the old ones.
        pendingMessagesPopulator.listen(this, api);

        refresh();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the list-wide receiver and every row listener. Each row listener is set to null so
        // a later bind doesn't stop it a second time.
        pendingMessagesPopulator.stop(this);
        for (Holder holder : holders) {
            if (holder.progressListener != null) {
                holder.progressListener.stop(this);
                holder.progressListener = null;
            }
        }
    }

    @Override protected void updateAnalyticsValues() {
        // Reports a fixed screen name.
        setScreenName("notRequired");
    }
}
