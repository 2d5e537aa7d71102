package com.eltatra.android.ui.nav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.ui.FontRover;
import com.eltatra.android.ui.widgets.ViewHelper;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.ThreadSafeObserver;
import com.eltatra.api.LogManager;
import com.eltatra.api.observation.RoverObservable;
import com.eltatra.api.observation.RoverObserver;

/**
 * Navigation Row
 *
 * Call the method init.
 * If the row should be updated provide a way to observe something that might cause the row to need updating, and call updateUI when the row needs to be updated.
 *
 */
public abstract class NavigationRowBase extends LinearLayout implements RoverObserver, View.OnClickListener {

    @Bind(R.id.icon_font)
    TextView iconTextView;
    @Bind(R.id.icon_image)
    ImageView iconImageView;
    @Bind(R.id.nav_label)
    TextView labelTextView;
    @Bind(R.id.nav_bubble)
    TextView bubbleTextView;

    private NavigationDrawer navigationDrawer;
    private String name;
    private NetworkConnection networkConnection;
    /**
     * Updates from an observable are routed through ThreadSafeObserver, whose onUpdate redraws the
     * row.
     */
    private ThreadSafeObserver observer = new ThreadSafeObserver() {
        @Override
        public void onUpdate(RoverObservable roverObservable) {
            updateUI();
        }
    };

    public NavigationRowBase(Context context) {
        super(context);
    }

