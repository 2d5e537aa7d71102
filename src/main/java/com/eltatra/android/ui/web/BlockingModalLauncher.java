/*
 * Asks the API client for a blocking modal when an API key is present. If the reply carries an
 * action, it opens that action as a deep link with target=blocking added as a query parameter. The
 * key is read from the provider on each call, so both the check and the request see the current
 * value. The success handler runs on the UI thread, and the resulting task is handed to
 * ClientHelper.commonErrorResponse with the activity.
 */
package com.eltatra.android.ui.web;

import android.app.Activity;

import bolts.Task;

import com.eltatra.android.api.ClientHelper;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.api.Client;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.BlockingModal;

import javax.inject.Inject;
import javax.inject.Provider;

public class BlockingModalLauncher {

    private Client client;
    private Provider<ApiKey> apiKey;
    private DeepLinkLauncher deepLinkLauncher;

    @Inject
    public BlockingModalLauncher(Client client, Provider<ApiKey> apiKey, DeepLinkLauncher deepLinkLauncher) {
        this.client = client;
        this.apiKey = apiKey;
        this.deepLinkLauncher = deepLinkLauncher;
    }

    /**
     * Without a key no request is made and maybeLaunch does nothing.
     */
    protected boolean canCheck() {
        return apiKey.get() != null;
    }

    protected Task<BlockingModal> getBlockingModalTask() {
        return client.startGetBlockingModal(apiKey.get());
    }

    public void maybeLaunch(final Activity activity) {
        if (canCheck()) {
            ClientHelper.commonErrorResponse(
                activity,
                getBlockingModalTask().onSuccess(task -> {
                    BlockingModal modal = task.getResult();
                    // A null result means no modal is pending, so nothing is launched.
                    if (modal == null) {
                        return null;
                    }
                    String action = modal.action;
                    if (action != null) {
                        action = action
                            + (action.indexOf('?')>0 ? "&" : "?")
                            + "target=blocking";
                        deepLinkLauncher.launch(activity, action);
                    }
                    return null;
                }, RoverExecutors.UI_THREAD_EXECUTOR()));
        }
    }
}
