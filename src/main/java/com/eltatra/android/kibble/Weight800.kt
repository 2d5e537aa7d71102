package com.eltatra.android.kibble

/**
 * Binds the 800 weight to its extrabold font file asset.
 */
object Weight800 : Weight(fileName = "Averta-Extrabold") {}
