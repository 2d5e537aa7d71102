/*
 * When pressed, keeps the normal destructive text and border but swaps the background to Red100.
 */
package com.eltatra.android.kibble.button

import com.eltatra.android.kibble.InteractiveBorderPrimary
import com.eltatra.android.kibble.Red100
import com.eltatra.android.kibble.Red700

object DefaultDestructivePressedColorSet : ColorSet(
    textColor = Red700,
    backgroundColor = Red100,
    borderColor = InteractiveBorderPrimary)
