/*
 * Inbox row for an Inquiry. bind stores the inquiry and the key provider, then fills the row views
 * inherited from InboxListItemView. The last-message line comes from the first conversation's most
 * recent event when there is a conversation, and otherwise from a cancelled or match-in-progress
 * text. The avatars show the provider's image to the requester and the pets' icons to everyone
 * else. createView inflates and binds the row, and bind must run before the private update
 * helpers, which read the inquiry and apiKey fields.
 */
package com.eltatra.android.ui.inbox.v1;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.api.DisplayableText;
import com.eltatra.android.api.ServiceTypeFromSlug;
import com.eltatra.android.config.Config;
import com.eltatra.android.ui.FontRover;
import com.eltatra.android.utils.RoverTextUtils;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.Inbox;
import com.eltatra.api.models.Inquiry;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.StayStatus;
import com.eltatra.api.models.conversation.Event;

import java.util.List;

import javax.inject.Provider;

public class AssignmentUnitListItem extends InboxListItemView {

    public AssignmentUnitListItem(Context context) {
        super(context);
    }

    public AssignmentUnitListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AssignmentUnitListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    Inquiry inquiry;

    /**
     * Built on the first updateIcon call and kept across later binds. The icon it is drawn from is
     * fixed and does not depend on the inquiry.
     */
    private Drawable placeholderDrawable;

    public static AssignmentUnitListItem createView(LayoutInflater inflater, ViewGroup parent) {
        AssignmentUnitListItem item = (AssignmentUnitListItem) inflater.inflate(R.layout.listitem_au_inbox, parent, false);
        ButterKnife.bind(item);
        return item;

    }

    private void updateIcon() {

        // Recurring inquiries show the recurring marker. Any other time frame hides it, which also
        // clears the marker on a row reused from a recurring inquiry.
        if (inquiry.getTimeFrame() == Inquiry.TimeFrame.RECURRING) {
            recurringIcon.setVisibility(VISIBLE);
        } else {
            recurringIcon.setVisibility(GONE);
        }

        if (placeholderDrawable == null) {
            placeholderDrawable = makePlaceholder(FontRover.Icon.find("walking-flat"));
            avatarStack.setPlaceholder(placeholderDrawable);
        }

        // For the requester, the avatar is the first conversation's provider. With no
        // conversation, or no provider on it, the avatars are cleared with null.
        if (inquiry.isRequester(apiKey.get())) {
            if (inquiry.getFirstConversation() == null || inquiry.getFirstConversation().provider == null) {
                avatarStack.setImageUrls(null);
            } else {
                String icon = inquiry.getFirstConversation().provider.default_image.getIcon();

                avatarStack.setImageUrls(Lists.newArrayList(icon));
            }
        } else {
            // Lists.transform returns a lazy view, so each pet's icon is read when the avatar
            // stack reads the list, not when the list is made here.
            List<String> list = Lists.transform(inquiry.pets, new Function<Pet, String>() {
                @Nullable
                @Override
                public String apply(Pet input) {
                    return input.getIcon();
                }
            });
            avatarStack.setImageUrls(list);
        }
    }

    private void updateStatusString() {
        // The status line appears only for an inquiry in the PAST inbox whose status is
        // PENDING_REVIEWS, drawn in purple with that status's description. Every other combination
        // hides it.
        if (Inbox.PAST.apiName.equals(inquiry.inbox.apiName) &&
                inquiry.getInboxStatus().status.equals(StayStatus.PENDING_REVIEWS)) {
            status.setVisibility(VISIBLE);
            status.setTextColor(status.getResources().getColor(R.color.purple_base));
            status.setText(
                    RoverTextUtils.getStayStatusDescription(
                            getContext(), inquiry.getInboxStatus().status));
        } else {
            status.setVisibility(GONE);
        }
    }

    public void bind(
            Inquiry entry,
            Provider<ApiKey> apiKey,
            Config config,
            UIDates uiDates) {
        inquiry = entry;
        this.apiKey = apiKey;
        updateItem(entry, config, uiDates);
        // Status and extra are hidden first, so a reused row starts cleared. updateStatusString,
        // near the end, may show status again.
        status.setVisibility(GONE);
        extra.setVisibility(GONE);
        boolean unread;
        Conversation conversation = entry.getFirstConversation();
        if (conversation != null) {
            Event mostRecentEvent = RoverApplication.component(getContext()).data()
                    .getMostRecentEvent(
                            conversation);
            String content;
            // Any nonzero unread_count marks the row unread: 2 gives true, 0 gives false. The flag
            // goes to both updateLastMessage and updateTextColor.
            unread = conversation.unread_count != 0;
            content =
                    RoverTextUtils.generateMostRecentEventPreview(
                            getResources(),
                            mostRecentEvent,
                            apiKey.get() != null ?
                                    apiKey.get().person : null);
            updateLastMessage(unread, content);

            updateTextColor(unread);
        } else {
            updateTextColor(false);
            // Without a conversation the row is never unread. The service noun is taken with
            // quantity 1, so the singular form is used in the cancellation text.
            DisplayableText displayableText = ServiceTypeFromSlug.getServiceTypeSlug(entry).getDisplayableText();

            String serviceTypeNoun = getResources().getQuantityString(displayableText.getShortNameLowercase(), 1);
            updateLastMessage(
                    false,
                    entry.inboxStatus.status == StayStatus.CANCELLED ? (getContext()
                            .getString(R.string.you_cancelled_walk, serviceTypeNoun)) :
                            getContext().getString(R.string.match_in_progress));


        }
        // These helpers read the inquiry and apiKey fields set at the top of bind, so they must
        // stay after those assignments.
        updateTitle();
        updateScheduleSummaryLine();
        updateLastActivityDate();
        updateIcon();
        updateStatusString();
        // updateExtra runs only when the provider yields a key; otherwise extra stays as the
        // earlier steps left it.
        if (apiKey.get() != null) {
            updateExtra(apiKey, inquiry.isRequester(apiKey.get()), inquiry.pets);
        }
    }
}
