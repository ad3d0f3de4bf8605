package courselist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A list screen of course sections: [sections] are the sections it shows, [items] the rows built
 * from them and their courses, and [state] what the screen renders from those rows.
 */
class CourseListViewModel : ViewModel() {
    var sections: List<Any> = emptyList()
    var items: List<Any> = emptyList()
    val state = MutableLiveData<Any>()
}
