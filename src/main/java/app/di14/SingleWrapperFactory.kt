/*
 * Builds a FutureTimestampOrNullMapper as a Koin definition around the TimeProvider resolved from
 * the scope; several other factories here look up this mapper type.
 */
package app.di14

import time.FutureTimestampOrNullMapper
import time.TimeProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleWrapperFactory : Function2<Scope, ParametersHolder, FutureTimestampOrNullMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): FutureTimestampOrNullMapper {
        val timeProvider: TimeProvider = p1.get(TimeProvider::class, null, null)
        return FutureTimestampOrNullMapper(timeProvider)
    }
}
