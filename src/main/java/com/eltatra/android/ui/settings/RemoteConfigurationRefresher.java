/*
 * Pulls remote configuration from the API into the shared Config: the combined configuration with
 * its experiments, the country configurations and, when an API key is present, two assignment
 * configurations and the menu. internalRefresh starts one task per request, collects them in a set
 * and joins them with Task.whenAll, so the joined task finishes only after every request and its
 * write to Config have run. Each continuation stores its result only when its request did not
 * fault, and passes the fault on otherwise. refresh is throttled by the last remote update time
 * that Config holds; the refreshNow variants always send the requests.
 */
package com.eltatra.android.ui.settings;

import androidx.annotation.NonNull;

import bolts.Task;

import com.eltatra.android.api.refresh.Refresher;
import com.eltatra.android.config.Config;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.api.Client;
import com.eltatra.api.RoverNotLoggedInError;
import com.eltatra.api.TaskHelper;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CombinedConfiguration;
import com.eltatra.api.models.menu.MenuSections;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

public class RemoteConfigurationRefresher implements Refresher {

    @NonNull
    private final Provider<ApiKey> apiKeyProvider;
    /**
     * Ten minutes, or 600,000 ms. refresh compares it with the time Config recorded at the last
     * successful combined-configuration update that was made with an API key.
     */
    private static final long MIN_TIME_BETWEEN_REFRESHES = TimeUnit.MINUTES.toMillis(10);

    private final Client defaultClient;
    private final Config config;
    private final ExperimentClient experimentClient;

    @Inject
    public RemoteConfigurationRefresher(
        @NonNull
        final Provider<ApiKey> apiKeyProvider,
        final Client defaultClient,
        final Config config,
        ExperimentClient experimentClient) {
        this.apiKeyProvider = apiKeyProvider;
        this.defaultClient = defaultClient;
        this.config = config;
        this.experimentClient = experimentClient;
    }

    /**
     * With isAuthOptional false and no key, an already-failed task is added, so the joined task
     * faults, but the auth-optional requests still run with the null key. With a key, both groups
     * of requests run. With no key and optional auth, only the auth-optional group runs.
     */
    private Task<Void> internalRefresh(final ApiKey apiKey, final Client client, final boolean isAuthOptional) {
        final Set<Task<Void>> tasks = new HashSet<>();
        if (!isAuthOptional && apiKey == null) {
            tasks.add(Task.forError(new RoverNotLoggedInError("config refresh")));
        } else if (apiKey != null) {
            internalRefreshAuthRequiredConfigs(apiKey, client, tasks);
        }
        internalRefreshAuthOptionalConfigs(apiKey, client, tasks);
        // Task.whenAll waits for every task and faults if any of them faulted, including the
        // not-logged-in error task.
        return Task.whenAll(tasks);
    }

    private void internalRefreshAuthOptionalConfigs(final ApiKey apiKey, final Client client, Set<Task<Void>> tasks) {
        tasks.add(client
            .startGetCombinedConfiguration(apiKey)
            .continueWithTask(
                task -> {
                    if (!task.isFaulted()) {
                        CombinedConfiguration combinedConfiguration = task.getResult();
                        config.updateConfigurationFromAPI(combinedConfiguration.getConfiguration());
                        config.updateExperimentsFromAPI(combinedConfiguration.getExperiments());
                        // Runs only after the new experiments are stored, so the experiment
                        // client's reported set is emptied once Config already holds the fresh
                        // experiments.
                        experimentClient.clearReportedExperiments();
                        // Only a refresh made with an API key stamps the update time. A keyless
                        // refresh leaves the throttle in refresh open, so the next call fetches
                        // again.
                        if (apiKey != null) {
                            config.updateLastRemoteUpdateTime();
                        }
                    }
                    // makeVoid keeps the fault of a failed request, so the joined task still sees
                    // it.
                    return task.makeVoid();
                },
                RoverExecutors.BACKGROUND_EXECUTOR()));

        tasks.add(client
            .getCountryConfigurations(apiKey)
            .continueWithTask(
                task -> {
                    if (!task.isFaulted()) {
                        config.updateCountryConfigurationFromAPI(task.getResult());
                    }
                    return task.makeVoid();
                },
                RoverExecutors.BACKGROUND_EXECUTOR()));
    }

