/*
 * Builds a CoursesPaginatedResponseMapper as a Koin definition from three unqualified lookups in
 * the given scope, passed straight to its constructor in the order shown.
 */
package app.di14

import app.course.mapping2.CoursesPaginatedResponseMapper
import app.url.ImageUrlResolver
import time.FutureTimestampOrNullMapper
import app.util3.RelativeDateFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DependencyGroupFactory : Function2<Scope, ParametersHolder, CoursesPaginatedResponseMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CoursesPaginatedResponseMapper {
        val imageUrlResolver: ImageUrlResolver = p1.get(ImageUrlResolver::class, null, null)
        // SingleWrapperFactory is one function that builds this mapper, from a TimeProvider.
        val wrappingMapper: FutureTimestampOrNullMapper = p1.get(FutureTimestampOrNullMapper::class, null, null)
        val relativeDateFormatter: RelativeDateFormatter = p1.get(RelativeDateFormatter::class, null, null)
        return CoursesPaginatedResponseMapper(imageUrlResolver, wrappingMapper, relativeDateFormatter)
    }
}
