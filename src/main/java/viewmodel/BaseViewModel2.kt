package viewmodel

import androidx.lifecycle.MutableLiveData
import app.pagination.BasePaginationState
import base.BaseViewModel

/**
 * Base of the view models that load a list page by page: paginationState holds the cursor of
 * the next page, whether one is loading and whether more remain. It starts before the first page.
 */
abstract class BaseViewModel2 : BaseViewModel() {

    val paginationState = MutableLiveData(BasePaginationState("", false, true, true))

    fun isLoading(): Boolean = paginationState.value?.isLoading ?: false

    fun hasNextPage(): Boolean = paginationState.value?.hasNextPage ?: false

    fun canLoadMore(): Boolean = hasNextPage()

    fun isFirstPage(): Boolean = paginationState.value?.isInitialState ?: false

    fun endCursor(): String = paginationState.value?.endCursor ?: ""

    fun getEndCursor(): String = endCursor()

    /** Changes the paging state; each value left out keeps its current one. */
    fun setPaging(endCursor: String? = null, isLoading: Boolean? = null, hasNext: Boolean? = null, isInitial: Boolean? = null) {
        val current = paginationState.value ?: BasePaginationState("", false, true, true)
        paginationState.value = BasePaginationState(
            endCursor ?: current.endCursor,
            isLoading ?: current.isLoading,
            hasNext ?: current.hasNextPage,
            isInitial ?: current.isInitialState,
        )
    }

    /** Marks a request as running or ended; [isForward] false stops further pages. */
    fun setLoading(isLoading: Boolean, isForward: Boolean? = null) = setPaging(isLoading = isLoading, hasNext = isForward)

    /** Stores where the next page starts, after a page arrived. */
    fun updatePageInfo(endCursor: String?, isLoading: Boolean, hasNextPage: Boolean, isInitial: Boolean) =
        setPaging(endCursor ?: "", isLoading, hasNextPage, isInitial)

    /** Back to before the first page. */
    fun resetPaging() {
        paginationState.value = BasePaginationState("", false, true, true)
    }

    /** Nothing loaded yet: the first page is still to come. */
    fun isEmptyState(): Boolean = isFirstPage()
}
