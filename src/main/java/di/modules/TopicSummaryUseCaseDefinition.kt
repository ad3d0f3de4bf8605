/*
 * Koin definition for TopicSummaryUseCase. Its repository is the TopicApi registered in appModule,
 * and its error parser is an ErrorMapper from another loaded module.
 */
package di.modules

import apierror.ErrorMapper
import app.content.TopicSummaryUseCase
import app.remote2.TopicApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TopicSummaryUseCaseDefinition : Function2<Scope, ParametersHolder, TopicSummaryUseCase> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): TopicSummaryUseCase = TopicSummaryUseCase(
        repository = p1.get<TopicApi>(),
        errorParser = p1.get<ErrorMapper>(),
    )
}
