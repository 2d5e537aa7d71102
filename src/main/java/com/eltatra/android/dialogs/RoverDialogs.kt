/*
 * Launches RoverDialogFragmentActivity to host a dialog fragment. Each enum entry pairs a fragment
 * class with its layout. Both openers put the class's canonical name, the layout id and any string
 * extras into the Intent under the activity's CLAZZ and RES keys.
 */
package com.eltatra.android.dialogs

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.annotation.LayoutRes
import com.eltatra.android.R
import com.eltatra.android.injection.RoverDialogFragmentActivity
import com.eltatra.android.ui.conversation.archive.ArchiveReasonDialogFragment
import kotlin.reflect.KClass

enum class RoverDialogs(val clazz: KClass<*>, @LayoutRes val res: Int) {

    ARCHIVE_REASON(ArchiveReasonDialogFragment::class, R.layout.fragment_archive_reason);

    companion object {
        /**
         * The default request code of -1 is negative, so Android delivers no result to the caller.
         */
        @JvmStatic
        fun openDialog(
                activity: Activity,
                dialog: RoverDialogs,
                requestCode: Int = -1,
                vararg extras: Pair<String, String>
        ) = with(Intent(activity, RoverDialogFragmentActivity::class.java)) {
            putExtra(RoverDialogFragmentActivity.CLAZZ, dialog.clazz.java.canonicalName)
            putExtra(RoverDialogFragmentActivity.RES, dialog.res)

            extras.forEach { putExtra(it.first, it.second) }
            activity.startActivityForResult(this, requestCode)
        }
    }
}

inline fun <reified T : Enum<RoverDialogs>> T.openDialog(context: Context, vararg extras: Pair<String, String>) {

    // Turns the receiver back into a RoverDialogs entry by its ordinal. This opener uses
    // startActivity, so no result is returned.
    val dialog = RoverDialogs.values()[this.ordinal]

    with (Intent(context, RoverDialogFragmentActivity::class.java)) {
        putExtra(RoverDialogFragmentActivity.CLAZZ, dialog.clazz.java.canonicalName)
        putExtra(RoverDialogFragmentActivity.RES, dialog.res)

        extras.forEach { putExtra(it.first, it.second) }
        context.startActivity(this)
    }
}
