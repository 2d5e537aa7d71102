package com.eltatra.android.tracking

import com.eltatra.api.Utils
import java.util.LinkedHashMap
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a singleton, the session guid and the url-to-guid cache are shared by every caller for the
 * life of the app.
 */
@Singleton
class MediaUploadLogger @Inject constructor(private val trackers: Trackers) {

    /**
     * Replaced only in initiatedAssetSelection, so events sent before the first selection carry
     * the guid created at construction.
     */
    private var uploadSessionGuid = Utils.getUUID()   // media session guid
    /**
     * Entries are only ever added, never removed here; replaceKey leaves the old key mapped as
     * well.
     */
    private val assetGuids = LinkedHashMap<String, String>() //media asset local Url to asset Guid

    private enum class MediaType {IMAGE,
                                  VIDEO   }

    private fun assetCapturedFromCamera(mediaType: MediaType) {
        val event = newMediaUploadEvent(AnalyticEvent.Type.AssetCapturedFromCamera)

        // Enum names are sent lower-cased, e.g. IMAGE becomes "image".
        event.putExtra("mediaType", mediaType.name.lowercase(Locale.ROOT))

        trackers.sendAnalyticEvent(event)
    }

    private fun assetSelectedFromGallery(mediaType: MediaType, numberOfAssets: Int) {
        val event = newMediaUploadEvent(AnalyticEvent.Type.AssetSelectedFromGallery)

        event.putExtra("mediaType", mediaType.name.lowercase(Locale.ROOT))
        event.putExtra("numberAssets", numberOfAssets)

        trackers.sendAnalyticEvent(event)
    }

    private fun canceledAssetEvent(eventType: AnalyticEvent.Type, mediaType: MediaType) {
        val event = newMediaUploadEvent(eventType)

        event.putExtra("mediaType", mediaType.name.lowercase(Locale.ROOT))

        trackers.sendAnalyticEvent(event)
    }

    /**
     * Every event gets the current session guid, so all events between two initiatedAssetSelection
     * calls share one guid.
     */
    private fun newMediaUploadEvent(eventType: AnalyticEvent.Type): AnalyticEvent {
        val event = AnalyticEvent(eventType)
        event.putExtra("uploadSessionGuid", uploadSessionGuid)
        return event
    }

    private enum class MediaSource {CAMERA,
                                    GALLERY   }

    private fun selectedAssetSource(mediaSource: MediaSource, mediaType: MediaType) {
        val event = newMediaUploadEvent(AnalyticEvent.Type.SelectedAssetSource)

        event.putExtra("mediaSource", mediaSource.name.lowercase(Locale.getDefault()))
        event.putExtra("mediaType", mediaType.name.lowercase(Locale.ROOT))

        trackers.sendAnalyticEvent(event)
    }

    private fun uploadStateEvent(eventType: AnalyticEvent.Type, mediaType: MediaType, mediaAssetGuid: String) {
        val event = newMediaUploadEvent(eventType)

        event.putExtra("mediaType", mediaType.name.lowercase(Locale.ROOT))
        event.putExtra("mediaAssetGuid", mediaAssetGuid)

        trackers.sendAnalyticEvent(event)
    }

    /**
     * This will only be called once the user has selected all the assets they wish to send and has
     * started sending them.
     *
     * @param numberOfAssets How many assets will be sent. Both images and videos are included in this
     */
    fun beganSendingSelectedAssets(numberOfAssets: Int) {
        // numberAssets counts images and videos together.
        val event = newMediaUploadEvent(AnalyticEvent.Type.BeganSendingSelectedAssets)

        event.putExtra("numberAssets", numberOfAssets)

        trackers.sendAnalyticEvent(event)
    }

    /**
     * @param mediaUrl String
     * @param guid String
     * Cache new guid and return it, or
     * return the guid already cached for the media url
     */

    fun cacheGuid(mediaUrl: String, guid: String): String {
        // First write wins: cacheGuid("a", "g1") returns "g1", and a later cacheGuid("a", "g2")
        // still returns "g1" and keeps "g1".
        if(assetGuids[mediaUrl] != null){
            return assetGuids[mediaUrl]!!
        }
        else{
            assetGuids[mediaUrl] = guid
            return guid
        }
    }

