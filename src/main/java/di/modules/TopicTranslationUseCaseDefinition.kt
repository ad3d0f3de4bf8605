package di.modules

import app.content.TopicTranslationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds TopicTranslationUseCase; each argument is resolved by its type from the scope.
 */
class TopicTranslationUseCaseDefinition : Function2<Scope, ParametersHolder, TopicTranslationUseCase> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): TopicTranslationUseCase = TopicTranslationUseCase(
        repository = p1.get(),
        errorParser = p1.get(),
    )
}
