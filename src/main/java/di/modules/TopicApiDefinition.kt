package di.modules

import app.remote2.TopicApi
import app.sync.TopicRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds TopicRepository for TopicApi; each argument is resolved by its type from the scope.
 */
class TopicApiDefinition : Function2<Scope, ParametersHolder, TopicApi> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): TopicApi = TopicRepository(
        remoteDataSource = p1.get(),
        syncEventDataSource = p1.get(),
    )
}
