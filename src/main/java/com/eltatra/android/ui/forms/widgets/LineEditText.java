/*
 * An edit text that swaps its background for a transparent one while disabled, and restores the
 * last resource given to setBackgroundResource when enabled again. It also sets a transparent
 * right-hand compound drawable whose height gives the field a minimum line height.
 */
package com.eltatra.android.ui.forms.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatEditText;

import com.eltatra.android.R;

public class LineEditText extends AppCompatEditText implements View.OnClickListener {

	private ColorStateList defaultTint;
	private boolean mDefaultTintCaptured;
	private int mLastBackgroundRes;

	public LineEditText(Context context) {
		super(context);
	}

	public LineEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LineEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onClick(View v) {
		requestFocus();
	}

	@Override
	public void setBackgroundResource(@DrawableRes int resid) {
		super.setBackgroundResource(resid);
		// The resource is recorded after the super call and then run through setEnabled, so a view
		// that is currently disabled keeps its transparent look.
		mLastBackgroundRes = resid;
		setEnabled(isEnabled());
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Until a background resource has been set, only the base enabled state changes.
		if (mLastBackgroundRes == 0) {
			return;
		}

		if (!mDefaultTintCaptured) {
			// The tint is captured once, at the first call after a resource is set, and reused as
			// the enabled tint from then on.
			defaultTint = getSupportBackgroundTintList();
			mDefaultTintCaptured = true;
		}
		setSupportBackgroundTintList(enabled ? defaultTint : getContext().getResources().getColorStateList(android.R.color.transparent));
		if (enabled) {
			super.setBackgroundResource(mLastBackgroundRes);
		} else {
			setBackground(new ColorDrawable(Color.TRANSPARENT));
		}
		final int paddingBottom = getResources().getDimensionPixelSize(R.dimen.line_edit_min_height);
		final ColorDrawable drawableLeft = new ColorDrawable(Color.TRANSPARENT);
		// The drawable is zero wide and line_edit_min_height tall, so it adds height to the line
		// without taking width.
		drawableLeft.setBounds(0, 0, 0, paddingBottom);
		setCompoundDrawables(null, null, drawableLeft, null);
	}
}
