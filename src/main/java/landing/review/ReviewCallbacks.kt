package landing.review

/** Told when a full review row is tapped, with its author's id: the reviews screen. */
typealias ReviewCallbacks = review.ReviewsView
