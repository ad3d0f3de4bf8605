package plus

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel

/** A course as the Plus courses list shows it, with the badge that tells what Plus gives for it. */
data class PlusCourseItem(
    val id: String,
    val title: String,
    val teacherName: String,
    val imageUrl: String,
    val colorPlaceholder: String,
    val badge: Badge,
    val accessType: Boolean
) {
    enum class Badge { PLUS_WATCH_FOR_FREE, FREE_WITH_PLUS }
}

/** The Plus courses are loaded. */
data class PlusCoursesLoaded(val items: List<PlusCourseItem>)

/** The Plus courses list's view model: [coursesState] holds the courses loaded. */
class PlusCoursesViewModel : BaseViewModel() {
    val coursesState = MutableLiveData<PlusCoursesLoaded>()
}
