/*
 * Asks the user to turn on location services and, on the settings button, opens the system
 * location source settings screen; cancel just closes the dialog.
 */
package com.eltatra.android.ui.dashboard.v2.dialog

import android.content.Intent
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity

import com.eltatra.android.R
import com.eltatra.android.ui.app.RRoverDialog

import javax.inject.Inject

/**
 * Request code for the settings screen; the result is delivered to the activity under 55, not to
 * this class, which registers no result handling.
 */
private const val REQ_CHANGE_SETTINGS = 55

class LocationSettingsDialog @Inject constructor(
    private val activity: AppCompatActivity
) {
    fun showDialog() {
        val dialog =
            RRoverDialog.newInstance(
                "",
                activity.getString(R.string.ask_to_enable_location_services),
                activity.getString(R.string.cancel),
                activity.getString(R.string.settings)
            )

        dialog.setSecondaryClickListener {
            dialog.dismiss()
        }
        dialog.setPrimaryClickListener {
            dialog.dismiss()
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            activity.startActivityForResult(intent, REQ_CHANGE_SETTINGS)
        }
        dialog.show(activity.supportFragmentManager, null)
    }
}
