/*
 * The action returned when a requested navigation needs no fragment loaded.
 */
package com.eltatra.android

object None : MainActivityAction()
