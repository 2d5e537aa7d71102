/*
 * Answers JavaScript calls from a Cordova web view by action name. It reports the platform and a
 * fixed version string, writes to the Android log, and drives the screen that hosts the web view:
 * a progress indicator through a helper fetched in initialize, and a single toolbar action item.
 * execute sends each action to a private method, and most UI changes are posted to the activity's
 * UI thread, which also answers the callback. The toolbar methods share one convention:
 * uiSetAction adds the action item with id 0, and the enable and query methods look it up by that
 * id, so they find nothing until uiSetAction has run.
 */
package com.eltatra.android.cordova;

import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.eltatra.android.ui.app.RoverFragmentHelper;
import com.eltatra.android.ui.web.WebFragmentDelegate;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;

public class RoverCordovaPlugin extends CordovaPlugin {
	
	/**
	 * Action names the JavaScript side passes to execute; each one selects a single branch there.
	 */
	public static final String METHOD_PLATFORM = "platform";
	public static final String METHOD_VERSION = "version";
	public static final String METHOD_UI_SHOWLOADINGINDICATOR = "ui_showLoadingIndicator";
	public static final String METHOD_UI_HIDELOADINGINDICATOR = "ui_hideLoadingIndicator";
	public static final String METHOD_UI_ISLOADINGINDICATORVISIBLE = "ui_isLoadingIndicatorVisible";
	public static final String METHOD_UI_SETACTION = "ui_setAction";
	public static final String METHOD_UI_ISACTIONENABLED = "ui_isActionEnabled";
	public static final String METHOD_UI_SETACTIONENABLED = "ui_setActionEnabled";
	public static final String METHOD_UI_POPBACKSTACK = "ui_popBackStack";
	public static final String METHOD_LOG_E = "log_e";
	public static final String METHOD_LOG_I = "log_i";
	
	/**
	 * Progress and dismissal helper for the hosting screen, assigned in initialize; every method
	 * that uses it assumes initialize has already run.
	 */
	private WebFragmentDelegate.Helper helper;
	
	private void uiHideLoadingIndicator(final CallbackContext callbackContext) {
		cordova.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The callback succeeds only after the indicator is hidden, so JavaScript waiting
				// on it sees the change already applied.
				helper.hideProgress();
				callbackContext.success();
			}
		});
	}
	
	private void uiIsActionEnabled(final CallbackContext callbackContext) {
		// The toolbar is found in the web view's view tree before the thread switch, but its menu
		// is read on the UI thread.
		final Toolbar toolbar = RoverFragmentHelper.findToolbar(webView.getView());
		cordova.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final MenuItem menuItem = toolbar.getMenu().findItem(0);
				// Answers with the string enabled only when item 0 exists and is enabled; a
				// missing item and a disabled one both answer with a null message.
				if (menuItem != null && menuItem.isEnabled()) {
					callbackContext.success("enabled");
				} else {
					callbackContext.success((String) null);
				}
			}
		});
	}
	
	private void uiIsLoadingIndicatorVisible(CallbackContext callbackContext) {
		// Answers at once on the calling thread with a boolean result, unlike the other UI
		// methods, which post their work to the UI thread.
		callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, helper.isProgressVisible()));
	}
	
	/**
	 * Dismisses the hosting screen through the helper on the UI thread; it takes no callback, so
	 * this action sends no result back.
	 */
	private void uiPopBackStack() {
		cordova.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				helper.dismiss();
			}
		});
	}
	
	private void uiSetAction(final String title, final CallbackContext callbackContext) {
		final Toolbar toolbar = RoverFragmentHelper.findToolbar(webView.getView());
		cordova.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Clearing first leaves exactly one action item: calling this with Save and then
				// with Done leaves only Done, under id 0.
				toolbar.getMenu().clear();
				MenuItem menuItem = toolbar.getMenu().add(Menu.NONE, 0, 0, title);
				menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem item) {
						PluginResult result = new PluginResult(PluginResult.Status.OK);
						// Keeping the callback open lets the same JavaScript callback fire on
						// every tap, not only on the first.
						result.setKeepCallback(true);
						callbackContext.sendPluginResult(result);
						return true;
					}
				});
				menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			}
		});
	}
	
	private void uiSetActionEnabled(final boolean enabled) {
		final Toolbar toolbar = RoverFragmentHelper.findToolbar(webView.getView());
		cordova.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				MenuItem item = toolbar.getMenu().findItem(0);
				if (item != null) {
					item.setEnabled(enabled);
				}
			}
		});
	}
	
	private void uiShowLoadingIndicator(final CallbackContext callbackContext, final String message) {
		cordova.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A message equal to the text null is treated as absent, because a JSON null read
				// as a string can arrive as that word; showProgress then gets null instead.
				helper.showProgress((message != null && !message.equals("null")) ? message : null);
				callbackContext.success();
			}
		});
	}
	
	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
		// Handled actions return true. args.getString and args.getBoolean throw JSONException when
		// an argument is missing or cannot be read as that type, and the exception leaves execute.
		if (action.equals(METHOD_PLATFORM)) {
			callbackContext.success("android");
		} else if (action.equals(METHOD_VERSION)) {
			callbackContext.success("21.1124.06");
		} else if (action.equals(METHOD_UI_SHOWLOADINGINDICATOR)) {
			// optString with a null default passes null when no message argument is given.
			uiShowLoadingIndicator(callbackContext, args.optString(0, null));
		} else if (action.equals(METHOD_UI_HIDELOADINGINDICATOR)) {
			uiHideLoadingIndicator(callbackContext);
		} else if (action.equals(METHOD_UI_ISLOADINGINDICATORVISIBLE)) {
			uiIsLoadingIndicatorVisible(callbackContext);
		} else if (action.equals(METHOD_UI_SETACTION)) {
			uiSetAction(args.getString(0), callbackContext);
		} else if (action.equals(METHOD_UI_ISACTIONENABLED)) {
			uiIsActionEnabled(callbackContext);
		} else if (action.equals(METHOD_UI_SETACTIONENABLED)) {
			uiSetActionEnabled(args.getBoolean(0));
		} else if (action.equals(METHOD_UI_POPBACKSTACK)) {
			uiPopBackStack();
		} else if (action.equals(METHOD_LOG_E)) {
			// The first argument is the log tag and the second is the message; both are required.
			Log.e(args.getString(0), args.getString(1));
			callbackContext.success();
		} else if (action.equals(METHOD_LOG_I)) {
			Log.i(args.getString(0), args.getString(1));
			callbackContext.success();
		} else {
			return super.execute(action, args, callbackContext);
		}
		return true;
	}
	
	@Override
	public void initialize(CordovaInterface cordova, CordovaWebView webView) {
		super.initialize(cordova, webView);
		
		// The helper is looked up from the web view's context by a custom service name, so that
		// context must answer this name with a WebFragmentDelegate.Helper for the cast to succeed.
		helper = (WebFragmentDelegate.Helper) webView.getContext().getSystemService("com.eltatra.android.ui.web.WebFragmentDelegate.Helper");
	}
}
