/*
 * Reports RxJava errors to remote logging as a new handled exception that carries only the error's
 * message.
 */
package com.eltatra.android.requesteditor

import com.eltatra.api.LogManager

import io.reactivex.functions.Consumer

object InitViewsErrorHandler : Consumer<Throwable> {
  override fun accept(error: Throwable) {
    LogManager.Remote.logHandledException(Exception(error.message))
  }
}
