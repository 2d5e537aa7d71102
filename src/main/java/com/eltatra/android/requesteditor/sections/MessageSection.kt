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
 * The message card of the request editor: the message to the other person, reported on every
 * edit; a block shows as a line of text under the field.
 */
class MessageSection @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle)
{
    private var updating = false

    fun init(callback: (String) -> Unit)
    {
        findViewById<EditText>(R.id.messageEditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Text set by updateText is the model's own value, so it is not reported back.
                if (!updating) callback(s.toString())
            }
        })
    }

    /**
     * Replaces the text only when it differs, so the cursor stays put while the user types.
     */
    fun updateText(text: String)
    {
        val messageEditText = findViewById<EditText>(R.id.messageEditText)
        if (messageEditText.text.toString() != text) {
            updating = true
            messageEditText.setText(text)
            updating = false
        }
    }

    fun toggleBlocks(type: BlockDisplayType)
    {
        findViewById<TextView>(R.id.messageBlockText).apply {
            visibility = if (type == BlockDisplayType.GONE) View.GONE else View.VISIBLE
            setText(if (type == BlockDisplayType.HARD) R.string.message_block_required else R.string.message_block_check)
        }
    }
}
