/*
 * Dagger factory for RemoteConfigurationRepository. get resolves all four providers in field order
 * and passes the values to the constructor, so each call builds a new instance from whatever the
 * providers return at that moment. create wraps the providers in a factory for the component,
 * while newInstance takes resolved values and bypasses the providers.
 */
package com.eltatra.android.ui.settings;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.api.profile.UserClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class RemoteConfigurationRepository_Factory implements Factory<RemoteConfigurationRepository> {
    private final Provider<RoverData> roverDataProvider;

    private final Provider<UserClient> userClientProvider;

    private final Provider<Config> configProvider;

    private final Provider<ExperimentClient> experimentClientProvider;

    public RemoteConfigurationRepository_Factory(Provider<RoverData> roverDataProvider,
            Provider<UserClient> userClientProvider, Provider<Config> configProvider,
            Provider<ExperimentClient> experimentClientProvider) {
        this.roverDataProvider = roverDataProvider;
        this.userClientProvider = userClientProvider;
        this.configProvider = configProvider;
        this.experimentClientProvider = experimentClientProvider;
    }

    @Override
    public RemoteConfigurationRepository get() {
        // Unlike the refresher's factory, no provider is handed over unresolved, so every
        // dependency is fixed when the repository is built. If one provider throws, the providers
        // after it are never called.
        return newInstance(roverDataProvider.get(), userClientProvider.get(), configProvider.get(), experimentClientProvider.get());
    }

    public static RemoteConfigurationRepository_Factory create(Provider<RoverData> roverDataProvider,
            Provider<UserClient> userClientProvider, Provider<Config> configProvider,
            Provider<ExperimentClient> experimentClientProvider) {
        return new RemoteConfigurationRepository_Factory(roverDataProvider, userClientProvider, configProvider, experimentClientProvider);
    }

    // Forwards exactly what it is given, with no checks of its own.
    public static RemoteConfigurationRepository newInstance(RoverData roverData,
            UserClient userClient, Config config, ExperimentClient experimentClient) {
        return new RemoteConfigurationRepository(roverData, userClient, config, experimentClient);
    }
}
