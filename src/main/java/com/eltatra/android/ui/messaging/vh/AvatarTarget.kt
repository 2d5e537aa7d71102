/*
 * Takes an avatar bitmap from Glide and shows it as a RoundedAvatarDrawable, but only if the
 * ImageView still carries the URL this load was started for.
 */
package com.eltatra.android.ui.messaging.vh

import android.graphics.Bitmap
import android.widget.ImageView

import com.bumptech.glide.request.target.SimpleTarget

import com.bumptech.glide.request.transition.Transition

import com.eltatra.android.ui.RoundedAvatarDrawable

class AvatarTarget(
    private val avatarImageView: ImageView?,
    private val avatarImageUrl: String
) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // A view that has since been retagged for another person, or cleared to null, ignores this
        // late result.
        if (avatarImageView?.tag != avatarImageUrl) return
        val roundedDrawable = RoundedAvatarDrawable(resource)
        avatarImageView?.setImageDrawable(roundedDrawable)
        avatarImageView?.tag = avatarImageUrl
    }
}
