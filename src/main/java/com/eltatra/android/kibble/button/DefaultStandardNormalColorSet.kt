/*
 * Fallback palette that ColorSet returns when no Definition matches: TextSecondary text on the
 * primary interactive background and border.
 */
package com.eltatra.android.kibble.button

import com.eltatra.android.kibble.InteractiveBackgroundPrimary
import com.eltatra.android.kibble.InteractiveBorderPrimary
import com.eltatra.android.kibble.TextSecondary

object DefaultStandardNormalColorSet : ColorSet(
    textColor = TextSecondary,
    backgroundColor = InteractiveBackgroundPrimary,
    borderColor = InteractiveBorderPrimary)
