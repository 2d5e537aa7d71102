/*
 * Binds the image, play overlay, loading spinner and spacer of an image row, after the
 * pending-message parent binder has run. Unbind nulls the same four fields after the parent's
 * unbind.
 */
package com.eltatra.android.ui.conversation.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class ImageViewHolder$$ViewBinder<T extends ImageViewHolder> extends PendingMessageViewHolder$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.media_image, "field 'mediaImage'");
    target.mediaImage = finder.castView(view, R.id.media_image, "field 'mediaImage'");
    view = finder.findRequiredView(source, R.id.play_overlay, "field 'playOverlay'");
    // No cast is needed because playOverlay and spacer are declared as plain View.
    target.playOverlay = view;
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'loadingSpinner'");
    target.loadingSpinner = finder.castView(view, R.id.loading_spinner, "field 'loadingSpinner'");
    view = finder.findRequiredView(source, R.id.spacer, "field 'spacer'");
    target.spacer = view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mediaImage = null;
    target.playOverlay = null;
    target.loadingSpinner = null;
    target.spacer = null;
  }
}
