/*
 * Supplies the activity, the Intent that launched it, a StayDataClient and that client's Service
 * to the activity's graph. The client is built from the Provider on first request and then reused.
 * providesService reads the service field of the cached client, so the client must be provided
 * before the Service is requested.
 */
package com.eltatra.android.ui.stay;

import android.app.Activity;
import android.content.Intent;

import com.eltatra.api.models.Service;

import dagger.Provides;

import javax.inject.Provider;

@dagger.Module
public class UpdateStayActivityModule {

    private final UpdateStayActivity activity;
    private StayDataClient dataClient;

    UpdateStayActivityModule(UpdateStayActivity activity) {
        this.activity = activity;
    }

    @Provides
    Intent provideIntent() {
        return activity.getIntent();
    }

    @Provides
    Activity providesActivity() {
        return activity;
    }

    @Provides
    StayDataClient providesEditStayDataClient(Provider<StayDataClient.Impl> provider) {
        if (dataClient == null) {
            dataClient = provider.get();

        }
        return dataClient;
    }

    @Provides
    Service providesService() {
        return dataClient.service;
    }
}
