/*
 * Base for objects that create and own a Cordova web view engine. It keeps only the WebTransport
 * for subclasses and does not store the other constructor arguments. Subclasses expose their
 * engine through getEngine.
 */
package com.eltatra.android.ui.web;

import android.content.Context;

import org.apache.cordova.AuthenticationToken;
import org.apache.cordova.CordovaPreferences;
import org.apache.cordova.CordovaWebViewEngine;

public abstract class WebEngineWrangler {

    protected final WebTransport transport;

    public WebEngineWrangler(
            Context context,
            CordovaPreferences preferences,
            AuthenticationToken authenticationToken,
            WebFragmentDelegate.Helper helper,
            WebTransport transport) {
        this.transport = transport;
    }

    public abstract CordovaWebViewEngine getEngine();

}
