/*
 * Extends the shared activity module with two web bindings: an AssetManager taken from the
 * activity's resources and the process-wide WebView CookieManager.
 */
package com.eltatra.android.ui.web2;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.webkit.CookieManager;

import com.eltatra.android.RoverActivity;
import com.eltatra.android.RoverActivityModule;

import dagger.Provides;

@dagger.Module
public class WebViewActivityModule extends RoverActivityModule {
    public WebViewActivityModule(WebViewActivity relationshipActivity, Bundle savedInstanceState) {
        super(relationshipActivity, savedInstanceState);
    }

    @Provides
    AssetManager providesAssetManager(RoverActivity activity) {
        return activity.getResources().getAssets();
    }

    @Provides
    CookieManager providesCookieMonster() {
        // CookieManager.getInstance() returns the singleton shared by all WebViews in the process,
        // so cookies set through it are visible to every WebView.
        return CookieManager.getInstance();
    }
}
