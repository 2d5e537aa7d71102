/*
 * Describes the paged review list for one person. It makes card holders through an injected
 * ReviewCardBuilder, starts the first page request for that person's reviews, and binds each
 * review with an optional callback that reports a changed position back to the paged adapter. The
 * client and apiKey fields come from the base Meta and are injected with the fields declared here.
 */
package com.eltatra.android.ui.profile.tabs;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Optional;
import com.eltatra.android.config.Config;
import com.eltatra.android.config.FeatureFlag;
import com.eltatra.android.ui.core.PagedRecyclerViewAdapterBase;
import com.eltatra.android.ui.profile.builders.ReviewCardBuilder;
import com.eltatra.api.async.AsyncResult;
import com.eltatra.api.models.PersonSummary;
import com.eltatra.api.models.Review;
import com.eltatra.api.responses.PagedResponse;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ReviewsMeta extends PagedRecyclerViewAdapterBase.Meta<Review, RecyclerView.ViewHolder> {

    /**
     * Optional, because the person may be absent. bind checks for absence, but startFirstPage does
     * not.
     */
    @Inject
    Optional<PersonSummary> person;
    @Inject
    ReviewCardBuilder builder;
    @Inject
    Config config;

    @Inject
    public ReviewsMeta() {

    }

    @Override
    public RecyclerView.ViewHolder newHolder(ViewGroup parent) {
        return builder.buildHolder(parent);
    }

    /**
     * @return the request for the first page of the person's reviews.
     */
    @Override
    public AsyncResult<? extends PagedResponse<Review>> startFirstPage() {
        // apiKey is injected as a Provider, so the key is resolved each time a first page is
        // requested.
        return client.startGetPersonReviews(apiKey.get(), person.get().urls.reviews);
    }

    /**
     * Bind the review; when replies are enabled, the card can report a changed item position.
     *
     * @param holder
     * @param review
     */
    @Override
    public void bind(RecyclerView.ViewHolder holder, Review review) {
        // A null callback tells the builder that no position updates are reported.
        Function1<Integer, Unit> recyclerViewAdapter;

        // The flag is read on every bind, so a change to the flag applies to reviews bound
        // afterwards.
        if (config.isEnabled(FeatureFlag.ROLLOUT_REPLIES_TO_SITTER_REVIEWS_ANDROID)) {
            recyclerViewAdapter = (Function1<Integer, Unit>) position -> {
                // Passes the position from the card to the base adapter's dataItemChanged.
                // Returning null satisfies the Unit return type of the function.
                dataItemChanged(position);
                return null;
            };
        } else {
            recyclerViewAdapter = null;
        }

        // With no person present, the holder is left unbound for this review.
        if (person.isPresent()) {
            builder.bind(holder, review, person.get(), recyclerViewAdapter);
        }
    }

    public class Holder extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
        }
    }
}
