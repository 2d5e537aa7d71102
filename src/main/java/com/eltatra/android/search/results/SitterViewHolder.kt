/*
 * Binds one search result to a sitter card in a RecyclerView row. bind fills the title and
 * accessibility text, starts Glide loads for the avatar and (behind a flag) the badge, and then
 * runs the per-section binders in a fixed order. It finally installs a click listener that logs
 * analytics and opens the profile. The constructor flags decide whether repeat clients, the badge,
 * years of experience and the saved-sitters profile URL take part. configureMapPopup resizes the
 * card for a map popup and makes the avatar GONE, and a later bind then skips the avatar load.
 */
package com.eltatra.android.search.results

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.Glide
import com.eltatra.android.R
import com.eltatra.android.logging.SearchFunnelLogger
import com.eltatra.android.search.parameters.Parameters
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.ui.FragmentHelper
import com.eltatra.android.ui.RoundedAvatarDrawable
import com.eltatra.android.ui.views.extension.gone
import com.eltatra.android.ui.views.extension.hidden
import com.eltatra.android.ui.views.extension.visible
import com.eltatra.android.ui.widgets.StarsView
import com.eltatra.android.utils.ConversionUtils
import com.eltatra.android.utils.RoverCurrencyUtils
import com.eltatra.android.utils.UrlHelper
import com.eltatra.api.location.Location
import com.eltatra.api.models.CountryConfiguration
import com.eltatra.api.models.Price
import com.eltatra.api.search.SearchResult

/**
 * Holds no per-result state apart from the shared avatar target, so every visible element is set
 * again on each bind to undo whatever a recycled row showed before.
 */
