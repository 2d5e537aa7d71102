// Stand-in for the Kotlin Android Extensions accessors of togglebar_item.xml (views by id in the receiver view)

@file:JvmName("TogglebarItemViewKt")

package kotlinx.android.synthetic.main.togglebar_item.view

import com.eltatra.android.R
import android.view.View

val View.iconView
    get() = findViewById<android.widget.ImageView>(R.id.iconView)

val View.subtitleView
    get() = findViewById<android.widget.TextView>(R.id.subtitleView)

val View.titleView
    get() = findViewById<android.widget.TextView>(R.id.titleView)
