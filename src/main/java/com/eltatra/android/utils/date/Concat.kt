/*
 * Enumerates three ways of joining text, each usable as a UIDates Modification.
 */
package com.eltatra.android.utils.date

enum class Concat: UIDates.Modification {
    PunctuationOnly,
    And,
    MultiLine
}
