package app.util

import androidx.lifecycle.MutableLiveData
import app.pagination.BasePaginationState
import base.BaseViewModel

/**
 * A view model that loads a list page by page through a cursor. paginationState holds the cursor
 * of the next page, whether a page is in flight and whether more pages remain.
 */
abstract class PaginatedViewModel : BaseViewModel() {

    val paginationState = MutableLiveData(
        BasePaginationState(endCursor = "", isLoading = false, hasNextPage = true, isInitialState = true)
    )

    fun isLoading(): Boolean = paginationState.value?.isLoading ?: false

    fun hasNextPage(): Boolean = paginationState.value?.hasNextPage ?: false

    fun hasMorePages(): Boolean = hasNextPage()

    /** The cursor after the last loaded page; empty before the first page. */
    fun currentEndCursor(): String = paginationState.value?.endCursor.orEmpty()

    fun nextCursor(): String = currentEndCursor()

    /** Starts the pagination over from the given cursor and flags, as before the first page. */
    fun clearPagination(endCursor: String, isLoading: Boolean, hasNextPage: Boolean) {
        paginationState.value = BasePaginationState(
            endCursor = endCursor, isLoading = isLoading, hasNextPage = hasNextPage, isInitialState = true
        )
    }
}
