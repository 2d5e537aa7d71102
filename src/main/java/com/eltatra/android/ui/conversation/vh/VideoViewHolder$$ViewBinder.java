/*
 * Fills the video holder's thumbnail image, play overlay and loading spinner from its item view,
 * after the parent binder has filled its own fields, and clears the same three fields on unbind so
 * the holder lets go of those views.
 */
package com.eltatra.android.ui.conversation.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

public class VideoViewHolder$$ViewBinder<T extends VideoViewHolder> extends PendingMessageViewHolder$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        // findRequiredView reports the named field when the view is absent, instead of leaving the
        // field null.
        target.mediaImage = finder.castView((View) finder.findRequiredView(source, 2131362722, "field 'mediaImage'"), 2131362722, "field 'mediaImage'");
        target.playOverlay = (View) finder.findRequiredView(source, 2131363046, "field 'playOverlay'");
        target.loadingSpinner = finder.castView((View) finder.findRequiredView(source, 2131362659, "field 'loadingSpinner'"), 2131362659, "field 'loadingSpinner'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mediaImage = null;
        target.playOverlay = null;
        target.loadingSpinner = null;
    }
}
