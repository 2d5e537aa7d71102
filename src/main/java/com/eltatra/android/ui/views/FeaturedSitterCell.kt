/*
 * Displays one featured sitter as a card row inside a LinearLayout. setInfo inflates the card
 * layout and adjusts its elevation, margins and background by CellType. It then loads the profile
 * image with Glide, fills name, distance and an HTML-formatted price, tags highlighted features,
 * and appends the card as a child.
 */
package com.eltatra.android.ui.views

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.eltatra.android.R
import com.eltatra.android.utils.RoverCurrencyUtils
import com.eltatra.android.utils.UrlHelper
import com.eltatra.api.models.Price
import com.eltatra.api.models.servicedelivery.DiscoverSitter

import kotlinx.android.synthetic.main.featured_sitter_cell_view.view.*

class FeaturedSitterCell : LinearLayout {

    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defaultStyleAttr: Int = 0) : super(context, attrs, defaultStyleAttr) {
        // Orientation becomes horizontal only when attributes are supplied, as in XML inflation;
        // the one-argument constructor passes null and keeps LinearLayout's default.
        attrs?.let {
            orientation = LinearLayout.HORIZONTAL
        }
    }

    // Each call inflates and appends a new card, so calling it twice on one view shows two cards.
    fun setInfo(sitter: DiscoverSitter, distance: String?, type: CellType) {
        // attachToRoot is false so the card can be styled first; addView at the end attaches it.
        val container = LayoutInflater.from(context).inflate(R.layout.featured_sitter_cell_view, this, false)

        // ELEVATION_1 falls into the else branch and keeps the elevation defined in the layout.
        when(type) {
            CellType.ELEVATION_0 -> container.featured_sitter_cell_card.cardElevation = 0f
            CellType.NO_CARD -> {
                val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                // setMargins takes raw pixel values, so these are not scaled by screen density.
                params.setMargins(4,2,20,6)
                container.featured_sitter_cell_card.layoutParams = params
                container.featured_sitter_cell_card.cardElevation = 0f
                // A fully transparent color removes the container background.
                container.setBackgroundColor(Color.TRANSPARENT)
            }
            else -> {}
        }

        // A missing image falls back to an empty string before URL fixing.
        Glide.with(context).asBitmap()
                .load(UrlHelper.fixUriString(sitter.defaultImage?.medium ?: ""))
                .into(container.profile_pic)
        container.name.text = sitter.personName
        container.distance.text = distance
        // A missing price becomes Price(0f) with a null currency code.
        val formattedPrice = RoverCurrencyUtils.formatCurrency(sitter.priceObj?.amount ?: Price(0f), sitter.priceObj?.currencyIso)

        // API 24 and later need the flags overload; older versions only have the deprecated
        // single-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            container.price.text = Html.fromHtml(
                    kotlin.String.format(resources.getString(R.string.discover_new_sitter_price),
                            formattedPrice),
                    Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            container.price.text = Html.fromHtml(
                    kotlin.String.format(resources.getString(R.string.discover_new_sitter_price),
                    formattedPrice))
        }
        // The safe call skips tagging when the layout has no highlight_feature view.
        container.highlight_feature?.setTags(sitter.highlightedFeatures)

        addView(container)
    }
}
