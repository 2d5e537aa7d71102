package com.eltatra.android.ui.nav;

import android.content.Context;

import androidx.annotation.Nullable;

import com.eltatra.android.MainActivity;
import com.eltatra.android.R;
import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.config.FeatureFlag;
import com.eltatra.android.ui.FontRover;
import com.eltatra.android.ui.Icons;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.RoverTextUtils;
import com.eltatra.api.models.Inbox;
import com.eltatra.api.models.InboxCount;

public class NavigationInboxRow extends NavigationRowBase {
    public static final String ARG_CONVERSATION_ID = "conversationId";

    private final Inbox inbox;
    private final CharSequence label;
    private final FontRover.Icon icon;
    private final Config config;
    private final RoverData roverData;

    public NavigationInboxRow(String name, Context context, Inbox inbox, Config config, NetworkConnection networkConnection, RoverData roverData) {
        super(context);
        this.inbox = inbox;
        this.label = RoverTextUtils.getInboxLabel(context, inbox);
        this.icon = getIconForInbox(inbox);
        this.config = config;
        this.roverData = roverData;
        init(name, networkConnection);
        // The observer is registered after init, once every field the row reads is set.
        roverData.getInbox(inbox).addObserver(this);
    }

    @Override
    protected CharSequence getLabel() {
        return label;
    }

    @Override
    protected CharSequence getBubbleText() {
        InboxCount inboxCount = roverData.getCount(inbox);
        // No bubble is shown when there is no count yet or when unread is zero.
        if (inboxCount == null || inboxCount.unread == 0) {
            return null;
        }
        int count = inboxCount.unread;
        // Counts above 99 are capped. For example, 150 unread gives the x_plus string formatted
        // with 99, while 42 gives "42".
        if (count > 99) {
            return getContext().getString(R.string.x_plus, 99);
        }
        return String.valueOf(count);
    }

    @Override
    protected FontRover.Icon getIcon() {
        return icon;
    }

    @Nullable
    @Override
    protected NavigationAction getNavigationAction() {
        // Inside MainActivity, ROLLOUT_INBOX_UPLIFT chooses between the deep link and opening
        // MainActivity. In any other context the row always uses the deep link built from
        // inbox.apiName.
        NavigationAction navigationAction = new NavigationAction(getName());
        if (getContext() instanceof MainActivity) {
            if (config.isEnabled(FeatureFlag.ROLLOUT_INBOX_UPLIFT)) {
                navigationAction.deeplinkUrl = "rover://inbox/" + inbox.apiName;
            } else {
                navigationAction.targetActivity = MainActivity.class;
            }
        } else {
            navigationAction.deeplinkUrl = "rover://inbox/" + inbox.apiName;
        }
        return navigationAction;
    }

    public Inbox getInbox() {
        return inbox;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
    }

    /**
     * Any inbox value other than the three listed gets the default INBOX icon.
     */
    static FontRover.Icon getIconForInbox(Inbox inbox) {
        switch (inbox) {
            case UPCOMING: return Icons.WORK;
            case PAST: return Icons.ACCESS_TIME;
            case ARCHIVED: return Icons.ASSIGNMENT_TURNED_IN;
            default: return Icons.INBOX;
        }
    }

    public boolean hasItems() {
        InboxCount inboxCount = roverData.getCount(inbox);
        // hasItems looks at the total count, while hasUnreadItems below looks only at unread. Both
        // return false while no count has loaded.
        return inboxCount != null && inboxCount.count != 0;
    }

    public boolean hasUnreadItems() {
        InboxCount inboxCount = roverData.getCount(inbox);
        return inboxCount != null && inboxCount.unread != 0;
    }
}
