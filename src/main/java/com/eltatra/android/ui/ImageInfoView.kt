/*
 * Custom ConstraintLayout that inflates view_image_info into itself and fills its image, title and
 * subtitle views. Both setInfo overloads load a bitmap with Glide into a RoundedAvatarTarget that
 * wraps the image view, then set the two texts. One overload takes the icon URL from an ImageInfo
 * and passes it through UrlHelper.fixUriString first; the other takes a drawable resource.
 */
package com.eltatra.android.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.eltatra.android.R
import com.eltatra.android.utils.UrlHelper
import com.eltatra.api.models.ImageInfo

class ImageInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        // Attaching to this (last argument true) makes the inflated views children of this view,
        // so the findViewById lookups below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_image_info, this, true)
    }

    private fun setTitleAndSubtitle(title: String, subtitle: String) {
        val titleView = findViewById<TextView>(R.id.title)
        titleView.text = title
        val subtitleView = findViewById<TextView>(R.id.subtitle)
        subtitleView.text = subtitle
    }

    fun setInfo(imageInfo: ImageInfo, title: String, subtitle: String) {
        Glide.with(this)
            .asBitmap()
            .load(UrlHelper.fixUriString(imageInfo.icon))
            .into(RoundedAvatarTarget(findViewById<ImageView>(R.id.image)))
        setTitleAndSubtitle(title, subtitle)
    }

    fun setInfo(@DrawableRes res: Int, title: String, subtitle: String) {
        Glide.with(this)
            .asBitmap()
            .load(ContextCompat.getDrawable(context, res))
            .into(RoundedAvatarTarget(findViewById<ImageView>(R.id.image)))
        setTitleAndSubtitle(title, subtitle)
    }
}
