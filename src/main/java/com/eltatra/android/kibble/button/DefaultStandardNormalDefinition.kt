/*
 * Singleton key for default-variant, standard-style buttons in the normal state.
 */
package com.eltatra.android.kibble.button

object DefaultStandardNormalDefinition : Definition(
    variant = DefaultVariant,
    style = StandardStyle,
    state = NormalState
)
