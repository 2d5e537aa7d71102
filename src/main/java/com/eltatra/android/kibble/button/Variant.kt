package com.eltatra.android.kibble.button

/**
 * @ignore
 */
sealed class Variant(private val stringRepresentation: String) {
    /**
     * @ignore
     */
    companion object {
        /**
         * @ignore
         */
        operator fun invoke(stringRepresentation: String): Variant? =
            Variant::class.sealedSubclasses.mapNotNull { it.objectInstance }
                .find { it.stringRepresentation == stringRepresentation }
    }
}
