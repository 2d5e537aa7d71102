/*
 * Holds one mutable text value and is typed as a Model.
 */
package com.eltatra.api.models

data class RebookingBanner(
        var text: String
) : Model
