/*
 * Address action holding a nullable address to hand to the editor.
 */
package com.eltatra.android.requesteditor

import com.eltatra.api.models.Address

class ShowAddressEditor(val address: Address?) : AddressAction()
