// Stand-in for the Kotlin Android Extensions accessors of tooltip_cats.xml (views by id in the receiver view)

@file:JvmName("TooltipCatsViewKt")

package kotlinx.android.synthetic.main.tooltip_cats.view

import com.eltatra.android.R
import android.view.View

val View.closeButton
    get() = findViewById<android.view.View>(R.id.closeButton)
