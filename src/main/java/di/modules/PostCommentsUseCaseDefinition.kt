package di.modules

import app.content.PostCommentsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds PostCommentsUseCase; each argument is resolved by its type from the scope.
 */
class PostCommentsUseCaseDefinition : Function2<Scope, ParametersHolder, PostCommentsUseCase> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): PostCommentsUseCase = PostCommentsUseCase(
        repository = p1.get(),
        errorParser = p1.get(),
    )
}
