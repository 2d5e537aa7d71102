/*
 * Creates a temporary image file for an external app and returns a content Uri for it through
 * FileProvider, using the fixed "com.eltatra.android" authority.
 */
package com.eltatra.android.images

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider

import com.eltatra.android.utils.inject.UseAppContext

import javax.inject.Inject

class FileProviderWrapper @Inject constructor(@UseAppContext private val context: Context) {
    fun createTempImageFile(): Uri {
        val imageFile = OutgoingFileUtil.createTempImageFileForExternalApp(context)
        return FileProvider.getUriForFile(context, "com.eltatra.android", imageFile)
    }
}
