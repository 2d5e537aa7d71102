/*
 * Builds a bottom sheet of booking-change options for an inbox item and sends the chosen option to
 * an injected stay action handler. The constructor gets the handler from whichever component the
 * host activity offers, hides the cancel entry when the item can't be cancelled, and wires the
 * item and close clicks. show() then displays the sheet. When showParentScreen is set, closing the
 * sheet opens a conversation help sheet in its place.
 */
package com.eltatra.android.ui.conversation;

import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.eltatra.android.R;
import com.eltatra.android.RoverActivity;
import com.eltatra.android.ui.home.NavBarActivity;
import com.eltatra.android.ui.widgets.RBottomSheet;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.api.conversation.ConversationsClient;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.Inbox;
import com.eltatra.api.models.InboxItem;
import com.eltatra.api.models.Inquiry;

import javax.inject.Inject;

import kotlin.Unit;

public class ModifyBookingActionSheet {

    /**
     * Set by component.inject in the constructor, and only when the activity is one of the two
     * types checked there.
     */
    @Inject
    StayActionHandler stayActionHandler;

    private RBottomSheet bottomSheet;

    public ModifyBookingActionSheet(@NonNull AppCompatActivity activity, @Nullable InboxItem inboxItem, boolean showParentScreen,
                                    NetworkConnection networkConnection, ConversationsClient conversationsClient) {
        // Injection runs before the listeners are wired, so the handler is in place before any
        // menu tap can reach it.
        if (activity instanceof RoverActivity) {
            ConversationActivityComponent component = ((RoverActivity) activity)
                    .getActivityComponent(ConversationActivityComponent.class);
            if (component != null) {
                component.inject(this);
            }
        } else if (activity instanceof NavBarActivity){
            ((NavBarActivity) activity).getComponent().inject(this);
        }

        bottomSheet = new RBottomSheet(activity, R.menu.menu_conversation_modify);

        // Starts as true, so a null inboxItem or any other subtype keeps the cancel entry visible.
        boolean isCancelableStay = true;
        if (inboxItem instanceof Inquiry) {
            isCancelableStay = false;
        } else if (inboxItem instanceof Conversation) {
            Inbox inbox = inboxItem.inbox;
            // A Conversation is cancellable only with a non-null inbox that is neither past nor
            // archived. For example, a conversation in the archived inbox gives false, and the
            // cancel entry is hidden.
            isCancelableStay = inbox != null && !Inbox.PAST.apiName.equals(inbox.apiName) &&
                    !Inbox.ARCHIVED.apiName.equals(inboxItem.inbox.apiName);
        }

        if (!isCancelableStay) {
            bottomSheet.setItemVisibility(R.id.cancel_booking, View.GONE);
        }

        // Every tap, known or not, dismisses the sheet afterwards; the listener is a Kotlin
        // function type, so it must return Unit.INSTANCE.
        bottomSheet.setOnItemClickListener((MenuItem item) -> {
            switch (item.getItemId()) {
                case R.id.cancel_booking:
                    stayActionHandler.performAction(StayActionHandler.Action.CANCEL_BOOKED_STAY);
                    break;
                case R.id.modify_details:
                    stayActionHandler.handleEditModificationAction();
                    break;
                default:
                    break;
            }

            bottomSheet.dismiss();
            return Unit.INSTANCE;
        });

        // The sheet is dismissed first. Only then, if showParentScreen is set, a new help sheet
        // opens with the same item and clients and a null final argument.
        bottomSheet.setOnCloseClickListener(v -> {
            bottomSheet.dismiss();
            if (showParentScreen) {
                ConversationHelpActionSheet conversationHelpActionSheet = new ConversationHelpActionSheet(activity, inboxItem, networkConnection,
                        conversationsClient, null);
                conversationHelpActionSheet.show();
            }
        });
    }

    public void show() {
        bottomSheet.show();
    }
}
