/*
 * Base fragment that injects shared services from its RoverActivity's component on attach. On
 * every resume it sends a page view and reapplies the toolbar navigation, and it clears its
 * subscriptions when its view is destroyed. Content views are wrapped in action-bar layouts
 * through a RoverFragmentHelper. homeType remembers the requested navigation style so that it can
 * be applied once a toolbar exists. Subclasses supply screenName and pageCategory through
 * updateAnalyticsValues.
 */
package com.eltatra.android.ui.app;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import butterknife.Bind;

import com.eltatra.android.R;
import com.eltatra.android.RoverActivity;
import com.eltatra.android.RoverActivityComponent;
import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.injection.BaseActivityBehavior;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.assignment.owner.ConsolidatedOfferingFragment;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.models.Person;
import com.eltatra.api.urls.BaseUrlsClient;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;
import javax.inject.Provider;

public abstract class RoverFragment extends CoroutineScopeFragment {
    @Inject
    protected Config config;
    @Inject
    protected Provider<CountryConfiguration> countryConfiguration;
    @Inject
    protected RoverData roverData;
    @Inject
    protected NetworkConnection networkConnection;
    @Inject
    protected UIDates uiDates;
    @Inject
    protected ExperimentClient experimentClient;
    @Inject
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public RoverSchedulers roverSchedulers;

    @Inject
    protected BaseUrlsClient baseUrlsClient;

    /**
     * Nullable because a layout may not contain an action_bar view. R here is the app's R, the
     * same class RoverFragmentHelper uses to give its toolbars their id.
     */
    @Nullable
    @Bind(R.id.action_bar)
    protected Toolbar toolbar;

    /**
     * Created when the fragment is constructed and given this fragment, so the helper's argument
     * and activity lookups always read from this fragment.
     */
    RoverFragmentHelper helper = new RoverFragmentHelper(this);
    /**
     * Null means no navigation style was requested, and setHomeType then leaves the toolbar
     * untouched.
     */
    RoverFragmentHelper.HomeType homeType = null;
    protected String screenName = "";
    protected String pageCategory = "";

    @NonNull
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * The style is stored even when no toolbar is bound yet, so a call made before the view exists
     * takes effect at the next onResume.
     */
    private void setHomeType(RoverFragmentHelper.HomeType homeType) {
        this.homeType = homeType;
        if (toolbar != null && homeType != null) {
            RoverFragmentHelper.setHomeType(toolbar, homeType);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both the BACK and the CANCEL style share this handler, so either one acts as
                    // a back press.
                    getActivity().onBackPressed();
                }
            });
        }
    }

    protected View addActionBar(View wrapped) {
        return helper.addActionBar(wrapped);
    }

    protected View addOverlayActionBar(View wrapped, boolean bindToDrawer) {
        return helper.addOverlayActionBar(wrapped, bindToDrawer);
    }

    public <T extends RoverActivityComponent> T getActivityComponent (Class<T> componentType) {
        // Returns null when the host is not a RoverActivity.
        return getActivity() instanceof RoverActivity ? ((RoverActivity)getActivity()).getActivityComponent(componentType) : null;
    }

    protected String getConversationId() {
        return helper.getConversationId();
    }

    public RoverFragmentHelper getHelper() {
        return helper;
    }

    protected Person getPerson() {
        return helper.getPerson();
    }

    protected RoverData getRoverData() {
        return roverData;
    }

    protected abstract void updateAnalyticsValues();

    protected void inject() {
        FragmentActivity activity = getActivity();
        // Nothing is injected when there is no activity or the activity is not a RoverActivity,
        // and the @Inject fields then stay null.
        if (activity != null) {
            if (activity instanceof RoverActivity) {
                RoverActivity app = (RoverActivity) activity;
                RoverActivityComponent component = app.getActivityComponent(RoverActivityComponent.class);
                // Java chooses an overload by static type, so this cast is what sends the instance
                // to the component's ConsolidatedOfferingFragment overload instead of the
                // RoverFragment one.
                if (this instanceof ConsolidatedOfferingFragment) {
                    component.inject((ConsolidatedOfferingFragment) this);
                } else {
                    component.inject(this);
                }

            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs after super.onAttach, when getActivity() already returns the host.
        inject();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() is used rather than dispose(), so the composite still accepts subscriptions when
        // the fragment builds a new view.
        compositeDisposable.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied again on each resume because the toolbar is bound with the view, which can
        // happen after setHomeAsBack or setHomeAsCancel has run.
        setHomeType(homeType);
        // Refreshes screenName and pageCategory right before they are sent.
        updateAnalyticsValues();
        AnalyticEvent.sendPageView(screenName, pageCategory);

        if (getActivity() instanceof BaseActivityBehavior) {
            BaseActivityBehavior activityBehavior = ((BaseActivityBehavior) getActivity());
            activityBehavior.updateOfflineIndicator(true);
        }
    }

    protected void setHomeAsBack() {
        setHomeType(RoverFragmentHelper.HomeType.BACK);
    }

    protected void setHomeAsCancel() {
        setHomeType(RoverFragmentHelper.HomeType.CANCEL);
    }

    protected View addActionBar(View wrapped, boolean bindToDrawer) {
        return helper.addActionBar(wrapped, bindToDrawer);
    }
}
