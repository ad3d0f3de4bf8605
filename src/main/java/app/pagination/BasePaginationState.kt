package app.pagination

/**
 * All fields are read-only; derive a changed state with copy().
 */
data class BasePaginationState(
    val endCursor: String,
    val isLoading: Boolean,
    val hasNextPage: Boolean,
    val isInitialState: Boolean,
) {
    companion object {
        /**
         * The state after a page arrives; a missing cursor counts as empty.
         */
        fun create(endCursor: String?, isLoading: Boolean, hasNextPage: Boolean, isRetry: Boolean) =
            BasePaginationState(endCursor ?: "", isLoading, hasNextPage, isRetry)
    }
}
