/*
 * Resolves the text, background and border colors a button draws with from its variant, style and
 * state. The lookup takes two steps: Definition turns the triple into one of its singleton
 * objects, then the companion's when maps that object to the ColorSet singleton of the same name.
 * Each concrete ColorSet is an object that fixes all three colors.
 */
package com.eltatra.android.kibble.button

import com.eltatra.android.kibble.Color

/**
 * The colors are set at construction and are read-only, so each subclass object carries one fixed
 * palette.
 */
sealed class ColorSet(
    val textColor : Color,
    val backgroundColor: Color,
    val borderColor : Color) {

    companion object {
        /**
         * Callers write ColorSet(variant, style, state). Example: FlatVariant, DestructiveStyle
         * and PressedState find FlatDestructivePressedDefinition and return
         * FlatDestructivePressedColorSet, which gives Red700 text, an
         * InteractiveBackgroundErrorPressed background and a NoneColor border.
         */
        operator fun invoke(variant : Variant, style : Style, state : State) : ColorSet {
            // A triple with no matching Definition object yields null, and the elvis after let
            // then returns DefaultStandardNormalColorSet instead of failing.
            return Definition(variant, style, state)?.let {
                // The when is the result of let and has no else, so it must cover every Definition
                // subclass; adding a Definition object means adding a branch here too.
                definition -> when(definition) {
                    DefaultStandardNormalDefinition -> DefaultStandardNormalColorSet
                    DefaultStandardPressedDefinition -> DefaultStandardPressedColorSet
                    DefaultStandardDisabledDefinition -> DefaultStandardDisabledColorSet
                    DefaultDestructiveNormalDefinition -> DefaultDestructiveNormalColorSet
                    DefaultDestructivePressedDefinition -> DefaultDestructivePressedColorSet
                    DefaultDestructiveDisabledDefinition -> DefaultDestructiveDisabledColorSet
                    PrimaryStandardNormalDefinition -> PrimaryStandardNormalColorSet
                    PrimaryStandardPressedDefinition -> PrimaryStandardPressedColorSet
                    PrimaryStandardDisabledDefinition -> PrimaryStandardDisabledColorSet
                    PrimaryDestructiveNormalDefinition -> PrimaryDestructiveNormalColorSet
                    PrimaryDestructivePressedDefinition -> PrimaryDestructivePressedColorSet
                    PrimaryDestructiveDisabledDefinition -> PrimaryDestructiveDisabledColorSet
                    PrimaryBlueNormalDefinition -> PrimaryBlueNormalColorSet
                    PrimaryBlueNormalPressedDefinition -> PrimaryBlueNormalPressedColorSet
                    PrimaryBlueNormalDisabledDefinition -> PrimaryBlueNormalDisabledColorSet
                    PrimaryBlueDestructiveNormalDefinition -> PrimaryBlueDestructiveNormalColorSet
                    PrimaryBlueDestructiveNormalPressedDefinition -> PrimaryBlueDestructiveNormalPressedColorSet
                    PrimaryBlueDestructiveNormalDisabledDefinition -> PrimaryBlueDestructiveNormalDisabledColorSet
                    FlatStandardNormalDefinition -> FlatStandardNormalColorSet
                    FlatStandardPressedDefinition -> FlatStandardPressedColorSet
                    FlatStandardDisabledDefinition -> FlatStandardDisabledColorSet
                    FlatDestructiveNormalDefinition -> FlatDestructiveNormalColorSet
                    FlatDestructivePressedDefinition -> FlatDestructivePressedColorSet
                    FlatDestructiveDisabledDefinition -> FlatDestructiveDisabledColorSet
                    LinkStandardNormalDefinition -> LinkStandardNormalColorSet
                    LinkStandardPressedDefinition -> LinkStandardPressedColorSet
                    LinkStandardDisabledDefinition -> LinkStandardDisabledColorSet
                    LinkDestructiveNormalDefinition -> LinkDestructiveNormalColorSet
                    LinkDestructivePressedDefinition -> LinkDestructivePressedColorSet
                    LinkDestructiveDisabledDefinition -> LinkDestructiveDisabledColorSet
                }
            } ?: DefaultStandardNormalColorSet
        }
    }
}
