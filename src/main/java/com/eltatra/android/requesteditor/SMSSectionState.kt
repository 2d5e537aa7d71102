/*
 * Empty sealed base, so a when over its subtypes can be exhaustive.
 */
package com.eltatra.android.requesteditor

sealed class SMSSectionState
