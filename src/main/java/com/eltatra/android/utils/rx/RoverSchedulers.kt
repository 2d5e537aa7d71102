/*
 * Exposes RxJava's io and single schedulers and Android's main-thread scheduler through an
 * injectable instance instead of static calls.
 */
package com.eltatra.android.utils.rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import io.reactivex.schedulers.Schedulers

class RoverSchedulers @Inject constructor() {
  fun io(): Scheduler = Schedulers.io()
  fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
  fun single(): Scheduler = Schedulers.single()
}
