/*
 * Koin definition for PostLikesUseCase, built from the CourseContentApi appModule registers and an
 * ErrorMapper that another loaded module must provide. The parameters holder is ignored.
 */
package di.modules

import apierror.ErrorMapper
import app.content.PostLikesUseCase
import app.remote2.CourseContentApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PostLikesUseCaseDefinition : Function2<Scope, ParametersHolder, PostLikesUseCase> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): PostLikesUseCase = PostLikesUseCase(
        repository = p1.get<CourseContentApi>(),
        errorParser = p1.get<ErrorMapper>(),
    )
}
