/*
 * Gives each button size a typography and horizontal and vertical padding taken from Space values.
 * The companion's invoke finds a size by its string by scanning the sealed subclasses that are
 * objects, and it returns null when none matches.
 */
package com.eltatra.android.kibble.button

import com.eltatra.android.kibble.Space
import com.eltatra.android.kibble.Typography

/**
 * @ignore
 */
sealed class Size(
    val typography: Typography,
    horizontalSpace: Space,
    verticalSpace: Space,
    private val stringRepresentation: String
) {

    /**
     * Each padding is read from the Space's dp once, when the size object is built.
     */
    val horizontalPadding = horizontalSpace.dp

    val verticalPadding = verticalSpace.dp
    /**
     * @ignore
     */
    companion object {
        /**
         * @ignore
         */
        operator fun invoke(stringRepresentation: String): Size? =
            Size::class.sealedSubclasses.mapNotNull { it.objectInstance }
                .find { it.stringRepresentation == stringRepresentation }
    }
}
