/*
 * Carries a CancellationResult through an Intent extra and then shows it to the user.
 * createResultIntent and getResult use the same private key, so a result can only be read from an
 * Intent built by createResultIntent. handleResult shows a long Snackbar for code -1 or a
 * one-button dialog for code 3, and does nothing for any other code.
 */
package com.eltatra.android.ui.assignment.cancel

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.android.material.snackbar.Snackbar
import com.eltatra.android.R
import com.eltatra.android.ui.app.RRoverDialog

class CancellationResultHelper {
    companion object {
        private const val KEY_RESULT = "KEY_RESULT"

        @JvmStatic
        fun createResultIntent(result: CancellationResult): Intent {
            return Intent().apply {
                putExtra(KEY_RESULT, result)
            }
        }

        @JvmStatic
        fun getResult(intent: Intent): CancellationResult? {
            // The nullable cast returns null when the extra is absent instead of throwing.
            return intent.getSerializableExtra(KEY_RESULT) as CancellationResult?
        }

        @JvmStatic
        fun handleResult(view: View, fragmentManager: FragmentManager, result: CancellationResult) {
            when (result.code) {
                -1 -> {
                    Snackbar.make(view, result.message, Snackbar.LENGTH_LONG).show()
                }
                3 -> {
                    val dialog = RRoverDialog.newInstance(
                        result.title,
                        result.message,
                        null,
                        view.context.getString(R.string.okay)
                    )
                    // The dialog's only button just closes it.
                    dialog.setPrimaryCtaClickListener(View.OnClickListener {
                        dialog.dismiss()
                    })
                    dialog.show(fragmentManager, "warning")
                }
            }
        }
    }
}
