package di.modules

import app.content.CreatePostUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds CreatePostUseCase; each argument is resolved by its type from the scope.
 */
class CreatePostUseCaseDefinition : Function2<Scope, ParametersHolder, CreatePostUseCase> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): CreatePostUseCase = CreatePostUseCase(
        postRepository = p1.get(),
        errorParser = p1.get(),
    )
}
