/*
 * Exposes launching an intent for a result as a Single of its result code and returned data, with
 * the launching and waiting handled by RxFragment.
 */
package com.eltatra.android.reactive

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import io.reactivex.Single
import javax.inject.Inject

class RxActivityResult @Inject constructor(private val activity: FragmentActivity) {

    data class ActivityResult(val resultCode: Int, val data: Intent?)

    fun startActivityForResult(intent: Intent): Single<ActivityResult> {
        return RxFragment.reactiveActivityResult(activity, intent)
    }

}
