/*
 * Dagger module that supplies a WebViewLauncher built from the injected Activity, ApiKey provider
 * and Config, with the Activity coming from the included binding module.
 */
package com.eltatra.android.requesteditor

import android.app.Activity
import com.eltatra.android.config.Config
import com.eltatra.android.ui.web.WebViewLauncher
import com.eltatra.api.models.ApiKey
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module(includes = [RequestEditorActivityModuleBinding::class])
class RequestEditorActivityModule {

    private lateinit var webViewLauncher: WebViewLauncher

    @Provides
    fun providesWebViewLauncher(activity: Activity, apiKeyProvider: Provider<ApiKey>, config: Config) : WebViewLauncher{
        // Only the first call builds the launcher; later calls return it and ignore their
        // arguments.
        if(!::webViewLauncher.isInitialized) {
            webViewLauncher = WebViewLauncher(activity, apiKeyProvider, config)
        }
        return webViewLauncher
    }
}
