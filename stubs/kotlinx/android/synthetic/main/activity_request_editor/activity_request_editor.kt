// Stand-in for the Kotlin Android Extensions accessors of activity_request_editor.xml (views by id in the activity)

@file:JvmName("ActivityRequestEditorKt")

package kotlinx.android.synthetic.main.activity_request_editor

import com.eltatra.android.R
import android.app.Activity

/**
 * Every accessor here calls findViewById on each access, while the plugin's accessors cache each
 * view in the activity after the first lookup.
 */
val Activity.allowSmsSection
    get() = findViewById<com.eltatra.android.requesteditor.sections.SMSSection>(R.id.allowSmsSection)

val Activity.allowSmsSwitch
    get() = findViewById<android.widget.CompoundButton>(R.id.allowSmsSwitch)

val Activity.bottomText
    get() = findViewById<android.widget.TextView>(R.id.bottomText)

val Activity.catTooltip
    get() = findViewById<com.eltatra.android.ui.widgets.FormToolTip>(R.id.catTooltip)

val Activity.contactCard
    get() = findViewById<android.view.View>(R.id.contactCard)

val Activity.editWarningCard
    get() = findViewById<android.view.View>(R.id.editWarningCard)

val Activity.messageCard
    get() = findViewById<com.eltatra.android.requesteditor.sections.MessageSection>(R.id.messageCard)

val Activity.ownerProfilePhotoSection
    get() = findViewById<com.eltatra.android.requesteditor.sections.OwnerProfilePhotoSection>(R.id.ownerProfilePhotoSection)

val Activity.petSelectorView
    get() = findViewById<com.eltatra.android.ui.forms.widgets.PetsSelectorView>(R.id.petSelectorView)

val Activity.phoneSection
    get() = findViewById<com.eltatra.android.requesteditor.sections.PhoneSection>(R.id.phoneSection)

val Activity.priceLayout
    get() = findViewById<android.view.View>(R.id.priceLayout)

val Activity.promoTosFooter
    get() = findViewById<android.widget.TextView>(R.id.promoTosFooter)

val Activity.recurringInfoMessage
    get() = findViewById<android.widget.TextView>(R.id.recurringInfoMessage)

val Activity.requestEditorContainer
    get() = findViewById<android.view.View>(R.id.requestEditorContainer)

val Activity.scheduleCardTitle
    get() = findViewById<android.widget.TextView>(R.id.scheduleCardTitle)

val Activity.scheduleSection
    get() = findViewById<com.eltatra.android.requesteditor.sections.ScheduleSection>(R.id.scheduleSection)

val Activity.simplifiedMessageGroup
    get() = findViewById<android.view.View>(R.id.simplifiedMessageGroup)

val Activity.simplifiedMessageText
    get() = findViewById<android.widget.TextView>(R.id.simplifiedMessageText)

val Activity.spinner
    get() = findViewById<com.eltatra.android.ui.forms.widgets.ServiceTypeSpinner>(R.id.spinner)

val Activity.spinnerCard
    get() = findViewById<android.view.View>(R.id.spinnerCard)

val Activity.toolbar
    get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)

val Activity.totalPrice
    get() = findViewById<android.widget.TextView>(R.id.totalPrice)

val Activity.verifyPhoneSection
    get() = findViewById<com.eltatra.android.requesteditor.sections.VerifyPhoneSection>(R.id.verifyPhoneSection)