class SitterViewHolder(
    private val isRepeatClientCountEnabled: Boolean,
    private val conversionUtils: ConversionUtils,
    private val isSavedSittersEnabled: Boolean,
    private val isSearchCardImprEnabled: Boolean,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        /**
         * Fraction of the smaller of the standard screen width and the real screen width. For
         * example, 400px and 1080px give 400 * 0.7 = 280px.
         */
        private const val MAP_WIDTH_SCALE = 0.7f
    }

    /**
     * Created once per holder and reused for every bind, so each new Glide load into it takes the
     * place of the row's previous avatar request.
     */
    private val avatarTarget: CustomTarget<Bitmap> = applyImage()

    /**
     * Target for the avatar load: profile_pic becomes visible only in onResourceReady, wrapped in
     * a RoundedAvatarDrawable. onLoadCleared removes the bitmap from the view.
     */
    private fun applyImage(): CustomTarget<Bitmap> {
        return object: CustomTarget<Bitmap>() {
            override fun onLoadCleared(placeholder: Drawable?) {
                // placeholder may be null, and in that case the ImageView is simply emptied.
                itemView.findViewById<ImageView>(R.id.profile_pic).setImageDrawable(placeholder)
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // Undoes the hidden() set in bind, so the avatar only appears once its bitmap has
                // arrived.
                itemView.findViewById<ImageView>(R.id.profile_pic).visible()
                itemView.findViewById<ImageView>(R.id.profile_pic).setImageDrawable(RoundedAvatarDrawable(resource))
            }
        }

    }

    private fun bindAvailability(result: SearchResult) {
        // The banner is hidden first, so a result without featuredLabel leaves it hidden when the
        // method returns early on the next line.
        itemView.findViewById<ConstraintLayout>(R.id.availability_banner_container).gone()
        val text = result.featuredLabel ?: return
        val extra = text.extra
        // When extra has text, both parts go through the colon_label format with non-breaking
        // spaces, so a line break can only fall between the two parts and never inside them.
        if (extra.isNullOrBlank().not()) {
            itemView.findViewById<TextView>(R.id.availability_banner_text).text = itemView.context.getString(
                R.string.colon_label,
                text.text.replace(" ", "\u00A0"),
                text.extra?.replace(" ", "\u00A0") ?: ""
            )
            itemView.findViewById<ImageView>(R.id.availability_banner_icon).setImageResource(R.drawable.ic_check_success)
            // The calendar branch tints the icon, so the tint has to be cleared here or a recycled
            // row would keep it on the check icon.
            itemView.findViewById<ImageView>(R.id.availability_banner_icon).clearColorFilter()
        } else {
            itemView.findViewById<TextView>(R.id.availability_banner_text).text = text.text
            itemView.findViewById<ImageView>(R.id.availability_banner_icon).setImageResource(R.drawable.ic_calendar)
            itemView.findViewById<ImageView>(R.id.availability_banner_icon).setColorFilter(
                ContextCompat.getColor(itemView.context, R.color.green_600),
                PorterDuff.Mode.SRC_IN
            )
        }
        itemView.findViewById<ConstraintLayout>(R.id.availability_banner_container).visible()
    }

    private fun bindDistance(countryConfig: CountryConfiguration, result: SearchResult, searchLocation: Location?) {
        // A null distance string hides both the distance and the comma with hidden() rather than
        // gone().
        conversionUtils.createDistanceString(
                itemView.context,
                countryConfig,
                result,
                searchLocation
        )?.let {
            itemView.findViewById<TextView>(R.id.distance).text = it
            itemView.findViewById<TextView>(R.id.distance).visible()
            itemView.findViewById<TextView>(R.id.comma).visible()
        } ?: run {
            itemView.findViewById<TextView>(R.id.distance).hidden()
            itemView.findViewById<TextView>(R.id.comma).hidden()
        }
    }

    private fun bindRepeatClients(result: SearchResult) {
        // A null count counts as 0. The row shows only when the flag is on and the count is
        // positive, and 3 selects the plural form for 3.
        val repeatClients = result.repeatClientCount ?: 0
        val repeatClientsText = itemView.findViewById<TextView>(R.id.repeat_client_count)
        if (!isRepeatClientCountEnabled || repeatClients <= 0) {
            repeatClientsText.gone()
        } else {
            repeatClientsText.visible()
            repeatClientsText.text = itemView.resources.getQuantityString(R.plurals.repeat_clients, repeatClients, repeatClients)
        }
    }

    private fun bindReviews(result: SearchResult) {
        // A null count counts as 0. A positive count shows the reviews text and always hides years
        // of experience.
        val reviewsCount = result.reviewsCount ?: 0

        if (reviewsCount > 0) {
            itemView.findViewById<TextView>(R.id.reviews).visible()
            itemView.findViewById<TextView>(R.id.reviews).text = itemView.resources.getQuantityString(R.plurals.review_count,
                reviewsCount, reviewsCount)
            itemView.findViewById<ConstraintLayout>(R.id.years_of_experience).gone()
        } else {
            // hide review
            itemView.findViewById<TextView>(R.id.reviews).gone()
            // With the flag on and no reviews, this only sets the row when the value is non-blank.
            // bindYearsOfExperience runs next and makes the final choice.
            if (isSearchCardImprEnabled) {
                // only show years of experience if there are no reviews
                result.yearsOfExperience?.takeIf { it.isNotBlank() }?.let {
                    itemView.findViewById<TextView>(R.id.years_of_experience_text).text = result.yearsOfExperience

                    itemView.findViewById<ConstraintLayout>(R.id.years_of_experience).visible()
                }
            }
        }
    }

    private fun bindSitterPricing(result: SearchResult) {
        val price = result.priceObj

        // A missing price object is formatted as Price(0f) with a null currency.
        val priceValue = price?.amount ?: Price(0f)
        val formattedCurrency: String = RoverCurrencyUtils.formatCurrency(
            priceValue,
            price?.currencyIso
        )

        itemView.findViewById<TextView>(R.id.price).text = formattedCurrency
        itemView.findViewById<TextView>(R.id.per_x).text = result.unitAsSentence
        // Screen readers hear the price and its unit together, for example the formatted amount
        // followed by the unit sentence.
        itemView.findViewById<TextView>(R.id.price).contentDescription = formattedCurrency + " " + result.unitAsSentence
    }

    private fun bindStarRating(result: SearchResult) {
        // A null average counts as 0 and hides the stars. For example, 4.5 shows the stars and
        // reads "4.5 stars rating".
        val stars = result.ratingsAverage ?: 0f
        if (stars > 0) {
            itemView.findViewById<StarsView>(R.id.stars).visible()
            itemView.findViewById<StarsView>(R.id.stars).setAverageRating(stars)
            itemView.findViewById<StarsView>(R.id.stars).contentDescription = "$stars stars rating"
        } else {
            itemView.findViewById<StarsView>(R.id.stars).gone()
        }
    }

    /**
     * Runs after bindReviews, so when the flag is on its result decides the row's visibility. With
     * the flag off, the row is not touched here.
     */
    private fun bindYearsOfExperience(result: SearchResult) {
        if (isSearchCardImprEnabled) {
            if ((result.reviewsCount ?: 0) > 0) {
                // only show years of experience if there are no reviews
                itemView.findViewById<ConstraintLayout>(R.id.years_of_experience).gone()
            } else {
                // Both null and blank values hide the row.
                result.yearsOfExperience.takeIf { it.isNullOrBlank().not() }?.let {
                    itemView.findViewById<TextView>(R.id.years_of_experience_text).text = it

                    itemView.findViewById<ConstraintLayout>(R.id.years_of_experience).visible()
                } ?: itemView.findViewById<ConstraintLayout>(R.id.years_of_experience).gone()
            }
        }
    }

    /** Grab the transition container of the profile text area, and the profile image. */
    private fun transitionElements(): Array<Pair<View, String>> {
        // Each view is paired with its transition name string and handed to showProfile for the
        // shared-element transition.
        return arrayOf(
                Pair(itemView.findViewById<ImageView>(R.id.profile_pic), itemView.context.getString(R.string.transition_profile_icon)),
                Pair(itemView.findViewById<TextView>(R.id.title), itemView.context.getString(R.string.transition_profile_name))
        )
    }

    fun bind(
        result: SearchResult,
        parameters: Parameters?,
        countryConfig: CountryConfiguration,
        shouldDisplayRanking: Boolean = true
    ) {
        // A null rank counts as 0. The numbered title is used only when ranking display is allowed
        // and rank > 0; otherwise the title is the name, or "" when the name is null.
        val rank = result.rank ?: 0
        val tappableString: String = if (shouldDisplayRanking && rank > 0) {
            itemView.context.getString(
                R.string.numerical_search_rankings_title,
                rank,
                result.personName
            )
        } else {
            result.personName ?: ""
        }

        val fullTitle = tappableString
        itemView.findViewById<TextView>(R.id.title).text = fullTitle
        itemView.findViewById<TextView>(R.id.description).text = result.title
        // With the flag on, the primary badge title is added to the spoken title, and a missing
        // badge gives an empty last part.
        itemView.findViewById<TextView>(R.id.title).contentDescription = if (isSearchCardImprEnabled) {
            "${fullTitle}. ${result.title}. ${result.primaryBadgeData?.title ?: ""}"
        } else {
            "${fullTitle}. ${result.title}"
        }

        // A GONE avatar, set by configureMapPopup, skips both image loads. Otherwise the avatar is
        // hidden until the target's onResourceReady shows the new bitmap, and a null icon loads
        // from an empty string.
        if (itemView.findViewById<ImageView>(R.id.profile_pic).visibility != View.GONE) {
            itemView.findViewById<ImageView>(R.id.profile_pic).hidden()
            Glide
                    .with(itemView.context)
                    .asBitmap()
                    .load(UrlHelper.fixUriString(result.defaultImage?.icon ?: ""))
                    .into(avatarTarget)

            // The badge loads directly into its ImageView with no target, and a missing badge URL
            // becomes an empty string.
            if (isSearchCardImprEnabled) {
                // load badge image
                Glide.with(itemView.context)
                    .asBitmap()
                    .load(UrlHelper.fixUriString(result.primaryBadgeData?.imageUrl ?: ""))
                    .into(itemView.findViewById<ImageView>(R.id.background_check_badge))
            }
        }

        // Years of experience must be bound after reviews, because both touch the same row and the
        // later call sets its final state.
        bindStarRating(result)
        bindReviews(result)
        bindYearsOfExperience(result)
        bindSitterPricing(result)
        bindRepeatClients(result)
        bindDistance(countryConfig, result, parameters?.location)
        bindAvailability(result)


        // The listener captures this bind's result and parameters. Each rebind installs a new
        // listener in place of the old one.
        itemView.setOnClickListener {
            AnalyticEvent(AnalyticEvent.Type.SearchSitterName)
                    // location of the sitter url
                .putExtra("providerUrl", result.summaryUrl)
                .send()

            SearchFunnelLogger.profileClicked(summaryUrl = result.summaryUrl)

            // The flag chooses which URL opens the profile, while analytics and the funnel log
            // always use summaryUrl.
            val encodedProfileUrl = if (isSavedSittersEnabled) {
                result.sitterProfileUrl
            } else {
                result.summaryUrl
            }

            FragmentHelper.showProfile(
                itemView.context,
                encodedProfileUrl,
                parameters,
                transitionElements()
            )
        }
    }

    /**
     * Adjust map popup dimensions.
     */
    fun configureMapPopup() {
        // Makes the avatar GONE, which also makes later bind calls skip the image loads.
        itemView.findViewById<ImageView>(R.id.profile_pic).gone()
        val mapWidth = (minOf(itemView.resources.getDimensionPixelSize(R.dimen.standard_screen_width),
                itemView.resources.displayMetrics.widthPixels) * MAP_WIDTH_SCALE).toInt()
        // Replaces the existing layout params with new ones: a fixed width and wrap_content
        // height.
        itemView.layoutParams = ViewGroup.LayoutParams(mapWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
