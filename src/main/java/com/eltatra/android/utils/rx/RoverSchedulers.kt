package com.eltatra.android.utils.rx

import io.reactivex.a0_2

import javax.inject.Inject

import o6.a_2

/**
 * Holds no state; each call returns a fresh lookup from the static accessors.
 */
class RoverSchedulers @Inject constructor() {
  fun io(): a0_2 = a_2.c()
  fun mainThread(): a0_2 = i6.a_2.a()
  fun single(): a0_2 = a_2.d()
}
