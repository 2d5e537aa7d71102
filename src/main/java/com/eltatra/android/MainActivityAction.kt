/*
 * Sealed base for the actions the presenter returns to MainActivity.showScreen.
 */
package com.eltatra.android

sealed class MainActivityAction
