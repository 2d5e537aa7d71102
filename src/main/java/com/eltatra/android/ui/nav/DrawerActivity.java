package com.eltatra.android.ui.nav;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.common.base.Optional;
import com.eltatra.android.ActivityRequestCodes;
import com.eltatra.android.R;
import com.eltatra.android.RoverData;
import com.eltatra.android.api.ClientHelper;
import com.eltatra.android.config.Config;
import com.eltatra.android.dialogs.GlobalNotificationDialog;
import com.eltatra.android.injection.BaseRoverActivity;
import com.eltatra.android.notifications.NotificationRepository;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.AsyncTaskWithDialog;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitRepository;
import com.eltatra.android.ui.dogbuddy.SitterProfileCompletionBannerView;
import com.eltatra.android.ui.web.RoverUrlBehavior;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.android.utils.Executor;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.api.LogManager;
import com.eltatra.api.async.AsyncResult;
import com.eltatra.api.models.Experiment;
import com.eltatra.api.models.Notification;
import com.eltatra.api.models.PersonSummaryWithPrivateData;
import com.eltatra.api.models.Self;
import com.eltatra.api.models.dogbuddy.DogBuddyMigrationStatus;
import com.eltatra.api.profile.UserClient;
import com.eltatra.utils.Task_RXKt;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

/**
 * Base activity that hosts the navigation drawer and keeps the toolbar and
 * drawer toggle in sync.
 */
public abstract class DrawerActivity extends BaseRoverActivity implements FragmentManager.OnBackStackChangedListener {

    private static final String TAG = "DrawerActivity";
    private ActionBarDrawerToggle toggle;
    private boolean leftDrawerLocked;
    private boolean backOpensDrawer = true;
    protected Toolbar toolBar;

    @Bind(R.id.drawer) protected NavigationDrawer drawer;

    @Bind(R.id.drawer_layout) DrawerLayout drawerLayout;

    @Bind(R.id.sitterProfileCompletionBanner) SitterProfileCompletionBannerView sitterProfileCompletionBanner;

    @Inject protected WebViewLauncher webViewLauncher;

    @Inject protected RoverData roverData;

    @Inject protected ExperimentClient experimentClient;

    @Inject protected Config config;

    @Inject
    GlobalNotificationDialog globalNotificationDialog;

    @Inject
    NotificationRepository notificationRepository;

    @Inject
    UserClient userClient;

    @Inject
    ActiveVisitRepository activeVisitRepository;

    @Inject
    LoginHelper loginHelper;

    @Inject
    CommonNavigation source;

    /**
     * Sets up the butterknife bindings and makes any updates to the view
     * necessary.
     */
    private void init() {
        ButterKnife.bind(this);
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
        drawerLayout.setFocusableInTouchMode(false);
    }

    /**
     * The wizard URL wins when present; otherwise the web edit-profile URL is used. The result
     * comes back under REQUEST_EDIT_PET, which triggers refreshSelfAndRecreate.
     */
    private void launchEditProfile() {
        Self self = roverData.getSelf();
        if (self == null) return;
        String profileUrl = self.private_data.wizard_complete_profile_url;
        if (profileUrl == null) {
            profileUrl = self.urls.web_edit_profile;
        }
        Intent launcher = webViewLauncher.showEmbedded(profileUrl)
                .setTitle(getString(R.string.complete_profile_webview_title))
                .setUrlBehavior(RoverUrlBehavior.CLOSE_ON_ROVER_URLS)
                .build();

        startActivityForResult(launcher, ActivityRequestCodes.REQUEST_EDIT_PET.code());

    }

    /**
     * Refetches self, stores it, then recreates the activity so the banner and drawer read the new
     * profile. Errors go through commonErrorResponse, and a dialog is shown while the request
     * runs.
     */
    private void refreshSelfAndRecreate() {
        AsyncResult<Self> selfAsyncResult = Task_RXKt.toAsyncResult(userClient.startGetMe())
            .next(self -> {
                roverData.storeSelf(self);
                recreate();
            }, new Executor());
        ClientHelper.commonErrorResponse(this, selfAsyncResult);
        AsyncTaskWithDialog.fromAsyncResult(this, selfAsyncResult);
    }