    private void internalRefreshAuthRequiredConfigs(final ApiKey apiKey, final Client client, Set<Task<Void>> tasks) {
        // The two assignment requests differ only in the service name they send and in the Config
        // setter that receives the result.
        tasks.add(client
            .startGetAssignmentConfiguration(apiKey, "on-demand-dog-walking", null)
            .continueWithTask(
                task -> {
                    if (!task.isFaulted()) {
                        config.updateAssignmentConfigFromAPI(task.getResult());
                    }
                    return task.makeVoid();
                },
                RoverExecutors.BACKGROUND_EXECUTOR()));

        tasks.add(client
            .startGetAssignmentConfiguration(apiKey, "on-demand-drop-in", null)
            .continueWithTask(
                task -> {
                    if (!task.isFaulted()) {
                        config.updateDropInAssignmentConfigFromAPI(task.getResult());
                    }
                    return task.makeVoid();
                },
                RoverExecutors.BACKGROUND_EXECUTOR()));

        tasks.add(client
            .startGetMenu(apiKey)
            .continueWithTask(
                task -> {
                    if (!task.isFaulted()) {
                        // The result list is copied into a new MenuSections before it is stored in
                        // Config.
                        MenuSections menuSections = new MenuSections();
                        menuSections.addAll(task.getResult().results);
                        config.updateMenuFromAPI(menuSections);
                    }
                    return task.makeVoid();
                },
                RoverExecutors.BACKGROUND_EXECUTOR()));
    }

    public Config getConfig() {
        return config;
    }

    @Override
    public Task<Void> refresh() {
        long lastUpdateTime = config.getLastRemoteUpdateTime();
        // Example: a last update at 1,000,000 ms and a current time of 1,300,000 ms give a gap of
        // 300,000, which is less than 600,000, so no request is made and an already-completed task
        // is returned.
        if (System.currentTimeMillis() - lastUpdateTime < MIN_TIME_BETWEEN_REFRESHES) {
            return Task.forResult(null);
        }
        // The key is read from the provider on each call, so a key that changed after construction
        // is used. Auth is optional here, and ignoreFailure keeps request errors from reaching the
        // caller.
        Task<Void> refreshTask = internalRefresh(apiKeyProvider.get(), defaultClient, true);
        return TaskHelper.ignoreFailure(refreshTask);
    }

    public Task<Void> refreshNow() {
        // Skips the throttle and does not hide failures, so the returned task faults if any
        // request faulted.
        return internalRefresh(apiKeyProvider.get(), defaultClient, true);
    }

    public Task<Void> refreshNowWithTimeout(long timeout, TimeUnit unit) {
        return Task.call(
            () -> {
                // The returned task completes with null once the refresh finishes or the timeout
                // passes, whichever comes first. The refresh's own success or failure is not
                // passed on.
                refreshNow().waitForCompletion(timeout, unit);
                return null;
            });
    }

    /**
     * Runs {@link #refresh()}, but stops waiting for it once the given
     * timeout has passed.
     */
    public Task<Void> refreshWithTimeout(long timeout, TimeUnit unit) {
        return Task.call(
            () -> {
                // As in refreshNowWithTimeout, the boolean from waitForCompletion, which tells
                // whether the refresh ended in time, is dropped.
                refresh().waitForCompletion(timeout, unit);
                return null;
            });
    }

    /**
     * Refreshes using the given API key and client instead of the injected
     * ones. Fails when no API key is given.
     */
    public Task<Void> refreshNow(final ApiKey apiKey, final Client client) {
        // Auth is required here, so a null key yields a faulted task, while the auth-optional
        // requests still run through the given client.
        return internalRefresh(apiKey, client, false);
    }
}
