package com.eltatra.android.kibble

/**
 * Binds the 400 weight to its regular font file asset.
 */
object Weight400 : Weight(fileName = "Averta-Regular") {}
