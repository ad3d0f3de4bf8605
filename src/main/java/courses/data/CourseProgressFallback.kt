/*
 * Error fallback that ignores the failure, downloads course cc from the owner's remote source, and
 * hands the result to CourseSaveFunction.
 */
package courses.data

import usecase.CourseSaveFunction
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class CourseProgressFallback(
    val owner: CoursesRepositoryImpl, val cc: Int
) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        return owner.remoteDataSource.downloadCourse(
                cc
            ).flatMap(CourseSaveFunction(owner, 19)
        )
    }
}
