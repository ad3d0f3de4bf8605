package follow.viewmodel

import app.aldaren.CourseItem
import app.courses.api.CourseRepository
import app.paging.Labeled
import app.content2.courseToCard
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

/**
 * Loads the course cards of a profile's courses tab; the tab reads [repository] and delivers on
 * [schedulers].
 */
class GetUserCourses(courses: CourseRepository) {
    val repository = UserCourses(courses)

    /** Where results are delivered: the main thread. */
    val schedulers: Scheduler = AndroidSchedulers.mainThread()

    /** A user's courses as clickable course cards; on the user's own profile the cards are marked owned. */
    class UserCourses(private val courses: CourseRepository) {
        fun getCourses(userId: Int, ownProfile: Boolean): Single<List<Labeled>> =
            courses.getCourseList(userId).map { list ->
                list.map { course ->
                    (courseToCard(course) as CourseItem).copy(isClickable = true, isOwned = ownProfile)
                }
            }
    }
}
