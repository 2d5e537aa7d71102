/*
 * Supplies the drawer activity's bindings to the activity subcomponent: the DrawerActivity itself,
 * a fresh Handler and a NavigationSource. The activity passed to the constructor is held and
 * reused both as the @UseActivityContext binding and as the first argument of each
 * CommonNavigation, so every object built here refers to that one activity.
 */
package com.eltatra.android.ui.nav;

import android.os.Bundle;
import android.os.Handler;

import com.eltatra.android.RoverActivityModule;
import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.notification.NotificationPresenter;
import com.eltatra.android.utils.inject.UseActivityContext;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.Api;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.urls.BaseUrlsClient;

import dagger.Provides;

@dagger.Module
public class DrawerActivityModule extends RoverActivityModule {

    /**
     * Set once in the constructor and never reassigned; every provider method below reads it.
     */
    private DrawerActivity drawerActivity;

    public DrawerActivityModule(DrawerActivity activity, Bundle savedInstanceState) {
        super(activity, savedInstanceState);
        this.drawerActivity = activity;
    }

    @UseActivityContext
    @Provides
    public DrawerActivity provideDrawerActivity() {
        return drawerActivity;
    }

    /**
     * Unscoped, so each injection site gets a new Handler; the no-argument constructor binds it to
     * the looper of the thread doing the injection.
     */
    @Provides
    public Handler provideHandler() {
        return new Handler();
    }

    @Provides
    public NavigationSource provideNavigationSource(RoverData data, BaseUrlsClient baseUrlsClient, RoverSchedulers schedulers,
                                             Config config, DeeplinkParser deeplinkParser, Api api,
                                             NotificationPresenter notificationPresenter, CountryConfiguration countryConfiguration,
                                             ExperimentClient experimentClient, DeepLinkLauncher deepLinkLauncher) {
        return new CommonNavigation(drawerActivity, data, baseUrlsClient, schedulers, config, deeplinkParser, api,
                notificationPresenter, countryConfiguration, experimentClient, deepLinkLauncher);
    }
}
