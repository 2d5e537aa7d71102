/*
 * Bundles the detail text, checkmark visibility value and selection callback for one section.
 */
package com.eltatra.android.requesteditor.sections

data class VerifyPhoneSectionPresentation(val detailText: String,
                                          val verifiedCheckmarkVisibility: Int,
                                          val selectedCallback: ()-> Unit)
