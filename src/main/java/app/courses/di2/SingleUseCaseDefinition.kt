package app.courses.di2

import course.listing.CourseListDependencies
import uu.ParametersHolder
import xu.Scope

/**
 * Assembles CourseListDependencies from four scope-resolved parts, namely course, saved-items and
 * user repositories plus an error mapper, ignoring parameters.
 */
object SingleUseCaseDefinition : (Scope, ParametersHolder) -> CourseListDependencies {
    override fun invoke(scope: Scope, value: ParametersHolder) = CourseListDependencies(
        courseRepository = scope.get(),
        errorMapper = scope.get(),
        savedItemsRepository = scope.get(),
        userRepository = scope.get()
    )
}
