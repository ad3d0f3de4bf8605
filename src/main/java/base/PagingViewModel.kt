package base

import androidx.lifecycle.MutableLiveData
import app.pagination.BasePaginationState
import viewmodel.BaseViewModel2

/**
 * A view model that loads its list page by page; loading is the pagination state of the next page.
 */
abstract class PagingViewModel : BaseViewModel2() {
    val loading: MutableLiveData<BasePaginationState>
        get() = paginationState
}
