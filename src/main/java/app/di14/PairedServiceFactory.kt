package app.di14

import app.courses.api.CourseRepository
import app.courses6.CourseUseCase
import apierror.ErrorMapper

object PairedServiceFactory : Function2<xu.a_2, uu.a_2, Any?> {
    override fun invoke(p1: xu.a_2, p2: uu.a_2): Any? {
        // Both values are looked up before the use case is built.
        val courseRepository: CourseRepository = p1.a(null, CourseRepository::class, null)
        val errorMapper: ErrorMapper = p1.a(null, ErrorMapper::class, null)
        // Argument order must match CourseUseCase's constructor.
        return CourseUseCase(courseRepository, errorMapper)
    }
}
