/*
 * A LineCheckBoxText subclass with no members beyond constructors that pass straight to the
 * parent.
 */
package com.eltatra.android.ui.forms.widgets;

import android.content.Context;
import android.util.AttributeSet;

public class LineCheckBoxTextWithSwitch extends LineCheckBoxText {

	public LineCheckBoxTextWithSwitch(Context context) {
		super(context);
	}

	public LineCheckBoxTextWithSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LineCheckBoxTextWithSwitch(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
