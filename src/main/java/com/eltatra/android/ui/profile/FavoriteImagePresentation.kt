/*
 * Bundles a heart drawable with matching shrink (1 to 0.5) and grow (0.5 to 1) scale animations,
 * both pivoting on the view's centre.
 */
package com.eltatra.android.ui.profile

import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.annotation.DrawableRes
import com.eltatra.android.R

class FavoriteImagePresentation(
        @DrawableRes  val imageDrawable: Int = R.drawable.ic_favorite_empty,
        val scaleDownAnimation: ScaleAnimation = ScaleAnimation(1f, 0.5f, 1f, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f),
        val scaleUpAnimation: ScaleAnimation = ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f),
        val animDuration: Int = 200)
