package lessons

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import listitems.ListItem

/** A list of a course's lessons: [items] are its rows, null before the lessons are loaded. */
class LessonsViewModel : BaseViewModel() {

    val items = MutableLiveData<List<ListItem>?>()

    fun currentItems(): List<ListItem>? = items.value

    fun setItems(rows: List<ListItem>?) {
        items.value = rows
    }
}
