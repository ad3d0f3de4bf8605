package app.di14

import app.course.mapping2.CoursesPaginatedResponseMapper
import app.url.ImageUrlResolver
import time.FutureTimestampOrNullMapper
import app.util3.RelativeDateFormatter

object DependencyGroupFactory : Function2<xu.a_2, uu.a_2, Any?> {
    override fun invoke(p1: xu.a_2, p2: uu.a_2): Any? {
        val imageUrlResolver: ImageUrlResolver = p1.a(null, ImageUrlResolver::class, null)
        val wrappingMapper: FutureTimestampOrNullMapper = p1.a(null, FutureTimestampOrNullMapper::class, null)
        val relativeDateFormatter: RelativeDateFormatter = p1.a(null, RelativeDateFormatter::class, null)
        // Same three lookups as ThreeDependencyFactory, fed to the paginated mapper; keep the
        // argument order matching its constructor.
        return CoursesPaginatedResponseMapper(imageUrlResolver, wrappingMapper, relativeDateFormatter)
    }
}
