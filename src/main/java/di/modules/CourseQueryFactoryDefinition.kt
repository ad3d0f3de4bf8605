package di.modules

import app.graphql4.ApolloRemoteSource
import app.graphql4.CourseQueryFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ApolloRemoteSource for CourseQueryFactory; each argument is resolved by its type from the scope.
 */
class CourseQueryFactoryDefinition : Function2<Scope, ParametersHolder, CourseQueryFactory> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): CourseQueryFactory = ApolloRemoteSource(
        apolloClient = p1.get(),
    )
}
