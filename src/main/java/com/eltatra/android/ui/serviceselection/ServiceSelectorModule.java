/*
 * Dagger module for the service selection screen. It builds on DrawerActivityModule with the
 * activity and saved state, and exposes the host activity as ServiceSelectionFragment callbacks.
 */
package com.eltatra.android.ui.serviceselection;

import android.app.Activity;
import android.os.Bundle;

import com.eltatra.android.ui.nav.DrawerActivityModule;

import dagger.Provides;

@dagger.Module
public class ServiceSelectorModule extends DrawerActivityModule {

    public ServiceSelectorModule(ServiceSelectorActivity activity, Bundle savedInstanceState) {

        super(activity, savedInstanceState);
    }

    @Provides
    ServiceSelectionFragment.ServiceSelectionCallbacks provideServiceSelectionCallbacks(Activity activity) {

        // The activity is cast and returned only when it implements the callbacks interface. Any
        // other activity yields null.
        if (activity instanceof ServiceSelectionFragment.ServiceSelectionCallbacks) {

            return (ServiceSelectionFragment.ServiceSelectionCallbacks) activity;
        } else return null;
    }
}
