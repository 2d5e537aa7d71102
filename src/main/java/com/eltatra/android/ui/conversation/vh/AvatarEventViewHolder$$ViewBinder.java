/*
 * Binds the chat bubble, both avatar images and the spacer of an avatar row onto the holder's
 * fields, after the parent binder has filled the timestamp, and clears them again on unbind. Every
 * lookup here is required, so a layout that lacks any of these ids fails during binding instead of
 * leaving a field null.
 */
package com.eltatra.android.ui.conversation.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class AvatarEventViewHolder$$ViewBinder<T extends AvatarEventViewHolder> extends EventViewHolder$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binding runs first so the inherited timestamp field is set before the avatar
    // views; unbind follows the same order.
    super.bind(finder, target, source);

    View view;
    // The quoted text only names the field in the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.chat_block, "field 'chatBlock'");
    target.chatBlock = finder.castView(view, R.id.chat_block, "field 'chatBlock'");
    view = finder.findRequiredView(source, R.id.avatar_left, "field 'avatarLeft'");
    target.avatarLeft = finder.castView(view, R.id.avatar_left, "field 'avatarLeft'");
    view = finder.findRequiredView(source, R.id.avatar_right, "field 'avatarRight'");
    target.avatarRight = finder.castView(view, R.id.avatar_right, "field 'avatarRight'");
    view = finder.findRequiredView(source, R.id.spacer, "field 'spacer'");
    target.spacer = finder.castView(view, R.id.spacer, "field 'spacer'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.chatBlock = null;
    target.avatarLeft = null;
    target.avatarRight = null;
    target.spacer = null;
  }
}
