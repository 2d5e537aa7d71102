// Synthetic view accessors for res/layout/fragment_more_menu.xml, as the Kotlin Android Extensions plugin
// made them: each finds its view by id in the fragment view (null without one).

@file:JvmName("FragmentMoreMenuKt")

package kotlinx.android.synthetic.main.fragment_more_menu

import com.eltatra.android.R
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViewFinder

val Fragment.root
    get() = SyntheticViewFinder.find<android.widget.LinearLayout>(this, R.id.root)
