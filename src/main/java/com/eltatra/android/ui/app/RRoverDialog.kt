/*
 * Shows a themed dialog with a title, a message or an inflated custom layout, an optional
 * secondary button and one primary button drawn in one of three styles. newInstance packs every
 * setting into the fragment arguments, and onViewCreated reads them back, hides the unused views
 * and hands the buttons to updateDialogButtons. Click listeners are attached only once, during
 * onViewCreated, so they must be set before the view is created. The onViewCreated callback runs
 * last, after all visibility has been settled.
 */
package com.eltatra.android.ui.app

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.eltatra.android.R
import com.eltatra.android.ui.views.extension.gone
import com.eltatra.android.ui.views.extension.setVisible
import com.eltatra.android.ui.views.extension.visible

/**
 *  Rover themed dialog with a title, a message or custom content view,
 *  and primary/secondary call-to-action buttons.
 */
class RRoverDialog : DialogFragment() {

    /**
     * Chooses which of three primary button views is shown; updateDialogButtons hides the other
     * two in both orientations.
     */
    enum class Style {
        DEFAULT,
        DANGER,
        NEUTRAL
    }

    /**
     * Stored until updateDialogButtons attaches them; setting one after the view is created only
     * updates this field, and the button keeps whatever value it was bound with.
     */
    private var primaryCtaListener: View.OnClickListener? = null
    private var secondaryCtaListener: View.OnClickListener? = null

    /**
     * Receives the root view once all views are configured, so callers can look up views inside
     * the custom content layout.
     */
    var onViewCreated: ((View) -> Unit)? = null
    var onCancelListener: DialogInterface.OnCancelListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Removes the window title bar; it is requested here because window features must be
        // requested before the dialog content is set.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.r_rover_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Makes the dialog fill the screen width while its height wraps the content; this is done
        // in onStart, once the dialog window exists.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set up content views
        val title = arguments?.getString(TITLE)
        val message = arguments?.getCharSequence(MESSAGE)
        val secondaryCta = arguments?.getString(SECONDARY_CTA)
        val primaryCta = arguments?.getString(PRIMARY_CTA)
        // Bundle.getInt returns 0 for a missing key, so `?: -1` applies only when arguments is
        // null; the `> 0` check below treats both cases as having no custom layout.
        val contentView = arguments?.getInt(CONTENT_VIEW) ?: -1
        // A missing key also reads as 0, which equals LinearLayout.HORIZONTAL; any other value
        // selects the vertical button layout.
        val orientation = arguments?.getInt(ORIENTATION) ?: LinearLayout.HORIZONTAL
        // This requires arguments holding a Style, which newInstance always stores; without one,
        // the cast of null to the non-null type fails.
        val style = arguments?.getSerializable(STYLE) as Style

        requireView().findViewById<TextView>(R.id.title).also {
            it.text = title
            // The title is hidden when it is null or empty, so the dialog can omit it.
            setVisible(it, !title.isNullOrEmpty())
        }

        requireView().findViewById<TextView>(R.id.message).also {
            setVisible(it, !message.isNullOrEmpty())
        }.text = message

        // Only one of the two button layouts stays visible, and the flag tells updateDialogButtons
        // which set of view ids to use.
        val vertical = if (orientation == LinearLayout.HORIZONTAL) {
            gone(requireView().findViewById<LinearLayout>(R.id.verticalButtonLayout))
            false
        } else {
            gone(requireView().findViewById<LinearLayout>(R.id.horizontalButtonLayout))
            true
        }

        updateDialogButtons(secondaryCta, style, primaryCta, vertical)

        // The layout is inflated against the container so that it gets that container's layout
        // params, then added explicitly; the message is hidden even when one was supplied.
        if (contentView > 0) {
            layoutInflater.inflate(contentView, requireView().findViewById<FrameLayout>(R.id.customViewContainer), false).also { view ->
                requireView().findViewById<FrameLayout>(R.id.customViewContainer).addView(view)
                visible(requireView().findViewById<FrameLayout>(R.id.customViewContainer))
                gone(requireView().findViewById<TextView>(R.id.message))
            }
        } else {
            gone(requireView().findViewById<FrameLayout>(R.id.customViewContainer))
        }

