/*
 * Dagger module that adds the Inbox chosen by InboxActivity to the drawer module's bindings, so
 * anything built in this subcomponent can receive that Inbox.
 */
package com.eltatra.android.ui.inbox.v2

import android.os.Bundle
import com.eltatra.android.ui.nav.DrawerActivity
import com.eltatra.android.ui.nav.DrawerActivityModule
import com.eltatra.api.models.Inbox
import dagger.Module
import dagger.Provides

@Module
class InboxActivityModule(private val inbox: Inbox,
                          activity: DrawerActivity,
                          savedInstance: Bundle?)
    : DrawerActivityModule(activity, savedInstance) {

    @Provides
    fun providesInbox() = inbox
}
