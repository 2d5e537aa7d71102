/*
 * Shows a card that prompts the owner about a profile photo and switches between a photo-present
 * state and an empty state. init wires one click listener to both the upload button and the photo,
 * then renders the state. updateSectionStatus can be called again later with a new photo or with
 * null. Each state sets every property the other changes, so switching in either direction leaves
 * no leftover styling.
 */
package com.eltatra.android.requesteditor.sections

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.eltatra.android.R
import com.eltatra.android.utils.UrlHelper
import com.eltatra.api.models.ImageInfo

class OwnerProfilePhotoSection  @JvmOverloads constructor(context: Context,
                                                          attrs: AttributeSet? = null,
                                                          defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr)
{

    private fun loadOwnerProfilePhotoIconIntoImageView(photoIcon: String)
    {
        Glide.with(this)
            .load(UrlHelper.fixUriString(photoIcon))
            .into(findViewById<ImageView>(R.id.owner_profile_photo))
    }

    fun init(profilePhoto: ImageInfo?, onClickListener: OnClickListener)
    {
        findViewById<TextView>(R.id.upload_button).setOnClickListener(onClickListener)
        findViewById<ImageView>(R.id.owner_profile_photo).setOnClickListener(onClickListener)

        updateSectionStatus(profilePhoto)
    }

    fun updateSectionStatus(profilePhoto: ImageInfo?)
    {
        if (profilePhoto != null)
        {
            val profilePhotoInfo = profilePhoto
            val photoIcon = profilePhotoInfo.icon
            loadOwnerProfilePhotoIconIntoImageView(photoIcon)

            findViewById<TextView>(R.id.title).text = resources.getString(R.string.profile_photo_title)
            findViewById<TextView>(R.id.upload_button).text = resources.getString(R.string.profile_photo_action)
            findViewById<TextView>(R.id.description).text = resources.getString(R.string.profile_photo_description)

            // Padding, alpha and background are reset here because an earlier empty-state call may
            // have set them to 25 px, 0.3 and a dashed border.
            findViewById<ImageView>(R.id.warn_icon).visibility = View.GONE
            findViewById<ImageView>(R.id.owner_profile_photo).alpha = 1f
            findViewById<ImageView>(R.id.owner_profile_photo).setPadding(0, 0, 0, 0)
            findViewById<ImageView>(R.id.owner_profile_photo).background = null
        } else
        {
            // The zero-case strings replace the photo-present texts, and the placeholder drawable
            // set below replaces the image currently in the view.
            findViewById<TextView>(R.id.title).text = resources.getString(R.string.profile_photo_zero_case_title)
            findViewById<TextView>(R.id.upload_button).text = resources.getString(R.string.profile_photo_zero_case_action)
            findViewById<TextView>(R.id.description).text = resources.getString(R.string.profile_photo_zero_case_description)

            findViewById<ImageView>(R.id.warn_icon).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.owner_profile_photo).alpha = 0.3f
            findViewById<ImageView>(R.id.owner_profile_photo).apply {
                setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_more_profile))
                // setPadding takes pixels, so the inset is 25 px on each side at every screen
                // density.
                setPadding(25,25,25,25)
                setBackgroundResource(R.drawable.dashed_border)
            }
        }
    }
}
