/*
 * Base holder for conversation rows that show an avatar beside a chat bubble. Subclasses call
 * bindAvatar from their bind; it compares the sender with the current user, aligns the bubble
 * right or left, shows only the matching avatar and passes it to loadAvatar. loadAvatar uses the
 * ImageView's tag as the URL currently shown or loading, so a rebind with the same picture skips
 * the request, and a bitmap that arrives after the row moved to another URL is dropped.
 */
package com.eltatra.android.ui.conversation.vh;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;

import butterknife.Bind;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.Glide;
import com.eltatra.android.R;
import com.eltatra.android.RoverActivity;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.ui.RoundedAvatarDrawable;
import com.eltatra.android.ui.conversation.OnEventClickListener;
import com.eltatra.android.ui.widgets.ViewHelper;
import com.eltatra.android.utils.UrlHelper;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.Person;
import com.eltatra.api.models.conversation.Event;

public abstract class AvatarEventViewHolder extends EventViewHolder {

    @Bind(R.id.avatar_left)
    ImageView avatarLeft;
    @Bind(R.id.avatar_right)
    ImageView avatarRight;
    @Bind(R.id.chat_block)
    ViewGroup chatBlock;
    @Bind(R.id.spacer)
    FrameLayout spacer;

    public AvatarEventViewHolder(View itemView, OnEventClickListener onEventClickListener) {
        super(itemView, onEventClickListener);
    }
    protected void bindAvatar(final Event event, final Conversation conversation, final String currentUserUrl, String sender) {
        final RoverActivity roverActivity = ViewHelper.getRoverActivity(itemView);

        // A null sender counts as the other side, while a null currentUserUrl would throw here.
        boolean isSelfUser = currentUserUrl.equals(sender);

        // Set on every bind, so a recycled row always starts from the same bubble background.
        chatBlock.setBackgroundResource(R.drawable.chat_bubble);

        if (isSelfUser) {
            ((FrameLayout.LayoutParams) chatBlock.getLayoutParams()).gravity = Gravity.RIGHT;
            // INVISIBLE rather than GONE keeps the hidden avatar's space, so both sides keep the
            // same width.
            avatarLeft.setVisibility(View.INVISIBLE);
            avatarRight.setVisibility(View.VISIBLE);
            loadAvatar(roverActivity, avatarRight, conversation.getPerson(currentUserUrl), conversation.url);
        } else {
            //it's the other side
            ((FrameLayout.LayoutParams) chatBlock.getLayoutParams()).gravity = Gravity.LEFT;
            avatarLeft.setVisibility(View.VISIBLE);
            avatarRight.setVisibility(View.INVISIBLE);
            // The avatar shown for the other side comes from getOther(currentUserUrl), not from a
            // lookup of the sender.
            loadAvatar(roverActivity, avatarLeft, conversation.getOther(currentUserUrl), conversation.url);
        }
    }


    /**
     * Does nothing once the activity is destroyed, because Glide refuses to start loads for a
     * destroyed activity. A null person clears both the image and the tag.
     */
    protected void loadAvatar(RoverActivity roverActivity, final ImageView avatarImageView, @Nullable final Person person, final String conversationUrl) {
        if (!roverActivity.isDestroyed()) {

            if (person == null) {
                avatarImageView.setImageDrawable(null);
                // Clearing the tag keeps a later bind with a real person from being taken for an
                // avatar that is already shown.
                avatarImageView.setTag(null);
                return;
            }

            final String avatarImageUrl = UrlHelper.fixUriString(person.default_image.getIcon());

            // A matching tag means this URL is already shown or still loading, so no new request
            // or listener is needed.
            if (avatarImageUrl.equals(avatarImageView.getTag())) {
                //we have the picture already
                return;
            }


            avatarImageView.setOnClickListener(v -> {
                // Only the left avatar, which belongs to the other side, sends the analytics
                // event; both avatars report the click.
                if (v.getId() == R.id.avatar_left) {
                    new AnalyticEvent(AnalyticEvent.Type.ConversationViewUserIcon)
                                    .putExtra("conversationURL", conversationUrl)
                                    .send();
                }
                onEventClickListener.onAvatarClicked(itemView, person);
            });

            // The tag is set before the request starts, so the callback can tell whether the row
            // still wants this URL.
            avatarImageView.setTag(avatarImageUrl);
            // Removes the previous person's picture so a recycled row does not show it while the
            // new one loads.
            avatarImageView.setImageDrawable(null);

            Glide.with(roverActivity).asBitmap().load(avatarImageUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> glideAnimation) {
                            // Example: the row is bound to URL A and recycled to URL B before A's
                            // bitmap arrives; the tag now reads B, so A's bitmap is ignored.
                            if (!avatarImageUrl.equals(avatarImageView.getTag())) {
                                return;
                            }
                            RoundedAvatarDrawable roundedAvatar = new RoundedAvatarDrawable(resource);
                            avatarImageView.setImageDrawable(roundedAvatar);
                            avatarImageView.setTag(avatarImageUrl);
                        }
                    });
        }
    }
}
