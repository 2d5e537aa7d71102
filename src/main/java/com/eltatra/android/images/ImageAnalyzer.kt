/*
 * Checks whether a Uri points to a JPEG that is too small to be valid. For content Uris the
 * extension comes from the resolver's MIME type, and otherwise from the path. Only JPEG or JPG
 * files are read; a read shorter than JPEG_MIN_SIZE bytes, a null read or any thrown failure
 * counts as corrupted.
 */
package com.eltatra.android.images

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap

import com.eltatra.api.LogManager

import java.io.File
import java.io.InputStream

import javax.inject.Inject

/**
 * Byte-count threshold below which a JPEG is treated as corrupted; a file of exactly this many
 * bytes passes.
 */
const val JPEG_MIN_SIZE = 124

class ImageAnalyzer @Inject constructor(private val context: Context) {
    private var inputStream: InputStream? = null
    private fun getExtension(uri: Uri) = when {
        uri.scheme == ContentResolver.SCHEME_CONTENT -> {
            MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))
        }
        uri.path != null -> {
            MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(uri.path!!)).toString())
        }
        else -> null
    }

    private fun isJPEG(uri: Uri): Boolean {
        val extension = getExtension(uri)
        return extension != null && (extension == ImageType.JPEG.extension || extension == ImageType.JPG.extension)
    }

    private fun readBytes(uri: Uri): ByteArray? {
        inputStream = context.contentResolver?.openInputStream(uri)
        return inputStream?.buffered()?.use {
            it.readBytes()
        }
    }

    fun isCorruptedJPEG(uri: Uri): Boolean {
        return if (isJPEG(uri)) {
            val corrupted = try {
                (readBytes(uri)?.size ?: -1) < JPEG_MIN_SIZE
            } catch (e: Throwable) {
                LogManager.Remote.sendLog("sdv", e, "isCorruptedJPEG validation error")
                true
            } finally {
                inputStream?.close()
            }
            corrupted
        } else false
    }

    enum class ImageType(val extension: String) {
        JPEG("jpeg"),
        JPG("jpg")
    }
}
