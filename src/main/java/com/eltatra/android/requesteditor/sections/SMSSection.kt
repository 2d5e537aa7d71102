/*
 * Section showing an SMS consent message next to a switch; init only writes the text and the
 * checked state, and no change listener is registered here.
 */
package com.eltatra.android.requesteditor.sections

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import com.eltatra.android.R

class SMSSection @JvmOverloads constructor(context: Context,
                                           attrs: AttributeSet? = null,
                                           defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    fun init(message: String, isChecked: Boolean) {
        findViewById<TextView>(R.id.allowSMSText).text = message
        findViewById<Switch>(R.id.allowSmsSwitch).isChecked = isChecked
    }
}
