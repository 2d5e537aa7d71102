/*
 * Places a chat bubble on the left or right of its row and fills the matching avatar. bindAvatar
 * works out from the sender whether the message is the user's own, sets the bubble gravity and
 * avatar visibility, then passes the chosen ImageView and person to loadAvatar. loadAvatar tags
 * the view with the icon URL and starts a Glide load, and its AvatarTarget checks that tag before
 * drawing.
 */
package com.eltatra.android.ui.messaging.vh

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.eltatra.android.R
import com.eltatra.android.messaging.MessageLocalEvent
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.ui.messaging.OnMessageEventClickListener
import com.eltatra.android.ui.messaging.presentation.MessageThreadPresentation
import com.eltatra.android.ui.views.extension.hidden
import com.eltatra.android.ui.views.extension.visible
import com.eltatra.android.ui.widgets.ViewHelper
import com.eltatra.android.utils.UrlHelper
import com.eltatra.api.models.Person

abstract class AvatarMessageEventViewHolder(
    itemView: View,
    onEventClickListener: OnMessageEventClickListener
) : MessageEventViewHolder(itemView, onEventClickListener) {

    /**
     * Rebinding the same URL keeps both the image and the listener. A new URL clears the old image
     * first, so a recycled row never shows the previous person while the load runs.
     */
    private fun loadAvatar(activity: Activity, avatarImageView: ImageView?, person: Person?) {
        // Glide rejects loads for a destroyed activity, so the method stops before any view is
        // touched.
        if (activity.isDestroyed) return

        // Clearing the tag as well as the image means a later bind with a real person always
        // passes the tag comparison below.
        if (person == null) {
            avatarImageView?.setImageDrawable(null)
            avatarImageView?.tag = null
            return
        }

        UrlHelper.fixUriString(person.default_image.icon).let { avatarImageUrl ->
            if (avatarImageUrl == avatarImageView?.tag) {
                return
            }
            avatarImageView?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Only the left avatar, the other party's, sends the analytics event. Both
                    // sides still report the click to the listener.
                    if (view.id == R.id.avatar_left) {
                        AnalyticEvent(AnalyticEvent.Type.ConversationViewUserIcon).send()
                    }
                    onEventClickListener.onAvatarClicked(itemView, person)
                }
            })

            // The tag is set before the load starts, so AvatarTarget can tell whether the view was
            // rebound to another URL by the time the bitmap arrives.
            avatarImageView?.tag = avatarImageUrl
            avatarImageView?.setImageDrawable(null)
            // Loading as a bitmap lets AvatarTarget wrap it in a rounded drawable.
            Glide.with(activity)
                .asBitmap()
                .load(avatarImageUrl)
                .into(AvatarTarget(avatarImageView, avatarImageUrl))
        }
    }

    /**
     * chat_block must sit in a FrameLayout, because its layout params are cast to
     * FrameLayout.LayoutParams. A missing chat_block or any other parent makes that cast throw.
     */
    protected fun bindAvatar(messageEvent: MessageThreadPresentation) {
        val activity = ViewHelper.getActivity(itemView)
        val data = messageEvent.event

        // A MessageLocalEvent always counts as the user's own. With a null self, any event whose
        // senderUrl is null also matches.
        val isSentByMe = messageEvent.self?.url == data.senderUrl || data is MessageLocalEvent
        containerView?.findViewById<LinearLayout>(R.id.chat_block)?.setBackgroundResource(R.drawable.chat_bubble)
        val avatarImageView: ImageView?
        val person: Person?
        if (isSentByMe) {
            (containerView?.findViewById<LinearLayout>(R.id.chat_block)?.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.RIGHT
            containerView?.findViewById<ImageView>(R.id.avatar_left)?.hidden()
            containerView?.findViewById<ImageView>(R.id.avatar_right)?.visible()
            // Own messages show self on the right. Others show the contact's person on the left;
            // that person may be null, and then the avatar is cleared.
            avatarImageView = containerView?.findViewById<ImageView>(R.id.avatar_right)
            person = messageEvent.self
        } else {
            (containerView?.findViewById<LinearLayout>(R.id.chat_block)?.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.LEFT
            containerView?.findViewById<ImageView>(R.id.avatar_left)?.visible()
            containerView?.findViewById<ImageView>(R.id.avatar_right)?.hidden()
            avatarImageView = containerView?.findViewById<ImageView>(R.id.avatar_left)
            person = messageEvent.contact?.person
        }

        loadAvatar(activity, avatarImageView, person)
    }
}
