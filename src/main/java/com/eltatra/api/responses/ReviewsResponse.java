/*
 * A paged list of Review entries with no added fields.
 */
package com.eltatra.api.responses;

import com.eltatra.api.models.Review;

public class ReviewsResponse extends PagedResponse<Review> {}
