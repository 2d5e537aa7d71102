/*
 * Supplies the per-fragment bindings: the inbox being shown, the activity as the Context marked
 * UseActivityContext, and null for both the "auUrlArg" and "convUrlArg" named strings. Whatever
 * depends on those strings in this screen therefore gets no assignment-unit or conversation URL.
 * The inbox and activity are fixed when the module is constructed.
 */
package com.eltatra.android.ui.inbox.v1;

import android.content.Context;

import androidx.annotation.Nullable;

import com.eltatra.android.RoverActivity;
import com.eltatra.android.utils.inject.UseActivityContext;
import com.eltatra.api.models.Inbox;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class InboxFragmentModule {
    private final Inbox inbox;
    private final RoverActivity activity;

    InboxFragmentModule(Inbox inbox, RoverActivity activity) {
        this.inbox = inbox;
        this.activity = activity;
    }

    @UseActivityContext
    @Provides
    Context providesActivityContext() {
        return activity;
    }

    @Provides
    Inbox providesInbox() {
        return inbox;
    }

    /**
     * Both named URL bindings are marked Nullable because they always return null here.
     */
    @Nullable
    @Provides
    @Named("auUrlArg")
    public String provideAuUrl() {
        return null;
    }

    @Nullable
    @Provides
    @Named("convUrlArg")
    public String provideConvUrl() {
        return null;
    }
}
