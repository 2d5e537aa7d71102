// Synthetic view accessors for res/layout/tooltip_cats.xml, as the Kotlin Android Extensions plugin
// made them: each finds its view by id in the receiver view.

@file:JvmName("TooltipCatsViewKt")

package kotlinx.android.synthetic.main.tooltip_cats.view

import com.eltatra.android.R
import android.view.View

val View.closeButton
    get() = findViewById<android.view.View>(R.id.closeButton)
