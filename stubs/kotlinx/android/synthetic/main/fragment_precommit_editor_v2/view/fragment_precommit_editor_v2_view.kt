// Stand-in for the Kotlin Android Extensions accessors of fragment_precommit_editor_v2.xml (views by id in the receiver view)

@file:JvmName("FragmentPrecommitEditorV2ViewKt")

package kotlinx.android.synthetic.main.fragment_precommit_editor_v2.view

import com.eltatra.android.R
import android.view.View

val View.formRoot
    get() = findViewById<android.widget.LinearLayout>(R.id.formRoot)

val View.message
    get() = findViewById<android.widget.EditText>(R.id.message)

val View.photoToolbar
    get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.photoToolbar)

val View.photos
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.photos)

val View.sendButton
    get() = findViewById<android.view.View>(R.id.sendButton)

val View.startStop
    get() = findViewById<com.eltatra.android.ui.servicedelivery.StartStopViewV2>(R.id.startStop)

val View.map
    get() = findViewById<com.eltatra.android.ui.maps.WalkMapView>(R.id.map)
