/*
 * Koin definition that builds a ContentRepository with TopicQueryFactory as its remote source and
 * EventStreamRegistry as its sync event source. appModule registers the result as
 * CourseContentApi.
 */
package di.modules

import app.graphql4.TopicQueryFactory
import app.sync.ContentRepository
import analytics3.EventStreamRegistry
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PlaybackDefinition : Function2<Scope, ParametersHolder, ContentRepository> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): ContentRepository = ContentRepository(
        remoteDataSource = p1.get<TopicQueryFactory>(),
        syncEventDataSource = p1.get<EventStreamRegistry>(),
    )
}
