/*
 * Three display kinds, used as the required type of a BlockInfo.
 */
package com.eltatra.android.requesteditor

enum class BlockDisplayType {
  HARD,
  SOFT,
  GONE
}
