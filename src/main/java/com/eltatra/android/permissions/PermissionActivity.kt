/*
 * Hosts a single runtime permission request outside any caller activity and reports back through a
 * ResultReceiver. The companion's requestPermission packs the permission and receiver into the
 * intent. onStart reads them back and asks the system. The result then either signals the
 * receiver, opens a settings dialog or just closes the activity. The receiver gets only a bare
 * request code and an empty Bundle, so the receiver must recheck the permission itself.
 */
package com.eltatra.android.permissions

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.ResultReceiver
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.eltatra.android.AndroidFWHelper

class PermissionActivity : FragmentActivity() {

    companion object {
        private const val KEY_RESULT_RECEIVER = "resultReceiver"
        private const val KEY_PERMISSION = "key_permission"
        private const val REQUEST_CODE = 1

        fun requestPermission(context: Context, permission: String, resultReceiver: ResultReceiver) {
            val intent = Intent(context, PermissionActivity::class.java)
            intent.putExtra(KEY_PERMISSION, permission)
            intent.putExtra(KEY_RESULT_RECEIVER, resultReceiver)
            // FLAG_ACTIVITY_NEW_TASK is needed because the context may be an application context
            // rather than an activity, and NO_ANIMATION keeps the screen from visibly switching.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_NO_ANIMATION
            context.startActivity(intent)
        }
    }

    private lateinit var resultReceiver: ResultReceiver
    /**
     * A missing extra yields an empty permission string rather than a null.
     */
    private val permission by lazy {
        intent.getStringExtra(KEY_PERMISSION) ?: ""
    }

    /**
     * Reached when returning from the settings screen. The receiver is signalled whatever the
     * result code is, leaving it to check whether the permission is now held.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        resultReceiver.send(requestCode, Bundle())
        finish()
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults, as when the request is interrupted, gives null and falls to the
        // else branch, which finishes without signalling the receiver.
        when (grantResults.firstOrNull()) {
            PackageManager.PERMISSION_DENIED -> {
                // Denied with no rationale to show means the system will not ask again, so the
                // user is pointed to settings instead.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    AndroidFWHelper.showPermissionSettingsDialog(this, permission, DialogInterface.OnCancelListener { finish(); overridePendingTransition(0, 0) })
                } else {
                    finish()
                    overridePendingTransition(0, 0)
                }
            }
            else -> {
                finish()
                if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                    resultReceiver.send(requestCode, Bundle())
                    @Suppress("DEPRECATION")
                    overridePendingTransition(0, 0)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        // Reassigned on every start, and a missing receiver ends the activity with an exception
        // before any request is made.
        resultReceiver = intent.getParcelableExtra<ResultReceiver>(KEY_RESULT_RECEIVER)
                ?: throw IllegalStateException(NullPointerException("Extra with key $KEY_RESULT_RECEIVER should contain a ${ResultReceiver::class.java.simpleName}").toString())
        ActivityCompat.requestPermissions(this, arrayOf(permission), REQUEST_CODE)
    }
}
