// Stand-in for the Kotlin Android Extensions accessors of add_on_view.xml (views by id in the receiver view)

@file:JvmName("AddOnViewViewKt")

package kotlinx.android.synthetic.main.add_on_view.view

import com.eltatra.android.R
import android.view.View

val View.addon_price
    get() = findViewById<com.eltatra.android.ui.forms.widgets.PriceEditText>(R.id.addon_price)

val View.checkbox
    get() = findViewById<android.widget.CompoundButton>(R.id.checkbox)

val View.icon
    get() = findViewById<android.view.View>(R.id.icon)

val View.info_row
    get() = findViewById<android.view.View>(R.id.info_row)

val View.placeholder
    get() = findViewById<android.view.View>(R.id.placeholder)

val View.price_title
    get() = findViewById<android.widget.TextView>(R.id.price_title)

val View.rate_layout
    get() = findViewById<android.view.View>(R.id.rate_layout)
