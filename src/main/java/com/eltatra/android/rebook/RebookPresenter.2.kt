package com.eltatra.android.rebook

/**
 * Internal, so visible anywhere in this module but not outside it.
 */
internal const val GROOM_PROMO = "groom"
