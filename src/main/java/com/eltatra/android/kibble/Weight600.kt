package com.eltatra.android.kibble

/**
 * Binds the 600 weight to its semibold font file asset.
 */
object Weight600 : Weight(fileName = "Averta-Semibold") {}
