package di.modules

import app.content.PostVotesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds PostVotesUseCase; each argument is resolved by its type from the scope.
 */
class PostVotesUseCaseDefinition : Function2<Scope, ParametersHolder, PostVotesUseCase> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): PostVotesUseCase = PostVotesUseCase(
        repository = p1.get(),
        errorParser = p1.get(),
    )
}
