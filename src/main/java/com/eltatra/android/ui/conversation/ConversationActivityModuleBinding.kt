/*
 * Lets Dagger supply ConversationActivityV2 wherever this graph asks for a plain Activity.
 */
package com.eltatra.android.ui.conversation

import android.app.Activity

import dagger.Binds
import dagger.Module

@Module
abstract class ConversationActivityModuleBinding {
    @Binds
    abstract fun bindActivity(activity: ConversationActivityV2): Activity
}
