package app.di.modules2

import course.source.CourseRepositoryImpl
import com.apollographql.apollo3.ApolloClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * CourseRepositoryImpl receives the ApolloClient resolved from the scope.
 */
val ApolloClientModule : (Scope, ParametersHolder) -> CourseRepositoryImpl = { scope, parameters ->
    CourseRepositoryImpl(
        scope.get(ApolloClient::class, null, null)
    )
}
