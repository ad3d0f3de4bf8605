package app.actions

import app.pagination.BasePaginationState

/**
 * [BasePaginationState.copy] in the shape compiled callers make it: [mask] marks the fields left as they are
 * (bit 0 the cursor, bit 1 isLoading, bit 2 hasNextPage; isInitialState always stays), the others take the given
 * values. A null cursor keeps the current one.
 */
internal fun BasePaginationState.Companion.copyWithDefaults(
    state: BasePaginationState,
    endCursor: String?,
    isLoading: Boolean,
    hasNextPage: Boolean,
    mask: Int,
): BasePaginationState = state.copy(
    endCursor = if (mask and 1 != 0 || endCursor == null) state.endCursor else endCursor,
    isLoading = if (mask and 2 != 0) state.isLoading else isLoading,
    hasNextPage = if (mask and 4 != 0) state.hasNextPage else hasNextPage,
)
