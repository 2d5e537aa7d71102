/*
 * Connects the three views of one attachment list item to their holder fields using ButterKnife.
 * bind finds each required view in the inflated item layout and, where the field has a narrower
 * type, casts it to that type. unbind clears every field so the holder no longer refers to those
 * views.
 */
package com.eltatra.android.ui.conversation;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.widgets.IconView;

public class AttachmentRecyclerAdapter$AttachmentViewHolder$$ViewBinder<T extends AttachmentRecyclerAdapter.AttachmentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362722, "field 'media_image'");
    target.media_image = finder.castView(view, 2131362722, "field 'media_image'");
    view = finder.findRequiredView(source, R.id.remove_button, "field 'remove_button'");
    target.remove_button = view;
    view = finder.findRequiredView(source, 2131363046, "field 'play_overlay'");
    target.play_overlay = finder.castView(view, 2131363046, "field 'play_overlay'");
  }

  /**
   * Sets the fields back to null in the same order bind filled them, so the holder stops referring
   * to the views once they are unbound.
   */
  @Override
  public void unbind(T target) {
    target.media_image = null;
    target.remove_button = null;
    target.play_overlay = null;
  }
}
