/*
 * Builds a CoursesMapperFactory as a Koin definition from three unqualified scope lookups.
 */
package app.di14

import app.course.mapping2.CoursesMapperFactory
import app.url.ImageUrlResolver
import time.FutureTimestampOrNullMapper
import app.util3.RelativeDateFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ThreeDependencyFactory : Function2<Scope, ParametersHolder, CoursesMapperFactory> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CoursesMapperFactory {
        // DependencyGroupFactory passes the same three types, in the same order, to
        // CoursesPaginatedResponseMapper, so a change to these definitions affects both.
        val imageUrlResolver: ImageUrlResolver = p1.get(ImageUrlResolver::class, null, null)
        val wrappingMapper: FutureTimestampOrNullMapper = p1.get(FutureTimestampOrNullMapper::class, null, null)
        val relativeDateFormatter: RelativeDateFormatter = p1.get(RelativeDateFormatter::class, null, null)
        return CoursesMapperFactory(imageUrlResolver, wrappingMapper, relativeDateFormatter)
    }
}