    /**
     * Call this when the user cancels the 'Asset Source Selection' dialog
     */
    fun canceledAssetSourceSelection() {
        val event = newMediaUploadEvent(AnalyticEvent.Type.CanceledAssetSourceSelection)

        // no other fields to add

        trackers.sendAnalyticEvent(event)
    }

    /**
     * Call this when the user cancels the 'Image Capture' dialog
     */
    fun canceledImageCapture() {
        // Image and video cancels share one event type each and are told apart only by mediaType.
        canceledAssetEvent(AnalyticEvent.Type.CanceledAssetCapture, MediaType.IMAGE)
    }

    /**
     * Call this when the user cancels the 'Image Selection' dialog
     */
    fun canceledImageSelection() {
        canceledAssetEvent(AnalyticEvent.Type.CanceledAssetSelection, MediaType.IMAGE)
    }

    /**
     * Call this when the user cancels the 'Video Capture' dialog
     */
    fun canceledVideoCapture() {
        canceledAssetEvent(AnalyticEvent.Type.CanceledAssetCapture, MediaType.VIDEO)
    }

    /**
     * Call this when the user cancels the 'Video Selection' dialog
     */
    fun canceledVideoSelection() {
        canceledAssetEvent(AnalyticEvent.Type.CanceledAssetSelection, MediaType.VIDEO)
    }

    /**
     * Call this when the user capture an image from the camera
     */
    fun imageAssetCapturedFromCamera() {
        assetCapturedFromCamera(MediaType.IMAGE)
    }

    /**
     * Call this when the user deletes a failed upload
     * @param mediaUrl The media url for the asset to be deleted
     */
    fun imageDeletedFailedUpload(mediaUrl:String) {
        // Upload-state events need a guid cached for this url via cacheGuid or replaceKey; for an
        // unknown url nothing is sent.
        assetGuids[mediaUrl]?.let {
            uploadStateEvent(AnalyticEvent.Type.DeletedFailedUpload, MediaType.IMAGE, it)
        }
    }

    /**
     * Call this before the user tries to retry a failed upload
     * @param mediaUrl The media url for the asset that needs to be resent
     */
    fun imageFailedUploadRetryInProgress(mediaUrl:String) {
        assetGuids[mediaUrl]?.let {
            uploadStateEvent(AnalyticEvent.Type.FailedUploadRetryInProgress, MediaType.IMAGE, it)
        }
    }

    /**
     * Call this after a retry attempt for a failed upload
     * @param mediaUrl The media url for the asset that needs to be resent
     */
    fun imageRetriedFailedUpload(mediaUrl:String) {
        assetGuids[mediaUrl]?.let {
            uploadStateEvent(AnalyticEvent.Type.RetriedFailedUpload, MediaType.IMAGE, it)
        }
    }

    /**
     * Call this when an image is selected from the gallery
     * @param numberOfAssets the total number of assets selected. This should only be called once
     *      for a given selection session - ie. after the initiated asset selection event.
     */
    fun imageSelectedFromGallery(numberOfAssets: Int) {
        assetSelectedFromGallery(MediaType.IMAGE, numberOfAssets)
    }

    /**
     * Call this when a given media asset has completed uploading
     * @param mediaUrl The media url for the asset that has finished uploading
     */
    fun imageUploadCompleted(mediaUrl: String) {
        assetGuids[mediaUrl]?.let {
            uploadStateEvent(AnalyticEvent.Type.UploadCompleted, MediaType.IMAGE, it)
        }
    }

    /**
     * Call this when a given media asset has started uploading
     * @param mediaUrl The media url for the asset that has started uploading
     */
    fun imageUploadingInProgress(mediaUrl: String) {
        assetGuids[mediaUrl]?.let {
            uploadStateEvent(AnalyticEvent.Type.UploadingInProgress, MediaType.IMAGE, it)
        }
    }

    /**
     * Call this when the user wants to send a media asset (picture or video). This event
     * should be fired before any asset source has been selected.
     */
    fun initiatedAssetSelection() {
        // create a new uploadSessionGuid every time asset selection is initiated

        uploadSessionGuid = Utils.getUUID()

        // Must follow the reassignment so this event already carries the new session guid.
        val event = newMediaUploadEvent(AnalyticEvent.Type.InitiatedAssetSelection)

        // no other fields to add

        trackers.sendAnalyticEvent(event)
    }

