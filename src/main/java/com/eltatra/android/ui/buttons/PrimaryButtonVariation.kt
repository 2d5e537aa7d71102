/*
 * Color schemes for PrimaryButton, matched case-insensitively from attribute text.
 */
package com.eltatra.android.ui.buttons

enum class PrimaryButtonVariation {
  NORMAL, DESTRUCTIVE, CONTRAST;

  companion object {
    fun getStyleByName(name: String) = PrimaryButtonVariation.valueOf(name.uppercase())
  }
}
