/*
 * Copies seven dependencies into the fields of a RoverNotificationBuilder that already exists, for
 * Dagger's MembersInjector contract. The constructor only stores the providers, and nothing is
 * resolved until injectMembers runs. That method then asks each provider for one value and hands
 * it to a matching static inject method, which writes the field directly. The static methods can
 * also be called one at a time to set a single field. Because the fields are assigned by plain
 * access, they must stay non-private and visible to this package.
 */
package com.eltatra.android.gcm;

import android.content.Context;

import com.eltatra.android.RoverData;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.inject.UseAppContext;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.conversation.ConversationsClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoverNotificationBuilder_MembersInjector implements MembersInjector<RoverNotificationBuilder> {
  // Providers rather than values are held, so each injectMembers call reads a value at that
  // moment. Whether two builders receive the same object depends on how each binding is scoped,
  // not on this class.
  private final Provider<Context> contextProvider;

  private final Provider<RoverData> dataProvider;

  private final Provider<DeeplinkParser> deeplinkParserProvider;

  private final Provider<ConversationsClient> clientProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<DeepLinkCreator> deepLinkCreatorProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  public RoverNotificationBuilder_MembersInjector(Provider<Context> contextProvider,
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

  // Static entry point with the same effect as the constructor. It returns the interface type, so
  // callers do not depend on this class.
  public static MembersInjector<RoverNotificationBuilder> create(
      Provider<Context> contextProvider, Provider<RoverData> dataProvider,
      Provider<DeeplinkParser> deeplinkParserProvider,
      Provider<ConversationsClient> clientProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<DeepLinkCreator> deepLinkCreatorProvider,
      Provider<RoverSchedulers> schedulersProvider) {
    return new RoverNotificationBuilder_MembersInjector(contextProvider, dataProvider, deeplinkParserProvider, clientProvider, loginHelperProvider, deepLinkCreatorProvider, schedulersProvider);
  }

  // Fields are filled in a fixed order, context first and schedulers last, with no null checks. If
  // any provider throws, the fields before it are already set and the rest keep their old values,
  // so the builder is left partly injected.
  @Override
  public void injectMembers(RoverNotificationBuilder instance) {
    injectContext(instance, contextProvider.get());
    injectData(instance, dataProvider.get());
    injectDeeplinkParser(instance, deeplinkParserProvider.get());
    injectClient(instance, clientProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
    injectDeepLinkCreator(instance, deepLinkCreatorProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
  }

  // Carries the same UseAppContext qualifier as the field, so the Context assigned here is the
  // qualified binding that contextProvider supplies rather than any other Context.
  @InjectedFieldSignature("com.eltatra.android.gcm.RoverNotificationBuilder.context")
  @UseAppContext
  public static void injectContext(RoverNotificationBuilder instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.eltatra.android.gcm.RoverNotificationBuilder.data")
  public static void injectData(RoverNotificationBuilder instance, RoverData data) {
    instance.data = data;
  }

  @InjectedFieldSignature("com.eltatra.android.gcm.RoverNotificationBuilder.deeplinkParser")
  public static void injectDeeplinkParser(RoverNotificationBuilder instance,
      DeeplinkParser deeplinkParser) {
    instance.deeplinkParser = deeplinkParser;
  }

  @InjectedFieldSignature("com.eltatra.android.gcm.RoverNotificationBuilder.client")
  public static void injectClient(RoverNotificationBuilder instance, ConversationsClient client) {
    instance.client = client;
  }

  @InjectedFieldSignature("com.eltatra.android.gcm.RoverNotificationBuilder.loginHelper")
  public static void injectLoginHelper(RoverNotificationBuilder instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }

  @InjectedFieldSignature("com.eltatra.android.gcm.RoverNotificationBuilder.deepLinkCreator")
  public static void injectDeepLinkCreator(RoverNotificationBuilder instance,
      DeepLinkCreator deepLinkCreator) {
    instance.deepLinkCreator = deepLinkCreator;
  }

  @InjectedFieldSignature("com.eltatra.android.gcm.RoverNotificationBuilder.schedulers")
  public static void injectSchedulers(RoverNotificationBuilder instance,
      RoverSchedulers schedulers) {
    instance.schedulers = schedulers;
  }
}
