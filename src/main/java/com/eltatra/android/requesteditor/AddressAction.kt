/*
 * Empty sealed root for address actions, with no members of its own.
 */
package com.eltatra.android.requesteditor

sealed class AddressAction