        onViewCreated?.invoke(view)
    }

    fun setPrimaryCtaClickListener(listener: View.OnClickListener) {
        primaryCtaListener = listener
    }

    /**
     * Override user selecting the primary button click.
     * @param action - Any code you want to run when primary button clicked.
     */
    fun setPrimaryClickListener(action: () -> Unit) = setPrimaryCtaClickListener(View.OnClickListener { action.invoke() })

    fun setSecondaryCtaClickListener(listener: View.OnClickListener) {
        secondaryCtaListener = listener
    }

    /**
     * Override user selecting the secondary button click.
     * @param action - Any code you want to run when secondary button clicked.
     */
    fun setSecondaryClickListener(action: () -> Unit) = setSecondaryCtaClickListener(View.OnClickListener { action.invoke() })

    /**
     * Enable/disable the primary button.
     */
    fun enablePrimaryClickDefault(enable: Boolean) {
        // This needs the view to exist, because requireView throws otherwise. It only affects the
        // horizontal default-style button.
        requireView().findViewById<Button>(R.id.primaryCtaDefault).apply {
            isEnabled = enable
        }
    }

    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        // The transaction commits even after the manager has saved its state; in that case it is
        // not kept if that state is restored.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }

    /**
     * Forwards the cancel event to the caller's listener, if one is set.
     */
    override fun onCancel(dialog: DialogInterface) {
        onCancelListener?.onCancel(dialog)
    }

    /**
     * Returns null and does nothing when no dialog has been created yet.
     */
    fun cancel() = dialog?.cancel()

    fun isShowing() = dialog?.isShowing ?: false

    private fun updateDialogButtons(secondaryCta: String?, style: Style, primaryCta: String?, vertical: Boolean) {
        // A null label hides the secondary button, while an empty string still shows it. When no
        // listener was set, null is passed and the button gets no click handler.
        val tvSecondaryCta = if (vertical) requireView().findViewById<TextView>(R.id.vertSecondaryCta) else requireView().findViewById<TextView>(R.id.secondaryCta)
        if (secondaryCta == null) {
            gone(tvSecondaryCta)
        } else {
            tvSecondaryCta.text = secondaryCta
            tvSecondaryCta.setOnClickListener(secondaryCtaListener)
        }

        // Each branch hides the other two styles in both orientations and returns the matching
        // view for the current orientation; for example, DANGER with vertical true yields
        // vertPrimaryCtaDanger. The chosen view then receives the text and listener in apply.
        val tvPrimaryCta = when (style) {
            Style.DANGER -> {
                gone(requireView().findViewById<Button>(R.id.vertPrimaryCtaDefault))
                gone(requireView().findViewById<TextView>(R.id.vertPrimaryCtaNeutral))
                gone(requireView().findViewById<Button>(R.id.primaryCtaDefault))
                gone(requireView().findViewById<TextView>(R.id.primaryCtaNeutral))
                if (vertical) {
                    requireView().findViewById<Button>(R.id.vertPrimaryCtaDanger)
                } else {
                    requireView().findViewById<Button>(R.id.primaryCtaDanger)
                }
            }

            Style.NEUTRAL -> {
                gone(requireView().findViewById<Button>(R.id.vertPrimaryCtaDefault))
                gone(requireView().findViewById<Button>(R.id.vertPrimaryCtaDanger))
                gone(requireView().findViewById<Button>(R.id.primaryCtaDefault))
                gone(requireView().findViewById<Button>(R.id.primaryCtaDanger))
                if (vertical) {
                    requireView().findViewById<TextView>(R.id.vertPrimaryCtaNeutral)
                } else {
                    requireView().findViewById<TextView>(R.id.primaryCtaNeutral)
                }
            }

            else -> {
                // This is the DEFAULT style branch.
                gone(requireView().findViewById<Button>(R.id.vertPrimaryCtaDanger))
                gone(requireView().findViewById<TextView>(R.id.vertPrimaryCtaNeutral))
                gone(requireView().findViewById<Button>(R.id.primaryCtaDanger))
                gone(requireView().findViewById<TextView>(R.id.primaryCtaNeutral))
                if (vertical) {
                    requireView().findViewById<Button>(R.id.vertPrimaryCtaDefault)
                } else {
                    requireView().findViewById<Button>(R.id.primaryCtaDefault)
                }
            }
        }.apply {
            // Unlike the secondary button, the primary button stays visible when primaryCta is
            // null; it just shows no text.
            text = primaryCta
            setOnClickListener(primaryCtaListener)
        }
    }

    companion object {

        /**
         * These bundle keys are shared by newInstance, which writes them, and onViewCreated, which
         * reads them.
         */
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val SECONDARY_CTA = "secondary_cta"
        private const val PRIMARY_CTA = "primary_cta"
        private const val STYLE = "style"
        private const val CONTENT_VIEW = "contentView"
        private const val ORIENTATION = "orientation"

        // Java overload with default param values
        @JvmOverloads
        @JvmStatic
        fun newInstance(title: String?, message: CharSequence?, secondaryCta: String?, primaryCta: String?, style: Style = Style.DEFAULT, orientation: Int = LinearLayout.HORIZONTAL, @LayoutRes contentView: Int? = null) = Bundle().apply {
            putString(TITLE, title)
            putCharSequence(MESSAGE, message)
            putString(SECONDARY_CTA, secondaryCta)
            putString(PRIMARY_CTA, primaryCta)
            putSerializable(STYLE, style)
            putInt(ORIENTATION, orientation)
            // The key is written only when a layout is given, so an absent layout reads back as 0
            // and the custom container is hidden.
            if (contentView != null) {
                putInt(CONTENT_VIEW, contentView)
            }
        }.let {
            // Arguments are set before the fragment is returned, so they are available when the
            // view is created and after the fragment is recreated.
            RRoverDialog().apply { arguments = it }
        }
    }
}
