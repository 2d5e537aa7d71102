package com.eltatra.android.requesteditor.sections

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.eltatra.android.R
import com.eltatra.android.requesteditor.BlockDisplayType
import com.eltatra.android.ui.FrameLayout

/**
 * The owner's phone number in the request editor. Every edit goes through the formatting watcher
 * and then to the callback; a block shows as a line of text under the field.
 */
class PhoneSection @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle)
{
    private val watchers = mutableListOf<TextWatcher>()

    /**
     * Calling init again replaces the watchers of the previous call.
     */
    fun init(formattingTextWatcher: TextWatcher?, callback: (CharSequence) -> Unit)
    {
        val phoneEditText = findViewById<EditText>(R.id.phoneEditText)
        watchers.forEach { phoneEditText.removeTextChangedListener(it) }
        watchers.clear()
        formattingTextWatcher?.let { watchers.add(it) }
        watchers.add(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) = callback(s)
        })
        watchers.forEach { phoneEditText.addTextChangedListener(it) }
    }

    fun showBlocks(type: BlockDisplayType)
    {
        findViewById<TextView>(R.id.phoneBlockText).apply {
            setText(if (type == BlockDisplayType.HARD) R.string.phone_block_required else R.string.phone_block_check)
            visibility = View.VISIBLE
        }
    }

    fun hideBlocks()
    {
        findViewById<TextView>(R.id.phoneBlockText).visibility = View.GONE
    }
}
