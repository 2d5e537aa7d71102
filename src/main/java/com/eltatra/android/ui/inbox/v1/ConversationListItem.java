/*
 * Inbox row for a Conversation. bind stores the conversation and the key provider, builds the
 * last-message preview from the conversation's most recent event, and fills the row views
 * inherited from InboxListItemView. The status line is chosen by trying the pending-request format
 * first and the stay-status format second, and is hidden when neither applies. The static
 * conversation method reads back the conversation last bound to a row.
 */
package com.eltatra.android.ui.inbox.v1;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.config.Config;
import com.eltatra.android.ui.FontRover;
import com.eltatra.android.utils.RoverTextUtils;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.BookingRequestStatus;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.ConversationStatus;
import com.eltatra.api.models.Person;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.conversation.Event;

import java.util.List;

import javax.inject.Provider;

public class ConversationListItem extends InboxListItemView {

    public ConversationListItem(Context context) {
        super(context);
    }

    public ConversationListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConversationListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    Conversation conversation;

    private Drawable placeholderDrawable;

    /**
     * The view must contain a ConversationListItem with id cli_item, because the lookup result is
     * cast and dereferenced directly. The method returns the last bound conversation, or null
     * before any bind.
     */
    public static Conversation conversation(View view) {
        return ((ConversationListItem) view.findViewById(R.id.cli_item)).conversation;
    }

    public static ConversationListItem createView(LayoutInflater inflater, ViewGroup parent) {
        ConversationListItem item = (ConversationListItem) inflater.inflate(R.layout.listitem_conversation, parent, false);
        ButterKnife.bind(item);
        return item;

    }

    /**
     * Maps the viewer's stay status to a colour and writes the status text. Statuses outside the
     * listed cases fall to transparent with empty text and return false, so the caller hides the
     * line. For example, CANCELLED gives red_base with its description and returns true.
     */
    private boolean formatStatusNonPending(Conversation entry, ApiKey apiKey) {
        int color;
        switch (entry.getSelfStatus(apiKey)) {
            case PENDING_PAY:
                color = R.color.blue_28;
                break;
            case CANCELLED:
                color = R.color.red_base;
                break;
            case UPCOMING_STAY:
                color = R.color.blue_base;
                break;
            case ACTIVE_STAY:
                color = R.color.green_28;
                break;
            case PENDING_REVIEWS:
                color = R.color.purple_base;
                break;
            case COMPLETED:
            case ARCHIVED:
                color = R.color.blue_32;
                break;
            default:
                color = android.R.color.transparent;
                break;
        }
        int resolvedColor = status.getResources().getColor(color);
        String string = (color == android.R.color.transparent) ?
                "" :
                RoverTextUtils.getStayStatusDescription(getContext(), entry.getSelfStatus(apiKey));

        status.setTextColor(resolvedColor);
        status.setText(string);

        return color != android.R.color.transparent;
    }

    private boolean formatStatusPending(ApiKey apiKey, Conversation conversation) {
        // Only a conversation still in REQUEST with a request attached gets pending text.
        // Returning false lets the stay-status format run instead.
        if (conversation == null ||
                conversation.status != ConversationStatus.REQUEST ||
                conversation.getRequest() == null) {
            return false; // Do not format
        }

        List<BookingRequestStatus> selfActions;
        int key;
        // This is a reference comparison: the viewer's side is the requester only when getSelf
        // returns the very same requester object. Otherwise the provider's actions and the
        // owner-response text are used.
        if (conversation.getSelf(apiKey) == conversation.requester) {
            selfActions = conversation.getRequest().requester_actions;
            key = R.string.staystatus_pending_sitter_response;
        } else {
            selfActions = conversation.getRequest().provider_actions;
            key = R.string.staystatus_pending_owner_response;
        }

        // If the viewer's actions include no PENDING, this returns false and the stay-status
        // format decides.
        if (!selfActions.contains(BookingRequestStatus.PENDING)) {
            return false;
        }

        // Priority text ordering:
        // 1. Decline
        if (selfActions.contains(BookingRequestStatus.DECLINED)) {
            // Example: a provider whose provider_actions are PENDING and DECLINED gets
            // staystatus_pending_your_response, while PENDING alone keeps
            // staystatus_pending_owner_response. Either text is then drawn in orange_base.
            key = R.string.staystatus_pending_your_response;
        }

        int color = status.getResources().getColor(R.color.orange_base);
        status.setTextColor(color);
        status.setText(key);

        return true;
    }

    private void updateIcon() {

        // The placeholder is looked up by the service type's icon name plus "-flat". It is built
        // only on the first updateIcon call, so a reused row keeps the placeholder of the first
        // conversation it showed.
        if (placeholderDrawable == null) {
            placeholderDrawable = makePlaceholder(FontRover.Icon.find(conversation.service_type.getIcon() + "-flat"));
            avatarStack.setPlaceholder(placeholderDrawable);
        }

        if (conversation.isRequester(apiKey.get())) {
            // The requester sees the other party's default image. A null other party clears the
            // avatars.
            Person person = conversation.getOther(apiKey.get());

            if (person != null) {
                String icon = person.default_image.getIcon();

                avatarStack.setImageUrls(Lists.newArrayList(icon));
            } else {
                avatarStack.setImageUrls(null);
            }
        } else {
            List<String> list = Lists.transform(conversation.pets, new Function<Pet, String>() {
                @Nullable
                @Override
                public String apply(Pet input) {
                    return input.getIcon();
                }
            });
            avatarStack.setImageUrls(list);
        }
    }

    public void bind(
            Conversation entry,
            Provider<ApiKey> apiKey,
            Config config,
            UIDates uiDates) {
        conversation = entry;
        this.apiKey = apiKey;
        updateItem(entry, config, uiDates);
        Event mostRecentEvent = RoverApplication.component(getContext()).data()
                .getMostRecentEvent(
                        conversation);
        String content =
                RoverTextUtils.generateMostRecentEventPreview(
                        getResources(),
                        mostRecentEvent,
                        apiKey.get() != null ?
                                apiKey.get().person : null);
        boolean unread = entry.unread_count != 0;
        updateLastActivityDate();
        updateLastMessage(unread, content);
        updateTextColor(unread);
        updateIcon();
        updateScheduleSummaryLine();
        // Status, title and extra are updated only when a key exists. Without one, these views
        // keep whatever an earlier bind set on a reused row.
        if (apiKey.get() != null) {
            updateStatusDescription(entry, apiKey.get());
            updateTitle();
            updateExtra(apiKey, conversation.isRequester(apiKey.get()), conversation.pets);
        }
    }

    /**
     * Pending-request text takes priority, and the stay-status format is tried only when it
     * returns false. Callers can use this public method to refresh the status line without a full
     * bind.
     */
    public void updateStatusDescription(Conversation entry, ApiKey apiKey) {
        if (formatStatusPending(apiKey, entry)) {
            status.setVisibility(VISIBLE);
        } else if (formatStatusNonPending(entry, apiKey)) {
            status.setVisibility(VISIBLE);
        } else {
            status.setVisibility(GONE);
        }

    }

}
