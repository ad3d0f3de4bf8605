/*
 * Builds an ApolloCourseMapper as a Koin definition around the FutureTimestampOrNullMapper from
 * the scope; CourseListFactory2 looks up this type when it builds its repository.
 */
package app.di14

import app.course.mapping2.ApolloCourseMapper
import time.FutureTimestampOrNullMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WrappedQueryFactory : Function2<Scope, ParametersHolder, ApolloCourseMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ApolloCourseMapper {
        val timestampMapper: FutureTimestampOrNullMapper = p1.get(FutureTimestampOrNullMapper::class, null, null)
        return ApolloCourseMapper(timestampMapper)
    }
}
