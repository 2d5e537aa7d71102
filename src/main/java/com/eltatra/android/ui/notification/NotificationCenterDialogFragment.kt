/*
 * Hosts NotificationCenterFragment inside a dialog. onCreate first sets the style, onCreateView
 * inflates a white container, and onViewCreated puts a new child into that container through
 * childFragmentManager.
 */
package com.eltatra.android.ui.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.eltatra.android.R

/**
 * This Fragment provides a full-screen dialog that wraps [NotificationCenterFragment].
 */
class NotificationCenterDialogFragment : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RoverThemeFullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false leaves attaching the view to the dialog, which takes the returned root.
        val view = LayoutInflater.from(requireContext())
                .inflate(R.layout.fragment_notification_center_dialog, container, false)
        view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.neutral_white))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragment = NotificationCenterFragment().apply {
            val args = Bundle().apply {
                // The key is present but holds a null value.
                putString("setHomeAsBack", null)
            }
            arguments = args
        }
        // replace swaps out any fragment already in the container, so the container never holds
        // two copies of the child after onViewCreated runs again.
        childFragmentManager.beginTransaction().replace(R.id.fragment_dialog_notification_center_container, fragment).commit()
    }
}
