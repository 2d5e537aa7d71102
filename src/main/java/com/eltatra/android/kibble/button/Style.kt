package com.eltatra.android.kibble.button

/**
 * @ignore
 */
sealed class Style(private val stringRepresentation: String) {
    /**
     * @ignore
     */
    companion object {
        /**
         * @ignore
         */
        operator fun invoke(stringRepresentation: String): Style? =
            Style::class.sealedSubclasses.mapNotNull { it.objectInstance }
                .find { it.stringRepresentation == stringRepresentation }
    }
}
