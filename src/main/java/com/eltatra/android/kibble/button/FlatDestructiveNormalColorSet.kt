package com.eltatra.android.kibble.button

import com.eltatra.android.kibble.NoneColor
import com.eltatra.android.kibble.TextError

/**
 * Only the text carries colour here, and TextError marks it as destructive.
 */
object FlatDestructiveNormalColorSet : ColorSet(
    textColor = TextError,
    backgroundColor = NoneColor /* Does not have background color */,
    borderColor = NoneColor /* Does not have border color */)
