/*
 * Koin definition for TopicDetailUseCase, wiring in the TopicApi from appModule and an ErrorMapper
 * from another loaded module. The parameters holder is ignored.
 */
package di.modules

import apierror.ErrorMapper
import app.content.TopicDetailUseCase
import app.remote2.TopicApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TopicDetailUseCaseDefinition : Function2<Scope, ParametersHolder, TopicDetailUseCase> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): TopicDetailUseCase = TopicDetailUseCase(
        repository = p1.get<TopicApi>(),
        errorParser = p1.get<ErrorMapper>(),
    )
}
