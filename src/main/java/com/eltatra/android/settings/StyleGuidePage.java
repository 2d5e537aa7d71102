/*
 * Describes one style guide page as a title, a layout resource id, and the action run against the
 * page's root view.
 */
package com.eltatra.android.settings;

import android.view.ViewGroup;

public class StyleGuidePage {
	String title;
	int layout;
	SetupPageAction setupAction;

	StyleGuidePage(String title, int layout, SetupPageAction action) {
		this.title = title;
		this.layout = layout;
		this.setupAction = action;
	}

	public interface SetupPageAction {
		void setupPage(ViewGroup root);
	}
}
