/*
 * Hosts the service-selection screen inside the navigation drawer. onCreate picks a layout from an
 * experiment, sets up the toolbar based on login state and, on a fresh start, adds
 * ServiceSelectionFragment and honours a target-screen launch extra. The fragment reports each
 * pick through the callbacks, which log an analytic event and open the next screen. A signed-out
 * user who picks an assignment or an action service is sent to sign-up first; the choice rides on
 * that intent and is replayed from onActivityResult. The options menu may add a referral item,
 * depending on experiment groups and whether the user is a provider.
 */
package com.eltatra.android.ui.serviceselection;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.ActivityRequestCodes;
import com.eltatra.android.R;
import com.eltatra.android.api.ServiceTypeSlug;
import com.eltatra.android.logging.SearchFunnelLogger;
import com.eltatra.android.search.presearch.PreSearchActivity;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.ui.assignment.AssignmentDataClient;
import com.eltatra.android.ui.assignment.owner.AssignmentOfferingActivity;
import com.eltatra.android.ui.assignment.owner.AssignmentOnboardingPrimer;
import com.eltatra.android.ui.assignment.owner.ConsolidatedOfferingActivity;
import com.eltatra.android.ui.assignment.owner.InquiryFormActivity;
import com.eltatra.android.ui.auth.AuthenticationActivity;
import com.eltatra.android.ui.nav.CommonNavigation;
import com.eltatra.android.ui.nav.DrawerActivity;
import com.eltatra.android.ui.onboarding.OnBoardingPrimer;
import com.eltatra.android.ui.payments.PaymentsDataClient;
import com.eltatra.android.ui.referrals.ShareReferralLinkActivity;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfigurationUrls;
import com.eltatra.api.models.Experiment;
import com.eltatra.api.models.Service;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;

public class ServiceSelectorActivity extends DrawerActivity implements ServiceSelectionFragment.ServiceSelectionCallbacks {
    /**
     * Launch extra read in onCreate; only the value in EXTRA_TARGET_SCREEN_BAS causes a redirect.
     */
    public static final String EXTRA_TARGET_SCREEN = "targetScreen";
    public static final String EXTRA_TARGET_SCREEN_BAS = "become_a_sitter";
    public static String TAG = ServiceSelectorActivity.class.getSimpleName();
    /**
     * These keys carry the pending choice through the sign-up round trip so that onActivityResult
     * can recover it.
     */
    private static final String EXTRA_SERVICE_SLUG = "service_slug";
    private static final String EXTRA_SERVICE_TYPE = "serviceType";

    /**
     * Set by the view binder during ButterKnife.bind in onCreate, and null before that and after
     * unbind.
     */
    @Bind(R.id.ss_content_frame)
    View contentFrame;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Held as a Provider, so each get() reads the key at the moment of the call rather than at
     * injection time.
     */
    @Inject
    Provider<ApiKey> apiKey;
    /**
     * Passed to the drawer's become-a-sitter navigation action in onCreate.
     */
    @Inject
    CommonNavigation source;

    /**
     * Both clients are only used in onAssignmentSelected, to request payment validity and
     * assignment pricing.
     */
    @Inject PaymentsDataClient paymentsDataClient;
    @Inject AssignmentDataClient assignmentDataClient;

    public ServiceSelectorActivity() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches require RESULT_OK, so a cancelled sign-up drops the pending choice, and a
        // missing extra is ignored. The replayed callback checks login again; if the user is still
        // signed out, the sign-up prompt appears again.
        if (requestCode == ActivityRequestCodes.REQUEST_ASSIGNMENT_SELECTED.code() && resultCode == RESULT_OK) {
            String assignmentTypeSlug = data.getStringExtra(EXTRA_SERVICE_SLUG);
            if (assignmentTypeSlug != null) {
                onAssignmentSelected(assignmentTypeSlug);
            }
        }

