/*
 * Shows a full-screen, non-cancelable modal with an optional title, message, image, two
 * call-to-action buttons and a dismiss icon. Callers create it with build(), chain setters that
 * store values in fields and return the same instance, then show it. onViewCreated copies those
 * fields into the inflated layout. The image can come from a Drawable, a URL string, a Uri or a
 * resource id, and the first one set in that order wins. Because the values live only in fields, a
 * recreated instance closes itself in onCreate.
 */
package com.eltatra.android.ui.app

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.eltatra.android.R
import com.eltatra.android.ui.DensityUtils

class RRoverFullDialog : DialogFragment() {
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    var titleText = ""
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    var messageText = ""
    @DrawableRes
    private var imageInt: Int? = null
    private var primaryCtaText = ""
    private var secondaryCtaText = ""
    private var imageUrl: String? = null
    private var imageUri: Uri? = null
    private var imageDrawable: Drawable? = null
    private var primaryCtaListener: View.OnClickListener? = null
    private var secondaryCtaListener: View.OnClickListener? = null
    private var dismissCtaListener: View.OnClickListener? = null
    /**
     * Image edge length in dp, used for both width and height; onViewCreated may lower it to
     * IMAGE_SIZE_720_RATIO before the image is sized.
     */
    private var imageSize = 192
    // Largest image size in dp on screens 720px wide or less
    private val IMAGE_SIZE_720_RATIO = 128

    companion object {
        /**
         * Plain constructor call; setters must be called before the dialog is shown, because
         * onViewCreated reads the fields only once.
         */
        @JvmStatic fun build() = RRoverFullDialog()
    }

    fun title(title: String): RRoverFullDialog {
        titleText = title
        return this
    }

    fun message(message: String): RRoverFullDialog {
        messageText = message
        return this
    }

    fun image(image: String): RRoverFullDialog {
        imageUrl = image
        return this
    }

    fun image(image: Drawable): RRoverFullDialog {
        imageDrawable = image
        return this
    }

    fun image(@DrawableRes image: Int): RRoverFullDialog {
        imageInt = image
        return this
    }

    fun image(image: Uri): RRoverFullDialog {
        imageUri = image
        return this
    }

    fun imageSize(dpSize: Int): RRoverFullDialog {
        imageSize = dpSize
        return this
    }

    @Suppress("unused")
    fun primaryCtaText(text: String): RRoverFullDialog {
        primaryCtaText = text
        return this
    }

    @Suppress("unused")
    fun primaryCtaClickListener(listener: View.OnClickListener): RRoverFullDialog {
        primaryCtaListener = listener
        return this
    }

    @Suppress("unused")
    fun secondaryCtaText(text: String): RRoverFullDialog {
        secondaryCtaText = text
        return this
    }

    @Suppress("unused")
    fun secondaryCtaClickListener(listener: View.OnClickListener): RRoverFullDialog {
        secondaryCtaListener = listener
        return this
    }

    @Suppress("unused")
    fun dismissCtaClickListener(listener: View.OnClickListener): RRoverFullDialog {
        dismissCtaListener = listener
        return this
    }

    /**
     * False before the dialog has been created or after it has been torn down.
     */
    @Suppress("unused")
    val isShowing: Boolean
        get() = dialog?.isShowing ?: false

    /**
     * Recreated by the fragment manager (a turned screen, a restored process), the dialog has lost
     * what the builder set, so it closes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // request a window without the title
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.r_rover_full_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Without a window there is nothing to size; MATCH_PARENT on both axes makes the dialog
        // cover the screen.
        val window = dialog?.window ?: return
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // Example: a 720px-wide screen with the default 192 shrinks it to 128, while a 1080px
        // screen keeps 192. A requested size of 100 stays 100 on any screen. The check compares
        // pixel width, not dp.
        if (displayMetrics.widthPixels <= 720 && imageSize > IMAGE_SIZE_720_RATIO) {
            imageSize = IMAGE_SIZE_720_RATIO
            // On narrow screens, shrink the image and adjust the top margins of the image and message
            val modalImage = requireView().findViewById<ImageView>(R.id.modalImage)
            val modalImageParams = modalImage.layoutParams as? ViewGroup.MarginLayoutParams
            modalImageParams?.topMargin = DensityUtils.dpToPx(context, 48)

            val message = requireView().findViewById<TextView>(R.id.message)
            val messageParams = message.layoutParams as? ViewGroup.MarginLayoutParams
            messageParams?.topMargin = DensityUtils.dpToPx(context, 8)
        }

        // Back presses and outside touches no longer close the dialog; only the dismiss icon or
        // caller listeners can close it.
        isCancelable = false

        val title = requireView().findViewById<TextView>(R.id.title)
        title.text = titleText
        // INVISIBLE rather than GONE keeps each empty view's space, so the layout does not shift.
        title.visibility = if (titleText.isEmpty()) View.INVISIBLE else View.VISIBLE

        val message = requireView().findViewById<TextView>(R.id.message)
        message.text = messageText
        message.visibility = if (messageText.isEmpty()) View.INVISIBLE else View.VISIBLE

        val primaryCTA = requireView().findViewById<Button>(R.id.primaryCta)
        primaryCTA.text = primaryCtaText
        primaryCTA.visibility = if (primaryCtaText.isEmpty()) View.INVISIBLE else View.VISIBLE
        // Clicking a call to action runs only the given listener; the dialog stays open unless
        // that listener dismisses it.
        primaryCTA.setOnClickListener(primaryCtaListener)

        val secondaryCTA = requireView().findViewById<TextView>(R.id.secondaryCta)
        secondaryCTA.text = secondaryCtaText
        secondaryCTA.visibility = if (secondaryCtaText.isEmpty()) View.INVISIBLE else View.VISIBLE
        secondaryCTA.setOnClickListener(secondaryCtaListener)

        requireView().findViewById<ImageView>(R.id.dismiss)
            .setOnClickListener(dismissCtaListener ?: View.OnClickListener { dismiss() })

        // Local copies let Kotlin smart-cast the mutable fields to non-null; the when order gives
        // a Drawable priority over a URL, a Uri and a resource id.
        val imageDrawable = imageDrawable
        val imageUrl = imageUrl
        val imageUri = imageUri
        val imageInt = imageInt
        when {
            imageDrawable != null -> setImage(image = imageDrawable)
            imageUrl != null -> setImage(image = imageUrl)
            imageUri != null -> setImage(image = imageUri)
            imageInt != null -> setIntImage(imageInt)
            else -> requireView().findViewById<ImageView>(R.id.modalImage).visibility = View.INVISIBLE
        }
    }

    private fun setIntImage(@DrawableRes image: Int?) {
        if (image != null) {
            // The resource is set directly, and the view's layout params are resized to imageSize
            // on both sides.
            val size = DensityUtils.dpToPx(context, imageSize)
            requireView().findViewById<ImageView>(R.id.modalImage).setImageResource(image)
            requireView().findViewById<ImageView>(R.id.modalImage).layoutParams.height = size
            requireView().findViewById<ImageView>(R.id.modalImage).layoutParams.width = size
        }
    }

    private fun setImage(image: Any) {
        // Glide decodes the image as a bitmap, scaled to size by size pixels; with no context
        // attached, the image is left unset.
        val size = DensityUtils.dpToPx(context, imageSize)
        context?.let {
            Glide.with(it)
                .asBitmap()
                .load(image)
                .dontAnimate()
                .override(size, size)
                .into(requireView().findViewById<ImageView>(R.id.modalImage))
        }
    }

}
