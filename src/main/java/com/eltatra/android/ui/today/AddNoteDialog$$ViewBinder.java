/*
 * Binds AddNoteDialog's toolbar, note text field and add button by looking each view up in source
 * and casting it to the field's type. unbind clears the same three fields so the target no longer
 * holds the views.
 */
package com.eltatra.android.ui.today;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class AddNoteDialog$$ViewBinder<T extends AddNoteDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports an error naming the quoted field when the id is absent, so a layout
    // without one of these views stops binding there.
    view = finder.findRequiredView(source, 2131363597, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131363597, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.add_note_edittext, "field 'noteEditText'");
    target.noteEditText = finder.castView(view, R.id.add_note_edittext, "field 'noteEditText'");
    view = finder.findRequiredView(source, R.id.add_button, "field 'add'");
    target.add = finder.castView(view, R.id.add_button, "field 'add'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.noteEditText = null;
    target.add = null;
  }
}
