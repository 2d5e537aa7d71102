/*
 * Declares the per-activity Dagger subcomponent that uses WebViewActivityModule and injects the
 * fields of a WebViewActivity.
 */
package com.eltatra.android.ui.web2;

import com.eltatra.android.RoverActivityComponent;
import com.eltatra.android.utils.inject.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(
    modules = {
      WebViewActivityModule.class
    }
)
public interface WebViewActivityComponent extends RoverActivityComponent {
  void inject(WebViewActivity target);
}