        if (requestCode == ActivityRequestCodes.REQUEST_SERVICE_SELECTED.code() && resultCode == RESULT_OK) {
            Service.Type service = (Service.Type) data.getSerializableExtra(EXTRA_SERVICE_TYPE);
            if (service != null) {
                onServiceSelected(service);
            }
        }
    }

    @Override
    public void onAssignmentSelected(String assignmentTypeSlug) {
        // Signed-out users leave here with the slug saved on the sign-up intent; only signed-in
        // users reach the analytic event and the rest of the method.
        if (!roverData.isLoggedIn()) {
            Intent intent = AuthenticationActivity.signUpPromptIntent(this, true);
            intent.putExtra(EXTRA_SERVICE_SLUG, assignmentTypeSlug);
            startActivityForResult(intent, ActivityRequestCodes.REQUEST_ASSIGNMENT_SELECTED.code());
            return;
        } else {
            new AnalyticEvent(AnalyticEvent.Type.ServiceSelection)
                    .putExtra("serviceTypeSlug", assignmentTypeSlug)
                    .putExtra("isHybrid", false)
                    .putExtra("isAssignMarket", true)
                    .send();
        }

        // Runs only when a self record is present; the results of these two requests are not read
        // in this method.
        if (roverData.getSelf() != null) {
            paymentsDataClient.getDefaultPaymentValid(true);
            assignmentDataClient.getAssignmentPricing();
        }

        final Intent intent;
        // Chooses between the offering screen and the inquiry form using config. Whichever is
        // chosen, the screen is set up for the dog-walking assignment slug; the slug argument only
        // feeds the analytic event.
        if (AssignmentOfferingActivity.showOfferings(config, ServiceTypeSlug.ASSIGNMENT_DOG_WALKING.getSlug())) {
            intent = new Intent(this, AssignmentOfferingActivity.class);
        } else {
            intent = new Intent(this, InquiryFormActivity.class);
        }
        intent.putExtra("service_type", ServiceTypeSlug.ASSIGNMENT_DOG_WALKING.getSlug());

        // The next screen starts inside the primer's completion callback, so it opens only when
        // the primer code invokes that callback. Returning Unit.INSTANCE satisfies the Kotlin
        // function type.
        AssignmentOnboardingPrimer.showAssignmentOnboardingPrimer(this, ServiceTypeSlug.ASSIGNMENT_DOG_WALKING, () -> {
            startActivity(intent);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onBackPressed() {
        // For a signed-out user, the first back press opens the drawer. A press while the drawer
        // is open calls finishAffinity, which closes this activity and those below it with the
        // same affinity. Signed-in users get normal back handling, which matches the back arrow
        // set in onCreate.
        if (!roverData.isLoggedIn()) {
            DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                finishAffinity();
            } else {
                openDrawer();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConsolidatedServiceSelected(ConsolidatedService consolidatedService) {
        // Entries without an assign service are ignored. Hybrid entries open the combined offering
        // screen with both services, and no login check is made first.
        if (consolidatedService.getAssignService() != null) {

            new AnalyticEvent(AnalyticEvent.Type.ServiceSelection)
                    .putExtra("serviceType", consolidatedService.getBrowseService())
                    .putExtra("isHybrid", true)
                    .putExtra("isAssignMarket", true)
                    .send();

            startActivity(ConsolidatedOfferingActivity.newInstance(
                    this,
                    consolidatedService.getBrowseService(),
                    consolidatedService.getAssignService()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The null check keeps the original layout when no experiment client is present. Only the
        // exact group "variant" selects the v2 layout, and both layouts must contain
        // ss_content_frame and toolbar.
        if (experimentClient != null && "variant".equals(experimentClient.checkAndReport(Experiment.Definition.ANDROID_BRANDING))) {
            setContentView(R.layout.activity_service_selector_v2);
        } else {
            setContentView(R.layout.activity_service_selector);
        }
        // Must come after setContentView so the bound views already exist.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        // Signed-in users get a back arrow that routes through onBackPressed, and back no longer
        // opens the drawer. Guests get the drawer toggle instead.
        if (roverData.isLoggedIn()) {
            setBackOpensDrawer(false);
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationOnClickListener(view -> onBackPressed());
        } else {
            bindToDrawer(toolbar);
        }

        drawer.selectNavRow("search");
        setDrawerLeftLocked(false);

        // On first creation only, the fragment is added, and the launch extras take the place of
        // the saved state for the target-screen lookup below. On recreation the fragment manager
        // keeps its fragments, and the saved-state bundle is read instead.
        if (savedInstanceState == null) {
            ServiceSelectionFragment fragment = ServiceSelectionFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.ss_content_frame, fragment, null)
                    .commit();
            savedInstanceState = getIntent().getExtras();
            // A launch without extras gets an empty bundle, so getString below returns null and no
            // redirect happens.
            if (savedInstanceState == null) {
                savedInstanceState = new Bundle();
            }
        }

        String targetScreen = savedInstanceState.getString(EXTRA_TARGET_SCREEN);
        // For the become-a-sitter target, guests are sent to the sitter URL from the country
        // configuration matching the current API key, and nothing happens if that configuration
        // has no URLs. Signed-in users go through the drawer's navigation action instead.
        if (EXTRA_TARGET_SCREEN_BAS.equals(targetScreen)) {
            if (!roverData.isLoggedIn()) {
                CountryConfigurationUrls urls = config.getCountryConfig().getCountryConfigurationFromApiKey(apiKey.get()).getUrls();
                if (urls != null) {
                    webViewLauncher.showRoverWebsite(urls.getBecomeSitterUrl());
                }
            } else {
                drawer.performNavAction("navigation-become-a-sitter", source);
            }
        }
    }

    @Override
    protected void updateAnalyticsValues() {
        setScreenName("notRequired");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // Requester defaults are used unless the key marks an active service provider. For
        // example, a provider in group "empm" gets the sitter-titled item, which launches the
        // experiment's referral_action deep link. A requester in group "ambassador" gets the
        // owner-titled item, which opens ShareReferralLinkActivity.
        boolean requester = true;
        String group = "ambassador";
        Experiment.Definition expDef = Experiment.Definition.REQUESTER_MARKETING_BANNER_BEHAVIOR;
        int menuItemNameRes = R.string.share_owner_toolbar_title;
        // Both experiments are reported on every menu build, even though only one of them is
        // checked below.
        experimentClient.report(expDef);
        experimentClient.report(Experiment.Definition.PROVIDER_MARKETING_BANNER_BEHAVIOR);
        if (apiKey.get() != null && apiKey.get().is_active_service_provider) {
            expDef = Experiment.Definition.PROVIDER_MARKETING_BANNER_BEHAVIOR;
            group = "empm";
            menuItemNameRes = R.string.share_sitter_toolbar_title;
            requester = false;
        }
        if (config.isInGroup(expDef, group)) {
            // The string resource id is also used as the item id, which lets onPrepareOptionsMenu
            // remove the item by that id.
            MenuItem shareReferral = menu.add(Menu.NONE, menuItemNameRes, Menu.NONE, menuItemNameRes);
            String data = (String) config.getExperiment(expDef).getData().get("referral_action");
            shareReferral.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            shareReferral.setIcon(R.drawable.ic_24_giftcard);
            // Copied into a final local so the click lambda can capture it.
            final boolean startInShareReferralActivity = requester;
            shareReferral.setOnMenuItemClickListener(item -> {
                if (startInShareReferralActivity) {
                    startActivity(new Intent(ServiceSelectorActivity.this, ShareReferralLinkActivity.class));
                } else {
                    deepLinkLauncher.launch(ServiceSelectorActivity.this, data);
                }
                return true;
            });
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Removes both referral items every time the menu is prepared for a signed-out user.
        // Removing an id that is not in the menu does nothing.
        if (!roverData.isLoggedIn()) {
            menu.removeItem(R.string.share_sitter_toolbar_title);
            menu.removeItem(R.string.share_owner_toolbar_title);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on every resume, so the primer is reconsidered each time the user returns to
        // this screen; shouldShow decides whether it actually appears.
        OnBoardingPrimer.Primer primer = OnBoardingPrimer
                .createAssignmentPrimer(
                        this,
                        config,
                        config.getAssignmentConfig(ServiceTypeSlug.ASSIGNMENT_DOG_WALKING.getSlug()).getUserPromotion(),
                        null
                );
        if (primer.shouldShow()) {
            primer.show();
        }
    }

    @Override
    public void onServiceSelected(Service.Type service) {
        // Sent before the login check, so a guest who signs up logs this event twice: once here
        // and once when onActivityResult replays the choice.
        new AnalyticEvent(AnalyticEvent.Type.ServiceSelection)
                .putExtra("serviceType", service)
                .putExtra("isHybrid", false)
                .putExtra("isAssignMarket", false)
                .send();
        // Action services open their deep link and need login first. Other services go straight to
        // pre-search with no login check.
        if (service.hasAction()) {
            if (!roverData.isLoggedIn()) {
                Intent intent = AuthenticationActivity.signUpPromptIntent(this, true);
                intent.putExtra(EXTRA_SERVICE_TYPE, service);
                startActivityForResult(intent, ActivityRequestCodes.REQUEST_SERVICE_SELECTED.code());
                return;
            }
            deepLinkLauncher.launch(this, service.action);
        } else {
            startActivity(PreSearchActivity.newIntent(this, service));
        }
        // Skipped when the user is redirected to sign-up, because of the early return; the
        // replayed call logs it later.
        SearchFunnelLogger.serviceSelected(service.getSlug());
    }

}
