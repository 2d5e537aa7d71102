/*
 * Default button size: Text200 typography, Space6X horizontal and Space3X vertical spacing,
 * labelled "default".
 */
package com.eltatra.android.kibble.button

import com.eltatra.android.kibble.Space3X
import com.eltatra.android.kibble.Space6X
import com.eltatra.android.kibble.Text200

object DefaultSize : Size(
    stringRepresentation = "default",
    typography = Text200,
    horizontalSpace = Space6X,
    verticalSpace = Space3X)
