package app.pagination

/**
 * All fields are read-only; derive a changed state with copy().
 */
data class BasePaginationState(
    val endCursor: String,
    val isLoading: Boolean,
    val hasNextPage: Boolean,
    val isInitialState: Boolean,
)
