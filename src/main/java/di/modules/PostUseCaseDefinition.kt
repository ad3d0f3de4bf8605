/*
 * Koin definition for PostUseCase. It pairs the ContentRepository that appModule registers as
 * CourseContentApi with an ErrorMapper from another loaded module.
 */
package di.modules

import apierror.ErrorMapper
import app.content.PostUseCase
import app.remote2.CourseContentApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PostUseCaseDefinition : Function2<Scope, ParametersHolder, PostUseCase> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): PostUseCase = PostUseCase(
        repository = p1.get<CourseContentApi>(),
        errorParser = p1.get<ErrorMapper>(),
    )
}
