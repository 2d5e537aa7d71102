// Stand-in for the Kotlin Android Extensions accessors of activity_message_thread.xml (views by id in the activity)

@file:JvmName("ActivityMessageThreadKt")

package kotlinx.android.synthetic.main.activity_message_thread

import com.eltatra.android.R
import android.app.Activity

/**
 * Each access calls findViewById again; the plugin's accessors in an activity cache each view
 * after its first lookup.
 */
val Activity.attach_button
    get() = findViewById<android.view.View>(R.id.attach_button)

val Activity.attachment_recycler
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.attachment_recycler)

val Activity.empty_view
    get() = findViewById<android.view.View>(R.id.empty_view)

val Activity.error_view_reloadButton
    get() = findViewById<android.view.View>(R.id.error_view_reloadButton)

val Activity.messageEntryContainer
    get() = findViewById<android.view.View>(R.id.messageEntryContainer)

val Activity.message_entry
    get() = findViewById<android.widget.EditText>(R.id.message_entry)

val Activity.message_recycler
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.message_recycler)

val Activity.messages_loading
    get() = findViewById<android.view.View>(R.id.messages_loading)

val Activity.offline_indicator
    get() = findViewById<com.eltatra.android.ui.views.OfflineIndicator>(R.id.offline_indicator)

val Activity.permissions_frame
    get() = findViewById<android.view.View>(R.id.permissions_frame)

val Activity.primaryButton
    get() = findViewById<com.eltatra.android.kibble.button.Button>(R.id.primaryButton)

val Activity.public_photo_switch
    get() = findViewById<android.widget.CompoundButton>(R.id.public_photo_switch)

val Activity.secondaryButton
    get() = findViewById<com.eltatra.android.kibble.button.Button>(R.id.secondaryButton)

val Activity.send_button
    get() = findViewById<android.view.View>(R.id.send_button)

val Activity.toolbar
    get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)

val Activity.toolbar_layout
    get() = findViewById<android.view.View>(R.id.toolbar_layout)

val Activity.block_contact
    get() = findViewById<android.view.View>(R.id.block_contact)
