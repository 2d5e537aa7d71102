/*
 * Gets images from the user, either from a camera capture or from a gallery chooser. Each path
 * first requests a runtime permission and then launches an activity through RxActivityResult. Both
 * emit the chosen Uris as strings, and an empty list stands for a cancelled or empty selection.
 */
package com.eltatra.android.images.repository

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.provider.MediaStore
import com.eltatra.android.R
import com.eltatra.android.images.FileProviderWrapper
import com.eltatra.android.permissions.RxPermissionRequester
import com.eltatra.android.reactive.RxActivityResult
import io.reactivex.Single
import java.io.IOException
import javax.inject.Inject

class ImageSelectionRepository @Inject constructor(
        private val fileProvider: FileProviderWrapper,
        private val permissionRequester: RxPermissionRequester,
        private val rxActivityResult: RxActivityResult,
        private val resources: Resources
) {

    @Throws(IOException::class)
    fun capturePhoto(): Single<List<String>> {
        // This runs when capturePhoto is called, before subscription, so the temp file is created
        // (or IOException thrown) even if permission is later refused.
        val cameraUri = fileProvider.createTempImageFile()
        return permissionRequester.requestPermission(Manifest.permission.CAMERA)
                .flatMap {
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // Placing the output Uri in clipData lets the grant flags below give the
                    // camera app read and write access to it.
                    intent.clipData = ClipData.newRawUri("", cameraUri)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    rxActivityResult.startActivityForResult(intent).toMaybe()
                }
                .map {
                    // The camera writes into cameraUri instead of returning data, so success is
                    // judged only by the result code.
                    if (it.resultCode != Activity.RESULT_OK) emptyList<String>()
                    else listOf(cameraUri.toString())
                }
                .toSingle(emptyList())
    }

    fun choosePhoto(): Single<List<String>> {
        val getGalleryIntent = Intent().apply {
            action = Intent.ACTION_GET_CONTENT
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            type = "image/*"
        }
        val intent = Intent.createChooser(getGalleryIntent, resources.getString(R.string.upload_photo))

        return permissionRequester.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .flatMapSingle {
                rxActivityResult.startActivityForResult(intent)
                    .map {
                        // A null result Intent yields an empty list.
                        it.data?.parseGalleryIntent()?.map { uri -> uri.toString() } ?: emptyList()
                    }
            }

    }

    /**
     * With multiple selection allowed, several picks arrive as clipData items, while a single pick
     * may come only in data. For example, itemCount 3 gives three Uris, and itemCount 0 falls back
     * to data or an empty list.
     */
    private fun Intent.parseGalleryIntent(): List<Uri> {
        val count = clipData?.itemCount ?: 0
        return if (count > 0) {
            (0 until count)
                .mapNotNull { clipData?.getItemAt(it) }
                .map { it.uri }
        } else {
            listOfNotNull(data)
        }
    }
}
