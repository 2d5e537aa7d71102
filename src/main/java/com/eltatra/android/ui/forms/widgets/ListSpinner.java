/*
 * A spinner-style text field that, on click, shows a single-choice dialog of its values and writes
 * the picked value back as its selection and text. values and selected are set together through
 * setSelected(T, T[]). The dialog opens only when values hold descriptions, and it uses an icon
 * list when the first value also has an icon. Picking an item, or calling setSelected(T), notifies
 * the selection listener; setSelected(T, T[]) does not.
 */
package com.eltatra.android.ui.forms.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

import com.google.common.collect.Lists;
import com.eltatra.android.R;
import com.eltatra.api.models.ObjectWithDescription;
import com.eltatra.api.models.ObjectWithIcon;

public class ListSpinner<T> extends RoverSpinnerBase {

	public interface OnSelectionChanged<T> {
		void selectionChanged(T selection);
	}

	private OnSelectionChanged<T> onChanged;
	private View.OnClickListener onClickListener;

	private T selected;
	/**
	 * performClick and getSelectedIndex both read its length, so it must be set before either
	 * runs.
	 */
	private T[] values;

	public ListSpinner(Context context) {
		this(context, null);
	}

	public ListSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ListSpinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public T getSelected() {
		return selected;
	}

	public int getSelectedIndex() {
		if (selected == null) {
			return -1;
		}

		for (int i = 0; i < values.length; i++) {
			// Matches by equals, so a value that is equal to an entry but not the same object
			// still finds its index; the first match wins.
			if (selected.equals(values[i])) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public boolean performClick() {
		// Only the first element's type is checked; the others are cast on that basis.
		if (values.length > 0 && values[0] instanceof ObjectWithDescription) {
			playSoundEffect(SoundEffectConstants.CLICK);

			// A single value cannot be changed, so the click only plays the sound and returns,
			// without calling the click listener.
			if (values.length == 1) {
				return true;
			}

			if (values.length == 0) {
				return true;
			}

			// A one-slot array lets the icon adapter's click handler reach the dialog, which is
			// created only after the adapter is built.
			final Dialog[] dialog = new Dialog[1];

			final AlertDialog.Builder builder = getAlertDialogBuilder();
			if (!(values[0] instanceof ObjectWithIcon)) {
				String[] options = new String[values.length];
				for (int i = 0; i < values.length; i++) {
					options[i] = ((ObjectWithDescription) values[i]).getDescription().toString();
				}

				final int selectedIndex = getSelectedIndex();
				ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(
						getContext(),
						R.layout.select_dialog_singlechoice_material_no_icon,
						options
				);

				// This listener receives the dialog as an argument, so the holder array is not
				// needed on this path.
				builder.setSingleChoiceItems(
						arrayAdapter,
						selectedIndex,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								selectAndDismiss(dialog, which);
							}
						});
			} else {
				final int selectedIndex = getSelectedIndex();

				// The builder gets no click listener here; a pick goes through the overridden
				// onClick instead, and the checked row is asked from getSelectedIndex each time.
				builder.setSingleChoiceItems(
						new SingleChoiceWithIconsAdapter<T>(getContext(), Lists.newArrayList(values)) {

							@Override
							protected Object getIcon(T item) {
								return ((ObjectWithIcon) item).getIcon();
							}

							@Override
							protected int getSelectedPosition() {
								return getSelectedIndex();
							}

							@Override
							protected CharSequence getText1(T item) {
								return ((ObjectWithDescription) item).getDescription();
							}

							@Override
							protected void onClick(int which) {
								selectAndDismiss(dialog[0], which);
							}
						},
						selectedIndex,
						null
				);

			}
			dialog[0] = builder.create();
			dialog[0].show();
		}
		// Runs after the dialog opens, and also when there are no values or they have no
		// descriptions and no dialog is shown.
		if (onClickListener != null) {
			onClickListener.onClick(this);
		}
		return true;
	}

	protected void selectAndDismiss(DialogInterface dialog, int which) {
		// which indexes values in dialog order, so picking the third row selects values[2].
		selected = values[which];
		if (selected instanceof ObjectWithDescription) {
			setText(getDescription((ObjectWithDescription) this.selected), BufferType.NORMAL);
		}

		if (onChanged != null) {
			onChanged.selectionChanged(selected);
		}
		dialog.dismiss();
	}

	@Override
	public void setOnClickListener(View.OnClickListener l) {
		this.onClickListener = l;
	}

	public void setOnSelectionChanged(OnSelectionChanged<T> onChanged) {
		this.onChanged = onChanged;
	}

	public void setSelected(T selected) {
		this.selected = selected;
		if (onChanged != null) {
			onChanged.selectionChanged(selected);
		}
	}

	public void setSelected(T selected, T[] values) {
		// Compares by identity, so an array or selection that is equal but not the same object
		// still resets the text and arrow.
		if (this.selected == selected && this.values == values) {
			return;
		}
		// With one value, that value is selected whatever was passed, and the toggle arrow is
		// hidden.
		if (values.length == 1) {
			selected = values[0];
		}
		this.selected = selected;
		this.values = values;
		if (selected instanceof ObjectWithDescription) {
			super.setText(getDescription((ObjectWithDescription) selected), BufferType.SPANNABLE);
		} else {
			super.setText(getFormattedHint(), BufferType.NORMAL);
		}
		showToggleArrow(values.length != 1);
	}

	public void setSelectedIndex(int index) {
		// Clamps into range: with 3 values, index 7 becomes 2 and -1 becomes 0. The listener is
		// not notified, since this goes through setSelected(T, T[]).
		index = Math.max(0, Math.min(values.length - 1, index));
		setSelected(values[index], values);
	}
}
