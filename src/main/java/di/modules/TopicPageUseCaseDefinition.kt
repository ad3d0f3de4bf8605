package di.modules

import app.content.TopicPageUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds TopicPageUseCase; each argument is resolved by its type from the scope.
 */
class TopicPageUseCaseDefinition : Function2<Scope, ParametersHolder, TopicPageUseCase> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): TopicPageUseCase = TopicPageUseCase(
        repository = p1.get(),
        errorParser = p1.get(),
    )
}
