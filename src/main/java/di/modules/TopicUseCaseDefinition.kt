/*
 * Koin definition for TopicUseCase, combining appModule's TopicApi with an ErrorMapper from
 * another loaded module. The parameters holder is unused.
 */
package di.modules

import apierror.ErrorMapper
import app.content.TopicUseCase
import app.remote2.TopicApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TopicUseCaseDefinition : Function2<Scope, ParametersHolder, TopicUseCase> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): TopicUseCase = TopicUseCase(
        repository = p1.get<TopicApi>(),
        errorParser = p1.get<ErrorMapper>(),
    )
}
