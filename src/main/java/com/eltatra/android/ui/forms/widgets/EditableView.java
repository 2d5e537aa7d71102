/*
 * Gives editable views a shared change-event hub: listeners added to Events are called with the
 * owner view whenever a subscribed stepper or text field changes. Between beginUITransation and
 * endUITransation, changes are held back. At the end, one event is fired for the last owner that
 * changed, if any.
 */
package com.eltatra.android.ui.forms.widgets;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.eltatra.func.Callback;

import java.util.ArrayList;
import java.util.List;

public interface EditableView<T> {

	Events<T> events();

	public static class Events<T> {

		List<Callback<T>> changeCallbacks = new ArrayList<>();
		private boolean inTransation;
		/**
		 * Only the latest owner is kept, so earlier changes in the same transaction collapse into
		 * one event.
		 */
		private T pendingTriggerChangeOwner;

		public void addChangeListener(Callback<T> callback) {
			changeCallbacks.add(callback);
		}

		void beginUITransation() {
			inTransation = true;
		}

		public void clearChangeListener() {
			changeCallbacks.clear();
		}

		void endUITransation() {
			inTransation = false;

			T owner = pendingTriggerChangeOwner;
			pendingTriggerChangeOwner = null;

			if (owner != null) {
				triggerChange(owner);
			}
		}

		void subscribeTo(final T owner, Stepper stepper) {
			stepper.setListener((source, min, max) -> triggerChange(owner));
		}

		void subscribeTo(final T owner, TextView edit) {

			edit.addTextChangedListener(new TextWatcher() {
				@Override
				public void afterTextChanged(Editable s) {

					// Fires after every text change, including changes made in code, unless a
					// transaction is open.
					triggerChange(owner);
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}
			});
		}

		void triggerChange(T owner) {
			if (inTransation) {
				pendingTriggerChangeOwner = owner;
				return;
			}

			for (Callback<T> changeCallback : changeCallbacks) {
				changeCallback.accept(owner);
			}
		}

	}

}
