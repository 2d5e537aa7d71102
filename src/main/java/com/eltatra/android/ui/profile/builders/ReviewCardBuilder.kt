/*
 * Builds review cards for a RecyclerView and binds each review and the profile's person summary to
 * them. buildHolder inflates a card through the base CardBuilder and makes the holder its own
 * click listener. bind stores a row-update callback and fills the holder. Below each review, an
 * action view can show a reply placeholder, a sitter's response, and delete and reply actions, but
 * only when the rollout flag is on; otherwise it is hidden. Tapping a card inflates a second copy
 * of the layout into an alert dialog.
 */
package com.eltatra.android.ui.profile.builders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.eltatra.android.ActivityRequestCodes
import com.eltatra.android.R
import com.eltatra.android.RoverActivity
import com.eltatra.android.RoverData
import com.eltatra.android.config.Config
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.ui.AsyncTaskWithDialogWrapper
import com.eltatra.android.ui.RoundedAvatarTarget
import com.eltatra.android.ui.profile.builders.views.ReviewActionView
import com.eltatra.android.ui.profile.reviews.DeleteReplyDialog
import com.eltatra.android.ui.profile.reviews.ReviewsPresenter
import com.eltatra.android.ui.views.extension.gone
import com.eltatra.android.utils.UrlHelper
import com.eltatra.android.utils.date.DisplayFormat
import com.eltatra.android.utils.date.Relative
import com.eltatra.android.utils.date.UIDates
import com.eltatra.android.utils.rx.RoverSchedulers
import com.eltatra.api.LogManager
import com.eltatra.api.models.PersonSummary
import com.eltatra.api.models.Review
import io.reactivex.Single
import javax.inject.Inject

/**
 * The constructor takes no arguments, so every dependency arrives by field injection and must be
 * filled before buildHolder or bind is called.
 */
class ReviewCardBuilder @Inject constructor() : CardBuilder() {
    @Inject lateinit var deleteReplyDialog: DeleteReplyDialog
    @Inject internal lateinit var reviewsPresenter: ReviewsPresenter
    @Inject lateinit var activity: RoverActivity
    @Inject lateinit var roverData: RoverData
    @Inject lateinit var config: Config
    @Inject lateinit var asyncTaskWithDialogWrapper: AsyncTaskWithDialogWrapper
    @Inject lateinit var uiDates: UIDates
    @Inject lateinit var roverSchedulers: RoverSchedulers
    /**
     * Every holder this builder creates shares this field, so each bind call replaces the callback
     * for all rows, and a delete reports its row through whichever callback was bound last.
     */
    private var onReviewUpdated: ((Int) -> Unit)? = null

    fun bind(holder: RecyclerView.ViewHolder, review: Review, personSummary: PersonSummary, onReviewUpdated: ((rowPosition: Int) -> Unit)? = null) {
        this.onReviewUpdated = onReviewUpdated
        (holder as Holder).bind(review, personSummary)
    }

