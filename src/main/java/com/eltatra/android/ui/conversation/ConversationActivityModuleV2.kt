/*
 * Provides the conversation and assignment-unit URLs from ConversationActivityV2's launch intent,
 * named so both String? values can be injected separately.
 */
package com.eltatra.android.ui.conversation

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module(includes = [ConversationActivityModuleBinding::class])
class ConversationActivityModuleV2 {
    /**
     * Yields null when the extra is absent.
     */
    @Provides @Named("convUrlArg")
    fun providesConversationUrlArgument(activity: ConversationActivityV2) = activity
        .intent.run { if (hasExtra("conversationUrl")) getStringExtra("conversationUrl") else null }

    @Provides @Named("auUrlArg")
    fun providesAssignmentUnitUrlArgument(activity: ConversationActivityV2) = activity
        .intent.run { if (hasExtra("assignmentUnitUrl")) getStringExtra("assignmentUnitUrl") else null }
}
