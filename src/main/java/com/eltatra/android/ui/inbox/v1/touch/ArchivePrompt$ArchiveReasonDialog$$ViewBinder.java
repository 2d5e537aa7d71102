/*
 * Binds the three views of the archive-reason dialog layout to the dialog's fields and clears them
 * on unbind. bind finds each id in the source, failing if it is missing, then casts it to the
 * field's type; each string names the field for the error message. unbind nulls the fields so the
 * dialog stops holding its views.
 */
package com.eltatra.android.ui.inbox.v1.touch;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class ArchivePrompt$ArchiveReasonDialog$$ViewBinder<T extends ArchivePrompt.ArchiveReasonDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.message, "field 'text'");
    target.text = finder.castView(view, R.id.message, "field 'text'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.text = null;
    target.list = null;
  }
}
