package di.modules

import app.remote2.CourseApi
import app.sync.CommentPageRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds CommentPageRepository for CourseApi; each argument is resolved by its type from the scope.
 */
class CourseApiDefinition : Function2<Scope, ParametersHolder, CourseApi> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): CourseApi = CommentPageRepository(
        remoteDataSource = p1.get(),
    )
}
