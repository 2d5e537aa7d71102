/*
 * Dagger members injector that fills twelve fields of an existing SettingsActivity rather than
 * constructing one. injectMembers resolves eleven providers and writes each value straight into
 * its field through a static injectX method. The ApiKey provider is stored as the provider itself,
 * so whatever reads that field later gets the key current at that time. The static setters are
 * public and can be called on their own, and each @InjectedFieldSignature names the field it
 * writes. The fields are assigned directly, so they must be visible from this package.
 */
package com.eltatra.android.ui.settings;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.gcm.PushHandler;
import com.eltatra.android.ui.servicedelivery.ReportCardDataClient;
import com.eltatra.android.utils.EmergencyContact;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.Api;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.urls.BaseUrlsClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
    // One provider per injected field, in the order injectMembers uses them.
    private final Provider<RoverData> dataProvider;

    private final Provider<Config> configProvider;

    private final Provider<EmergencyContact> emergencyContactProvider;

    private final Provider<Api> apiProvider;

    // Despite its name, this provider supplies a BaseUrlsClient and fills the activity field named
    // client.
    private final Provider<BaseUrlsClient> clientProvider;

    private final Provider<RoverSchedulers> roverSchedulersProvider;

    private final Provider<UIDates> uiDatesProvider;

    // Never resolved here; the provider object itself becomes the field value.
    private final Provider<ApiKey> apiKeyProvider;

    private final Provider<DeepLinkCreator> deepLinkCreatorProvider;

    private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

    private final Provider<PushHandler> pushHandlerProvider;

    private final Provider<ReportCardDataClient> reportCardDataClientProvider;

    public SettingsActivity_MembersInjector(Provider<RoverData> dataProvider,
            Provider<Config> configProvider, Provider<EmergencyContact> emergencyContactProvider,
            Provider<Api> apiProvider, Provider<BaseUrlsClient> clientProvider,
            Provider<RoverSchedulers> roverSchedulersProvider, Provider<UIDates> uiDatesProvider,
            Provider<ApiKey> apiKeyProvider, Provider<DeepLinkCreator> deepLinkCreatorProvider,
            Provider<DeepLinkLauncher> deepLinkLauncherProvider,
            Provider<PushHandler> pushHandlerProvider,
            Provider<ReportCardDataClient> reportCardDataClientProvider) {
        this.dataProvider = dataProvider;
        this.configProvider = configProvider;
        this.emergencyContactProvider = emergencyContactProvider;
        this.apiProvider = apiProvider;
        this.clientProvider = clientProvider;
        this.roverSchedulersProvider = roverSchedulersProvider;
        this.uiDatesProvider = uiDatesProvider;
        this.apiKeyProvider = apiKeyProvider;
        this.deepLinkCreatorProvider = deepLinkCreatorProvider;
        this.deepLinkLauncherProvider = deepLinkLauncherProvider;
        this.pushHandlerProvider = pushHandlerProvider;
        this.reportCardDataClientProvider = reportCardDataClientProvider;
    }

    // Only builds the injector and returns it behind the MembersInjector interface; no field is
    // touched until injectMembers runs.
    public static MembersInjector<SettingsActivity> create(Provider<RoverData> dataProvider,
            Provider<Config> configProvider, Provider<EmergencyContact> emergencyContactProvider,
            Provider<Api> apiProvider, Provider<BaseUrlsClient> clientProvider,
            Provider<RoverSchedulers> roverSchedulersProvider, Provider<UIDates> uiDatesProvider,
            Provider<ApiKey> apiKeyProvider, Provider<DeepLinkCreator> deepLinkCreatorProvider,
            Provider<DeepLinkLauncher> deepLinkLauncherProvider,
            Provider<PushHandler> pushHandlerProvider,
            Provider<ReportCardDataClient> reportCardDataClientProvider) {
        return new SettingsActivity_MembersInjector(dataProvider, configProvider, emergencyContactProvider, apiProvider, clientProvider, roverSchedulersProvider, uiDatesProvider, apiKeyProvider, deepLinkCreatorProvider, deepLinkLauncherProvider, pushHandlerProvider, reportCardDataClientProvider);
    }

    @Override
    public void injectMembers(SettingsActivity instance) {
        // Fields are set one at a time in this order. If a provider's get throws, the fields after
        // it stay unset, and those before it keep their new values.
        injectData(instance, dataProvider.get());
        injectConfig(instance, configProvider.get());
        injectEmergencyContact(instance, emergencyContactProvider.get());
        injectApi(instance, apiProvider.get());
        injectClient(instance, clientProvider.get());
        injectRoverSchedulers(instance, roverSchedulersProvider.get());
        injectUiDates(instance, uiDatesProvider.get());
        // The only field that receives a provider instead of a value, so the key is looked up
        // after injection rather than fixed here.
        injectApiKeyProvider(instance, apiKeyProvider);
        injectDeepLinkCreator(instance, deepLinkCreatorProvider.get());
        injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
        injectPushHandler(instance, pushHandlerProvider.get());
        injectReportCardDataClient(instance, reportCardDataClientProvider.get());
    }

    // Each injectX overwrites its field unconditionally, including with null, so calling
    // injectMembers a second time replaces every field with freshly resolved values.
    @InjectedFieldSignature("com.eltatra.android.ui.settings.SettingsActivity.data")
    public static void injectData(SettingsActivity instance, RoverData data) {
        instance.data = data;
    }

    @InjectedFieldSignature("com.eltatra.android.ui.settings.SettingsActivity.config")
    public static void injectConfig(SettingsActivity instance, Config config) {
        instance.config = config;
    }

    @InjectedFieldSignature("com.eltatra.android.ui.settings.SettingsActivity.emergencyContact")
    public static void injectEmergencyContact(SettingsActivity instance,
            EmergencyContact emergencyContact) {
        instance.emergencyContact = emergencyContact;
    }

    @InjectedFieldSignature("com.eltatra.android.ui.settings.SettingsActivity.api")
    public static void injectApi(SettingsActivity instance, Api api) {
        instance.api = api;
    }

    @InjectedFieldSignature("com.eltatra.android.ui.settings.SettingsActivity.client")
    public static void injectClient(SettingsActivity instance, BaseUrlsClient client) {
        instance.client = client;
    }

    @InjectedFieldSignature("com.eltatra.android.ui.settings.SettingsActivity.roverSchedulers")
    public static void injectRoverSchedulers(SettingsActivity instance,
            RoverSchedulers roverSchedulers) {
        instance.roverSchedulers = roverSchedulers;
    }

    @InjectedFieldSignature("com.eltatra.android.ui.settings.SettingsActivity.uiDates")
    public static void injectUiDates(SettingsActivity instance, UIDates uiDates) {
        instance.uiDates = uiDates;
    }

    // The parameter is a Provider to match the field's type, and the signature string names that
    // field.
    @InjectedFieldSignature("com.eltatra.android.ui.settings.SettingsActivity.apiKeyProvider")
    public static void injectApiKeyProvider(SettingsActivity instance,
            Provider<ApiKey> apiKeyProvider) {
        instance.apiKeyProvider = apiKeyProvider;
    }

    @InjectedFieldSignature("com.eltatra.android.ui.settings.SettingsActivity.deepLinkCreator")
    public static void injectDeepLinkCreator(SettingsActivity instance,
            DeepLinkCreator deepLinkCreator) {
        instance.deepLinkCreator = deepLinkCreator;
    }

    @InjectedFieldSignature("com.eltatra.android.ui.settings.SettingsActivity.deepLinkLauncher")
    public static void injectDeepLinkLauncher(SettingsActivity instance,
            DeepLinkLauncher deepLinkLauncher) {
        instance.deepLinkLauncher = deepLinkLauncher;
    }

    @InjectedFieldSignature("com.eltatra.android.ui.settings.SettingsActivity.pushHandler")
    public static void injectPushHandler(SettingsActivity instance, PushHandler pushHandler) {
        instance.pushHandler = pushHandler;
    }

    @InjectedFieldSignature("com.eltatra.android.ui.settings.SettingsActivity.reportCardDataClient")
    public static void injectReportCardDataClient(SettingsActivity instance,
            ReportCardDataClient reportCardDataClient) {
        instance.reportCardDataClient = reportCardDataClient;
    }
}
