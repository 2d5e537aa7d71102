package com.eltatra.android.ui.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.apache.cordova.AuthenticationToken;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaPreferences;
import org.apache.cordova.CordovaWebViewEngine;
import org.apache.cordova.engine.SystemWebChromeClient;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

public class SystemWebViewWrangler extends WebEngineWrangler {

    private final AuthenticationToken authenticationToken;
    private final WebFragmentDelegate.Helper helper;
    private SystemWebViewEngine engine;

    public SystemWebViewWrangler(
            Context context,
            CordovaPreferences preferences,
            AuthenticationToken authenticationToken,
            WebFragmentDelegate.Helper helper,
            final WebTransport unpatchedTransport) {
        // patchTransport returns its argument unchanged, so the base class stores the given
        // transport as is.
        super(context, preferences, authenticationToken, helper, patchTransport(unpatchedTransport));
        this.authenticationToken = authenticationToken;
        this.helper = helper;
        SystemWebView view = new SystemWebView(context);
        engine = new SystemWebViewEngine(view, preferences) {
            @Override
            public void loadUrl(String url, boolean clearNavigationStack) {
                // A true from preexecute means the transport has handled the URL, so the engine
                // skips its own load.
                if (!transport.preexecute((WebView)getView(), Uri.parse(url))) {
                    super.loadUrl(url, clearNavigationStack);
                }
            }
        };
        // Both clients take the engine as parent, so they can only be attached once the engine
        // exists.
        view.setWebViewClient(new ViewClient(engine));
        view.setWebChromeClient(new ChromeClient(engine));
        WebSettings settings = view.getSettings();
        // File URLs may be loaded, but scripts on file pages get no access to other file URLs or
        // to other origins.
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
    }

    @Override
    public CordovaWebViewEngine getEngine() {
        return engine;
    }

    private static WebTransport patchTransport(WebTransport transport) {
        return transport;
    }

    private class ViewClient extends SystemWebViewClient {

        public ViewClient(SystemWebViewEngine parentEngine) {
            super(parentEngine);
        }


        private CordovaPlugin roverWhiteListPlugin() {
            // The plugin is looked up by name through the engine's Cordova web view each time it
            // is needed.
            return engine.getCordovaWebView().getPluginManager().getPlugin("RoverWhiteList");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The helper is notified after Cordova has finished its own page-finished handling.
            helper.triggerOnPageLoaded(url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            helper.triggerOnPageStarted(url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // If the transport does not intercept, the request goes straight to Cordova's default
            // handling.
            if (!transport.intercept()) {
                return super.shouldInterceptRequest(view, request);
            }

            Uri uri = request.getUrl();
            String urlString = uri.toString();
            if (roverWhiteListPlugin().shouldAllowRequest(urlString)) {
                WebResourceResponse response = transport.execute(
                        request.getMethod(),
                        request.getRequestHeaders(),
                        uri,
                        roverWhiteListPlugin().shouldAllowBridgeAccess(urlString) && request.isForMainFrame()
                );
                if (null != response) {
                    return response;
                }
            }
            // Uses the parent's URL-string overload as the default when the URL is not allowed or
            // the transport returns null.
            return super.shouldInterceptRequest(view, urlString);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Short-circuits: if preexecute returns true, Cordova's own override decision is never
            // asked.
            return transport.preexecute(view, Uri.parse(url)) || super.shouldOverrideUrlLoading(view, url);
        }

        /**
         * String-only variant of the callback with the same flow, but without method, headers or
         * frame information, so bridge access depends only on the plugin.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if (!transport.intercept() || !roverWhiteListPlugin().shouldAllowRequest(url)) {
                return super.shouldInterceptRequest(view, url);
            }

            WebResourceResponse response =
                    transport.execute(url, roverWhiteListPlugin().shouldAllowBridgeAccess(url));
            return null != response ? response : super.shouldInterceptRequest(view, url);
        }
    }

    private class ChromeClient extends SystemWebChromeClient {

        ChromeClient(SystemWebViewEngine parentEngine) {
            super(parentEngine);
        }

        @Override
        public void onConsoleMessage(String message, int lineNumber, String sourceID) {
            super.onConsoleMessage(message, lineNumber, sourceID);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The helper receives the title after Cordova's own handling.
            helper.onReceivedTitle(view, title);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathsCallback, final WebChromeClient.FileChooserParams fileChooserParams) {
            // Wraps the WebView's params so that only the intent changes; every getter delegates
            // to the original.
            WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
                @Override
                public Intent createIntent() {
                    Intent intent = fileChooserParams.createIntent();

                    if (intent.getType() != null && intent.getType().contains(".jpg")) {
                        intent.setType("image/*");
                    }

                    return intent;
                }

                @Override
                public String[] getAcceptTypes() {
                    return fileChooserParams.getAcceptTypes();
                }

                @Override
                public String getFilenameHint() {
                    return fileChooserParams.getFilenameHint();
                }

                @Override
                public int getMode() {
                    return fileChooserParams.getMode();
                }

                @Override
                public CharSequence getTitle() {
                    return fileChooserParams.getTitle();
                }

                @Override
                public boolean isCaptureEnabled() {
                    return fileChooserParams.isCaptureEnabled();
                }
            };

            return super.onShowFileChooser(webView, filePathsCallback, params);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }
    }
}
