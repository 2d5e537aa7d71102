/*
 * Handles the attachment side of a conversation: it picks media sources, reports those picks to
 * MediaUploadLogger, and turns the attachments held by AttachmentsCoordinator into a MessageData
 * for sending. pickMediaSource maps the dialog's chosen request code to a source. Photos come back
 * through the returned Maybe. Video pickers are only launched, and their result arrives later
 * through onActivityResult, which passes this presenter to MediaSourceWrangler as the result
 * handler; handleVideo then pushes the video onto videoUri. Attachment storage, counts and
 * observers stay in the coordinator.
 */
package com.eltatra.android.ui.conversation

import android.content.Intent
import android.net.Uri

import com.google.common.base.Optional
import com.eltatra.android.images.repository.ImageSelectionRepository
import com.eltatra.android.tracking.MediaUploadLogger
import com.eltatra.android.ui.conversation.wrappers.Attachment
import com.eltatra.android.ui.images.MediaSourceResultHandler
import com.eltatra.android.ui.images.MediaSourceWrangler
import com.eltatra.android.ui.messaging.wrappers.MessageData
import com.eltatra.android.utils.inject.PerActivity

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import java.util.Observer

import javax.inject.Inject

import com.eltatra.android.ActivityRequestCodes

@PerActivity
class AttachmentsPresenter @Inject constructor(
    private val imageSelectionRepository: ImageSelectionRepository,
    private val mediaSourceWrangler: MediaSourceWrangler,
    private val mediaSourceDialog: PickMediaSourceDialog,
    private val mediaUploadLogger: MediaUploadLogger,
    private val attachmentsCoordinator: AttachmentsCoordinator
) : MediaSourceResultHandler {

    /**
     * A PublishSubject, so only subscribers present when handleVideo fires see the video; nothing
     * is replayed.
     */
    val videoUri = PublishSubject.create<Optional<Uri>>()

    fun clearAttachments() {
        attachmentsCoordinator.clearAttachments()
    }

    fun deleteAttachments() {
        attachmentsCoordinator.deleteAttachments()
    }

    /**
     * sendMessage calls this with Attachment.ATTACHMENT_IMAGE and Attachment.ATTACHMENT_VIDEO.
     */
    fun getAttachmentsForType(attachmentType: Int): List<Attachment> =
        attachmentsCoordinator.getAttachmentsForType(attachmentType)


    override fun handleImage(image: String) {
        // no-op
    }

    override fun handleVideo(video: Uri) {
        videoUri.onNext(Optional.of(video))
    }

    fun hasAttachments() = (attachmentsCoordinator.count > 0)

    fun observeAttachmentsCoordinator(observer: Observer) = attachmentsCoordinator.addObserver(observer)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mediaSourceWrangler.onActivityResult(requestCode, resultCode, data, this)
    }

    /**
     * Cancel and unrecognised codes complete the Maybe with no value; each known code logs the
     * chosen source before opening it.
     */
    fun pickMediaSource(title: String): Maybe<List<String>> {
        return mediaSourceDialog.showDialog(title).flatMap { requestCode ->
            when (requestCode) {
                ActivityRequestCodes.REQUEST_SELECT_IMAGE -> {
                    mediaUploadLogger.selectedGalleryImageSource()
                    showPhotoGallery()
                }
                ActivityRequestCodes.REQUEST_IMAGE_CAPTURE -> {
                    mediaUploadLogger.selectedCameraImageSource()
                    takePhoto()
                }
                ActivityRequestCodes.REQUEST_SELECT_VIDEO -> {
                    mediaUploadLogger.selectedGalleryVideoSource()
                    showVideoGallery()
                }
                ActivityRequestCodes.REQUEST_VIDEO_CAPTURE -> {
                    mediaUploadLogger.selectedCameraVideoSource()
                    takeVideo()
                }
                ActivityRequestCodes.REQUEST_CANCEL_ASSET_SELECTION -> {
                    mediaUploadLogger.canceledAssetSourceSelection()
                    Maybe.empty()
                }
                else -> {
                    Maybe.empty()
                }
            }
        }
    }

    private fun showPhotoGallery(): Maybe<List<String>> {
        // An empty pick is logged as cancelled but still emitted, so the Maybe succeeds with an
        // empty list instead of completing.
        return imageSelectionRepository.choosePhoto().flatMap {
            if (it.isNullOrEmpty()) {
                mediaUploadLogger.canceledImageSelection()

            } else {
                it?.size?.let { it1 -> mediaUploadLogger.imageSelectedFromGallery(it1) }
            }

            Single.just(it)
        }.toMaybe()
    }

    private fun takePhoto(): Maybe<List<String>> {

        // Same rule as the gallery: an empty capture is logged as cancelled and still emitted.
        return imageSelectionRepository.capturePhoto().flatMap {
            if (it.isNullOrEmpty()) {
                mediaUploadLogger.canceledImageCapture()

            } else {
                mediaUploadLogger.imageAssetCapturedFromCamera()
            }
            Single.just(it)
        }.toMaybe()
    }

    private fun showVideoGallery(): Maybe<List<String>> {
        // The picker is only launched; returning empty means the video reaches callers through
        // videoUri, not this Maybe.
        mediaSourceWrangler.showGalleryOrCamera(ActivityRequestCodes.REQUEST_SELECT_VIDEO, allowMultiple = false)

        return Maybe.empty()
    }

    private fun takeVideo(): Maybe<List<String>> {
        mediaSourceWrangler.showGalleryOrCamera(ActivityRequestCodes.REQUEST_VIDEO_CAPTURE, allowMultiple = false)

        return Maybe.empty<List<String>>()
    }

    /**
     * The work runs when the Single is subscribed, so it reads the coordinator's attachments at
     * that moment.
     */
    fun sendMessage(message: String): Single<MessageData> {
        return Single.create { subscriber ->
            var text = message
            System.gc()
            val isTextExists = message.isNotBlank()
            val imageAttachments = getAttachmentsForType(Attachment.ATTACHMENT_IMAGE)
            // Only the first video is sent.
            val videoAttachments = getAttachmentsForType(Attachment.ATTACHMENT_VIDEO)
            val attachment = if (videoAttachments.isNotEmpty()) videoAttachments[0] else null
            val isImageExists = imageAttachments.isNotEmpty()
            val isVideoExists = attachment != null

            if(isTextExists || isImageExists || isVideoExists) {

                // Image-only messages get a single space as text; hasMessage still reports false
                // because isTextExists is unchanged.
                if(isImageExists && !isTextExists) {
                    text = " "
                }

                // Attachments without a uri are dropped, so filePaths can be shorter than
                // imageAttachments while hasPhoto stays true.
                val filePaths = imageAttachments
                        .asSequence()
                        .mapNotNull { it.uri?.toString() }
                        .toMutableList()

                // For example, three images with uris plus a video gives 4; videos beyond the
                // first are not counted.
                val imageCount = filePaths.size + if(isVideoExists) 1 else 0

                mediaUploadLogger.beganSendingSelectedAssets(imageCount)
                subscriber.onSuccess(
                        MessageData(
                                hasPhoto = isImageExists,
                                hasMessage = isTextExists,
                                msgContent = text,
                                images = filePaths,
                                hasVideo = isVideoExists,
                                pendingOutgoingVideo =attachment
                        )
                )
            } else {
                // Blank text with no attachments, such as "  ", ends here as an error.
                subscriber.onError(IllegalStateException("Message has to be text, image or video format"))
            }
        }
    }
}
