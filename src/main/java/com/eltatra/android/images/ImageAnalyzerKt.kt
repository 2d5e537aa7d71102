@file:JvmName("ImageAnalyzerKt")

package com.eltatra.android.images

/**
 * Byte count below which a file with a JPEG extension is treated as corrupted.
 */
const val JPEG_MIN_SIZE = 124
