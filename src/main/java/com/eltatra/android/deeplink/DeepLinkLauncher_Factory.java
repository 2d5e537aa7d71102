/*
 * Dagger factory for DeepLinkLauncher that holds one provider per constructor argument: a URI
 * wrapper, the deep-link parser, a view helper wrapper and the main deep-link loader wrapper. get
 * resolves all four providers and hands them to newInstance, which calls the constructor with them
 * in that same order. create is the static entry point and only wraps the providers.
 */
package com.eltatra.android.deeplink;

import com.eltatra.android.wrappers.MainDeepLinkLoaderWrapper;
import com.eltatra.android.wrappers.UriWrapper;
import com.eltatra.android.wrappers.ViewHelperWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeepLinkLauncher_Factory implements Factory<DeepLinkLauncher> {
  private final Provider<UriWrapper> uriWrapperProvider;

  private final Provider<DeeplinkParser> deeplinkParserProvider;

  private final Provider<ViewHelperWrapper> viewHelperWrapperProvider;

  private final Provider<MainDeepLinkLoaderWrapper> mainDeepLinkLoaderWrapperProvider;

  public DeepLinkLauncher_Factory(Provider<UriWrapper> uriWrapperProvider,
      Provider<DeeplinkParser> deeplinkParserProvider,
      Provider<ViewHelperWrapper> viewHelperWrapperProvider,
      Provider<MainDeepLinkLoaderWrapper> mainDeepLinkLoaderWrapperProvider) {
    this.uriWrapperProvider = uriWrapperProvider;
    this.deeplinkParserProvider = deeplinkParserProvider;
    this.viewHelperWrapperProvider = viewHelperWrapperProvider;
    this.mainDeepLinkLoaderWrapperProvider = mainDeepLinkLoaderWrapperProvider;
  }

  @Override
  public DeepLinkLauncher get() {
    // The providers are resolved in constructor order on every call, so each get yields a new
    // DeepLinkLauncher; whether its four dependencies are shared depends on how their providers
    // are scoped.
    return newInstance(uriWrapperProvider.get(), deeplinkParserProvider.get(), viewHelperWrapperProvider.get(), mainDeepLinkLoaderWrapperProvider.get());
  }

  public static DeepLinkLauncher_Factory create(Provider<UriWrapper> uriWrapperProvider,
      Provider<DeeplinkParser> deeplinkParserProvider,
      Provider<ViewHelperWrapper> viewHelperWrapperProvider,
      Provider<MainDeepLinkLoaderWrapper> mainDeepLinkLoaderWrapperProvider) {
    return new DeepLinkLauncher_Factory(uriWrapperProvider, deeplinkParserProvider, viewHelperWrapperProvider, mainDeepLinkLoaderWrapperProvider);
  }

  // The argument order must match the DeepLinkLauncher constructor, because the parameters are
  // passed straight through.
  public static DeepLinkLauncher newInstance(UriWrapper uriWrapper,
      DeeplinkParser deeplinkParser, ViewHelperWrapper viewHelperWrapper,
      MainDeepLinkLoaderWrapper mainDeepLinkLoaderWrapper) {
    return new DeepLinkLauncher(uriWrapper, deeplinkParser, viewHelperWrapper, mainDeepLinkLoaderWrapper);
  }
}
