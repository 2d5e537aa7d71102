/*
 * Height sizes for PrimaryButton, matched case-insensitively from attribute text.
 */
package com.eltatra.android.ui.buttons

enum class PrimaryButtonStyle {
  LARGE, MEDIUM, SMALL;

  companion object {
    fun getStyleByName(name: String) = PrimaryButtonStyle.valueOf(name.uppercase())
  }
}
