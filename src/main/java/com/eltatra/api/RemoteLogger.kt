/*
 * Declares remote logging hooks with empty default bodies, so implementers override only what they
 * need.
 */
package com.eltatra.api

interface RemoteLogger {
  fun logDevEvent(event: DevEvent?) {}
  fun logHandledException(e: java.lang.Exception?) {}
  fun logUnhandledException(e: Throwable?) {}
  fun leaveBreadcrumb(breadcrumb: String) {}
  fun onMetadataChanged() {}
  fun flush() {}
}
