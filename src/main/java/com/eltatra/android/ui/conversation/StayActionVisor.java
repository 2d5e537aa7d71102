/*
 * A conversation's stay-action bar, which shows up to three action buttons plus a bottom button,
 * chosen from the actions a StayActionHandler reports as valid. Both setup and onAttachedToWindow
 * register this view as the handler's listener and call updateUI; onActionsChanged calls it again
 * later. updateUI picks a layout through updateLayout, which re-inflates children and rebinds the
 * button fields, then labels and shows buttons through updateButton. Each button's tag holds its
 * Action, and a click reads that tag and passes it to performAction, so changing a tag changes
 * what the click does.
 */
package com.eltatra.android.ui.conversation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.VisibleForTesting;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltatra.android.R;
import com.eltatra.android.RoverActivity;
import com.eltatra.android.config.Config;
import com.eltatra.android.config.FeatureFlag;
import com.eltatra.android.utils.RoverTextUtils;
import com.eltatra.api.LogManager;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.StayStatus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StayActionVisor extends ConstraintLayout implements StayActionHandler.Listener {

    /**
     * Stays null until setup runs; while it is null, updateUI shows the loading layout and the
     * listener methods do nothing.
     */
    StayActionHandler actionHandler;
    /**
     * Used only to build SEE_IN_TODAY labels and to read the API key for the conversation's self
     * status; setup sets it together with actionHandler before any action gets labelled.
     */
    RoverActivity activity;
    private Config config;

    /**
     * Each button and divider field is reassigned on every inflate and is null when the current
     * layout has no view with that id, as in the loading layout, so every use checks for null
     * first.
     */
    @VisibleForTesting
    protected Button primarySingularButton;

    @VisibleForTesting
    protected Button primarySplitButton;

    @VisibleForTesting
    protected Button secondarySplitButton;

    protected Button details;

    protected Button bottomButton;

    protected View divider;

    /**
     * Each button's text colors as they were before its first relabel, so a button turned red for
     * CANCEL_MODIFICATION can get its normal color back; the map is keyed by view, so it is
     * cleared whenever the views are replaced.
     */
    private final Map<TextView, ColorStateList> defaultTextColors = new HashMap<>();

    /**
     * Id of the inflated layout; starting at the default layout makes init inflate that one.
     */
    private int currentLayout = R.layout.stay_action_visor_default;

    /**
     * All three constructors inflate the default layout right away, so the button fields exist
     * before setup is called.
     */
    public StayActionVisor(final Context context) {
        super(context);
        init();
    }

    public StayActionVisor(final Context context, AttributeSet set) {
        super(context, set);
        init();
    }

    public StayActionVisor(final Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        init();
    }

    /**
     * Tags are set only by updateButton; anything that is not an Action, such as the null tag of a
     * button never labelled, is ignored.
     */
    private void handleActionClicked(final Object tag) {
        if (tag instanceof StayActionHandler.Action) {
            final StayActionHandler.Action action = (StayActionHandler.Action) tag;

            actionHandler.performAction(action);
        }
    }

    /**
     * Initializes the view by inflating the xml
     */
    private void init() {
        updateLayout(currentLayout);
    }

    private void startListening() {
        if (actionHandler != null) {
            actionHandler.addListener(this);
        }
    }

    private void stopListening() {
        if (actionHandler != null) {
            actionHandler.removeListener(this);
        }
    }

    /**
     * Renders the current valid actions: VIEW_MODIFICATIONS goes to the bottom button, the first
     * two others fill the split pair, and a lone action uses the singular button.
     */
    private void updateUI() {

        if (actionHandler == null) {
            updateLayout(R.layout.stay_action_visor_loading);
            return;
        }

        // Drops EDIT_BOOKED, UNARCHIVE and ARCHIVE so they never take a button slot; the resulting
        // list is also changed below by remove.
        List<StayActionHandler.Action> actions = actionHandler.getValidActions().getActions(action -> {
            switch (action) {
                case EDIT_BOOKED:
                case UNARCHIVE:
                case ARCHIVE:
                    return false;
                default:
                    return true;
            }
        });

        // Leaving the loading layout re-inflates the default one; if the default is already
        // inflated, updateLayout keeps the existing views.
        updateLayout(R.layout.stay_action_visor_default);

        // Hidden first so it shows only when updateButton gives a split button an action.
        if (divider != null) {
            divider.setVisibility(GONE);
        }

        StayActionHandler.Action action;

        // Extract out VIEW_MODIFICATIONS
        action = StayActionHandler.Action.VIEW_MODIFICATIONS;
        // Taking VIEW_MODIFICATIONS out of the list keeps it from filling a primary or secondary
        // slot.
        if (actions.contains(action)) {
            actions.remove(action);
            updateButton(bottomButton, action, false);
        } else {
            updateButton(bottomButton, null, false);
        }


        StayActionHandler.Action primaryAction = null;
        StayActionHandler.Action secondaryAction = null;

        // For example, [A, VIEW_MODIFICATIONS, B, C] puts VIEW_MODIFICATIONS on the bottom button,
        // A and B on the split buttons, and leaves C unshown; [A] uses only the singular button;
        // an empty list hides all three.
        if (actions.size() > 0) {
            primaryAction = actions.get(0);
        }
        if (actions.size() > 1) {
            secondaryAction = actions.get(1);
        }

        if (primaryAction != null && secondaryAction != null) {
            updateButton(primarySplitButton, primaryAction, true);
            updateButton(secondarySplitButton, secondaryAction, true);

            updateButton(primarySingularButton, null, false);
        } else {
            updateButton(primarySingularButton, primaryAction, false);

            // A null action only hides the button, so the true divider flag here has no effect.
            updateButton(primarySplitButton, null, true);
            updateButton(secondarySplitButton, null, true);
        }
    }

    @Override
    public void onActionsChanged() {
        updateUI();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startListening();
        updateUI();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters before the superclass detach so no action changes reach a view that is
        // leaving the window.
        stopListening();
        super.onDetachedFromWindow();
    }

    public void setup(final StayActionHandler actionHandler, final Config config, final RoverActivity activity) {
        this.actionHandler = actionHandler;
        this.config = config;
        this.activity = activity;
        startListening();
        updateUI();
    }

    /**
     * Checks only the three main buttons and never bottomButton. Because Action is an enum, ==
     * compares constants, and hidden buttons do not count even when they still hold an old tag.
     */
    public boolean showingAction(StayActionHandler.Action action) {
        if (primarySingularButton != null && primarySingularButton.getVisibility() == VISIBLE && action == primarySingularButton.getTag()) {
            return true;
        }

        if (primarySplitButton != null && primarySplitButton.getVisibility() == VISIBLE && action == primarySplitButton.getTag()) {
            return true;
        }

        return secondarySplitButton != null && secondarySplitButton.getVisibility() == VISIBLE && action == secondarySplitButton.getTag();
    }

    @VisibleForTesting
    protected void updateButton(TextView button, StayActionHandler.Action action, boolean showDivider) {
        if (button == null) {
            return;
        }

        if (action == null) {
            button.setVisibility(GONE);
        }
        else {
            button.setVisibility(VISIBLE);

            if (showDivider && divider != null) {
                divider.setVisibility(VISIBLE);
            }

            button.setTag(action);

            String overrideLabel = null;
            if (action.equals(StayActionHandler.Action.BOOK_OWNER)) {
                // setLabel stores the label on the shared enum constant, so the choice made by the
                // BOOKING_FLOW_LANGUAGE flag stays on that constant for later getLabelResource
                // calls.
                action.setLabel(!config.isEnabled(FeatureFlag.BOOKING_FLOW_LANGUAGE) ? R.string.action_book_it_owner : R.string.request_to_book);
            }
            else if (action.equals(StayActionHandler.Action.EDIT_CANCEL_BOOKED)) {
                action.setLabel(R.string.modify);
            }
            else if (action.equals(StayActionHandler.Action.BOOK_SITTER)) {
                action.setLabel(!config.isEnabled(FeatureFlag.BOOKING_FLOW_LANGUAGE) ? R.string.action_book_it_sitter  :  R.string.request_to_book);
            } else if (action.equals(StayActionHandler.Action.SEE_IN_TODAY)) {
                // The label goes through up to three steps: start_service by default; stop_service
                // when the own status is ACTIVE_STAY and the service type does not support
                // delivery verification; then open when a visit is precommitted or sending, which
                // overrides the rest; otherwise stop_service again when a visit is in progress.
                Conversation conversation = actionHandler.getConversation();
                overrideLabel = activity.getString(R.string.start_service, RoverTextUtils.getWalkOrVisit(getContext(), conversation.getServiceType()));
                if (conversation.getSelfStatus(activity.getRoverData().getApiKey()).equals(StayStatus.ACTIVE_STAY) && !conversation.service_type.supports_service_delivery_verification) {
                    overrideLabel = activity.getString(R.string.stop_service, RoverTextUtils.getWalkOrVisit(getContext(), actionHandler.getConversation().getServiceType()));
                }
                boolean visitInProgress = actionHandler.hasVisitInProgress(conversation.url);
                if (actionHandler.hasVisitPrecommittedOrSending(conversation.url)) {
                    overrideLabel = activity.getString(R.string.open);
                } else if (visitInProgress) {
                    overrideLabel = activity.getString(R.string.stop_service, RoverTextUtils.getWalkOrVisit(getContext(), actionHandler.getConversation().getServiceType()));
                }
            }

            // The color is captured before the first setTextColor on this view, so the stored
            // value is the layout's own color and not red.
            if (!defaultTextColors.containsKey(button)) {
                defaultTextColors.put(button, button.getTextColors());
            }
            if (action.equals(StayActionHandler.Action.CANCEL_MODIFICATION)) {
                button.setTextColor(getResources().getColor(R.color.red_600));
            } else {
                button.setTextColor(defaultTextColors.get(button));
            }

            // A literal override string wins; every other action shows the label resource stored
            // on its constant.
            if (overrideLabel != null) {
                button.setText(overrideLabel);
            } else {
                button.setText(action.getLabelResource());
            }
        }
    }

    @VisibleForTesting
    protected void updateLayout(int layoutId) {
        LogManager.d(StayActionHandler.class.getSimpleName(), "updateLayout");

        // Don't clear and re-set everything unless we are actually switching layouts
        if (currentLayout == layoutId && getChildCount() != 0) {
            return;
        }

        currentLayout = layoutId;
        // Old views and the colors keyed by them are dropped together so no stale view stays in
        // the map.
        removeAllViews();
        defaultTextColors.clear();

        // Inflating with this view as parent attaches the new children directly to this layout.
        ViewGroup.inflate(getContext(), currentLayout, this);

        primarySingularButton = findViewById(R.id.primary_singular_button);
        primarySplitButton = findViewById(R.id.primary_split_button);
        secondarySplitButton = findViewById(R.id.secondary_split_button);

        details = findViewById(R.id.details_button);
        bottomButton = findViewById(R.id.bottom_button);

        if (details != null) {
            details.setOnClickListener(view -> actionHandler.showDetails());
        }

        divider = findViewById(R.id.vertical_divider);

        if (primarySingularButton != null) {
            // The listener reads the tag at click time, so later calls to updateButton change the
            // dispatched action without rebinding.
            primarySingularButton.setOnClickListener(view -> handleActionClicked(view.getTag()));
        }
        if (primarySplitButton != null) {
            primarySplitButton.setOnClickListener(view -> handleActionClicked(view.getTag()));
        }
        if (secondarySplitButton != null) {
            secondarySplitButton.setOnClickListener(view -> handleActionClicked(view.getTag()));
        }
        if (bottomButton != null) {
            bottomButton.setOnClickListener(view -> handleActionClicked(view.getTag()));
        }
    }


}
