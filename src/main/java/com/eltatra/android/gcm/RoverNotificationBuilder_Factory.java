/*
 * Dagger factory for RoverNotificationBuilder, which uses field injection rather than constructor
 * arguments. get() creates the builder through its no-argument constructor, then sets each of the
 * seven @Inject fields through RoverNotificationBuilder_MembersInjector, asking each provider once
 * per call. The instance is returned only after all fields are set, so get() never hands out a
 * partly injected builder. newInstance alone returns a builder whose injected fields are all null,
 * and whose methods depend on those fields.
 */
package com.eltatra.android.gcm;

import android.content.Context;

import com.eltatra.android.RoverData;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.conversation.ConversationsClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RoverNotificationBuilder_Factory implements Factory<RoverNotificationBuilder> {
  /**
   * One provider for each injected field of RoverNotificationBuilder, not for constructor
   * arguments, since its injected constructor takes none.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RoverData> dataProvider;

  private final Provider<DeeplinkParser> deeplinkParserProvider;

  private final Provider<ConversationsClient> clientProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<DeepLinkCreator> deepLinkCreatorProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  public RoverNotificationBuilder_Factory(Provider<Context> contextProvider,
      Provider<RoverData> dataProvider, Provider<DeeplinkParser> deeplinkParserProvider,
      Provider<ConversationsClient> clientProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<DeepLinkCreator> deepLinkCreatorProvider,
      Provider<RoverSchedulers> schedulersProvider) {
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
    this.deeplinkParserProvider = deeplinkParserProvider;
    this.clientProvider = clientProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.deepLinkCreatorProvider = deepLinkCreatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static RoverNotificationBuilder_Factory create(Provider<Context> contextProvider,
      Provider<RoverData> dataProvider, Provider<DeeplinkParser> deeplinkParserProvider,
      Provider<ConversationsClient> clientProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<DeepLinkCreator> deepLinkCreatorProvider,
      Provider<RoverSchedulers> schedulersProvider) {
    return new RoverNotificationBuilder_Factory(contextProvider, dataProvider, deeplinkParserProvider, clientProvider, loginHelperProvider, deepLinkCreatorProvider, schedulersProvider);
  }

  /**
   * Calls the package-private constructor, so this factory must stay in the same package as the
   * builder.
   */
  public static RoverNotificationBuilder newInstance() {
    return new RoverNotificationBuilder();
  }

  @Override
  public RoverNotificationBuilder get() {
    // Fields are filled in declaration order. If any provider throws, the instance is dropped
    // before it is returned.
    RoverNotificationBuilder instance = newInstance();
    // The context provider fills the field marked @UseAppContext, so it is expected to supply the
    // application context that notifications and Glide loads use.
    RoverNotificationBuilder_MembersInjector.injectContext(instance, contextProvider.get());
    RoverNotificationBuilder_MembersInjector.injectData(instance, dataProvider.get());
    RoverNotificationBuilder_MembersInjector.injectDeeplinkParser(instance, deeplinkParserProvider.get());
    RoverNotificationBuilder_MembersInjector.injectClient(instance, clientProvider.get());
    RoverNotificationBuilder_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    RoverNotificationBuilder_MembersInjector.injectDeepLinkCreator(instance, deepLinkCreatorProvider.get());
    RoverNotificationBuilder_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }
}
