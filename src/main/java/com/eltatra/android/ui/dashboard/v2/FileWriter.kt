package com.eltatra.android.ui.dashboard.v2

import java.io.File

import javax.inject.Inject

/**
 * File operations on the app's cached visit images, kept behind a class so they can be injected.
 */
class FileWriter @Inject constructor() {

    /**
     * Deletes the file; false when it did not exist or could not be removed.
     */
    fun delete(file: File): Boolean {
        return file.exists() && file.delete()
    }
}
