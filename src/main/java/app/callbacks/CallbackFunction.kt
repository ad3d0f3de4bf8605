package app.callbacks

import course.listing.CourseListDependencies
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Maps a value to the next read for [target]; [kind] tells what [target] is and what runs: 19 reads the
 * user's course page (their purchased courses) once the user has been read.
 */
class CallbackFunction(private val target: Any, private val kind: Int) : Function<Any, Single<Any>> {

    override fun apply(value: Any): Single<Any> = when (kind) {
        19 -> (target as CourseListDependencies).loadMyCoursesPage(0).map { it }
        else -> throw IllegalArgumentException("Unknown function $kind")
    }
}
