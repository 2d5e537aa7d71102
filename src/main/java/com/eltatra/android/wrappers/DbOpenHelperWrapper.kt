/*
 * Turns the static DbOpenHelper free-space check into an injectable instance call and returns its
 * answer unchanged.
 */
package com.eltatra.android.wrappers

import android.content.Context

import com.eltatra.android.storage.db.DbOpenHelper

import javax.inject.Inject

class DbOpenHelperWrapper
@Inject
constructor() {

    fun hasSufficientFreeSpace(context: Context): Boolean {
        return DbOpenHelper.hasSufficientFreeSpace(context)
    }
}