    public NavigationRowBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigationRowBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected static int getInitialHeight(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.drawer_row_height);
    }

    /**
     * @return The row's icon.
     */
    protected abstract FontRover.Icon getIcon();


    /**
     * 0 means no drawable icon; updateUI hides the image view for it.
     */
    protected int getIconDrawable() { return 0; };

    /**
     * @return The row's label text.
     */
    protected abstract CharSequence getLabel();

    /**
     * Override to specify whether this row can be selected.
     */
    protected boolean isSelectable() {
        return false;
    }

    /**
     * Sets the text color of the label TextView.
     * @param colorResId color resource id
     */
    public void setLabelColor(int colorResId) {
        labelTextView.setTextColor(getResources().getColor(colorResId));
    }

    /**
     * Closes the navigation drawer of the hosting activity.
     */
    protected void afterClick() {
        ((DrawerActivity)ViewHelper.getActivity(this)).closeDrawer();
    }

    /**
     * Checks the network connection if this row requires one and leaves a breadcrumb.
     * @return true if the click can proceed, false to ignore it.
     */
    protected boolean beforeClick() {
        // The network check runs only when the row requires a connection, and its result decides
        // whether the click proceeds. networkConnection is set by init, so init must have run
        // first.
        boolean shouldProceed = !getRequiresNetworkConnection() || networkConnection.showDialogIfNotConnected(ViewHelper.getActivity(this), false);
        // The breadcrumb uses the label currently displayed. For a label "Inbox" it is
        // "nav_Inbox_showing" or "nav_Inbox_ignoring".
        LogManager.leaveBreadcrumb("nav_" + labelTextView.getText() + (shouldProceed ? "_showing" : "_ignoring"));
        return shouldProceed;
    }

    /**
     * @return whether the operation requires a network connection.
     */
    protected boolean getRequiresNetworkConnection() {
        return false;
    }

    /**
     * @return A clickable navigation action, null if no action should be taken if the user taps this item.
     */
    @Nullable
    protected abstract NavigationAction getNavigationAction();

    /**
     * @return Text to be shown in the bubble of the row, null/empty string means do not show.
     */
    protected CharSequence getBubbleText() {
        return null;
    }

    public String getName(){
        return this.name;
    }

    /**
     * Subclasses must call this from their constructor after their own fields are set, because it
     * ends with updateUI.
     */
    protected void init(String name, NetworkConnection networkConnection) {
        this.networkConnection = networkConnection;
        this.name = name;
        // Width fills the parent; height comes from R.dimen.drawer_row_height.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getInitialHeight(getContext())));

        setBackgroundResource(R.drawable.nav_row_bkg);
        // Inflating with attachToRoot true makes the nav_row views children of this row.
        // ButterKnife.bind must follow, because it looks these ids up among the children.
        LayoutInflater.from(getContext()).inflate(R.layout.nav_row, this, true);
        ButterKnife.bind(this);

        setOnClickListener(this);

        // Runs last because it writes to the views bound just above.
        updateUI();
    }

    /**
     * Called after the row is attached to and configured with a drawer.
     */
    public void onAttachNavigationDrawer(NavigationDrawer navigationDrawer) {
        this.navigationDrawer = navigationDrawer;
    }

    /**
     * Called after the row is detached from a drawer, and configuration should be reset.
     */
    public void onDetachNavigationDrawer(NavigationDrawer navigationDrawer) {
        // Only the drawer the row is attached to can detach it, so a late detach from an older
        // drawer does not drop a newer one.
        if (this.navigationDrawer == navigationDrawer) {
            this.navigationDrawer = null;
        }
    }

    /**
     * This method will get called when the user clicks on the row.
     */
    @Override
    public void onClick(final View view) {
        // Clicks before attachment or after detach are ignored and not tracked.
        if(navigationDrawer != null) {
            AnalyticEvent.sendClick(this.name);
            navigationDrawer.performNavAction(this, null, null);
        }
    }

    @Override
    public void update(RoverObservable roverObservable) {
        observer.update(roverObservable);
    }

    /**
     * Called by init to update the label (text/icon/bubble/color)
     * Child classes need to call this method after changing any properties affecting the appearence of this navigation row.
     */
    public void updateUI() {
        // Icon
        final FontRover.Icon icon = getIcon();
        if (icon != null) {
            FontRover.applyMenuIcon(iconTextView, getIcon());
            iconTextView.setVisibility(VISIBLE);
        } else {
            iconTextView.setVisibility(GONE);
        }

        final int iconDrawable = getIconDrawable();
        if (iconDrawable != 0) {
            iconImageView.setImageResource(iconDrawable);
            iconImageView.setVisibility(VISIBLE);
        } else {
            iconImageView.setVisibility(GONE);
        }

        if (iconDrawable == 0 && icon == null) {
           labelTextView.setTextAppearance(getContext(), R.style.NavDrawer_NoIcon);
        }
        // Text
        labelTextView.setText(getLabel());

        // Bubble
        CharSequence bubbleText = getBubbleText();
        // Both null and empty text hide the bubble.
        if (bubbleText == null || bubbleText.length() == 0) {
            bubbleTextView.setVisibility(GONE);
        } else {
            bubbleTextView.setVisibility(VISIBLE);
            bubbleTextView.setText(bubbleText);
        }
    }

    /**
     * Parcelable description of where a row navigates. customAction and activityIntentFlags are
     * not written to the parcel: after a round trip customAction is null and the flags are back to
     * the default.
     */
    public static class NavigationAction implements Parcelable {

        private final String name;
        /**
         * Default flags are CLEAR_TOP | SINGLE_TOP.
         */
        public int activityIntentFlags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        public Class<? extends Activity> targetActivity;
        public Class<? extends Fragment> targetFragment;
        public Bundle arguments = new Bundle();
        public NavigationAction nextAction;
        public Runnable customAction;
        public String deeplinkUrl;

        public NavigationAction(String name) {
            this.name = name;
        }

        public String getName(){
            return this.name;
        }

        private NavigationAction() {
            this.name = null;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match the read order in the Parcel constructor field for field.
            dest.writeString(this.name);
            dest.writeSerializable(this.targetActivity);
            dest.writeSerializable(this.targetFragment);
            dest.writeBundle(this.arguments);
            // nextAction is nested recursively and may be null.
            dest.writeParcelable(this.nextAction, flags);
            dest.writeString(this.deeplinkUrl);
        }

        protected NavigationAction(Parcel in) {
            this.name = in.readString();
            // Classes were written with writeSerializable, so these casts are unchecked.
            this.targetActivity = (Class<? extends Activity>) in.readSerializable();
            this.targetFragment = (Class<? extends Fragment>) in.readSerializable();
            // The class loader is passed so parcelable values inside the bundle can be resolved.
            this.arguments = in.readBundle(getClass().getClassLoader());
            this.nextAction = in.readParcelable(NavigationAction.class.getClassLoader());
            this.deeplinkUrl = in.readString();
        }

        public static final Parcelable.Creator<NavigationAction> CREATOR = new Parcelable.Creator<NavigationAction>() {
            @Override
            public NavigationAction createFromParcel(Parcel source) {
                return new NavigationAction(source);
            }

            @Override
            public NavigationAction[] newArray(int size) {
                return new NavigationAction[size];
            }
        };
    }

}
