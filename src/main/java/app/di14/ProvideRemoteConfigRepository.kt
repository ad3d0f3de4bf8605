/*
 * Koin factory lambda that builds a CourseRepositoryImpl around the scope's unqualified
 * ApolloClient, taking no injection parameters.
 */
package app.di14

import app.course.data.CourseRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.apollographql.apollo3.ApolloClient

val ProvideRemoteConfigRepository =
    {
            scope: Scope, it: ParametersHolder ->
        CourseRepositoryImpl(scope.get(ApolloClient::class, null, null))
    }
