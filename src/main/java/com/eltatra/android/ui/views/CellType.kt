/*
 * Lists the card styles FeaturedSitterCell.setInfo chooses between when styling its inflated card.
 */
package com.eltatra.android.ui.views

enum class CellType {
    ELEVATION_0, ELEVATION_1, NO_CARD
}
