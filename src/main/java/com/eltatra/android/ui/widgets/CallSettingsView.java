/*
 * Shows, for one conversation, the other party's first name and the user's current call
 * preference, and offers a popup menu to change that preference. Dependencies are injected during
 * construction, the text views are bound in onFinishInflate, and update only runs once both the
 * views and a conversation are present, whichever of the two arrives last. update loads the
 * available preferences, rebuilds the menu from them, and on a choice shows the new value at once
 * and sends it to the server. If that request fails, the previous text and check mark are put
 * back.
 */
package com.eltatra.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.PopupMenu;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.api.ClientHelper;
import com.eltatra.api.Client;
import com.eltatra.api.async.AsyncResult;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CallPreference;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.RelationshipSlim;

import java.util.List;

import javax.inject.Inject;

public class CallSettingsView extends LinearLayoutCompat {
    @Inject
    Client client;
    @Inject
    RoverData roverData;
    @Bind(R.id.call_setting_text)
    TextView callSettingsText;
    @Bind(R.id.rover_number)
    TextView roverNumber;
    /**
     * Created lazily on the first update and reused on later ones, so the menu is rebuilt in place
     * rather than replaced.
     */
    PopupMenu callSettingsPopup;
    private Conversation conversation;

    public CallSettingsView(Context context) {
        super(context);
        init();
    }

    public CallSettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CallSettingsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor, so client and roverData are set before any call to update.
     */
    private void init() {
        RoverApplication.component(getContext()).inject(this);
    }

    private void update() {
        final ApiKey apiKey = roverData.getApiKey();
        // Without a logged-in key or a conversation there is nothing to show, and the view keeps
        // whatever text it had.
        if (apiKey == null || conversation == null)
            return;

        final CallPreference selfCallPreference = conversation.getSelfCallPreference(apiKey);

        if (callSettingsPopup == null) {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(getContext(), R.style.RoverPopupMenu);
            callSettingsPopup = new PopupMenu(wrapper, this);
        }

        // Replaces any earlier click listener, including the retry listener set after a failed
        // load.
        setOnClickListener(view -> {
            callSettingsPopup.show();
        });

        // When the user is the conversation's provider, the requester is the other party;
        // otherwise the provider is. The label names that other party.
        final boolean im_rover = conversation.provider.url.equals(apiKey.person);
        roverNumber.setText(getResources().getString(R.string.x_may_call_rover_number, (im_rover ? conversation.requester : conversation.provider).first_name));

        client.startGetCallPreferences(apiKey, conversation.relationship)
                .next(callPreferencePagedResponse -> {
                    final List<CallPreference> callPreferences = callPreferencePagedResponse.results;
                    // The text shows the user's stored preference from the conversation, not an
                    // item from the fetched list.
                    callSettingsText.setText(selfCallPreference.title);
                    final Menu menu = callSettingsPopup.getMenu();
                    // Clearing first keeps a repeated update from adding duplicate items.
                    menu.clear();

                    // Menu item ids are indices into callPreferences.
                    for (int i = 0; i < callPreferences.size(); i++) {
                        final CallPreference preference = callPreferences.get(i);
                        // All items go into group 1 with id i, which the click handler uses to
                        // look up the chosen preference.
                        final MenuItem menuItem = menu.add(1, i, 0, preference.title);
                        menuItem.setChecked(preference.value.equals(selfCallPreference.value));
                    }
                    // Makes group 1 exclusive, so checking one item unchecks the others.
                    menu.setGroupCheckable(1, true, true);

                    callSettingsPopup.setOnMenuItemClickListener(menuItem -> {
                        callSettingsPopup.dismiss();
                        // The old text and checked item are captured before anything changes, so
                        // the error handler can restore them.
                        final CharSequence previousText = callSettingsText.getText();
                        MenuItem checkedItem = null;
                        // If several items were checked, the last one found is kept; with the
                        // exclusive group there is normally at most one.
                        for (int j = 0; j < menu.size(); j++) {
                            if (menu.getItem(j).isChecked())
                                checkedItem = menu.getItem(j);
                        }
                        final MenuItem previousItem = checkedItem;
                        // The new choice is shown before the request completes.
                        callSettingsText.setText(callPreferences.get(menuItem.getItemId()).title);
                        menuItem.setChecked(true);
                        AsyncResult<RelationshipSlim> async = client.startPutCallPreference(apiKey, conversation,  conversation.relationship, callPreferences.get(menuItem.getItemId()));
                        async.next(relationshipSlim -> {
                            // On success the returned relationship replaces the old one and the
                            // conversation is stored again with it.
                            conversation.relationship = relationshipSlim;
                            roverData.storeConversation(conversation);
                        });
                        async.onError(response -> {
                            // The previous choice is shown again when the server does not save.
                            callSettingsText.setText(previousText);
                            // With no item checked before, the new item is unchecked so the menu
                            // matches the restored text.
                            if (previousItem != null)
                                previousItem.setChecked(true);
                            else
                                menuItem.setChecked(false);
                        }, RoverExecutors.UI_THREAD_EXECUTOR());
                        ClientHelper.commonErrorResponse(getContext(), async);
                        return true;
                    });

                }, RoverExecutors.UI_THREAD_EXECUTOR())
                .onError(response -> {
                    // A failed load turns the whole view into a retry button that runs update
                    // again.
                    callSettingsText.setText(R.string.error_loading_data_retry);
                    setOnClickListener(view -> update());
                }, RoverExecutors.UI_THREAD_EXECUTOR());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        if (conversation != null)
            update();
    }

    /**
     * roverNumber stays null until binding, so before inflation the conversation is only stored
     * and onFinishInflate shows it later.
     */
    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
        if (roverNumber != null) {
            update();
        }
    }
}
