package catalog

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import catalogstates.CatalogError
import catalogstates.CatalogList
import catalogstates.CatalogLoaded

/**
 * A paged catalog: [listState] holds its rows, [page] the page last loaded ("0" before any), [mapper] builds the rows
 * from a page's items.
 */
class CatalogViewModel(val mapper: RowMapper) : BaseViewModel() {

    val listState = MutableLiveData<CatalogList>()
    val loadedState = MutableLiveData<CatalogLoaded>()
    val errorState = MutableLiveData<CatalogError>()
    var page = "0"

    fun currentItems(): List<Any?> = listState.value?.items.orEmpty()

    /** Builds the rows shown for [items], after a [header] (none when null) and under a [title]. */
    fun interface RowMapper {
        fun map(header: Any?, title: String, items: List<Any?>): List<Any?>
    }
}
