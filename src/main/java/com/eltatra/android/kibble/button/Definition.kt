/*
 * Keys button colors by variant, style and state: each supported triple is one singleton object,
 * found by a search over all of them.
 */
package com.eltatra.android.kibble.button

sealed class Definition(
    val variant : Variant,
    val style : Style,
    val state : State) {
    companion object {
        // Return the definition for the passed values, or null if none matches.
        operator fun invoke(variant: Variant, style: Style, state: State): Definition? {
            // Reflection rebuilds this list on every call; mapNotNull keeps only the object
            // subclasses.
            val allDefinitions = Definition::class.sealedSubclasses.mapNotNull {
                it.objectInstance
            }
            for (definition in allDefinitions) {
                if (definition.variant == variant &&
                    definition.style == style &&
                    definition.state == state) return definition
            }
            return null
        }
    }
}
