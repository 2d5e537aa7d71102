/*
 * Exception carrying an SDVErrorType with its message; open so subclasses can extend it.
 */
package com.eltatra.android.ui.dashboard.v2

open class SDVError(val errorType: SDVErrorType, message: String) : Exception(message)
