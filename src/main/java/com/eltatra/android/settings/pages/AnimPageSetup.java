/*
 * Wires up a style guide demo of RConstraintLayout animations. Buttons reveal or hide two fixed
 * views one at a time, and add or remove text rows in a container, with a delayed transition
 * started before each row change.
 */
package com.eltatra.android.settings.pages;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltatra.android.R;
import com.eltatra.android.settings.StyleGuidePage;
import com.eltatra.android.ui.views.RConstraintLayout;

public class AnimPageSetup implements StyleGuidePage.SetupPageAction {
	/**
	 * Looked up in setupPage and read by the click listeners, so they are only set once setupPage
	 * has run.
	 */
	RConstraintLayout layoutRoot;
	View one, two;
	LinearLayout addedViews;

	@Override
	public void setupPage(ViewGroup root) {
		layoutRoot = root.findViewById(R.id.layout_root);
		one = root.findViewById(R.id.one);
		two = root.findViewById(R.id.two);
		addedViews = root.findViewById(R.id.added_views);

		root.findViewById(R.id.btn_reveal).setOnClickListener((btn) -> {
			// Reveals at most one view per click, trying one before two, and does nothing when
			// neither is gone.
			if (one.getVisibility() == View.GONE) layoutRoot.reveal(one);
			else if (two.getVisibility() == View.GONE) layoutRoot.reveal(two);
		});

		root.findViewById(R.id.btn_hide).setOnClickListener((btn) -> {
			if (one.getVisibility() == View.VISIBLE) layoutRoot.hide(one);
			else if (two.getVisibility() == View.VISIBLE) layoutRoot.hide(two);
		});

		root.findViewById(R.id.btn_add).setOnClickListener((btn) -> {
			layoutRoot.beginDelayedTransition();
			TextView added = new TextView(btn.getContext());
			added.setText("fdajlfd alksdf dsjlasfd afsd");
			added.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			addedViews.addView(added);
		});

		root.findViewById(R.id.btn_remove).setOnClickListener((btn) -> {
			// Skips an empty container so getChildAt is never asked for a row that does not exist.
			if (addedViews.getChildCount() > 0) {
				// Picks an index in the range [0, count). With 3 rows, a Math.random() value of
				// 0.7 gives 2.1, which truncates to 2. The result never reaches count because
				// Math.random() is always below 1.
				int toRemove = (int) (Math.random() * addedViews.getChildCount());
				View viewToRemove = addedViews.getChildAt(toRemove);
				layoutRoot.beginDelayedTransition();
				addedViews.removeView(viewToRemove);
			}
		});
	}
}
