/*
 * Activity-scoped Dagger subcomponent built from InboxActivityModule; it exposes the inbox adapter
 * to InboxActivity.onCreate and injects that activity's fields.
 */
package com.eltatra.android.ui.inbox.v2

import com.eltatra.android.ui.nav.DrawerActivityComponent
import com.eltatra.android.utils.inject.PerActivity
import dagger.Subcomponent

@PerActivity
@Subcomponent(modules = [InboxActivityModule::class])
abstract class InboxActivityComponent : DrawerActivityComponent {
    abstract fun inboxAdapter(): InboxAdapter

    abstract fun inject(activity: InboxActivity)
}
