/*
 * Declares the per-activity Dagger subcomponent built from MessageThreadActivityModuleV1. Through
 * it, the attachments fragment and both report dialogs get their dependencies, and the activity's
 * getComponent creates it.
 */
package com.eltatra.android.messaging.thread

import com.eltatra.android.ui.conversation.AttachmentsFragment
import com.eltatra.android.ui.conversation.report.ReportConversationDialog
import com.eltatra.android.ui.conversation.report.confirmation.ReportConfirmationDialog
import com.eltatra.android.utils.inject.PerActivity
import dagger.Subcomponent

@PerActivity
@Subcomponent(modules = [MessageThreadActivityModuleV1::class])
abstract class MessageThreadActivityComponent {
    abstract fun inject(fragment: AttachmentsFragment)
    abstract fun inject(fragment: ReportConversationDialog)
    abstract fun inject(fragment: ReportConfirmationDialog)
}
