// Stand-in for the Kotlin Android Extensions accessors of view_video_caller.xml (views by id in the receiver view)

@file:JvmName("ViewVideoCallerViewKt")

package kotlinx.android.synthetic.main.view_video_caller.view

import com.eltatra.android.R
import android.view.View

val View.callReceiverName
    get() = findViewById<android.widget.TextView>(R.id.callReceiverName)

val View.cancelButton
    get() = findViewById<android.view.View>(R.id.cancelButton)

val View.cancelButtonText
    get() = findViewById<android.view.View>(R.id.cancelButtonText)
