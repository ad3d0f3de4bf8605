package app.topic

import app.pagination.BasePaginationState
import app.storage4.AutoTranslationSettings
import base.BaseViewModel

/**
 * Base of the forum feeds: the auto-translation setting and where the paging of the feed stands.
 */
abstract class TopicFeedViewModel(val autoTranslationSettings: AutoTranslationSettings) : BaseViewModel() {

    /** The paging of the feed: the next cursor, whether a page is in flight and whether more remain. */
    var paginationState = BasePaginationState(endCursor = "", isLoading = false, hasNextPage = true, isInitialState = true)
        private set

    /** The cursor after the last loaded page; empty before the first one. */
    val operationState: String get() = paginationState.endCursor

    fun isLoadingInProgress(): Boolean = paginationState.isLoading

    fun canLoadMoreRows(): Boolean = paginationState.hasNextPage

    /** Sets the paging; what is not given keeps its value. */
    fun setLoading(
        endCursor: String = paginationState.endCursor,
        isLoading: Boolean,
        canLoadMoreRows: Boolean = paginationState.hasNextPage,
        isInitialState: Boolean = paginationState.isInitialState
    ) {
        paginationState = BasePaginationState(endCursor, isLoading, canLoadMoreRows, isInitialState)
    }
}
