/*
 * Shows the list of services a user can pick from and routes each tap to the right next screen.
 * Dependencies are injected in onCreate. onCreateView and onViewCreated then pick the layout,
 * header and footer from the ANDROID_BRANDING experiment. The injected adapter supplies the rows
 * and reports load results back through the Listener callbacks. A tap is shifted past any header
 * rows and sent down one of three paths: plain browse service, assignment flow, or the hybrid
 * consolidated offering. Each path logs a ServiceSelection analytic event and checks login where
 * it needs to.
 */
package com.eltatra.android.ui.serviceselection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.eltatra.android.ActivityRequestCodes;
import com.eltatra.android.R;
import com.eltatra.android.RoverData;
import com.eltatra.android.api.ServiceTypeFromSlug;
import com.eltatra.android.api.ServiceTypeSlug;
import com.eltatra.android.config.Config;
import com.eltatra.android.config.FeatureFlag;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.search.presearch.PreSearchActivity;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.app.RoverListFragment;
import com.eltatra.android.ui.assignment.AssignmentDataClient;
import com.eltatra.android.ui.assignment.owner.AssignmentOfferingActivity;
import com.eltatra.android.ui.assignment.owner.AssignmentOnboardingPrimer;
import com.eltatra.android.ui.assignment.owner.ConsolidatedOfferingActivity;
import com.eltatra.android.ui.assignment.owner.InquiryFormActivity;
import com.eltatra.android.ui.auth.AuthenticationActivity;
import com.eltatra.android.ui.home.NavBarActivity;
import com.eltatra.android.ui.payments.PaymentsDataClient;
import com.eltatra.api.models.Experiment;
import com.eltatra.api.models.Service;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import kotlin.Unit;

