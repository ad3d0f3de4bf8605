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
}
