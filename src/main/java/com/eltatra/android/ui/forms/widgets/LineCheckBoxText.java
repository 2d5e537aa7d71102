/*
 * A text row that drives a checkbox found by id in its parent: clicking the text toggles the box,
 * and enabled state, checked state and change events are forwarded to or read from that box. A
 * check change goes first to the one settable handler, then to each added handler, with this view
 * installed as the box's change listener.
 */
package com.eltatra.android.ui.forms.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatTextView;

import com.eltatra.android.R;

import java.util.ArrayList;
import java.util.List;

public class LineCheckBoxText extends AppCompatTextView implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	private CompoundButton.OnCheckedChangeListener listener;
	private List<CompoundButton.OnCheckedChangeListener> listeners = new ArrayList<>();

	public LineCheckBoxText(Context context) {
		super(context);
	}

	public LineCheckBoxText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LineCheckBoxText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void addOnCheckedHandler(CompoundButton.OnCheckedChangeListener listener) {
		// Reinstalls this view as the box's listener on each call, replacing any listener set on
		// the box directly.
		getCheckBox().setOnCheckedChangeListener(this);
		listeners.add(listener);
	}

	public CompoundButton getCheckBox() {
		// Requires a parent that is a ViewGroup holding a view with the checkbox id; the lookup is
		// repeated on every call.
		final ViewGroup parent = (ViewGroup) getParent();
		return (CompoundButton) parent.findViewById(R.id.checkbox);
	}

	public boolean isChecked() {
		return getCheckBox().isChecked();
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean state) {
		if (listener != null) {
			listener.onCheckedChanged(compoundButton, state);
		}
		for (CompoundButton.OnCheckedChangeListener listener : listeners) {
			listener.onCheckedChanged(compoundButton, state);
		}
	}

	@Override
	public void onClick(View view) {
		if (isEnabled()) {
			playSoundEffect(SoundEffectConstants.CLICK);
			// toggle goes through the box's change listener, so the handlers fire just as for a
			// direct tap on the box.
			getCheckBox().toggle();
		}
	}

	public void setChecked(boolean isChecked) {
		if (getCheckBox().isChecked() != isChecked) {
			getCheckBox().setChecked(isChecked);
		}

	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		getCheckBox().setEnabled(enabled);
	}

	public void setOnCheckedHandler(CompoundButton.OnCheckedChangeListener listener) {
		getCheckBox().setOnCheckedChangeListener(this);
		this.listener = listener;
	}
}
