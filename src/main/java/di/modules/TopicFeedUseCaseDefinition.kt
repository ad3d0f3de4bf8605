/*
 * Koin definition for TopicFeedUseCase. It receives the CourseContentApi that appModule builds as
 * a ContentRepository, plus an ErrorMapper from another loaded module.
 */
package di.modules

import apierror.ErrorMapper
import app.content.TopicFeedUseCase
import app.remote2.CourseContentApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TopicFeedUseCaseDefinition : Function2<Scope, ParametersHolder, TopicFeedUseCase> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): TopicFeedUseCase = TopicFeedUseCase(
        repository = p1.get<CourseContentApi>(),
        errorParser = p1.get<ErrorMapper>(),
    )
}
