/*
 * Dagger module holding the thread activity and its saved state, which supplies the
 * attachment-picking chain. It provides the activity as FragmentActivity, its Resources, a remote
 * media source wrangler built with the saved state, and a source-picker dialog with video off. It
 * also assembles an AttachmentsPresenter from these plus the image repository, upload logger and
 * coordinator. No provider here is scoped, so each injection point gets a new instance.
 */
package com.eltatra.android.messaging.thread

import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.eltatra.android.images.repository.ImageSelectionRepository
import com.eltatra.android.injection.LoggerModule
import com.eltatra.android.tracking.MediaUploadLogger
import com.eltatra.android.ui.conversation.AttachmentsCoordinator
import com.eltatra.android.ui.conversation.AttachmentsPresenter
import com.eltatra.android.ui.conversation.PickMediaSourceDialog
import com.eltatra.android.ui.images.MediaSourceWrangler
import com.eltatra.android.ui.images.RemoteMediaSourceWrangler
import dagger.Module
import dagger.Provides

@Module(includes = [LoggerModule::class])
class MessageThreadActivityModuleV1(
        val activity: MessageThreadActivity,
        val savedInstanceState: Bundle?
) {

    @Provides
    fun providesAttachmentsPresenter(
            imagesSelectionRepository: ImageSelectionRepository,
    mediaSourceWrangler: MediaSourceWrangler,
    mediaSourceDialog: PickMediaSourceDialog,
    mediaUploadLogger: MediaUploadLogger,
    attachmentsCoordinator: AttachmentsCoordinator
    ): AttachmentsPresenter {
        return AttachmentsPresenter(
                imagesSelectionRepository,
                mediaSourceWrangler,
                mediaSourceDialog,
                mediaUploadLogger,
                attachmentsCoordinator)
    }

    @Provides
    fun providesFragmentActivity(): FragmentActivity {
        return activity
    }

    @Provides
    fun providesMediaSourceWrangler(): MediaSourceWrangler {
        return RemoteMediaSourceWrangler(activity, savedInstanceState)
    }

    /**
     * Receives the FragmentActivity from providesFragmentActivity, which is the same activity the
     * module holds.
     */
    @Provides
    fun providesPickMediaSourceDialog(activity: FragmentActivity): PickMediaSourceDialog {
        return PickMediaSourceDialog(activity, allowVideo = false)
    }

    @Provides
    fun providesResources(): Resources {
        return activity.resources
    }
}
