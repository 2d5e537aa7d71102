// Stand-in for the Kotlin Android Extensions accessors of fragment_more_menu.xml (views by id in the fragment's view)

@file:JvmName("FragmentMoreMenuKt")

package kotlinx.android.synthetic.main.fragment_more_menu

import com.eltatra.android.R
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViewFinder

val Fragment.root
    get() = SyntheticViewFinder.find<android.widget.LinearLayout>(this, R.id.root)
