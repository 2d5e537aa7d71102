/*
 * Builds an RRoverDialog with the dialog_badge_info layout and shows it, adding one BadgeInfoView
 * per DialogItem once the dialog's view exists. The onViewCreated hook adds the badge views to the
 * first child of customViewContainer, hides the message scroll view and adjusts margins.
 * Description taps on a badge open a deep link, and the primary button dismisses the dialog and
 * sends a remote log event.
 */
package com.eltatra.android.ui.app

import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.eltatra.android.R
import com.eltatra.android.deeplink.DeepLinkLauncher
import com.eltatra.android.ui.widgets.BadgeInfoView
import com.eltatra.android.ui.widgets.BadgeInfoViewPresentation
import com.eltatra.android.ui.widgets.DescriptionListener
import com.eltatra.api.LogManager
import com.eltatra.api.models.servicedelivery.DialogData
import com.eltatra.api.models.servicedelivery.DialogItem
import com.eltatra.android.ui.DensityUtils
import javax.inject.Inject

/**
 * Show a badge info dialog given a [DialogData] object.
 *
 */
class BadgeInfoStyledDialog @Inject constructor(
    private val activity: FragmentActivity,
    private val deepLinkLauncher: DeepLinkLauncher
) {

    /**
     * Replaces all four margins: left, top and right become 0 and the bottom becomes bottomMargin
     * dp converted to pixels by DensityUtils.dpToPx. The cast throws unless the view sits in a
     * ConstraintLayout.
     */
    private fun setBottomMargin(view: View, bottomMargin: Int) {
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(0, 0, 0, DensityUtils.dpToPx(view.context, bottomMargin))
        view.layoutParams = params
    }

    /**
     * Show the dialog.
     *
     * @param dialogData the dialog data to show.
     * @param tag the fragment tag to associate with the dialog.
     */
    @Suppress("MagicNumber")
    fun show(dialogData: DialogData, tag: String) {
        val dialog =
            RRoverDialog.newInstance(
                dialogData.title,
                "", null,
                dialogData.ctaText,
                RRoverDialog.Style.DEFAULT,
                0,
                R.layout.dialog_badge_info,
            )
        dialog.setPrimaryClickListener {
            dialog.dismiss()
            LogManager.Remote.send("search_dialog_dismiss_tapped")
        }
        // Runs after the dialog's view is created, which is why dialog.view can be dereferenced
        // inside. If the container's first child is not a LinearLayout, the badge views are still
        // built but never added.
        dialog.onViewCreated = { view ->
            val badgeInfoLayout: LinearLayout? =
                view.findViewById<FrameLayout>(
                    R.id.customViewContainer,
                ).getChildAt(0) as? LinearLayout
            val items: List<DialogItem> = dialogData.items
            for (item in items) {
                val badgeInfoView = BadgeInfoView(view.context)
                badgeInfoView.bind(BadgeInfoViewPresentation(item))
                badgeInfoView.setDescriptionListener(object : DescriptionListener {
                    override fun onClick(action: String) {
                        // Each description action string is parsed as a URI and opened through the
                        // deep-link launcher with the hosting activity.
                        val uri = Uri.parse(action)
                        deepLinkLauncher.launch(activity, uri)
                    }
                })
                badgeInfoLayout?.addView(badgeInfoView)
            }
            dialog.view!!.findViewById<ScrollView>(R.id.messageScrollView).visibility = View.GONE

            setBottomMargin(dialog.view!!.findViewById(R.id.title), 16)
            setBottomMargin(dialog.view!!.findViewById(R.id.customViewContainer), 8)
        }

        dialog.showAllowingStateLoss(activity.supportFragmentManager, tag)
    }
}
