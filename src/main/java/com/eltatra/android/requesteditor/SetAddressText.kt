/*
 * Address action carrying text to show; the text may be null.
 */
package com.eltatra.android.requesteditor

class SetAddressText(val text: String?) : AddressAction()