public class ServiceSelectionFragment extends RoverListFragment
    implements ConsolidatedServiceSelectionAdapter.Listener {

  /**
   * Three selection hooks, one per routing target below: a plain service type, an assignment slug
   * and a consolidated entry.
   */
  public interface ServiceSelectionCallbacks {
    void onServiceSelected(Service.Type service);

    void onAssignmentSelected(String serviceSlug);

    void onConsolidatedServiceSelected(ConsolidatedService service);
  }

  /**
   * Intent extra keys; EXTRA_SERVICE_TYPE also serves as the analytics key for the chosen service
   * type.
   */
  private static final String EXTRA_SERVICE_SLUG = "service_slug";
  private static final String EXTRA_SERVICE_TYPE = "serviceType";

  @Inject ConsolidatedServiceSelectionAdapter adapter;
  @Inject AssignmentDataClient assignmentDataClient;
  @Inject Config config;
  @Inject RoverData data;
  @Inject DeepLinkLauncher deepLinkLauncher;
  @Inject ExperimentClient experimentClient;
  @Inject PaymentsDataClient paymentsDataClient;

  public static String TAG = ServiceSelectionFragment.class.getSimpleName();

  /**
   * Creates the fragment without an arguments bundle; everything it needs comes from injection.
   */
  public static ServiceSelectionFragment newInstance() {
    ServiceSelectionFragment frag = new ServiceSelectionFragment();
    return frag;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection runs before super.onCreate, and so before onCreateView and onViewCreated, which
    // read experimentClient and adapter.
    AndroidSupportInjection.inject(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The branding header is added only when the host is a NavBarActivity. Elsewhere the list has
    // no header, and getHeaderViewsCount() in onListItemClick returns zero.
    if (getActivity() instanceof NavBarActivity) {
      int headerLayout;
      // A null experiment client yields a null variant, which falls through to the default header.
      String variant =
          experimentClient != null
              ? experimentClient.checkAndReport(Experiment.Definition.ANDROID_BRANDING)
              : null;
      if ("variant".equals(variant)) {
        headerLayout = R.layout.consolidated_assignments_layout_v2;
      } else {
        headerLayout = R.layout.consolidated_assignments_layout;
      }
      View header = getLayoutInflater().inflate(headerLayout, null);
      // The header is non-selectable and is added before setListAdapter; older Android releases
      // reject headers added after an adapter is set.
      getListView().addHeaderView(header, null, false);

      String control =
          experimentClient != null
              ? experimentClient.checkAndReport(Experiment.Definition.ANDROID_BRANDING)
              : null;
      // Only the control arm hides the grass view; a null client or any other arm leaves it
      // visible.
      if ("control".equals(control)) {
        view.findViewById(R.id.grass).setVisibility(View.GONE);
      }
    }

    // The listener is set before the adapter is attached, so load results reach onServicesUpdated
    // and onServicesFailed.
    adapter.setListener(this);
    setListAdapter(adapter);

    // Non-selectable footer spacer whose pixel height comes from the same experiment: the variant
    // arm uses service_list_bottom_space, and any other result uses fourty_three_dp.
    View spaceAtBottomView = new View(getContext());
    int dpHeightId;
    String variantBottomSpace =
        experimentClient != null
            ? experimentClient.checkAndReport(Experiment.Definition.ANDROID_BRANDING)
            : null;
    if ("variant".equals(variantBottomSpace)) {
      dpHeightId = R.dimen.service_list_bottom_space;
    } else {
      dpHeightId = R.dimen.fourty_three_dp;
    }
    spaceAtBottomView.setMinimumHeight(getResources().getDimensionPixelSize(dpHeightId));
    getListView().addFooterView(spaceAtBottomView, null, false);
  }

  @Override
  public void onListItemClick(ListView l, View v, int position, long id) {
    // Converts the list position to an adapter index: with one header row, a tap at list position
    // 3 reads adapter item 2.
    position = position - l.getHeaderViewsCount();
    ConsolidatedService service = adapter.getServices(position);
    if (service.getAssignService() != null) {

      // Dog-walking assignments use the standalone assignment flow while the hybrid rollout flag
      // is off. Every other assignable service, and dog walking with the flag on, goes to the
      // consolidated offering.
      if (ServiceTypeFromSlug.getServiceType(service.getAssignService())
              == ServiceTypeSlug.ASSIGNMENT_DOG_WALKING
          && !config.isEnabled(FeatureFlag.ROLLOUT_REQUESTER_HYBRID_DOG_WALKING)) {

        onAssignmentSelected(service.getAssignService().getSlug());
      } else {
        onConsolidatedServiceSelected(service);
      }
    } else {
      // There is no assignable service, so only the browse service is used.
      onServiceSelected(service.getBrowseService());
    }
  }

  private void onServiceSelected(Service.Type service) {
    // The event is sent before any navigation, whether or not the user is logged in.
    new AnalyticEvent(AnalyticEvent.Type.ServiceSelection)
        .putExtra(EXTRA_SERVICE_TYPE, service)
        .putExtra("isHybrid", false)
        .putExtra("isAssignMarket", false)
        .send();

    if (service.hasAction()) {
      // Logged-out users get the sign-up prompt with the service type attached, and it returns
      // under REQUEST_SERVICE_SELECTED.
      if (!data.isLoggedIn()) {
        Intent intent =
            AuthenticationActivity.signUpPromptIntent(
                ((Activity) requireContext()), true);
        intent.putExtra(EXTRA_SERVICE_TYPE, service);

        startActivityForResult(
            intent, ActivityRequestCodes.REQUEST_SERVICE_SELECTED.code());
      } else {
        // User is logged in and service has action so launch it
        deepLinkLauncher.launch(requireContext(), service.action);
      }
    } else {
      // Service does not have action; send to pre-search
      startActivity(PreSearchActivity.newIntent(requireContext(), service));
    }
  }

  /**
   * The analytics event goes out only after the login check, so logged-out taps send none here.
   * Instead they go to sign-up with the slug attached, under REQUEST_ASSIGNMENT_SELECTED.
   */
  public void onAssignmentSelected(String serviceSlug) {
    if (!data.isLoggedIn()) {
      Intent intent =
          AuthenticationActivity.signUpPromptIntent(
              ((Activity) getContext()), true);
      intent.putExtra(EXTRA_SERVICE_SLUG, serviceSlug);

      startActivityForResult(
          intent, ActivityRequestCodes.REQUEST_ASSIGNMENT_SELECTED.code());
    } else {
      new AnalyticEvent(AnalyticEvent.Type.ServiceSelection)
          .putExtra("serviceTypeSlug", serviceSlug)
          .putExtra("isHybrid", false)
          .putExtra("isAssignMarket", true)
          .send();

      // The payment check and the pricing request are made only when a self profile is loaded;
      // this method does not read their results.
      if (data.getSelf() != null) {
        paymentsDataClient.getDefaultPaymentValid(true);
        assignmentDataClient.getAssignmentPricing();
      }

      // The target screen always gets the dog-walking slug, whatever serviceSlug was passed in.
      ServiceTypeSlug assignmentSlug = ServiceTypeSlug.ASSIGNMENT_DOG_WALKING;

      Intent finalIntent;
      // Config decides, for that slug, whether to show the offering screen or the inquiry form.
      if (AssignmentOfferingActivity.showOfferings(config, assignmentSlug.getSlug())) {
        finalIntent = new Intent(getContext(), AssignmentOfferingActivity.class);
      } else {
        finalIntent = new Intent(getContext(), InquiryFormActivity.class);
      }

      finalIntent.putExtra("service_type", assignmentSlug.getSlug());

      // Navigation happens only when the primer invokes this callback; it returns Unit.INSTANCE
      // because the callback is a Kotlin function returning Unit.
      AssignmentOnboardingPrimer.showAssignmentOnboardingPrimer(
          getContext(),
          assignmentSlug,
          () -> {
            startActivity(finalIntent);
            return Unit.INSTANCE;
          });
    }
  }

  public void onConsolidatedServiceSelected(ConsolidatedService service) {
    // Does nothing when the entry has no assignable service; onListItemClick calls it only when
    // one is present.
    if (service.getAssignService() != null) {
      new AnalyticEvent(AnalyticEvent.Type.ServiceSelection)
          .putExtra(EXTRA_SERVICE_TYPE, service.getBrowseService())
          .putExtra("isHybrid", true)
          .putExtra("isAssignMarket", true)
          .send();

      startActivity(
          ConsolidatedOfferingActivity.newInstance(
              getContext(), service.getBrowseService(), service.getAssignService()));
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Same experiment check as in onViewCreated: the variant arm gets the v2 fragment layout, and
    // a null client or any other arm gets the default one.
    if (experimentClient != null
        && "variant".equals(experimentClient.checkAndReport(Experiment.Definition.ANDROID_BRANDING))) {
      return inflater.inflate(R.layout.fragment_service_selection_v2, container, false);
    }

    return inflater.inflate(R.layout.fragment_service_selection, container, false);
  }

  /**
   * Reload results arrive later through onServicesUpdated or onServicesFailed.
   */
  @Override
  public void onResume() {
    super.onResume();
    // give the adapter an opportunity to refresh its services
    adapter.update();
  }

  @Override
  protected void updateAnalyticsValues() {
    // Fills the analytics fields inherited from RoverListFragment for this screen.
    screenName = "selector";
    pageCategory = "search";
  }

  @Override
  public void onServicesFailed() {
    // Failures are silent for logged-in users.
    if (data.isLoggedIn()) {
      return;
    }
    Activity activity = getActivity();
    // getActivity() is null once the fragment is detached, and then the toast and the finish are
    // skipped.
    if (activity != null) {
      Toast.makeText(activity, R.string.error_generic, Toast.LENGTH_SHORT).show();
      adapter.notifyDataSetChanged();

      // When no rows are left to show, the hosting activity is closed instead of showing an empty
      // list.
      if (adapter.getCount() == 0) {
        activity.finish();
      }
    }
  }

  @Override
  public void onServicesUpdated() {
    // Redraws the list with the adapter's current services.
    adapter.notifyDataSetChanged();
  }
}
