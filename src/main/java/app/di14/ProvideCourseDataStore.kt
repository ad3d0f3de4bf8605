/*
 * Koin factory lambda that builds a FutureTimestampHolder around the FutureTimestampOrNullMapper
 * resolved by type, with no qualifier or parameters.
 */
package app.di14

import app.course.mapping2.FutureTimestampHolder
import app.timestamp.FutureTimestampOrNullMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ProvideCourseDataStore =
    {
            scope: Scope, it: ParametersHolder ->
        FutureTimestampHolder(scope.get(FutureTimestampOrNullMapper::class, null, null))
    }
