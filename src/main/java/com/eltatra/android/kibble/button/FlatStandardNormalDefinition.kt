/*
 * Singleton key for flat-variant, standard-style buttons in the normal state.
 */
package com.eltatra.android.kibble.button

object FlatStandardNormalDefinition : Definition(
    variant = FlatVariant,
    style = StandardStyle,
    state = NormalState
)
