/*
 * Holds the urls of the selected scheduled walks, which the summary factory matches against
 * Walk.url.
 */
package com.eltatra.android.ui.assignment.cancel

import androidx.lifecycle.MutableLiveData
import com.eltatra.android.utils.inject.PerActivity
import javax.inject.Inject

@PerActivity
open class SelectedScheduledWalksLiveData @Inject constructor() : MutableLiveData<MutableList<String>>()
