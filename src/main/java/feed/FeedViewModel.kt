package feed

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel

/** A feed of posts: its rows, the paging cursor, and the session state the rows are built for. */
class FeedViewModel(val config: Any?) : BaseViewModel() {

    /** The session as the feed reads it: [flag] tells whether the user may see the full posts. */
    data class SessionState(val flag: Boolean?)

    val sessionState = MutableLiveData<SessionState>()
    val items = MutableLiveData<List<Any?>>()

    var cursor: String? = null
        private set
    var isLoading = false
        private set
    var hasNext = true
        private set
    var isError = false
        private set

    fun currentItems(): List<Any?> = items.value.orEmpty()

    fun setItems(rows: List<Any?>?) {
        items.value = rows
    }

    fun updatePaging(cursor: String?, isLoading: Boolean, hasNext: Boolean, isError: Boolean) {
        this.cursor = cursor
        this.isLoading = isLoading
        this.hasNext = hasNext
        this.isError = isError
    }
}
