/*
 * Per-fragment Dagger subcomponent built from InboxFragmentModule that injects InboxFragment's
 * fields and supplies its InboxAdapter.
 */
package com.eltatra.android.ui.inbox.v1;

import com.eltatra.android.utils.inject.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {InboxFragmentModule.class})
public abstract class InboxFragmentComponent {
    public abstract void inject(InboxFragment inboxFragment);

    public abstract InboxAdapter inboxAdapter();
}