    /**
     * Call this when the user cancels a selected media asset
     */
    fun removedSelectedAsset() {
        val event = newMediaUploadEvent(AnalyticEvent.Type.RemovedSelectedAsset)

        // no other fields to add

        trackers.sendAnalyticEvent(event)
    }

    /**
     * Copies the guid stored under the old media url key to the new media url key
     * @param old the old key in the hashmap
     * @param new the new key for the hashmap
     */

    fun replaceKey(old:String, new:String){
        // Does nothing when old has no guid; otherwise overwrites any guid under new, unlike
        // cacheGuid.
        if(assetGuids[old] != null){
            assetGuids[new] = assetGuids[old]!!
        }
    }

    /**
     * Call this when the user selects the `Image Camera` source
     */
    fun selectedCameraImageSource() {
        selectedAssetSource(MediaSource.CAMERA, MediaType.IMAGE)
    }

    /**
     * Call this when the user selects the `Video Camera` source
     */
    fun selectedCameraVideoSource() {
        selectedAssetSource(MediaSource.CAMERA, MediaType.VIDEO)
    }

    /**
     * Call this when the user selects the `Image Gallery` source
     */
    fun selectedGalleryImageSource() {
        selectedAssetSource(MediaSource.GALLERY, MediaType.IMAGE)
    }

    /**
     * Call this when the user selects the `Video Gallery` source
     */
    fun selectedGalleryVideoSource() {
        selectedAssetSource(MediaSource.GALLERY, MediaType.VIDEO)
    }

    /**
     * Call this when the user capture a video from the camera
     */
    fun videoAssetCapturedFromCamera() {
        assetCapturedFromCamera(MediaType.VIDEO)
    }

    /**
     * Call this when the user deletes a failed upload
     * @param mediaUrl The media url for the asset to be deleted
     */
    fun videoDeletedFailedUpload(mediaUrl:String) {
        // As with images, an uncached url sends nothing.
        assetGuids[mediaUrl]?.let {
            uploadStateEvent(AnalyticEvent.Type.DeletedFailedUpload, MediaType.VIDEO, it)
        }
    }

    /**
     * Call this before the user tries to retry a failed upload
     * @param mediaUrl The media url for the asset that needs to be resent
     */
    fun videoFailedUploadRetryInProgress(mediaUrl:String) {
        assetGuids[mediaUrl]?.let {
            uploadStateEvent(AnalyticEvent.Type.FailedUploadRetryInProgress, MediaType.VIDEO, it)
        }
    }

    /**
     * Call this after a retry attempt for a failed upload
     * @param mediaUrl The media url for the asset that needs to be resent
     */
    fun videoRetriedFailedUpload(mediaUrl:String) {
        assetGuids[mediaUrl]?.let {
            uploadStateEvent(AnalyticEvent.Type.RetriedFailedUpload, MediaType.VIDEO, it)
        }
    }

    /**
     * Call this when a video is initially selected from the gallery
     * @param numberOfAssets the total number of assets selected. This should only be called once
     *      for a given selection session - ie. after the initiated asset selection event.
     */
    fun videoSelectedFromGallery(numberOfAssets: Int) {
        assetSelectedFromGallery(MediaType.VIDEO, numberOfAssets)
    }

    /**
     * Call this when a given media asset has completed uploading
     * @param mediaUrl The media url for the asset that has finished uploading
     */
    fun videoUploadCompleted(mediaUrl: String) {
        assetGuids[mediaUrl]?.let {
            uploadStateEvent(AnalyticEvent.Type.UploadCompleted, MediaType.VIDEO, it)
        }
    }

    /**
     * Call this when a given media asset has started uploading
     * @param mediaUrl The media url for the asset that has started uploading
     */
    fun videoUploadingInProgress(mediaUrl:String) {
        assetGuids[mediaUrl]?.let {
            uploadStateEvent(AnalyticEvent.Type.UploadingInProgress, MediaType.VIDEO, it)
        }
    }
}
