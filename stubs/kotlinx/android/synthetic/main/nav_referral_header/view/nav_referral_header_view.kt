// Stand-in for the Kotlin Android Extensions accessors of nav_referral_header.xml (views by id in the receiver view)

@file:JvmName("NavReferralHeaderViewKt")

package kotlinx.android.synthetic.main.nav_referral_header.view

import com.eltatra.android.R
import android.view.View

val View.icon
    get() = findViewById<android.widget.ImageView>(R.id.icon)

val View.title
    get() = findViewById<android.widget.TextView>(R.id.title)
