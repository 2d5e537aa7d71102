/*
 * A drawer view that holds a scrollable menu of named navigation rows and runs the navigation each
 * row describes. populate inflates a fresh layout, rebinds the views and clears the row map, then
 * hands the drawer to a NavigationSource. That source adds rows through menuAddNavigationRow,
 * which registers each row under its name. repopulate first loads the global notification on an io
 * thread and then populates on the main thread, with the response or, on error, without it. The
 * key of the highlighted row is kept in saved state and applied again when the drawer is attached
 * to a window.
 */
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
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.notifications.NotificationRepository;
import com.eltatra.android.ui.FrameLayout;
import com.eltatra.android.ui.widgets.ViewHelper;
import com.eltatra.api.models.Notification;
import com.eltatra.api.responses.PagedResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class NavigationDrawer extends FrameLayout {
    private static final String TAG = NavigationDrawer.class.getSimpleName();

    @Bind(R.id.drawer_scrollView) ScrollView scrollView;
    @Bind(R.id.drawer_list) LinearLayout menu;
    /**
     * Name of the highlighted row. It may name a row that is not registered yet, and it is applied
     * whenever selectNavRow runs.
     */
    @Nullable private String highlightedRow;

    /**
     * Rows keyed by getName(). Adding a second row with the same name replaces the first in this
     * map, but both stay in the menu layout.
     */
    private Map<String, NavigationRowBase> actions = new HashMap<>();
    /**
     * Pending fetch started by repopulate, disposed when a new fetch starts or when the view is
     * detached.
     */
    @Nullable private Disposable notificationSubscription;

    public NavigationDrawer(Context context) {
        super(context);
    }

    public NavigationDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigationDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private Activity getActivity() {
        return ViewHelper.getActivity(this);
    }

    public static final String NAV_ACTION = "navAction";
    
    /**
     * Runs up to three independent steps in order: the custom Runnable, an activity launch and a
     * deep link, so one action can trigger any combination of them. The activity step changes
     * navAction.arguments itself. For example, arguments {a=1}, alternateArgs {b=2} and extraArgs
     * {c=3} leave arguments as the alternateArgs bundle, now holding b=2 and c=3.
     */
    public static void navigate(Activity sourceActivity, NavigationRowBase.NavigationAction navAction, Bundle alternateArgs, Bundle extraArgs) {
        if (navAction.customAction != null) {
            navAction.customAction.run();
        }
        if (navAction.targetActivity != null) {
            Intent intent = new Intent(sourceActivity, navAction.targetActivity);
            intent.addFlags(navAction.activityIntentFlags);
            if (alternateArgs != null) {
                navAction.arguments = alternateArgs;
            }
            if (extraArgs != null) {
                if (navAction.arguments == null) {
                    navAction.arguments = new Bundle();
                }
                navAction.arguments.putAll(extraArgs);
            }
            // The whole action travels under NAV_ACTION. Its arguments are also copied as
            // top-level extras, so the target activity can read them directly.
            intent.putExtra(NAV_ACTION, navAction);
            if (navAction.arguments != null) {
                intent.putExtras(navAction.arguments);
            }
            sourceActivity.startActivity(intent);
        }

        if (navAction.deeplinkUrl != null) {
            RoverApplication.component(sourceActivity).deepLinkLauncher().launch(sourceActivity, navAction.deeplinkUrl);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        int totalWidth = getResources().getDisplayMetrics().widthPixels;

        // The minimum width is the smaller of the maximum drawer width and the screen width minus
        // the right buffer. For example, a 1080px screen with a 900px cap and a 56px buffer gives
        // min(900, 1024) = 900px.
        setMinimumWidth(Math.min(getResources().getDimensionPixelSize(R.dimen.nav_drawer_max_width), totalWidth - getResources().getDimensionPixelSize(R.dimen.nav_drawer_right_buffer)));
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applies highlightedRow, which may come from restored state, to the rows registered at
        // this point.
        selectNavRow(highlightedRow);
    }

    @Override protected void onDetachedFromWindow() {
        // Disposing here stops a late notification result from repopulating a drawer that is no
        // longer attached.
        if (notificationSubscription != null) {
            notificationSubscription.dispose();
            notificationSubscription = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.highlightedRow = highlightedRow;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state was produced by onSaveInstanceState above.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        highlightedRow = ss.highlightedRow;
    }

    public boolean performNavAction(String navActionString, NavigationSource navigator) {
        return performNavAction(navActionString, null, null, navigator);
    }

    /**
     * Returns true when a row with this name is registered. Otherwise it returns whatever
     * navigator.missingNavAction decides for the unknown name.
     */
    public boolean performNavAction(String navActionString, Bundle argumentOverride, Bundle extraArgs, NavigationSource navigator) {
        if (actions.containsKey(navActionString)) {
            performNavAction(actions.get(navActionString), argumentOverride, extraArgs);
            return true;
        } else {
            return navigator.missingNavAction(navActionString);
        }
    }

    public void performNavAction(NavigationRowBase view, Bundle argumentOverride, Bundle extraArgs) {
        // If beforeClick returns false, nothing else happens, not even afterClick. A null action
        // skips only the navigate call, and afterClick still runs.
        if (view.beforeClick()) {
            NavigationRowBase.NavigationAction navAction = view.getNavigationAction();
            if (navAction != null) {
                navigate(getActivity(), navAction, argumentOverride, extraArgs);
            }
            view.afterClick();
        }
    }

    public void populate(NavigationSource controller) {
        populate(null, controller);
    }

    public void repopulate(NotificationRepository repository, final NavigationSource controller) {
        // Dropping the earlier fetch means only the most recent repopulate call can populate the
        // drawer.
        if (notificationSubscription != null) {
            notificationSubscription.dispose();
        }
        notificationSubscription = repository.getGlobalNotification()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> populate(response, controller), e -> populate(controller));
    }

    private void populate(PagedResponse<Notification> response, NavigationSource navigator) {
        // Removing all views and inflating again replaces scrollView and menu, so they must be
        // rebound. The row map is then cleared so no row from the previous pass stays registered.
        // The highlight is not applied again here.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.navigation_drawer, this, true);
        ButterKnife.bind(this);
        actions.clear();
        navigator.init(this, response);
    }

    public void selectNavRow(String key) {
        // The key is stored even when no row matches it. A null key deselects every row, because
        // equals(null) is false.
        highlightedRow = key;
        for (NavigationRowBase view : actions.values()) {
            view.setSelected(view.getName().equals(key));
        }
    }

    public void menuAddHeaderView(View view) {
        // Index 0 places the header above any rows already added.
        menu.addView(view, 0);
    }

    public void menuAddNavigationRow(final NavigationRowBase view) {
        // The row is registered and told about the drawer before it is added to the layout.
        actions.put(view.getName(), view);
        view.onAttachNavigationDrawer(NavigationDrawer.this);
        menuAddView(view);
    }

    public void menuAddView(View view) {
        menu.addView(view);
    }

    public void menuRemoveView(View view) {
        menu.removeView(view);
    }

    @Nullable public NavigationRowBase.NavigationAction getSelectedNavAction() {
        // Returns null when nothing is highlighted or when the highlighted name is no longer in
        // the map.
        if (highlightedRow != null && actions.get(highlightedRow) != null) {
            return actions.get(highlightedRow).getNavigationAction();
        }
        return null;
    }

    public void updateUI() {
        for (NavigationRowBase view : actions.values()) {
            view.updateUI();
        }
    }

    /**
     * Saves the highlighted row's name on top of the parent view state. writeToParcel and the
     * Parcel constructor must read and write in the same order: parent data first, then the
     * string.
     */
    static class SavedState extends BaseSavedState {
        String highlightedRow;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            this.highlightedRow = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(this.highlightedRow);
        }

        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }
}
