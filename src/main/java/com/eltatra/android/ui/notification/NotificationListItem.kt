/*
 * Fills one reusable row from a Notification: title, body, an optional underlined action line,
 * and, only for dismissible notifications, a date and dismiss icon on a touchable background. Each
 * branch sets visibility both ways so a recycled row never keeps the previous notification's
 * state.
 */
package com.eltatra.android.ui.notification

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.eltatra.android.R
import com.eltatra.android.ui.widgets.IconView
import com.eltatra.api.models.Notification

/**
 * List item view that shows a single notification.
 */
internal class NotificationListItem : LinearLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun bind(notification: Notification) {
        if (!notification.isDismissible) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.neutral_100))
            findViewById<IconView>(R.id.list_item_dismiss).visibility = View.GONE
            findViewById<TextView>(R.id.list_item_notification_date).visibility = View.GONE
        } else {

            // Resolves the theme attribute to a drawable resource id, giving dismissible rows the
            // platform touch feedback.
            val value = TypedValue()
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
            setBackgroundResource(value.resourceId)
            // NotificationPresenter formats this as a long date when it loads notifications.
            findViewById<TextView>(R.id.list_item_notification_date).text = notification.createdDisplayString
            findViewById<TextView>(R.id.list_item_notification_date).visibility = View.VISIBLE

            findViewById<IconView>(R.id.list_item_dismiss).visibility = View.VISIBLE
        }

        findViewById<TextView>(R.id.list_item_notification_title).text = notification.title
        findViewById<TextView>(R.id.list_item_notification_body).text = notification.text

        // Null and empty action text both hide the line; otherwise the whole text, from index 0 to
        // its length, is underlined.
        if (notification.actionText.isNullOrEmpty()) {
            findViewById<TextView>(R.id.list_item_notification_action_text).visibility = View.GONE
        } else {
            val action = SpannableString(notification.actionText)
            action.setSpan(UnderlineSpan(), 0, action.length, 0)
            findViewById<TextView>(R.id.list_item_notification_action_text).text = action
            findViewById<TextView>(R.id.list_item_notification_action_text).visibility = View.VISIBLE
        }
    }
}
