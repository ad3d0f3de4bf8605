package di.modules

import app.content.RemovePostUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds RemovePostUseCase; each argument is resolved by its type from the scope.
 */
class RemovePostUseCaseDefinition : Function2<Scope, ParametersHolder, RemovePostUseCase> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): RemovePostUseCase = RemovePostUseCase(
        postRepository = p1.get(),
        errorParser = p1.get(),
    )
}