    fun buildHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        val root = build(LayoutInflater.from(parent.context), parent, false)
        // The holder is the root view's click listener, so tapping a card runs onClick below.
        return root?.let { Holder(it).also { holder -> it.setOnClickListener(holder) } }
    }

    override fun populate(container: ViewGroup, inflater: LayoutInflater) {
        // Inflates the review layout directly into the container, which lets onClick reuse it to
        // fill the dialog's root.
        inflater.inflate(R.layout.profile_view_review2, container, true)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        /**
         * Stays null until bind runs, which is why the click handlers reach it only through safe
         * calls.
         */
        var review: Review? = null
        lateinit var reviewActionView: ReviewActionView
        private var personSummary: PersonSummary? = null

        init {
            reviewActionView = itemView.findViewById(R.id.review_action_view)
        }

        private fun bindReviewActionView() {
            if (config.isEnabled(FeatureFlag.ROLLOUT_REPLIES_TO_SITTER_REVIEWS_ANDROID)) {
                // We want to show replies placeholder or sitter response to your reviews
                // -> Visible to logged in active sitters for their own reviews
                val isProfileOwnerInSitterMode = roverData.isLoggedIn() &&
                        roverData.getSelf()?.url.let { it != null && it == personSummary?.url } &&
                        (roverData.getApiKey()?.is_active_service_provider == true)
                // A logged-in active sitter on their own profile sees the placeholder only on
                // reviews whose isRating is true; any other viewer never sees it.
                val showReplyPlaceholder = isProfileOwnerInSitterMode && review?.isRating == true

                // Null when the review has no response object or that object has no text; it is
                // passed on as is.
                val reviewResponseText: String? = review?.reviewResponse?.response
                val presentation = ReviewActionView.Presentation(
                        object : ReviewActionView.OnReviewActionClickListeners {
                            override fun onShowResponseClicked() {
                                reviewActionView.showResponse()
                            }

                            override fun onDeleteReplyClicked() {
                                // The subscription is attached to the activity. The dialog's
                                // answer drives the chain: a confirmed delete goes through the
                                // presenter behind a progress dialog, and a declined one re-emits
                                // the current review.
                                activity.attachDisposable(
                                        deleteReplyDialog.show()
                                                .flatMap { deleteConfirmed ->
                                                    if (deleteConfirmed) {
                                                        review?.let {
                                                            reviewsPresenter
                                                                    .deleteReply(it)
                                                                    .compose(asyncTaskWithDialogWrapper.fromSingle<Review>(activity))
                                                        }
                                                    } else {
                                                        Single.just(review)
                                                    }
                                                }
                                                .observeOn(roverSchedulers.mainThread())
                                                .subscribe(
                                                        { updatedReview ->
                                                            if (updatedReview?.hasResponse == false) {
                                                                // The refresh runs only when the emitted review
                                                                // reports hasResponse false. layoutPosition is read
                                                                // when the result arrives, so the callback gets the
                                                                // row's current position rather than its position at
                                                                // bind time.
                                                                onReviewUpdated?.invoke(layoutPosition)
                                                            }
                                                        },
                                                        { error ->
                                                            LogManager.Remote.send("delete_review_reply_error", error)
                                                            // Errors from either the dialog or the delete are
                                                            // logged remotely and shown to the user as a generic
                                                            // toast.
                                                            Toast.makeText(itemView.context, R.string.error_generic, Toast.LENGTH_SHORT).show()
                                                        })
                                )
                            }

                            override fun onReplyClicked() {
                                // Without a new-response URL the click does nothing. Otherwise an
                                // embedded web view opens under the reviews-refresh request code,
                                // so its result returns to the activity with that code.
                                review?.newResponseUrl?.let { newResponseUrl ->
                                    activity.startActivityForResult(
                                            activity.webViewLauncher.showEmbedded(newResponseUrl)
                                                    .build(), ActivityRequestCodes.REQUEST_REVIEWS_REFRESH.code()
                                    )
                                }
                            }
                        },
                        reviewResponseText,
                        showReplyPlaceholder,
                        personSummary?.profileOrFallbackPhoto?.icon
                )
                reviewActionView.init(presentation)
            } else {
                // The flag is off, so the whole action area is hidden.
                reviewActionView.gone()
            }
        }

        fun bind(review: Review, personSummary: PersonSummary?): Holder {
            review.also { this.review = it }
            this@Holder.personSummary = personSummary
            // When the poster has a default image, the icon is shown and loaded as a rounded
            // avatar. Otherwise it is set INVISIBLE, which keeps its layout space so the name and
            // date don't shift.
            review.poster?.default_image?.run {
                itemView.findViewById<ImageView>(R.id.icon).visibility = View.VISIBLE
                // Glide refuses loads for a destroyed activity, so the load is skipped, though the
                // icon stays visible.
                if (!activity.isDestroyed) {
                    Glide.with(activity)
                            .asBitmap()
                            .load(icon?.let { UrlHelper.fixUriString(it) })
                            .into(RoundedAvatarTarget(itemView.findViewById<ImageView>(R.id.icon)))
                }
            } ?: itemView.findViewById<ImageView>(R.id.icon).setVisibility(View.INVISIBLE)
            itemView.findViewById<TextView>(R.id.name).text = review.poster?.short_name
            // The added date is formatted with the short date display and the YesTodayTom relative
            // style.
            itemView.findViewById<TextView>(R.id.date).text = uiDates.format(review.added, DisplayFormat.DateShort, Relative.YesTodayTom)
            itemView.findViewById<TextView>(R.id.body).text = review.description
            // Clears any line cap from the layout so the full review text shows, both in the list
            // and in the dialog.
            itemView.findViewById<TextView>(R.id.body).maxLines = Int.MAX_VALUE
            // Must run after review and personSummary are stored, because the action view reads
            // both.
            bindReviewActionView()

            // Returns the holder so a caller can chain on the result.
            return this
        }

        override fun onClick(v: View) {
            val viewInflater = LayoutInflater.from(v.context)

            // Inflated with no parent because the dialog, not a list, will host this view.
            val moreView = viewInflater.inflate(R.layout.profile_view_review_more, null, false)
            val root = moreView.findViewById<ViewGroup>(R.id.root)

            // Calls the outer builder's populate, so the review layout is inflated straight into
            // the dialog's root.
            this@ReviewCardBuilder.populate(root, viewInflater)
            review?.run {
                // A fresh holder binds the same review and summary to the dialog copy. It is never
                // set as a click listener, so tapping inside the dialog opens nothing further.
                Holder(root).bind(this, personSummary)
            }

            AlertDialog.Builder(v.context)
                    .setTitle(null)
                    .setView(moreView)
                    .show()
        }
    }
}
