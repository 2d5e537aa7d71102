/*
 * Empty sealed root for pet editor actions, with no members.
 */
package com.eltatra.android.requesteditor

sealed class PetEditorAction
