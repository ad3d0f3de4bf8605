package di.modules

import app.content.TopicContentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds TopicContentUseCase; each argument is resolved by its type from the scope.
 */
class TopicContentUseCaseDefinition : Function2<Scope, ParametersHolder, TopicContentUseCase> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): TopicContentUseCase = TopicContentUseCase(
        repository = p1.get(),
        errorParser = p1.get(),
    )
}
