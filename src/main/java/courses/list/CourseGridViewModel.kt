package courses.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A grid of courses: [state] holds the rows it shows. */
class CourseGridViewModel : ViewModel() {

    val state = MutableLiveData<List<*>>(emptyList<Any>())

    fun currentItems(): List<*> = state.value.orEmpty()

    fun setItems(items: List<*>) {
        state.value = items
    }
}
