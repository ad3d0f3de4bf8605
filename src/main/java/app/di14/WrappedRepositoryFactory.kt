/*
 * Wraps the scope's FutureTimestampOrNullMapper in a new TimestampMapperHolder as a Koin
 * definition; the lookup is by type only, with no qualifier.
 */
package app.di14

import app.course.mapping2.TimestampMapperHolder
import time.FutureTimestampOrNullMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WrappedRepositoryFactory : Function2<Scope, ParametersHolder, TimestampMapperHolder> {
    override fun invoke(p1: Scope, p2: ParametersHolder): TimestampMapperHolder {
        val timestampMapper: FutureTimestampOrNullMapper = p1.get(FutureTimestampOrNullMapper::class, null, null)
        return TimestampMapperHolder(timestampMapper)
    }
}
