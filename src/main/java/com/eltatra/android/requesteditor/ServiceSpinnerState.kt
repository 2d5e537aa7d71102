/*
 * Empty sealed base, so a when over spinner states can be checked for exhaustiveness.
 */
package com.eltatra.android.requesteditor

sealed class ServiceSpinnerState
