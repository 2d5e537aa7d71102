/*
 * Loads an image from a source string through Glide, writes it as a JPEG into the given file and
 * emits a Uri parsed from that file's path. All work runs inside one Single.create block, so
 * nothing starts until subscription, and the Glide call blocks whichever thread subscribes.
 */
package com.eltatra.android.images.repository

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.Glide
import com.eltatra.android.utils.inject.UseAppContext
import io.reactivex.Single
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

open class GlideBitmapLoader @Inject constructor(
    @UseAppContext private val context: Context
) {

    open fun loadImageData(
        origin: String,
        destiny: File
    ): Single<Uri> {
        return Single.create { emitter ->
            var bitmap: Bitmap? = null
            val fileOutputStream = FileOutputStream(destiny)
            try {
                // get() waits for Glide to deliver the bitmap, and any load failure drops into the
                // catch block.
                bitmap = Glide.with(context)
                    .asBitmap()
                    .load(origin)
                    .submit().get()

                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    90,
                    fileOutputStream
                )
            } catch (exception: Exception) {
                if (!emitter.isDisposed) emitter.onError(exception)
            } finally {
                // Recycling in finally frees the bitmap whether compression succeeded or threw.
                if (bitmap != null && !bitmap.isRecycled) {
                    bitmap.recycle()
                }
                fileOutputStream.flush()
                fileOutputStream.close()
                // Skipped when onError above has already disposed the emitter
                if (!emitter.isDisposed) emitter.onSuccess(Uri.parse(destiny.path))
            }
        }
    }
}
