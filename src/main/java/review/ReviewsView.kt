package review

/**
 * The course reviews screen: takes the value a review row reports (its author's id), null when the
 * row has none.
 */
interface ReviewsView {
    fun onValue(value: String?)

    /** A review was selected: reports its value as a row click does. */
    fun onReviewSelected(value: String) = onValue(value)
}
