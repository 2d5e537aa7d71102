package com.eltatra.android.dialogs

import android.content.Context
import android.content.Intent
import com.eltatra.android.injection.RoverDialogFragmentActivity

inline fun <reified T : Enum<RoverDialogs>> T.openDialog(context: Context, vararg extras: Pair<String, String>) {

    // Maps the receiver back to its RoverDialogs constant by ordinal.
    val dialog = RoverDialogs.values()[this.ordinal]

    with (Intent(context, RoverDialogFragmentActivity::class.java)) {
        putExtra(RoverDialogFragmentActivity.CLAZZ, dialog.clazz.java.canonicalName)
        putExtra(RoverDialogFragmentActivity.RES, dialog.res)

        extras.forEach { putExtra(it.first, it.second) }
        // Uses startActivity, so no result is returned to the caller.
        context.startActivity(this)
    }
}
