package com.eltatra.android.kibble.button

import com.eltatra.android.kibble.Space2X
import com.eltatra.android.kibble.Space4X
import com.eltatra.android.kibble.Text100

/**
 * Small button size: Text100 typography with 4X horizontal and 2X vertical padding.
 */
object SmallSize : Size(typography = Text100, horizontalSpace = Space4X, verticalSpace = Space2X, stringRepresentation = "small")
