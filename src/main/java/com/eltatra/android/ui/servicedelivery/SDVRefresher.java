/*
 * Refreshes stored geofences. refresh fetches them through ServiceDeliveryClient, stores them in
 * RoverData, then sends a local broadcast so listeners reload them. Instances come from the nested
 * Factory, which holds the same three dependencies and builds a new SDVRefresher on each create
 * call.
 */
package com.eltatra.android.ui.servicedelivery;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import bolts.Task;

import com.eltatra.android.RoverData;
import com.eltatra.android.api.refresh.Refresher;
import com.eltatra.android.utils.inject.UseAppContext;
import com.eltatra.api.async.RoverExecutors;

import javax.inject.Inject;

public class SDVRefresher implements Refresher {

    private final ServiceDeliveryClient serviceDeliveryClient;
    private final RoverData roverData;
    private final Context appContext;

    /**
     * Protected, so code outside this package and its subclasses obtains instances through
     * Factory.create.
     */
    protected SDVRefresher(RoverData roverData, ServiceDeliveryClient sdc, @UseAppContext Context appContext) {

        this.roverData = roverData;
        this.serviceDeliveryClient = sdc;
        this.appContext = appContext;
    }

    @Override
    public Task<Void> refresh() {

        return serviceDeliveryClient.getGeofences()
                .onSuccess(task -> {

                    // The geofences are stored before the broadcast, so a receiver reacting to it
                    // reads the newly stored set.
                    roverData.storeGeofences(task.getResult());

                    Intent intent = new Intent("com.eltatra.android.location.GeofenceBroadcastReceiver.ACTION_REFRESH_GEOFENCES");

                    // LocalBroadcastManager delivers the intent only to receivers registered
                    // within this app's process.
                    LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);

                    // Returning null completes the Task<Void> successfully. The continuation runs
                    // on the background executor.
                    return null;
                }, RoverExecutors.BACKGROUND_EXECUTOR());
    }

    public static class Factory {

        private final ServiceDeliveryClient sdc;
        private final RoverData roverData;
        private final Context appContext;

        @Inject
        public Factory(RoverData roverData, ServiceDeliveryClient sdc, @UseAppContext Context appContext) {

            this.roverData = roverData;
            this.sdc = sdc;
            this.appContext = appContext;
        }

        public SDVRefresher create() {

            return new SDVRefresher(roverData, sdc, appContext);
        }
    }
}
