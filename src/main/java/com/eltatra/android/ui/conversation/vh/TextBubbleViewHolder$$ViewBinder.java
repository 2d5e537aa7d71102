/*
 * Adds the text view lookup for TextBubbleViewHolder on top of the pending-message bindings, so
 * the cancel/retry stub is bound first; unbind clears the text view after the inherited fields.
 */
package com.eltatra.android.ui.conversation.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class TextBubbleViewHolder$$ViewBinder<T extends TextBubbleViewHolder> extends PendingMessageViewHolder$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.text_content, "field 'textContent'");
    target.textContent = finder.castView(view, R.id.text_content, "field 'textContent'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.textContent = null;
  }
}
