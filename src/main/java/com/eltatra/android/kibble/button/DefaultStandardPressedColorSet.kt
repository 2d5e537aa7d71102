/*
 * Pressed default standard buttons keep the normal state's text and border, with the background
 * changed to the pressed primary token.
 */
package com.eltatra.android.kibble.button

import com.eltatra.android.kibble.InteractiveBackgroundPrimaryPressed
import com.eltatra.android.kibble.InteractiveBorderPrimary
import com.eltatra.android.kibble.TextSecondary

object DefaultStandardPressedColorSet : ColorSet(
    textColor = TextSecondary,
    backgroundColor = InteractiveBackgroundPrimaryPressed,
    borderColor = InteractiveBorderPrimary)
