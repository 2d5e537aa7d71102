/*
 * Adapts WebViewActivityModule.providesCookieMonster to Dagger's Factory interface and needs only
 * the module, because the provision method takes no arguments.
 */
package com.eltatra.android.ui.web2;

import android.webkit.CookieManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class WebViewActivityModule_ProvidesCookieMonsterFactory implements Factory<CookieManager> {
  private final WebViewActivityModule module;

  public WebViewActivityModule_ProvidesCookieMonsterFactory(WebViewActivityModule module) {
    this.module = module;
  }

  @Override
  public CookieManager get() {
    return providesCookieMonster(module);
  }

  public static WebViewActivityModule_ProvidesCookieMonsterFactory create(
      WebViewActivityModule module) {
    return new WebViewActivityModule_ProvidesCookieMonsterFactory(module);
  }

  public static CookieManager providesCookieMonster(WebViewActivityModule instance) {
    // A null from the module method fails here with NullPointerException instead of reaching
    // injected classes; otherwise get() returns the shared CookieManager.
    return Preconditions.checkNotNullFromProvides(instance.providesCookieMonster());
  }
}
