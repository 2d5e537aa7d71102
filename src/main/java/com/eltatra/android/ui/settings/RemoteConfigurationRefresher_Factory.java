/*
 * Dagger factory that builds RemoteConfigurationRefresher from four providers. get resolves the
 * client, config and experiment client once per call, but hands over the ApiKey provider itself.
 * The refresher therefore reads the current key each time it refreshes, not a key fixed at
 * construction. Each get call builds a new instance; create wraps the providers into a factory,
 * and newInstance calls the constructor directly.
 */
package com.eltatra.android.ui.settings;

import com.eltatra.android.config.Config;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.api.Client;
import com.eltatra.api.models.ApiKey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class RemoteConfigurationRefresher_Factory implements Factory<RemoteConfigurationRefresher> {
    // Passed on unresolved; this class never calls get on it.
    private final Provider<ApiKey> apiKeyProvider;

    private final Provider<Client> clientProvider;

    private final Provider<Config> configProvider;

    private final Provider<ExperimentClient> experimentClientProvider;

    public RemoteConfigurationRefresher_Factory(Provider<ApiKey> apiKeyProvider,
            Provider<Client> clientProvider, Provider<Config> configProvider,
            Provider<ExperimentClient> experimentClientProvider) {
        this.apiKeyProvider = apiKeyProvider;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
        this.experimentClientProvider = experimentClientProvider;
    }

    @Override
    public RemoteConfigurationRefresher get() {
        return newInstance(apiKeyProvider, clientProvider.get(), configProvider.get(), experimentClientProvider.get());
    }

    public static RemoteConfigurationRefresher_Factory create(Provider<ApiKey> apiKeyProvider,
            Provider<Client> clientProvider, Provider<Config> configProvider,
            Provider<ExperimentClient> experimentClientProvider) {
        return new RemoteConfigurationRefresher_Factory(apiKeyProvider, clientProvider, configProvider, experimentClientProvider);
    }

    // Takes the ApiKey provider, not a key, while the other three arguments are already-resolved
    // values.
    public static RemoteConfigurationRefresher newInstance(Provider<ApiKey> apiKeyProvider,
            Client client, Config config, ExperimentClient experimentClient) {
        return new RemoteConfigurationRefresher(apiKeyProvider, client, config, experimentClient);
    }
}
