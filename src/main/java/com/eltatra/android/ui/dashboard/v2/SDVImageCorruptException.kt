/*
 * SDVError subclass with no extra state, catchable by class yet still typed.
 */
package com.eltatra.android.ui.dashboard.v2

class SDVImageCorruptException(errorType: SDVErrorType, message: String) : SDVError(errorType, message)
