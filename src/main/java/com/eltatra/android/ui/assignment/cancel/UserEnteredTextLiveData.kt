/*
 * Holds the free text used as the reason when the selected key is "other".
 */
package com.eltatra.android.ui.assignment.cancel

import androidx.lifecycle.MutableLiveData
import com.eltatra.android.utils.inject.PerActivity
import javax.inject.Inject

@PerActivity
open class UserEnteredTextLiveData @Inject constructor() : MutableLiveData<String>()
