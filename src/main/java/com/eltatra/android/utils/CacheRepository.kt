/*
 * Stores images fetched from a URL as files in one app-private directory and deletes them again.
 * cacheImage names each file with a random UUID plus .png and lets the bitmap loader write it,
 * returning a Single that yields a Uri; deleteCachedImage maps a Uri string or bare name back into
 * that same directory.
 */
package com.eltatra.android.utils

import android.content.Context
import android.net.Uri
import com.eltatra.android.images.repository.GlideBitmapLoader
import com.eltatra.android.ui.dashboard.v2.FileWriter
import com.eltatra.android.utils.inject.UseAppContext
import io.reactivex.Single
import java.io.File
import java.util.UUID
import javax.inject.Inject

class CacheRepository @Inject constructor(
        private val glideBitmapLoader: GlideBitmapLoader,
        private val fileWriter: FileWriter,
        @UseAppContext private val context: Context
) {

    companion object {
        const val DEFAULT_DIR = "cache-dir"
    }

    private fun getCachedImageFile(filename: String): File {
        val dir = context.getDir(DEFAULT_DIR, Context.MODE_PRIVATE)
        return File(dir, filename)
    }

    fun cacheImage(url: String): Single<Uri> {
        val cachedImageFile = getCachedImageFile("${UUID.randomUUID()}.png")
        return glideBitmapLoader.loadImageData(url, cachedImageFile)
    }

    fun deleteCachedImage(file: String?) {
        val uri = file?.let { Uri.parse(it) }
        // Only the last path segment is kept, so a full Uri or path resolves to a name inside the
        // cache directory; if the parsed Uri has no path segment, the raw string is used instead.
        val filename = uri?.lastPathSegment ?: file
        if (filename != null) {
            val cachedImageFile = getCachedImageFile(filename)
            fileWriter.delete(cachedImageFile)
        }
    }
}
