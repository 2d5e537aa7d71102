/*
 * Provides the dashboard header: a title, a secondary date line, an avatar and a notification
 * icon, all inflated from one layout. Every constructor ends in the three-argument one, which
 * inflates the layout into this view so the findViewById lookups in bind and init resolve. bind
 * fills every slot and attaches listener callbacks. init configures the same slots for general
 * content, hides whichever ones receive null and sets a background color.
 */
package com.eltatra.android.ui.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.eltatra.android.R
import com.eltatra.android.ui.FrameLayout
import com.eltatra.android.ui.views.AvatarStack
import com.eltatra.android.ui.views.extension.gone
import com.eltatra.android.ui.views.extension.visible

class DashboardHeaderView : FrameLayout {

    /**
     * Shows the notification button only when notifications are enabled and uses the dotted icon
     * when a badge is due; both the button and the avatar forward taps to the listener.
     */
    fun bind(
        sitterName: String,
        todayDate: String?,
        sitterAvatarUrl: String?,
        showNotificationBadge: Boolean,
        isNotificationEnabled: Boolean,
        listener: Listener
    ) {

        findViewById<TextView>(R.id.sitter_name).text = sitterName
        findViewById<TextView>(R.id.today_date).text = todayDate
        findViewById<AvatarStack>(R.id.sitter_avatar).setImageUrls(mutableListOf(sitterAvatarUrl))
        findViewById<ImageView>(R.id.notification_center_button).visibility = if(isNotificationEnabled) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.notification_center_button).setImageResource(if (showNotificationBadge) R.drawable.ic_dashboard_notification_dot else R.drawable.ic_dashboard_notification)
        findViewById<ImageView>(R.id.notification_center_button).setOnClickListener { listener.onNotificationIconClicked() }
        findViewById<AvatarStack>(R.id.sitter_avatar).setOnClickListener { listener.onSitterAvatarClicked() }
    }

    /**
     * Reuses the same views for general content and sets no click handling: a null subtitle,
     * imageUrl or icon hides that view, and backgroundColor is a color resource resolved against
     * this view's context.
     */
    fun init(
        title: String,
        @ColorRes backgroundColor: Int,
        subtitle: String?,
        imageUrl: String?,
        @DrawableRes icon: Int?
    ) {
        findViewById<TextView>(R.id.sitter_name).text = title
        subtitle?.let {
            findViewById<TextView>(R.id.today_date).text = it
            findViewById<TextView>(R.id.today_date).visible()
        } ?: run {
            findViewById<TextView>(R.id.today_date).gone()
        }
        setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
        imageUrl?.let {
            findViewById<AvatarStack>(R.id.sitter_avatar).visible()
            findViewById<AvatarStack>(R.id.sitter_avatar).setImageUrls(listOf(it))
        } ?: run {
            findViewById<AvatarStack>(R.id.sitter_avatar).gone()
        }
        icon?.let {
            findViewById<ImageView>(R.id.notification_center_button).visible()
            findViewById<ImageView>(R.id.notification_center_button).setImageResource(it)
        } ?: run {
            findViewById<ImageView>(R.id.notification_center_button).gone()
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Inflating with this view as the parent attaches the layout's views as its children.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.dashboard_header_view, this)
    }

    /**
     * Receives the taps that bind wires up.
     */
    interface Listener {
        fun onNotificationIconClicked()
        fun onSitterAvatarClicked()
    }
}
