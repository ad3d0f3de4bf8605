package app.functions

import app.actions.MyCoursesDependencies
import app.downloads.viewmodel.MyCourseResults
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * One function for the course lists' Rx steps; [kind] picks what it loads for a user id:
 * 17 the signed-in user's purchased courses, as their first page.
 */
class CourseListFunction(private val dependencies: MyCoursesDependencies, private val kind: Int) :
    Function<String, Single<MyCourseResults>> {

    override fun apply(userId: String): Single<MyCourseResults> = when (kind) {
        17 -> dependencies.courses.loadMyCoursesPage(0)
        else -> throw IllegalArgumentException("CourseListFunction has no kind $kind")
    }
}
