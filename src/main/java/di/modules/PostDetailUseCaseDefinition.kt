package di.modules

import app.content.PostDetailUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds PostDetailUseCase; each argument is resolved by its type from the scope.
 */
class PostDetailUseCaseDefinition : Function2<Scope, ParametersHolder, PostDetailUseCase> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): PostDetailUseCase = PostDetailUseCase(
        repository = p1.get(),
        reportSpam = p1.get(),
        errorParser = p1.get(),
    )
}
