/*
 * Builds a CourseRepositoryImpl from scope.a called with the ApolloClient class; the parameters go
 * unused.
 */
package app.di.modules2

import course.source.CourseRepositoryImpl
import O3.ApolloClient
import uu.ParametersHolder
import xu.Scope

val ApolloClientModule : (Scope, ParametersHolder) -> CourseRepositoryImpl = { scope, parameters ->
    CourseRepositoryImpl(
        scope.a(null, ApolloClient::class, null)
    )
}
