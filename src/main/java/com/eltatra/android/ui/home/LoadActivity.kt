package com.eltatra.android.ui.home

import android.os.Bundle

/**
 * An activity for the nav bar screen to start, with the extras to hand it (nothing is started
 * without extras).
 */
class LoadActivity<T>(
    val activity: Class<T>,
    val bundle: Bundle?
)
