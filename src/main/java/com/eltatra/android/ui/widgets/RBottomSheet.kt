/*
 * Builds a dialog from a menu resource: it inflates the menu into a MenuBuilder, then creates one
 * DetailLineView per item, giving it the item's id, icon and formatted title. Rows go into the
 * sheet layout, after the title row when a title is given. setItemText and setItemVisibility find
 * rows by the same item ids.
 */
package com.eltatra.android.ui.widgets

import android.app.Activity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.annotation.IdRes
import androidx.annotation.MenuRes
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.eltatra.android.R
import com.eltatra.android.ui.views.extension.setVisible

class RBottomSheet @JvmOverloads constructor(
    activity: Activity,
    @MenuRes menuRes: Int,
    val title: String? = null,
    hasEmptyMenuList: Boolean? = false,
    val textSubstitute: String? = null
) : BottomSheetDialog(activity) {

    var onCloseClickListener: View.OnClickListener? = null
    var onItemClickListener: ((MenuItem) -> Unit)? = null

    init {
        val view = layoutInflater.inflate(R.layout.r_bottom_sheet, null, false) as ViewGroup
        val menu = MenuBuilder(activity)
        activity.menuInflater.inflate(menuRes, menu)
        view.findViewById<Button>(R.id.buttonClose).setOnClickListener {
            // A set listener replaces dismissal, since its onClick yields non-null Unit; only a
            // null listener falls through to dismiss().
            onCloseClickListener?.onClick(it) ?: dismiss()
        }
        val titleView = view.findViewById<ConstraintLayout>(R.id.title_view)
        titleView.setVisible(title != null)
        view.findViewById<AppCompatTextView>(R.id.title).text = title
        // Offset for inserting rows: with a title, item 0 goes to child index 1, otherwise to
        // index 0.
        var menuItemIndexWithTitle = 0
        if (title != null) {
            menuItemIndexWithTitle += 1
        }
        val size = menu.size()
        for (index in 0 until size) {
            val menuItem = menu.getItem(index)
            val menuItemView = layoutInflater.inflate(R.layout.bottom_sheet_help_item, view, false) as DetailLineView
            menuItemView.id = menuItem.itemId
            menuItemView.setLeftIcon(menuItem.icon)
            // Fills format specifiers in the title, e.g. "Share %s" with textSubstitute "route"
            // gives "Share route".
            menuItemView.setText(String.format(menuItem.title.toString(), textSubstitute))
            // A null or true value leaves rows unclickable.
            if (hasEmptyMenuList == false) {
                menuItemView.setOnClickListener {
                    onItemClickListener?.invoke(menuItem)
                }
            }
            view.addView(menuItemView, index + menuItemIndexWithTitle)
        }
        setContentView(view)
    }

    fun setItemText(@IdRes itemId: Int, text: CharSequence?) {
        (findViewById(itemId) as DetailLineView?)?.setText(text?.toString())
    }

    fun setItemVisibility(@IdRes itemId: Int, visibility: Int) {
        (findViewById(itemId) as DetailLineView?)?.visibility = visibility
    }
}
