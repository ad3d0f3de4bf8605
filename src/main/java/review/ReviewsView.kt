package review

/**
 * The course reviews screen: takes the value a review row reports (its author's id), null when the
 * row has none.
 */
interface ReviewsView {
    fun onValue(value: String?)
}
