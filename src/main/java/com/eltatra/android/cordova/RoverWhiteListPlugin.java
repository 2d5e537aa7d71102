/*
 * Limits the JavaScript bridge to pages from a fixed set of https origin patterns, while allowing
 * navigation, resource requests and external URLs for every URL.
 */
package com.eltatra.android.cordova;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.Whitelist;

public class RoverWhiteListPlugin extends CordovaPlugin {
	
	private Whitelist bridging = new Whitelist();
	
	@Override
	public void initialize(CordovaInterface cordova, CordovaWebView webView) {
		super.initialize(cordova, webView);
		// The boolean marks whether subdomains also match; only the wildcard host entry sets it.
		bridging.addWhiteListEntry("https://vendor.example/*", false);
		bridging.addWhiteListEntry("https://*.vendor.example/*", true);
		bridging.addWhiteListEntry("https://android_asset.android.app.vendor.example/*", false);
	}
	
	@Override
	public Boolean shouldAllowBridgeAccess(String url) {
		return bridging.isUrlWhiteListed(url) ? true : false;
	}
	
	@Override
	public Boolean shouldAllowNavigation(String url) {
		return true;
	}
	
	@Override
	public Boolean shouldAllowRequest(String url) {
		return true;
	}
	
	@Override
	public Boolean shouldOpenExternalUrl(String url) {
		return true;
	}
}
