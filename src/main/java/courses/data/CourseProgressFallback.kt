package courses.data

import usecase.CourseSaveFunction

/**
 * Ignores its input, downloads course cc from the remote source and passes it to
 * CourseSaveFunction.
 */
class CourseProgressFallback(
    val owner: CoursesRepositoryImpl, val cc: Int
) : ua.i_2<Any, Any> {
    override fun apply(t: Any): Any {
        return Da.j(
            owner.remoteDataSource.downloadCourse(
                cc
            ), CourseSaveFunction(owner, 19)
        )
    }
}
