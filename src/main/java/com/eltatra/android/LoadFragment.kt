/*
 * Main activity action telling showScreen to display a fragment under key.
 */
package com.eltatra.android

import androidx.fragment.app.Fragment

class LoadFragment(
        val fragment: Fragment,
        val key: String,
        val rowName: String? = null
) : MainActivityAction()
