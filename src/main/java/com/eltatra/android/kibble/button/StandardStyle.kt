package com.eltatra.android.kibble.button

/**
 * @suppress
 */
object StandardStyle : Style("normal")
