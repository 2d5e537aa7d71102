/*
 * Shows an address field with a home icon and turns address actions into UI changes. Tapping the
 * field calls the callback given to init, and processAction either opens a NewHomeDialog for the
 * action's address or writes the action's text into the field.
 */
package com.eltatra.android.requesteditor.sections

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.ImageView

import com.eltatra.android.R
import com.eltatra.android.requesteditor.AddressAction
import com.eltatra.android.requesteditor.SetAddressText
import com.eltatra.android.requesteditor.ShowAddressEditor
import com.eltatra.android.ui.FontRover
import com.eltatra.android.ui.FrameLayout
import com.eltatra.android.ui.Icons
import com.eltatra.android.ui.address.NewHomeDialog

class AddressSection @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle)
{
    fun init(callback: () -> Unit)
    {
        findViewById<ImageView>(R.id.addressIcon).setImageBitmap(FontRover.icon(context, 24, Icons.HOME, resources.getColor(R.color.text_tertiary)))

        findViewById<EditText>(R.id.addressEditText).setOnClickListener({ callback() })
    }

    fun processAction(action: AddressAction, onSuccess: () -> Unit)
    {
        when (action)
        {
            is ShowAddressEditor ->
            {
                val newHomeDialog = NewHomeDialog(context, action.address, false)
                // onSuccess is not called when the dialog opens, only when the dialog reports
                // success through this listener.
                newHomeDialog.setOnSuccessListener { onSuccess() }
                newHomeDialog.show()

            }
            is SetAddressText ->
                findViewById<EditText>(R.id.addressEditText).setText(action.text)
        }
    }
}