    private void setupSitterProfileCompletionBanner() {
        PersonSummaryWithPrivateData self = roverData.getSelf();
        if (self == null) return;

        DogBuddyMigrationStatus status = self.private_data.migration_status;
        // A null migration status counts as complete, so the banner stays hidden.
        boolean profileIncomplete = status != null && !status.getProfileReviewed();

        // The banner is also hidden while a visit is in progress.
        if (profileIncomplete && !activeVisitRepository.isVisitInProgress()) {
            sitterProfileCompletionBanner.setVisibility(View.VISIBLE);
            sitterProfileCompletionBanner.setOnButtonClickListener(view -> launchEditProfile());
        } else {
            sitterProfileCompletionBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the given toolbar to the drawer.
     *
     * @param toolbar toolbar to bind
     */
    public void bindToDrawer(final Toolbar toolbar) {
        // already bound to the drawer
        if (toolBar == toolbar) {
            // The same toolbar keeps its listener and toggle; only the icon state is refreshed.
            if (toggle != null) {
                toggle.syncState();
            }
            return;
        }
        toolBar = toolbar;
        if (toolbar != null) {
            // While the drawer is unlocked, the toggle built in syncToolbarAndToggle replaces this
            // navigation listener.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    onBackPressed();
                }
            });
        }
        syncToolbarAndToggle();
    }

    /**
     * Tell the drawer to close. The drawer right is unaffected.
     */
    public void closeDrawer() {
        if (null != drawerLayout) {
            drawerLayout.closeDrawer(Gravity.START);
        }
    }

    /**
     * Returns if the left drawer is locked or not. When the left drawer is
     * locked, back should not open the drawer, and hamburger should be replaced
     * with an arrow.
     *
     * @return true if the drawer is locked
     */
    public boolean isDrawerLeftLocked() {
        // Only LOCKED_CLOSED on the start edge counts as locked. Before setContentView,
        // drawerLayout is null and this reports unlocked.
        return drawerLayout != null && drawerLayout.getDrawerLockMode(Gravity.START) == DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ActivityRequestCodes.REQUEST_EDIT_PET.code()) {
            refreshSelfAndRecreate();
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens the drawer only when three things hold: back-opens-drawer is set, a toggle
        // exists (a toolbar is bound and the drawer is unlocked), and the left drawer is not
        // locked. A back press while the drawer is already open finishes the activity instead of
        // closing the drawer.
        if (backOpensDrawer
                && (toggle != null)
                && !isDrawerLeftLocked()) {
            // This looks the layout up again by id, so it assumes drawer_layout is in the current
            // content view.
            DrawerLayout layout = (DrawerLayout) findViewById(R.id.drawer_layout);
            if (layout.isDrawerOpen(Gravity.START)) {
                finish();
            } else {
                openDrawer();
            }
        } else {
            // An IllegalArgumentException or IllegalStateException from default back handling is
            // logged and swallowed, so the press is dropped rather than crashing the activity.
            try {
                super.onBackPressed();
            } catch (IllegalArgumentException | IllegalStateException e) {
                LogManager.e(TAG, "saveInstanceState has already been called");
            }
        }
    }

    @Override
    public void onBackStackChanged() {
        if (toggle != null) {
            // The hamburger shows only when the back stack is empty; otherwise the toggle shows an
            // arrow.
            boolean isBackStackEmpty = getSupportFragmentManager().getBackStackEntryCount() == 0;
            toggle.setDrawerIndicatorEnabled(isBackStackEmpty);
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (toggle != null) {
            toggle.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        // Results are observed on the main thread because they start an activity. An absent
        // Optional is ignored. An error is logged remotely and ends this subscription.
        getCompositeDisposable().add(
                globalNotificationDialog.getShowNotification()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                (Optional<Notification> notificationOptional) -> {
                                    if (notificationOptional.isPresent()) {
                                        Notification notification = notificationOptional.get();
                                        startActivity(webViewLauncher.showEmbedded(notification.getAction()).build());
                                    }
                                },
                                (e) ->
                                        LogManager.Remote.logHandledException(new Exception(e))
                        )
        );
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (toggle != null && toggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closing on pause means the activity comes back with the drawer shut. A locked drawer is
        // already closed.
        if (!isDrawerLeftLocked()) {
            closeDrawer();
        }
    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Synced after state restore so the icon matches whether the drawer came back open or
        // closed.
        if (toggle != null) {
            toggle.syncState();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The drawer is repopulated on every resume. The login refresh skips the network call when
        // the last refresh was recent.
        drawer.repopulate(notificationRepository, source);

        loginHelper.refresh(LoginHelper.RefreshRule.SKIP_NETWORK_CALL_IF_RECENT, null);

        setupSitterProfileCompletionBanner();
    }

    /**
     * Tell the drawer to open. The drawer right is unaffected.
     */
    public void openDrawer() {
        if (null != drawerLayout && !isDrawerLeftLocked()) {
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    /**
     * Set whether or not we should pop off fragments (when false, it's a normal
     * back behavior), or whether or not we should open the drawer. Defaults to
     * opening the drawer.
     *
     * @param backOpensDrawer true if open the drawer on back press
     */
    public void setBackOpensDrawer(final boolean backOpensDrawer) {
        this.backOpensDrawer = backOpensDrawer;
    }

    /**
     * Bindings need the inflated layout, so init runs after every setContentView(int). Other
     * setContentView overloads do not bind.
     */
    @Override
    public void setContentView(final int layoutResID) {
        super.setContentView(layoutResID);
        init();
    }

    /**
     * Locks or unlocks the left drawer depending on the parameter. When the
     * drawer is locked (meaning any back button would not open the drawer),
     * the navigation icon is replaced with an arrow (which goes back on tap)
     *
     * @param isLocked true if drawer left should be locked
     */
    public void setDrawerLeftLocked(final boolean isLocked) {
        // The flag is kept even with no toolbar or layout yet, so locking and binding may happen
        // in either order.
        leftDrawerLocked = isLocked;
        syncToolbarAndToggle();
    }

    /**
     * Ensures that drawerLayout, toolbar, and if the window is locked or not are in sync. Generally,
     * do not work directly with {@link ActionBarDrawerToggle} or the {@link DrawerLayout} lock mode:
     * work through here to keep everything correctly in sync
     *
     * Can safely be called as many times as needed including before (something sets the left lock
     * before bind is called) or after a bind (something locks the drawer that never sets left lock).
     * This also is the canonical place to ensure that a toolBar's navigation opens the drawer or
     * acts as the back button as appropriate.
     */
    void syncToolbarAndToggle() {
        // There is nothing to sync before setContentView; a later bind or lock call runs this
        // again.
        if (drawerLayout == null) {
            return;
        }
        // With the drawer locked or no toolbar, the toggle is discarded. Everything guarded by
        // toggle != null then does nothing, and the navigation icon acts as back.
        if (leftDrawerLocked || toolBar == null) {
            drawerLayout.setDrawerListener(null);
            toggle = null;
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.START);
            if (toolBar != null) {
                toolBar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        onBackPressed();
                    }
                });
            }
        } else {
            toggle = new ActionBarDrawerToggle(this,
                            drawerLayout,
                            toolBar,
                            R.string.app_name,
                            R.string.app_name) {
                        @Override
                        public void onDrawerClosed(final View view) {
                            // Only the main drawer view drives the toggle's callbacks and
                            // updateUI. Any other drawer in the layout is ignored here.
                            if (view == drawer) {
                                super.onDrawerClosed(view);
                                drawer.updateUI();
                            }
                        }

                        @Override
                        public void onDrawerOpened(final View drawerView) {
                            // These reports and the page view fire before the view check, so they
                            // run for any drawer that opens.
                            experimentClient.report(Experiment.Definition.PROVIDER_MARKETING_BANNER_BEHAVIOR);
                            experimentClient.report(Experiment.Definition.REQUESTER_MARKETING_BANNER_BEHAVIOR);
                            AnalyticEvent.sendPageView("drawer", "drawer");
                            if (drawerView == drawer) {
                                super.onDrawerOpened(drawerView);
                            }
                        }

                        @Override
                        public void onDrawerSlide(final View drawerView, final float v) {
                            if (drawerView == drawer) {
                                super.onDrawerSlide(drawerView, v);
                            }
                        }
                    };
            toggle.setDrawerIndicatorEnabled(true);
            drawerLayout.setDrawerListener(toggle);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.START);
            toggle.syncState();
            // Run once here so the indicator already shows an arrow if fragments are on the back
            // stack at sync time.
            onBackStackChanged();
        }
    }
}
