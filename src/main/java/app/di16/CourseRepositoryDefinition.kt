/*
 * Koin definition that builds the CourseRepository as a MiveRoRepositoryImpl over the CourseApi
 * resolved from the calling scope; the parameters go unused.
 */
package app.di16

import app.courses.mapper2.CourseApi
import app.courses.repository2.MiveRoRepositoryImpl
import courses.api.CourseRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CourseRepositoryDefinition : Function2<Scope, ParametersHolder, CourseRepository> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): CourseRepository {
        return MiveRoRepositoryImpl(
            miveRoRemoteDataSource = scope.get<CourseApi>()
        )
    }
}
