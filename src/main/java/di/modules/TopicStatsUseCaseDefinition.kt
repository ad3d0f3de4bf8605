/*
 * Koin definition for TopicStatsUseCase, taking the TopicApi declared in appModule and an
 * ErrorMapper that another loaded module must supply. Parameters are not read.
 */
package di.modules

import apierror.ErrorMapper
import app.content.TopicStatsUseCase
import app.remote2.TopicApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TopicStatsUseCaseDefinition : Function2<Scope, ParametersHolder, TopicStatsUseCase> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): TopicStatsUseCase = TopicStatsUseCase(
        repository = p1.get<TopicApi>(),
        errorParser = p1.get<ErrorMapper>(),
    )
}
