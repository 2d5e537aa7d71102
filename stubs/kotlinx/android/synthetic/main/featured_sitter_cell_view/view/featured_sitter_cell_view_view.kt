// Stand-in for the Kotlin Android Extensions accessors of featured_sitter_cell_view.xml (views by id in the receiver view)

@file:JvmName("FeaturedSitterCellViewViewKt")

package kotlinx.android.synthetic.main.featured_sitter_cell_view.view

import com.eltatra.android.R
import android.view.View

val View.distance
    get() = findViewById<android.widget.TextView>(R.id.distance)

val View.featured_sitter_cell_card
    get() = findViewById<androidx.cardview.widget.CardView>(R.id.featured_sitter_cell_card)

val View.highlight_feature
    get() = findViewById<com.eltatra.android.ui.views.RTagView>(R.id.highlight_feature)

val View.name
    get() = findViewById<android.widget.TextView>(R.id.name)

val View.price
    get() = findViewById<android.widget.TextView>(R.id.price)

val View.profile_pic
    get() = findViewById<android.widget.ImageView>(R.id.profile_pic)
