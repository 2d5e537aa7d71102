/*
 * Singleton Space whose only content is its one float constructor argument.
 */
package com.eltatra.android.kibble

object BorderRadiusRound : Space(99999f)
