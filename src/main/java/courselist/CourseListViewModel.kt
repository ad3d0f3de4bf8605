package courselist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.content3.NavigationOrigin

/**
 * A course list screen: [items] are its rows, and [state] what the screen renders from them.
 */
class CourseListViewModel : ViewModel() {
    @set:JvmName("setItemsValue")
    var items: List<Any> = emptyList()
    val state = MutableLiveData<Any>()

    /** How the courses are laid out, and where the screen was opened from (for tracking). */
    var displayMode = DisplayMode.LIST
    var origin: NavigationOrigin? = null

    /** The page last loaded, whether one is loading, whether more follow and whether the last failed. */
    var page = 0
        private set
    var isLoading = false
        private set
    var hasMorePages = true
        private set
    var isError = false
        private set

    fun currentItems(): List<*> = items

    /** Shows [rows]: they become the items and the screen's state. */
    fun setItems(rows: List<*>) {
        items = rows.filterNotNull()
        state.value = items
    }

    fun updatePagination(page: Int, isLoading: Boolean, hasMorePages: Boolean, isError: Boolean) {
        this.page = page
        this.isLoading = isLoading
        this.hasMorePages = hasMorePages
        this.isError = isError
    }
}

/** How a course list lays its courses out. */
enum class DisplayMode { LIST, GRID }
