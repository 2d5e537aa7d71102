/*
 * Exposes ClientHelper.commonErrorResponse as an injectable instance method, passing the optional
 * context and the task straight through.
 */
package com.eltatra.android.wrappers

import android.content.Context

import bolts.Task

import com.eltatra.android.api.ClientHelper

import javax.inject.Inject

class ClientHelperWrapper
@Inject
constructor() {

    fun <T> commonErrorResponse(context: Context?, task: Task<T>) {
        ClientHelper.commonErrorResponse(context, task)
    }
}
