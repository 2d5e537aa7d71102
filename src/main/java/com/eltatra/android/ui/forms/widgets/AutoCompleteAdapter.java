/*
 * Backs an autocomplete dropdown whose items carry a description. A subclass of the nested filter
 * supplies the matches for the typed text, and when the filter publishes them every registered
 * callback receives the list. The adapter registers one such callback in its constructor, which
 * replaces its items with each published list. Rows, and the text put into the field after a pick,
 * both go through the filter's getText, so they show the same wording.
 */
package com.eltatra.android.ui.forms.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.eltatra.android.R;
import com.eltatra.api.models.ObjectWithDescription;
import com.eltatra.func.Callback;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteAdapter<T extends ObjectWithDescription> extends ArrayAdapter<T> {

	public static abstract class ObjectWithDescriptionFilter<T extends ObjectWithDescription> extends Filter {

		/**
		 * Callbacks run on each publish in the order they were added; a callback added twice runs
		 * twice, and removeHandler drops only one copy.
		 */
		List<Callback<List<T>>> handlers = new ArrayList<>();

		public void addHandler(Callback<List<T>> handler) {
			handlers.add(handler);
		}

		@Override
		public CharSequence convertResultToString(Object resultValue) {
			return getText((T) resultValue).toString();
		}

		public abstract List<T> getResults(CharSequence constraint);

		public CharSequence getText(T object) {
			return object.getDescription();
		}

		@Override
		protected final FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();
			if (constraint != null) {
				// getResults must not return null, since its size is read straight away.
				List<T> suggestions = getResults(constraint);

				// Assign the data to the FilterResults
				results.count = suggestions.size();
				results.values = suggestions;
			}
			return results;
		}

		@Override
		protected final void publishResults(CharSequence constraint, FilterResults results) {
			for (Callback<List<T>> handler : handlers) {
				handler.accept((List<T>)results.values);
			}
		}

		public void removeHandler(Callback<List<T>> handler) {
			handlers.remove(handler);
		}

	}

	private final ObjectWithDescriptionFilter<T> filter;

	public AutoCompleteAdapter(Context context, final ObjectWithDescriptionFilter<T> filter) {
		super(context, R.layout.support_simple_spinner_dropdown_item);
		this.filter = filter;
		filter.addHandler(new Callback<List<T>>() {
			@Override
			public void accept(List<T> items) {


				// Notification is held off during clear so the list does not redraw while empty.
				// Once notification is back on, addAll notifies once for the new items; a null
				// list adds nothing, so the change is signalled by hand.
				setNotifyOnChange(false);
				clear();
				setNotifyOnChange(true);

				if (items != null) {
					addAll(items);
				} else {
					notifyDataSetChanged();
				}
			}
		});
	}

	@Override
	public Filter getFilter() {
		return filter;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final TextView view = (TextView) super.getView(position, convertView, parent);
		final CharSequence name = filter.getText(getItem(position));
		view.setText(name);
		view.setTag(R.id.result, position);
		return view;
	}

}
